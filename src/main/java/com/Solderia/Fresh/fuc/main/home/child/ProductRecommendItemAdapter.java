/*
 * Binds each recommended product into a list item: the name, the price with a unit suffix, a
 * collect checkbox, the first product image through Glide, a cover for out-of-stock or
 * time-limited products, and an add button whose visibility depends on a cached store code.
 * convert does all of this for one item each time the list shows it. It calls formatUnit for the
 * price suffix and removeFirstWord to trim the start and end times of the sale window. The cache
 * builder passed in is shared state, and convert sets its key before each read. Any exception
 * while binding is caught and logged, which leaves the item partly filled.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.weight.SquareImageView;
import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.utils.SpCacheUtil;

import java.util.List;

public class ProductRecommendItemAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    /**
     * Cache accessor supplied by the owner; convert points it at the store-code key on every bind,
     * so any other user of the same builder must set its own key before reading.
     */
    private SpCacheUtil.Builder spCacheBuilder;

    public ProductRecommendItemAdapter(int layoutResId, List<ProductBean> data, SpCacheUtil.Builder spCacheBuilder) {
        super(layoutResId, data);
        this.spCacheBuilder = spCacheBuilder;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean bean) {
        try {
            helper.setText(R.id.product_recommend_item_tv_name, bean.getProductName());
            // Price text is the formatted currency string followed by formatUnit's suffix; for
            // example, a unit name "kg" appends "/kg" to the rmb_X text.
            helper.setText(R.id.product_recommend_item_tv_price, mContext.getString(R.string.rmb_X, bean.getPrice()) + formatUnit(bean));

            // Taps on the add area and on the collect checkbox go to the adapter's child-click
            // listener, so the owning screen tells them apart by view id.
            helper.addOnClickListener(R.id.product_recommend_item_ll_add);
            helper.addOnClickListener(R.id.product_recommend_item_cb_collect);
            //价格为0时不显示价格
            if (bean.getPrice() == 0d) {
                helper.getView(R.id.product_recommend_item_tv_price).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.product_recommend_item_tv_price).setVisibility(View.VISIBLE);
            }

            //是否收藏
            CheckBox checkBox = (CheckBox) helper.getView(R.id.product_recommend_item_cb_collect);
            // Both branches set the checkbox because item views are reused; dropping one would
            // carry a previous product's state over.
            if (bean.isUserIsCollection()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            SquareImageView itemUrl = (SquareImageView) helper.getView(R.id.product_recommend_item_iv_url);

            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.iv_apply_product);
            options.error(R.mipmap.iv_apply_product);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            // Only the first image is loaded. A null or empty image list shows the placeholder.
            if (bean.getProductImage() != null && bean.getProductImage().size() > 0) {
                RequestBuilder<Drawable> builder = Glide.with(mContext).load(bean.getProductImage().get(0).getUrl());
                builder.apply(options);
                builder.into(itemUrl);
            } else {
                // Clearing any pending Glide request before setting the placeholder stops an
                // earlier load for this reused view from landing here later.
                Glide.with(mContext).clear(itemUrl);
                itemUrl.setImageResource(R.mipmap.iv_apply_product);
            }

            // Out of stock takes priority over the time window: when both flags are set, only the
            // stock-out label shows and the content line is hidden.
            if (bean.isProductTimeStatus() || bean.isOutOfStock()) {

                if (bean.isOutOfStock()) {
                    helper.setText(R.id.product_recommend_item_tv_cover_name,
                            mContext.getResources().getString(R.string.common_stockout));
                    helper.getView(R.id.product_recommend_item_tv_content).setVisibility(View.GONE);
                } else if (bean.isProductTimeStatus()) {
                    helper.setText(R.id.product_recommend_item_tv_cover_name,
                            mContext.getResources().getString(R.string.common_past_due));

                    // The window text drops everything up to the first space of each time, so "x
                    // 08:00" and "x 20:00" give the prefix followed by "08:00-20:00".
                    helper.setText(R.id.product_recommend_item_tv_content,
                            mContext.getResources().getString(R.string.common_past_due_time)
                                    + removeFirstWord(bean.getProductTimeStartTime())
                                    + "-"
                                    + removeFirstWord(bean.getProductTimeEndTime()));

                    helper.getView(R.id.product_recommend_item_tv_content).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.product_recommend_item_pl_cover_url).setVisibility(View.VISIBLE);
            } else {
                // Ordinary products hide both the cover and its content line, which undoes a cover
                // that a reused view may still show.
                helper.getView(R.id.product_recommend_item_tv_content).setVisibility(View.GONE);
                helper.getView(R.id.product_recommend_item_pl_cover_url).setVisibility(View.GONE);
            }

            spCacheBuilder.setKey("marketstor_shop_code_key");
            // Only a non-empty cached value changes the add button: "1" shows it, any other value
            // hides it, and an empty value leaves its visibility as it was.
            if (!CommonUtil.isEmpty(spCacheBuilder.getString(""))) {
                spCacheBuilder.setKey("marketstor_shop_code_key");
                if (spCacheBuilder.getString("").equals("1")) {
                    helper.getView(R.id.product_recommend_item_ll_add).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.product_recommend_item_ll_add).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Only the tag is logged; the item keeps whatever was set before the failure and the
            // list keeps running.
            Log.d("productUrl", "error");
        }
    }


    /**
     * 返回“/单位名”后缀，没有单位时返回空串
     */
    private String formatUnit(ProductBean bean) {

        // A null bean or an empty unit name gives an empty suffix, so the price shows without a
        // unit.
        if (bean != null && !TextUtils.isEmpty(bean.getUintName())) {
            return "/" + bean.getUintName();
        }
        return "";
    }


    /**
     * 去除字符串第一个空格前面的内容及空格
     */
    private String removeFirstWord(String inputString) {
        // Needs at least one space in the input: with none, indexOf gives -1 and substring throws,
        // which in convert ends in the catch. For "a b c" the result is "b c".
        int i = inputString.indexOf(" ");
        String stash = inputString.substring(0, i);
        inputString = inputString.substring(stash.length() + 1, inputString.length());
        return inputString;
    }


}
