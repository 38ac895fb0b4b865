/*
 * Binds one catering line of an order: name, unit price with an optional unit suffix, line total,
 * quantity and product image. The line total is computed here as price times quantity using
 * BigDecimal, and the image is loaded with Glide using the same fallback drawable for the
 * placeholder and for errors.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.Solderia.Fresh.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class MyOrderDeliItemAdapter extends BaseQuickAdapter<MyOrderListModel.DataBean.ItemsBean.OrderCateringDetailsBean, BaseViewHolder> {
    public MyOrderDeliItemAdapter(int layoutResId, List<MyOrderListModel.DataBean.ItemsBean.OrderCateringDetailsBean> data) {
        super(layoutResId, data);
    }

    private String unitSuffix(MyOrderListModel.DataBean.ItemsBean.OrderCateringDetailsBean bean) {
        // A null or empty unit name adds nothing; a unit "kg" turns "$5" into "$5/kg".
        return TextUtils.isEmpty(bean.getUintName()) ? "" : "/" + bean.getUintName();
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderListModel.DataBean.ItemsBean.OrderCateringDetailsBean item) {
        holder.setText(R.id.my_order_item_name, item.getProductName());

        holder.setText(R.id.my_order_item_tv_price, mContext.getString(R.string.rmb_X, item.getPrice()) + unitSuffix(item));

        // The total is price × quantity in BigDecimal, for example 12.50 × 3 = 37.50, keeping the
        // price's two decimal places.
        holder.setText(R.id.my_order_item_tv_total_price, mContext.getString(R.string.rmb_X, item.getPrice().multiply(new BigDecimal(item.getQuantity()))));

        holder.setText(R.id.my_order_item_tv_amount, "x" + item.getQuantity());
        // Options: the product placeholder shows while loading and also on failure, and both
        // original and transformed images are cached on disk.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.iv_apply_product);
        options.error(R.mipmap.iv_apply_product);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        ImageView imageView = (ImageView) holder.getView(R.id.my_order_item_iv_url);
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(item.getUrl());
        requestBuilder.apply(options);
        requestBuilder.into(imageView);
    }
}
