/*
 * Wraps one RecyclerView item view, caching child lookups by id and offering chainable setters for
 * text, alpha and visibility. Child click listeners report positions adjusted for the adapter's
 * header rows. The adapter must therefore be attached through setAdapter before any registered
 * child view is clicked.
 */
package com.common.frame.common.adapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * ViewHolder基类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private BaseQuickAdapter adapter;
    /**
     * Cache of child views keyed by view id, filled lazily by getView.
     */
    private final SparseArray<View> views;
    private final LinkedHashSet<Integer> childClickViewIds;
    private final LinkedHashSet<Integer> longClickViewIds;
    private final HashSet<Integer> unusedIds;

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
        childClickViewIds = new LinkedHashSet<>();
        longClickViewIds = new LinkedHashSet<>();
        unusedIds = new HashSet<>();
        this.convertView = itemView;
    }

    private int getRealPosition() {
        int position = 0;
        // Layout positions inside the header band map to 0; otherwise the header count is
        // subtracted. With 2 headers, layout position 5 gives data position 3 and position 1 gives
        // 0.
        if (getLayoutPosition() >= adapter.getHeaderLayoutCount()) {
            position = getLayoutPosition() - adapter.getHeaderLayoutCount();
        }
        return position;
    }

    public BaseViewHolder setAlpha(int viewId, float value) {
        // From API 11 View.setAlpha is used; older versions fake it with a zero-length
        // AlphaAnimation whose fillAfter keeps the final alpha applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder addOnClickListener(final int viewId) {
        // The listener reads the adapter's child click listener at click time, so that listener
        // may be set after this call; a missing view only records the id.
        childClickViewIds.add(viewId);
        final View view = getView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.getOnItemChildClickListener() != null) {
                        adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getRealPosition());
                    }
                }
            });
        }
        return this;
    }

    public BaseViewHolder setInvisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Unlike setVisible, hiding keeps the view's space in layout by using INVISIBLE instead of
        // GONE.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A miss falls back to findViewById and stores the result; a null result is stored too, so
        // absent ids are looked up again on each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    @Deprecated
    public View convertView;
}
