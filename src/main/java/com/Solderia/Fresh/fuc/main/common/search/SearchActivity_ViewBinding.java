/*
 * Connects SearchActivity's annotated fields and its cancel click to views found in a source view,
 * and releases them again in unbind. The constructor looks up each required id and throws with the
 * quoted field or method description if one is missing or has the wrong view type. unbind clears
 * the fields and the click listener, and it may run only once.
 */
package com.Solderia.Fresh.fuc.main.common.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Kept so unbind can detach the listener from the cancel view after the activity's fields are
     * cleared.
     */
    private View cancelView;

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.search_tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.search_tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to
        // SearchActivity.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlInitialize =
                Utils.findRequiredViewAsType(source, R.id.ll_search_initialize, "field 'mLlInitialize'", LinearLayout.class);
        target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'mRvSearch'", RecyclerView.class);
        target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.search_product_rv, "field 'mRvProduct'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind call throws, because target was set to null during the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCancel = null;
        target.mLlInitialize = null;
        target.mRvSearch = null;
        target.mRvProduct = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
