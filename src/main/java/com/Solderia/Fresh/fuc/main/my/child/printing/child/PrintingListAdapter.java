/*
 * Fills each grid cell with a stamp image through Glide. Filled cells load their url, and empty
 * cells load the local gray stamp resource.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing.child;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.Solderia.Fresh.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

/**
 * 印花 - 印花展示 适配器
 */
public class PrintingListAdapter extends BaseQuickAdapter<PrintingItemBean, BaseViewHolder> {

    public PrintingListAdapter(int layoutResId, List<PrintingItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PrintingItemBean item) {

        ImageView imageView = helper.getView(R.id.item_printing_iv_bg);
        // The request is chosen by isShow and then loaded into the view with a single into call,
        // so every bind replaces whatever image a recycled cell had before.
        RequestBuilder<Drawable> builder;
        if (item.isShow()) {
            builder = Glide.with(mContext).load(item.getUrl());
        } else {
            builder = Glide.with(mContext).load(R.mipmap.iv_stamp_gray);
        }

        builder.into(imageView);
    }
}
