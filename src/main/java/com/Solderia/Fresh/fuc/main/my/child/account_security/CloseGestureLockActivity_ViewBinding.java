/*
 * Connects CloseGestureLockActivity's fields to views in the given layout and sends clicks on the
 * back text to its onClick. The constructor binds everything at once and fails when a required
 * view is missing or has the wrong type. unbind drops every reference and may run only once.
 */
package com.Solderia.Fresh.fuc.main.my.child.account_security;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.LockView;

public class CloseGestureLockActivity_ViewBinding implements Unbinder {
    private CloseGestureLockActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View closeView;

    public CloseGestureLockActivity_ViewBinding(final CloseGestureLockActivity target, View source) {
        this.target = target;

        View view;
        target.lockView = Utils.findRequiredViewAsType(source, R.id.close_gesture_lockview, "field 'lockView'", LockView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.close_gesture_tv_hint_draw, "field 'tvHint'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source,R.id.close_gesture_tv_name,"field 'tv_name'",TextView.class);
        view = Utils.findRequiredView(source, R.id.close_gesture_tv_black, "method 'onClick'");
        closeView = view;
        // Drops further clicks until the listener's posted re-enable runs, so a double tap calls
        // finish() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CloseGestureLockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first, so a second unbind hits the throw above.
        this.target = null;

        target.lockView = null;
        target.tvHint = null;
        target.tv_name = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
