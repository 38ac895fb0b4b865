/*
 * Fills each diet magazine row with the entry's name and a picture that Glide loads from the
 * entry's first dietary record detail. The layout passed to the constructor must hold both the
 * title and image views.
 */
package com.Solderia.Fresh.fuc.main.home;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.common.draw.dite_magazine.DiteMagazineModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class HomeDietMagazineAdapter extends BaseQuickAdapter<DiteMagazineModel.DataBean, BaseViewHolder>
{
    public HomeDietMagazineAdapter(int layoutResId, List<DiteMagazineModel.DataBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holderView, DiteMagazineModel.DataBean bean)
    {
        holderView.setText(R.id.home_diet_magazine_tv_titile, bean.getName());
        ImageView home_diet_magazine_iv = (ImageView) holderView.getView(R.id.home_diet_magazine_iv);
        // Each entry needs at least one dietary record detail, because only the first detail's URL
        // supplies the picture.
        String imgUrl = bean.getDietaryRecordDetail().get(0).getImageUrl();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.iv_home_diet_logo);
        requestOptions.error(R.mipmap.iv_home_diet_logo);
        // The logo shows while the image loads and when it fails, and ALL keeps both the fetched
        // and the resized image in the disk cache.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder<Drawable> listener = Glide.with(mContext).load(imgUrl);
        listener.apply(requestOptions);
        listener.into(home_diet_magazine_iv);
    }
}
