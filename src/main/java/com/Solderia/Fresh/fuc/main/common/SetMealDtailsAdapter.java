/*
 * Adapts the list of set meal items to rows of item_set_meal_details_view. For each item, convert
 * puts the product name into one text view and the count, prefixed with "x", into another.
 */
package com.Solderia.Fresh.fuc.main.common;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class SetMealDtailsAdapter extends BaseQuickAdapter<SetModelDetailsModel.DataBean, BaseViewHolder> {

    public SetMealDtailsAdapter(int layoutResId, List<SetModelDetailsModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetModelDetailsModel.DataBean item) {
        helper.setText(R.id.sel_meal_item_tv_name,item.getProductName());
        // A count of 2 is shown as "x2".
        helper.setText(R.id.sel_meal_item_tv_number,"x" + item.getCount());

    }


}
