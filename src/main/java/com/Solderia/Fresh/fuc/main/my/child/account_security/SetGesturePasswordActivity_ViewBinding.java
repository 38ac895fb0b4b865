/*
 * Connects SetGesturePasswordActivity's fields to views in the given layout and routes clicks on
 * the toolbar back icon to its OnClick. The constructor fails when a required view is missing or
 * has the wrong type. unbind nulls the fields, detaches the listener and may run only once.
 */
package com.Solderia.Fresh.fuc.main.my.child.account_security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.LockView;

public class SetGesturePasswordActivity_ViewBinding implements Unbinder {
    private SetGesturePasswordActivity target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View backView;

    public SetGesturePasswordActivity_ViewBinding(final SetGesturePasswordActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the mIvBack field and the click binding; castView then checks
        // that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_activity_back_toolbar_back, "field 'mIvBack' and method 'OnClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_activity_back_toolbar_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // The debouncing listener ignores repeat clicks until its re-enable is posted, so
        // resetGesture and finish() run once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
        target.lockView = Utils.findRequiredViewAsType(source, R.id.lockview, "field 'lockView'", LockView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint_draw, "field 'tvHint'", TextView.class);
    }

    @Override
    public void unbind() {
        SetGesturePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind throw the exception above.
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.lockView = null;
        target.tvHint = null;

        // Detaches the listener so the view stops referencing the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
