/*
 * Adapter that shows each HouseSearchModel.DataBean as one row of the given layout, filling only
 * the row's name text view with the bean's name.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class HouseSearchAdapter extends BaseQuickAdapter<HouseSearchModel.DataBean,BaseViewHolder> {

    public HouseSearchAdapter(int layoutResId, List<HouseSearchModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseSearchModel.DataBean item) {
        helper.setText(R.id.house_search_item_tv_name, item.getName());
    }
}
