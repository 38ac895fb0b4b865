/*
 * Binds each SearchProductBean to one product grid cell by copying its name, content and price
 * strings into three text views of the item layout given to the constructor. convert runs once for
 * each cell as it is bound.
 */
package com.Solderia.Fresh.fuc.main.common.search;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class SearchProductAdapter extends BaseQuickAdapter<SearchProductBean, BaseViewHolder> {
    public SearchProductAdapter(int layoutResId, List<SearchProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchProductBean item) {
        holder.setText(R.id.search_product_item_tv_name, item.getName());
        holder.setText(R.id.search_product_item_tv_content, item.getContent());
        holder.setText(R.id.search_product_item_tv_price, item.getPrice());
    }
}
