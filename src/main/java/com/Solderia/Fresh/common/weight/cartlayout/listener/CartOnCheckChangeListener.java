/*
 * Keeps group and child checkboxes consistent in a flat cart list, where a group row is followed
 * by its rows up to the next group row. onCheckChanged routes by row type to checkSingle,
 * checkGroup or checkItem, and each of these mutates the shared data list in place. Each returns
 * early while the RecyclerView is scrolling or computing layout. Group changes cascade down to
 * children, and child changes update the owning group. Rows changed as a result are reported to
 * the adapter with payload 1.
 */
package com.Solderia.Fresh.common.weight.cartlayout.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.common.weight.cartlayout.CartAdapter;
import com.Solderia.Fresh.common.weight.cartlayout.ParseHelper;
import com.Solderia.Fresh.common.weight.cartlayout.bean.ICartItem;

import java.util.List;

public abstract class CartOnCheckChangeListener implements OnCheckChangeListener, OnItemChangeListener {

    /**
     * The adapter receives notifyItemChanged calls, and the RecyclerView's scroll and layout state
     * gates every change.
     */
    CartAdapter adapter;
    RecyclerView recyclerView;

    public CartOnCheckChangeListener(RecyclerView recyclerView, CartAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    /**
     * Walks from the row after the group to the next group row or the list end, and changes only
     * TYPE_CHILD rows whose state differs. Each of those rows is notified individually. Example:
     * group at 2, children at 3 and 4, next group at 5, so only rows 3 and 4 are visited.
     */
    private void checkChildren(List<ICartItem> data, int groupPos, boolean isChecked) {
        int size = data.size();
        for (int index = groupPos + 1; index < size && data.get(index).getItemType() != ICartItem.TYPE_GROUP; index++) {
            if (data.get(index).getItemType() == ICartItem.TYPE_CHILD) {

                if (data.get(index).isChecked() != isChecked) {
                    data.get(index).setChecked(isChecked);
                    adapter.notifyItemChanged(index, 1);
                }

            }
        }
    }


    /**
     * @param data      全部数据
     * @param itemId    条目在全部数据中所对应的索引值
     * @param isChecked 是否选中
     */
    private void setItemChecked(List<ICartItem> data, int itemId, boolean isChecked) {
        // Sets the flag without notifying; checkItem notifies the group row afterwards.
        data.get(itemId).setChecked(isChecked);
    }

    /**
     * @param data      全部数据
     * @param itemId    所点击的条目itemID
     * @param isChecked 是否选中
     */
    public void checkItem(List<ICartItem> data, int itemId, boolean isChecked) {

        // RecyclerView rejects adapter change notifications while it computes layout, so the click
        // is ignored in that state or while scrolling.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || recyclerView.isComputingLayout()) {
            return;
        }

        data.get(itemId).setChecked(isChecked);


        int groupId;
        // Looks up the group row and its child rows for the clicked index through ParseHelper.
        ICartItem groupItem = ParseHelper.getGroupItem(data, itemId);
        List<ICartItem> childList = ParseHelper.getChildItems(data, itemId);
        // Unchecking a child also unchecks the group. If the group is already unchecked, nothing
        // else changes and no notification is sent.
        if (!isChecked) {
            if (!groupItem.isChecked()) {
                return;
            }
            groupId = ParseHelper.getGroupIndex(data, itemId);
            setItemChecked(data, groupId, false);
        } else {
            for (int j = 0; j < childList.size(); j++) {
                if (!childList.get(j).isChecked()) {
                    return;
                }
            }
            groupId = ParseHelper.getGroupIndex(data, itemId);
            setItemChecked(data, groupId, true);
        }

        // Only the group row is notified here, not the clicked row.
        adapter.notifyItemChanged(groupId, 1);

    }

    /**
     * 状态改变回调，此方法主要用于处理与checkbox相关的逻辑。请注意，回调中所给的数据项，在上层使用时所获得的也是同一个数据对象
     *
     * @param data      全部数据集合，注意不要重新new一个对象赋值，因为拿到的data是一个引用，new一个新的对象只会改变局部变量而不会改变原始数据
     * @param itemId    list view的itemID,指在list中的index
     * @param isChecked 值为ture或者false，表示是否选中
     * @param itemType  被选中的是：单个或子条目{@link ICartItem#TYPE_NORMAL},子条目{@link ICartItem#TYPE_CHILD}，组条目{@link ICartItem#TYPE_GROUP}
     */
    @Override
    public void onCheckChanged(List<ICartItem> data, int itemId, boolean isChecked, int itemType) {


        // TYPE_INVALID and unknown types match no case and change nothing.
        switch (itemType) {
            case ICartItem.TYPE_NORMAL:
                checkSingle(data, itemId, isChecked);
                break;
            case ICartItem.TYPE_GROUP:
                checkGroup(data, itemId, isChecked);
                break;
            case ICartItem.TYPE_CHILD:
                checkItem(data, itemId, isChecked);
                break;
        }
    }

    /**
     * 处理group须改变的操作如下:
     * 1）所有group下的item的选中状态改变
     *
     * @param data      全部数据
     * @param groupId   group id在全部数据中所对应的索引值
     * @param isChecked 是否选中
     */
    public void checkGroup(List<ICartItem> data, int groupId, boolean isChecked) {

        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || recyclerView.isComputingLayout()) {
            return;
        }


        // Sets the group first, then cascades the state to its children. Only children whose state
        // changed are notified, not the group row itself.
        data.get(groupId).setChecked(isChecked);
        checkChildren(data, groupId, isChecked);
    }

    /**
     * 处理单个item的选中状态改变
     *
     * @param data      全部数据
     * @param itemId    单个item在全部数据中所对应的索引值
     * @param isChecked 是否选中
     */
    public void checkSingle(List<ICartItem> data, int itemId, boolean isChecked) {
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || recyclerView.isComputingLayout()) {
            return;
        }
        // A normal row has no group, so only its own flag changes and no notification is sent.
        data.get(itemId).setChecked(isChecked);
    }


}
