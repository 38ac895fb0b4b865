/*
 * Fills each row of an order-item layout from one product line of a QueryStatusModel reply: name,
 * unit price, line total and quantity as text, a header name chosen by whether the item is a
 * parent product, and an image loaded with Glide. BaseQuickAdapter calls convert once for each row
 * it binds. Rows are reused, so every view that one branch changes is also set on the other
 * branch.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class PickUpGoodsApadter extends BaseQuickAdapter<QueryStatusModel.DataBean.ProductListBean, BaseViewHolder> {

    public PickUpGoodsApadter (int layoutResId, List< QueryStatusModel.DataBean.ProductListBean > data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, QueryStatusModel.DataBean.ProductListBean item) {
        helper.setText(R.id.my_order_item_product_type, item.getProductName());
        // The rmb_X string is a format pattern, and the price fills in its placeholder.
        helper.setText(R.id.my_order_item_tv_price, mContext.getString(R.string.rmb_X, item.getPrice()));
        helper.setText(R.id.my_order_item_tv_total_price, mContext.getString(R.string.rmb_X, item.getAmount()));
        // For example, a quantity of 3 shows as "x3".
        helper.setText(R.id.my_order_item_tv_amount, "x"+item.getQuantity());

       TextView mParentProductName =  (TextView) helper.getView(R.id.my_order_item_name);
        TextView mProductName =  (TextView) helper.getView(R.id.my_order_item_product_type);
        // A parent product puts its own name in the header and hides the second line; a child puts
        // its parent's name in the header and shows its own name below.
        if (item.isIsParentProduct()){
            mParentProductName.setText(item.getProductName());
            mProductName.setVisibility(View.GONE);
        } else {
            mParentProductName.setText(item.getParentProductName());
            mProductName.setVisibility(View.VISIBLE);
        }

        // The placeholder shows while the image loads, the same image replaces it if loading
        // fails, and DiskCacheStrategy.ALL keeps the image in the disk cache.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.iv_apply_product);
        options.error(R.mipmap.iv_apply_product);

        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        ImageView imageView = (ImageView) helper.getView(R.id.my_order_item_iv_url);
        RequestBuilder<Drawable> load = Glide.with(mContext).load(item.getUrl());
        load.apply(options);
        // Glide clears any earlier request on a reused ImageView before starting this one, so a
        // recycled row does not show the old image.
        load.into(imageView);
    }
}
