/*
 * Binds unpurchasable cart lines into the shared row layout, hiding the checkbox and quantity
 * buttons and showing a reason label instead. On a swipe, onItemDismiss turns the adapter position
 * into a data index, asks the fragment to delete that line by id, then drops it from the list.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.bean;

import android.widget.ImageView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.common.message.ItemTouchHelperAdapter;
import com.Solderia.Fresh.fuc.main.shoppingcart.ShoppingCartFragment;
import com.bumptech.glide.Glide;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

/**
 * Cart rows that can no longer be bought (deleted, out of stock or out of sale time). A swipe
 * deletes the row from the cart.
 */
public class InvalidAdapter extends BaseQuickAdapter<UserCartDetailsBean, BaseViewHolder> implements ItemTouchHelperAdapter {

    private ShoppingCartFragment fragment;

    public InvalidAdapter(int layoutResId, List<UserCartDetailsBean> data, ShoppingCartFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCartDetailsBean item) {
        UserCartDetailsBean.ProductBean product = item.getProduct();
        helper.setText(R.id.tv, product.getProductName());
        helper.setText(R.id.tv_price, mContext.getString(R.string.rmb_X, item.getPrice()));
        helper.setText(R.id.tv_num, String.valueOf(item.getQuantity()));
        // Checked in order: a deleted product wins over out of stock, and any other row is
        // labelled past due.
        helper.setText(R.id.tv_type, mContext.getString(product.isDelete() ? R.string.common_sold_out
                : product.isOutOfStock() ? R.string.common_stockout : R.string.common_past_due));
        helper.setVisible(R.id.tv_type, true);
        helper.setVisible(R.id.checkbox, false);
        helper.setVisible(R.id.tv_add, false);
        helper.setVisible(R.id.tv_reduce, false);
        // Only the first image is shown, and a null or empty list falls back to a placeholder.
        if (product.getProductImage() != null && product.getProductImage().size() > 0) {
            Glide.with(mContext).load(product.getProductImage().get(0).getUrl()).into((ImageView) helper.getView(R.id.iv_goods));
        } else {
            // Clearing first cancels any load still pending for a recycled view, so a late image
            // cannot overwrite the placeholder.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_goods));
            ((ImageView) helper.getView(R.id.iv_goods)).setImageResource(R.mipmap.iv_apply_product);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Adapter positions count header views, so with one header, position 3 maps to data index
        // 2.
        int index = position - getHeaderLayoutCount();
        // The id is read before remove, because afterwards the index points at another row or past
        // the end.
        fragment.deleteCartItem(getData().get(index).getId());
        remove(index);
    }
}
