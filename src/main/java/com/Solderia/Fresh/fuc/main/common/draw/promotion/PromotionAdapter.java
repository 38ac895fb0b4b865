/*
 * Binds each promotion to a list row by loading its first image into promotion_iv through Glide.
 * The same banner resource serves as placeholder and error image, and disk caching is set to ALL.
 */
package com.Solderia.Fresh.fuc.main.common.draw.promotion;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.Solderia.Fresh.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class PromotionAdapter extends BaseQuickAdapter<PromotionListModel.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public PromotionAdapter(int layoutResId, List<PromotionListModel.DataBean> data) {
        super(layoutResId, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionListModel.DataBean item) {
        ImageView promotionIv = (ImageView) helper.getView(R.id.promotion_iv);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.iv_home_banner);
        options.error(R.mipmap.iv_home_banner);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        List<PromotionListModel.DataBean.ImagesBean> images = item.getImages();
        // Only the first image is shown, whatever its home flag; a null or empty list gives a null
        // URL, and the row then falls back to the banner resource.
        String imageUrl = images != null && !images.isEmpty() ? images.get(0).getImageUrl() : null;
        RequestBuilder<Drawable> into = Glide.with(mContext).load(imageUrl);
        // The options are applied before into(), which starts the load.
        into.apply(options);
        into.into(promotionIv);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
