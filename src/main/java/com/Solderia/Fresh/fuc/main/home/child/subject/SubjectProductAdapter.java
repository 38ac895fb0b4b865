/*
 * Binds one ProductBean to a product list row: it fills name and price, registers the add and
 * collect buttons as child-click targets, and loads the collect icon and the first product image
 * through Glide with a shared set of options. It then shows an overlay cover when the product is
 * out of stock or past its sale time, and hides the price when it is zero.
 */
package com.Solderia.Fresh.fuc.main.home.child.subject;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class SubjectProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public SubjectProductAdapter(int layoutResId, List<ProductBean> data) {
        super(layoutResId, data);
    }

    /**
     * A unit "kg" gives "/kg", which is appended to the price text; a null item or empty unit
     * gives "".
     */
    private String formatUnitName(ProductBean item) {
        return item != null && !TextUtils.isEmpty(item.getUintName()) ? "/" + item.getUintName() : "";
    }

    // Returns the text after the first space, e.g. the time part of "yyyy-MM-dd HH:mm:ss"
    private String dropFirstWord(String date) {
        // For "x y z" the first word "x" has length 1, so the substring starts at index 2 and
        // returns "y z"; the input needs a space, or substring(0, -1) throws.
        return date.substring(date.substring(0, date.indexOf(" ")).length() + 1, date.length());
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        helper.setText(R.id.subject_product_tv_name, item.getProductName());
        helper.setText(R.id.subject_product_tv_price, mContext.getString(R.string.rmb_X, item.getPrice2()) + formatUnitName(item));
        //设置点击事件
        helper.addOnClickListener(R.id.subject_product_btn_go_add);
        helper.addOnClickListener(R.id.subject_product_ll_collect);

        // One options object serves both the collect icon and the product image, with the logo as
        // placeholder and error image and all variants cached on disk.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.iv_home_diet_logo);
        options.error(R.mipmap.iv_home_diet_logo);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // The icon is a local drawable resource, checked or normal, picked by whether the user has
        // collected the product.
        ImageView imageView = (ImageView) helper.getView(R.id.subject_product_iv_collect);
        (item.isUserIsCollection() ? Glide.with(mContext).load(Integer.valueOf(R.mipmap.product_collect_checked))
                : Glide.with(mContext).load(Integer.valueOf(R.mipmap.product_collect_normal))).apply(options).into(imageView);

        ImageView iv = (ImageView) helper.getView(R.id.subject_product_iv_url);
        // Only the first image is loaded; a null or empty image list shows the placeholder.
        if (item.getProductImage() != null && item.getProductImage().size() > 0) {
            RequestBuilder<Drawable> builder = Glide.with(mContext).load(item.getProductImage().get(0).getUrl());
            builder.apply(options);
            builder.into(iv);
        } else {
            // Clearing first cancels any pending request from the item this recycled row showed
            // before, which could otherwise overwrite the logo later.
            Glide.with(mContext).clear(iv);
            iv.setImageResource(R.mipmap.iv_home_diet_logo);
        }

        // Out of stock wins: when both flags are true the cover says stockout and the
        // specification line stays hidden.
        if (item.isProductTimeStatus() || item.isOutOfStock()) {
            if (item.isOutOfStock()) {
                helper.setText(R.id.subject_product_tv_cover_name, mContext.getResources().getString(R.string.common_stockout));
                helper.getView(R.id.subject_product_tv_specification).setVisibility(View.GONE);
            } else if (item.isProductTimeStatus()) {
                helper.setText(R.id.subject_product_tv_cover_name, mContext.getResources().getString(R.string.common_past_due));
                // Builds the past-due label, then the start time part, "-" and the end time part;
                // both time strings must contain a space.
                helper.setText(R.id.subject_product_tv_specification, mContext.getResources().getString(R.string.common_past_due_time) + dropFirstWord(item.getProductTimeStartTime()) + "-" + dropFirstWord(item.getProductTimeEndTime()));
                helper.getView(R.id.subject_product_tv_specification).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.subject_product_rl_cover_url).setVisibility(View.VISIBLE);
        } else {
            // Both views are reset here because a recycled row may still show them from an earlier
            // item.
            helper.getView(R.id.subject_product_rl_cover_url).setVisibility(View.GONE);
            helper.getView(R.id.subject_product_tv_specification).setVisibility(View.GONE);
        }

        // Only a price of exactly zero hides the price line.
        if (item.getPrice2() == 0) {
            helper.getView(R.id.subject_product_tv_price).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.subject_product_tv_price).setVisibility(View.VISIBLE);

        }

    }
}
