/*
 * Records the adapter position of the child whose context menu opens and returns it as the context
 * menu info. A menu handler can read getPosition to tell which row was pressed.
 */
package com.Solderia.Fresh.common.weight.cartlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose context menu info tells which row was long-pressed.
 */
public class RecyclerViewWithContextMenu extends RecyclerView {

    private RecyclerViewContextInfo contextInfo = new RecyclerViewContextInfo();

    public RecyclerViewWithContextMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        // Set before calling super so the info is ready when the menu is built. One shared object
        // is overwritten each time. A view without an adapter position gives
        // RecyclerView.NO_POSITION (-1).
        contextInfo.position = getChildAdapterPosition(originalView);
        return super.showContextMenuForChild(originalView);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return contextInfo;
    }

    public static class RecyclerViewContextInfo implements ContextMenu.ContextMenuInfo {
        private int position;

        public int getPosition() {
            return position;
        }
    }
}
