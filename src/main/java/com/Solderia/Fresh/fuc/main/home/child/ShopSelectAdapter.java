/*
 * Binds each store entry to a row showing its name and a checkbox that mirrors its check flag.
 * Because convert sets the box on every bind, a recycled row never keeps the previous item's
 * checked state.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.widget.CheckBox;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.home.MarketstoreIListModel;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class ShopSelectAdapter extends BaseQuickAdapter<MarketstoreIListModel.DataBean, BaseViewHolder> {

    public ShopSelectAdapter(int layoutResId, List<MarketstoreIListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketstoreIListModel.DataBean item) {
        helper.setText(R.id.shop_select_item_tv, item.getName());
        CheckBox item_cb = helper.getView(R.id.shop_select_item_cb);
        item_cb.setChecked(item.isCheck());
    }
}
