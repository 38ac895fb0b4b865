/*
 * Draws each bound card as a row showing its number, a brand icon and a checkbox that mirrors the
 * card's check flag. The flag itself is set by the activity before it refreshes the data.
 */
package com.Solderia.Fresh.fuc.main.my.child.pay_type;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.Solderia.Fresh.R;
import com.bumptech.glide.Glide;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<CardListModel.DataBean, BaseViewHolder> {

    public PayTypeAdapter(int layoutResId, List<CardListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListModel.DataBean item) {
        String name = item.getCardNumber();
        helper.setText(R.id.pay_type_item_tv, name);
        // Registers the edit link for child clicks so the activity's item-child listener receives
        // its taps.
        helper.addOnClickListener(R.id.pay_type_tv_edit);
        //加载图片
        ImageView imageView = (ImageView) helper.getView(R.id.pay_type_item_iv);
        // Card types "1", "2" and "3" pick the visa, mastercard and jbc icons; any other value
        // loads no icon.
        if (item.getCardType().equals("1")) {
            Glide.with(mContext).load(R.mipmap.ic_visa).into(imageView);
        } else if (item.getCardType().equals("2")) {
            Glide.with(mContext).load(R.mipmap.ic_mastercard).into(imageView);
        } else if (item.getCardType().equals("3")) {
            Glide.with(mContext).load(R.mipmap.ic_jbc).into(imageView);
        }
        //是否选中
        CheckBox cardCB = (CheckBox) helper.getView(R.id.pay_type_item_cb);
        cardCB.setChecked(item.isCheck());

    }

}
