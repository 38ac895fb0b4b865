/*
 * Binds each subject to a row by loading the first of its images into the row's ImageView with
 * Glide. The same subject placeholder is used while loading and on error, and all variants are
 * cached on disk. A subject whose image list is null or empty gets no load call, so the view keeps
 * whatever the layout or a previous bind left in it.
 */
package com.Solderia.Fresh.fuc.main.home;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.home.child.subject.SubjectListModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class HomeSelectedTopicsAdapter extends BaseQuickAdapter<SubjectListModel.DataBean, BaseViewHolder> {
    public HomeSelectedTopicsAdapter(int layoutResId, List<SubjectListModel.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SubjectListModel.DataBean item) {
        ImageView home_item_selected_topics_iv_url=helper.getView(R.id.home_item_selected_topics_iv_url);
        if(item.getImages()!=null){
            if(item.getImages().size()>0){
                RequestOptions requestOptions=new RequestOptions();
                requestOptions.placeholder(R.mipmap.iv_home_subject);
                requestOptions.error(R.mipmap.iv_home_subject);
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                // Always loads the first image, whereas the topic click handler in HomeItemAdapter
                // prefers the second.
                RequestBuilder<Drawable> img=Glide.with(mContext).load(item.getImages().get(0).getImageUrl()) ;
                // The options are applied before into starts the load, so the placeholder, error
                // image and cache strategy take effect for this request.
                img.apply(requestOptions);
                img.into(home_item_selected_topics_iv_url);
            }
        }
    }
}
