/*
 * Binds each subject row's image with Glide. The same logo serves as placeholder and error image,
 * and disk caching covers both original and transformed data. The image index chosen here matches
 * the one SubjectListActivity passes on to the details screen.
 */
package com.Solderia.Fresh.fuc.main.home.child.subject;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.Solderia.Fresh.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class SubjectListApadter extends BaseQuickAdapter<SubjectListModel.DataBean, BaseViewHolder> {

    public SubjectListApadter(int layoutResId, List<SubjectListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectListModel.DataBean bean) {
        // A new options object is built for each bound row.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.iv_home_diet_logo);
        options.error(R.mipmap.iv_home_diet_logo);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loads only when at least two images exist, using index 1. Otherwise the image view is
        // reset to the placeholder.
        if (bean.getImages() != null&&bean.getImages().size()>1) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                .load(bean.getImages().get(1).getImageUrl());
            requestBuilder.apply(options);
            requestBuilder.into((ImageView) helper.getView(R.id.subject_list_iv));
        } else {
            ImageView imageView = helper.getView(R.id.subject_list_iv);
            // Clearing cancels any Glide load still pending for a recycled view, so an older
            // request cannot replace the placeholder set next.
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.mipmap.iv_home_diet_logo);
        }
    }

}
