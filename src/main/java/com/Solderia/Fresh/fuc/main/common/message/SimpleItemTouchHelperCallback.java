/*
 * Connects ItemTouchHelper to an ItemTouchHelperAdapter: a swiped row's adapter position goes to
 * onItemDismiss, which decides what removal means.
 */
package com.Solderia.Fresh.fuc.main.common.message;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private ItemTouchHelperAdapter adapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Accepts every drag target and leaves the adapter data unchanged.
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 3 is UP|DOWN for dragging and 4 is LEFT for swiping, so rows drag vertically and swipe
        // away only leftwards.
        return makeMovementFlags(3, 4);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

}
