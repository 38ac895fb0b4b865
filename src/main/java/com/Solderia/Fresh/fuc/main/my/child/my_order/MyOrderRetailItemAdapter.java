/*
 * Binds each OrderDetailsBean to a row showing its name, its unit price with a unit suffix, the
 * line total, the quantity, and a product image loaded through Glide.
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

public class MyOrderRetailItemAdapter extends BaseQuickAdapter<MyOrderListModel.DataBean.ItemsBean.OrderDetailsBean, BaseViewHolder> {


    public MyOrderRetailItemAdapter(int layoutResId, List<MyOrderListModel.DataBean.ItemsBean.OrderDetailsBean> data) {
        super(layoutResId, data);
    }

    /**
     * 单位 字符
     */
    private String unitSuffix(MyOrderListModel.DataBean.ItemsBean.OrderDetailsBean item) {
        // Gives "" for a null or empty unit name and otherwise the name after a slash, so "kg"
        // becomes "/kg".
        return TextUtils.isEmpty(item.getUnitName()) ? "" : "/" + item.getUnitName();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListModel.DataBean.ItemsBean.OrderDetailsBean item) {
        helper.setText(R.id.my_order_item_name, item.getProductName());

        helper.setText(R.id.my_order_item_tv_price, mContext.getString(R.string.rmb_X, item.getPrice()) + unitSuffix(item));

        // The line total is price times quantity: 2.50 × 3 gives 7.50, and a quantity of 0 gives
        // 0.
        helper.setText(R.id.my_order_item_tv_total_price, mContext.getString(R.string.rmb_X, item.getPrice().multiply(new BigDecimal(item.getQuantity()))));

        helper.setText(R.id.my_order_item_tv_amount, "x" + item.getQuantity());


        RequestOptions options = new RequestOptions();
        // The same image serves as the placeholder while loading and as the error image on
        // failure.
        options.placeholder(R.mipmap.iv_apply_product);
        options.error(R.mipmap.iv_apply_product);
        // ALL caches both the source data and the decoded result on disk.
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        RequestBuilder<Drawable> rq = Glide.with(mContext).load(item.getUrl());

        rq.apply(options);
        rq.into((ImageView) helper.getView(R.id.my_order_item_iv_url));

    }
}
