/*
 * Binds cart lines to rows of an order list, one UserCartDetailsBean per row. convert writes the
 * product name, the unit price with an optional unit suffix, the line total, the quantity as "X"
 * plus the count, the remark and the first product image. The line total comes from
 * getTotalPriceText. It prefers a net amount from the ShoppingCartOfferModel given to the
 * constructor and otherwise multiplies price by quantity.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import android.text.TextUtils;
import android.widget.ImageView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.shoppingcart.ShoppingCartOfferModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.UserCartDetailsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class OrderCartProductAdapter extends BaseQuickAdapter<UserCartDetailsBean, BaseViewHolder> {

    /**
     * May be null; getTotalPriceText then falls back to price times quantity.
     */
    private ShoppingCartOfferModel offerModel;


    public OrderCartProductAdapter(int layoutResId, List<UserCartDetailsBean> data, ShoppingCartOfferModel offerModel) {
        super(layoutResId, data);
        this.offerModel = offerModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCartDetailsBean item) {
        helper.setText(R.id.cart_order_item_name, item.getProduct().getProductName());
        helper.setText(R.id.cart_order_item_tv_price, mContext.getString(R.string.rmb_X, item.getPrice()) + getUnitSuffix(item));
        helper.setText(R.id.cart_order_item_tv_total_price, getTotalPriceText(item));
        helper.setText(R.id.cart_order_item_tv_amount, "X" + item.getQuantity());
        // The remark view is hidden when the remark is null or empty, and its text is set either
        // way.
        helper.setVisible(R.id.cart_order_item_product_type, !TextUtils.isEmpty(item.getProductRemark()));
        helper.setText(R.id.cart_order_item_product_type, item.getProductRemark());

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.iv_apply_product);
        options.error(R.mipmap.iv_apply_product);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        ImageView imageView = (ImageView) helper.getView(R.id.cart_order_item_iv_url);
        // Only the first image is loaded; a null or empty list shows the placeholder.
        if (item.getProduct().getProductImage() != null && item.getProduct().getProductImage().size() > 0) {
            Glide.with(mContext).load(item.getProduct().getProductImage().get(0).getUrl()).apply(options).into(imageView);
        } else {
            // Clearing first cancels any load still pending for a recycled row, so a late image
            // cannot replace the placeholder.
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.mipmap.iv_apply_product);
        }
    }

    /**
     * Walks every offer group's items in order and returns the net amount of the first item whose
     * code equals this product's code. No match, or a null or empty offer list, gives price ×
     * quantity instead: 12.50 × 3 = 37.50, since BigDecimal keeps the scale of 2.
     */
    private String getTotalPriceText(UserCartDetailsBean item) {
        String productCode = item.getProduct().getProductCode();

        if (offerModel != null && offerModel.getData() != null && offerModel.getData().size() > 0) {
            List<ShoppingCartOfferModel.DataBean> sdb = offerModel.getData();
            for (int i = 0; i < sdb.size(); i++) {
                List<ShoppingCartOfferModel.DataBean.ItemsBean> sdbb = sdb.get(i).getItems();
                if (sdbb != null && sdbb.size() > 0) {
                    for (int j = 0; j < sdbb.size(); j++) {
                        ShoppingCartOfferModel.DataBean.ItemsBean sdbbb = sdbb.get(j);
                        if (productCode.equals(sdbbb.getCode())) {
                            return mContext.getString(R.string.rmb_X, sdbbb.getNetAmount());
                        }

                    }
                }
            }
        }
        return mContext.getString(R.string.rmb_X, item.getPrice().multiply(BigDecimal.valueOf(item.getQuantity())));
    }

    /**
     * Returns "/" plus the unit name, so "kg" gives "/kg", or an empty string when the product or
     * its unit name is missing.
     */
    private String getUnitSuffix(UserCartDetailsBean item) {
        return item.getProduct() != null && !TextUtils.isEmpty(item.getProduct().getUintName()) ? "/" + item.getProduct().getUintName() : "";
    }
}
