/*
 * Binds each SearchTitleBean to a grid cell by writing its name into a single text view of the
 * item layout supplied by the caller.
 */
package com.Solderia.Fresh.fuc.main.common.search;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class SearchTitleAdapter extends BaseQuickAdapter<SearchTitleBean,BaseViewHolder> {
    public SearchTitleAdapter(int layoutResId, List<SearchTitleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchTitleBean item) {
        holder.setText(R.id.search_title_tv_name, item.getName());
    }
}
