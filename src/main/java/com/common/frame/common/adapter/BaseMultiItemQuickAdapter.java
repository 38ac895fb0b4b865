/*
 * Picks a row layout per item: subclasses register type-to-layout pairs with addItemType, each
 * item's getItemType becomes its view type, and onCreateDefViewHolder inflates the layout stored
 * for that type.
 */
package com.common.frame.common.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.common.frame.common.adapter.entity.MultiItemEntity;

import java.util.List;

/**
 * 多布局列表适配器，按item的ItemType选择布局
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // addItemType must run before rows are created, since layouts stays null until the first
        // registration; an unregistered type reads as 0 from the SparseIntArray.
        return createBaseViewHolder(getItemView(layouts.get(viewType), parent));
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }
}
