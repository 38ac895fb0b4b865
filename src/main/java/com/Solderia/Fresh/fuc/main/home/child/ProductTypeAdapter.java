/*
 * Fills each product row from a ProductBean: the name, the price with an optional unit suffix, a
 * Glide-loaded cover with a fallback image, an overlay for out-of-stock or time-limited items, and
 * an add-to-cart button whose taps go to the item-child click listener. The SpCacheUtil.Builder
 * passed in is stored by reference and re-keyed on every bind, so anyone sharing it must set their
 * own key before each read. The overlay, specifications and price views get an explicit visibility
 * on each bind because holders are reused for other rows.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.utils.SpCacheUtil;

import java.util.List;

public class ProductTypeAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    private SpCacheUtil.Builder spCache;

    public ProductTypeAdapter(int layoutResId, List<ProductBean> data, SpCacheUtil.Builder spCache) {
        super(layoutResId, data);
        this.spCache = spCache;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean products) {
        helper.setText(R.id.product_type_fragment_tv_name, products.getProductName());
        // The price text is the rmb_X string formatted with price2, followed by formatUnit's
        // suffix; a unit name of kg gives the formatted price followed by /kg.
        helper.setText(R.id.product_type_fragment_tv_price, mContext.getString(R.string.rmb_X, products.getPrice2()) + formatUnit(products));
        // Registers the add-to-cart view so its taps reach the adapter's item-child click listener
        // instead of counting as a row click.
        helper.addOnClickListener(R.id.product_type_fragment_iv_add_cart);
        ImageView mProductCover = (ImageView) helper.getView(R.id.product_type_fragment_iv_url);
        // One default mipmap serves as the placeholder while loading and as the image when loading
        // fails. DiskCacheStrategy.ALL keeps both the source data and the resized data on disk.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.iv_apply_product);
        options.error(R.mipmap.iv_apply_product);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder<Drawable> requestBuilder;
        // Only the first image's URL is used; a null or empty image list loads the default mipmap
        // directly.
        if (products.getProductImage() != null && products.getProductImage().size() > 0) {
            requestBuilder = Glide.with(mContext).load(products.getProductImage().get(0).getUrl());
        } else {
            requestBuilder = Glide.with(mContext).load(R.mipmap.iv_apply_product);
        }
        requestBuilder.apply(options);
        requestBuilder.into(mProductCover);

        // The cover overlay is hidden only when the product is neither time-limited nor out of
        // stock, and the specifications line is shown only in the past-due branch. When both flags
        // are set, out of stock wins, and only the past-due branch sets the specifications text.
        if (!products.isProductTimeStatus() && !products.isOutOfStock()) {
            helper.getView(R.id.product_type_fragment_rl_cover_url).setVisibility(View.GONE);
            helper.getView(R.id.product_type_fragment_tv_specifications).setVisibility(View.GONE);
        } else {
            if (products.isOutOfStock()) {
                helper.setText(R.id.product_type_fragment_tv_cover_name, mContext.getResources().getString(R.string.common_stockout));
                helper.getView(R.id.product_type_fragment_tv_specifications).setVisibility(View.GONE);
            } else if (products.isProductTimeStatus()) {
                helper.setText(R.id.product_type_fragment_tv_cover_name, mContext.getResources().getString(R.string.common_past_due));
                // Shows the past_due_time prefix, then the time parts of start and end joined by a
                // dash; a start of 'day 08:00' and an end of 'day 20:00' give the prefix followed
                // by 08:00-20:00.
                helper.setText(R.id.product_type_fragment_tv_specifications, mContext.getResources().getString(R.string.common_past_due_time) + extractTime(products.getProductTimeStartTime()) + "-" + extractTime(products.getProductTimeEndTime()));
                helper.getView(R.id.product_type_fragment_tv_specifications).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.product_type_fragment_rl_cover_url).setVisibility(View.VISIBLE);
        }
        // A market shop code of exactly "1" shows the add-to-cart button, and any other non-empty
        // value hides it. An empty code leaves the button's visibility as it was, including a
        // state left by a row this holder showed earlier.
        spCache.setKey("marketstor_shop_code_key");
        if (!CommonUtil.isEmpty(spCache.getString(""))) {
            spCache.setKey("marketstor_shop_code_key");
            if (spCache.getString("").equals("1")) {
                helper.getView(R.id.product_type_fragment_iv_add_cart).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.product_type_fragment_iv_add_cart).setVisibility(View.GONE);
            }
        }

        // A zero price2 hides the whole price label, unit suffix included.
        if (products.getPrice2() == 0) {
            helper.getView(R.id.product_type_fragment_tv_price).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.product_type_fragment_tv_price).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返回商品价格单位 单位名称
     *
     * @param products 商品对象
     * @return 商品价格单位 单位名称
     */
    private String formatUnit(ProductBean products) {
        // Null and empty unit names both return an empty string, so the label gets no slash; a
        // unit name of box returns /box.
        if (TextUtils.isEmpty(products.getUintName())) {
            return "";
        }
        return "/" + products.getUintName();
    }

    /**
     * Returns everything after the first space, so 'day 08:00' becomes 08:00. The input must be
     * non-null and contain a space; with no space, indexOf gives -1 and the first substring throws
     * StringIndexOutOfBoundsException.
     */
    private String extractTime(String str) {
        String date = str.substring(0, str.indexOf(" "));
        return str.substring(date.length() + 1, str.length());
    }
}
