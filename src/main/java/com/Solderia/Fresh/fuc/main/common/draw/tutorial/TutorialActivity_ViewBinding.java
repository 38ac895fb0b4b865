/*
 * Connects TutorialActivity's title field and back-icon click to views under a given root. The
 * constructor looks up both views and keeps the back icon so unbind can detach its listener later.
 * unbind then clears the field and the listener so neither keeps the activity or views alive, and
 * it may run only once.
 */
package com.Solderia.Fresh.fuc.main.common.draw.tutorial;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class TutorialActivity_ViewBinding implements Unbinder {
    private TutorialActivity target;

    private View viewBack;

    public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_activity_back_toolbar_back, "method 'onClick'");
        viewBack = view;
        // The debouncing listener hands the clicked view straight to the activity's onClick, which
        // checks the id itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TutorialActivity target = this.target;
        // Nulling target before clearing anything makes a repeated unbind fail here rather than
        // touch released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
