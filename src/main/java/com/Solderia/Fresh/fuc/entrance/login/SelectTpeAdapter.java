/*
 * Shows a list of AreaNumberBean rows, setting each row's item_select_type_name text from the
 * bean's getPickerViewText.
 */
package com.Solderia.Fresh.fuc.entrance.login;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class SelectTpeAdapter extends BaseQuickAdapter<AreaNumberBean, BaseViewHolder> {
    /**
     * The layout passed in must contain item_select_type_name, since convert writes to that id.
     */
    public SelectTpeAdapter(int layoutResId, List<AreaNumberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaNumberBean item) {
        helper.setText(R.id.item_select_type_name, item.getPickerViewText());
    }
}
