/*
 * Draws each saved card as a row showing its number, a brand icon chosen from cardType and a
 * checkbox that mirrors isCheck. The activity owns the selection state and calls setNewData to
 * redraw.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.my.child.pay_type.CardListModel;
import com.bumptech.glide.Glide;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class PayTheOderAdapter extends BaseQuickAdapter<CardListModel.DataBean, BaseViewHolder> {

    public PayTheOderAdapter(int layoutResId, List<CardListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListModel.DataBean item) {
        TextView tv = (TextView) helper.getView(R.id.pay_the_order_item_tv);
        tv.setText(item.getCardNumber());
        ImageView iv = (ImageView) helper.getView(R.id.pay_the_order_item_iv);
        // "1" loads the Visa icon, "2" Mastercard and "3" the JCB icon; any other value leaves the
        // icon view untouched.
        if (item.getCardType().equals("1")) {
            Glide.with(mContext).load(R.mipmap.ic_visa).into(iv);
        } else if (item.getCardType().equals("2")) {
            Glide.with(mContext).load(R.mipmap.ic_mastercard).into(iv);
        } else if (item.getCardType().equals("3")) {
            Glide.with(mContext).load(R.mipmap.ic_jbc).into(iv);
        }

        CheckBox cb = (CheckBox) helper.getView(R.id.pay_the_order_item_cb);
        // The check state comes only from the model, so selection changes show up after the
        // activity resubmits the list.
        cb.setChecked(item.isCheck());
    }
}
