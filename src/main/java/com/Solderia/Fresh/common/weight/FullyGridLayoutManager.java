package com.Solderia.Fresh.common.weight;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid for lists inside a scrolling page: it lays out all its rows and leaves vertical
 * scrolling to the page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
