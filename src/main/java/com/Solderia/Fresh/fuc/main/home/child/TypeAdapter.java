/*
 * Binds product categories to rows that switch between an unselected label and a selected layout,
 * depending on each item's check flag.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.view.View;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<ProductTypeListModel.DataBean, BaseViewHolder> {

    public TypeAdapter (int layoutResId, List<ProductTypeListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTypeListModel.DataBean item) {
        helper.setText(R.id.product_type_tv_no_select, item.getCategoryName());
        // Both labels get the name so either one can be shown. The branch below sets both
        // visibilities on every bind, so a recycled row never keeps the previous item's selection
        // look.
        helper.setText(R.id.product_type_tv_select, item.getCategoryName());

        if (item.isCheck()) {
            helper.getView(R.id.product_type_tv_no_select).setVisibility(View.GONE);
            helper.getView(R.id.product_type_rl_select).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.product_type_tv_no_select).setVisibility(View.VISIBLE);
            helper.getView(R.id.product_type_rl_select).setVisibility(View.GONE);
        }
    }
}
