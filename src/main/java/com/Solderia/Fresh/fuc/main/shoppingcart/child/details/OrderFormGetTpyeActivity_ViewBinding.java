/*
 * Binds OrderFormGetTpyeActivity's layout: the two checkboxes and the code label go into the
 * activity's fields, and four click targets forward to target.onClick, whose switch handles
 * exactly these four ids. The clickable views are kept here so unbind can detach their listeners.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class OrderFormGetTpyeActivity_ViewBinding implements Unbinder {
    private OrderFormGetTpyeActivity target;

    /**
     * Held so unbind can clear their listeners; none of the four is a field of the activity.
     */
    private View viewTakeOut;
    private View viewPickUpInStore;
    private View viewGoQrcode;
    private View viewEnsure;

    public OrderFormGetTpyeActivity_ViewBinding(final OrderFormGetTpyeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source or the view is not a CheckBox; the quoted name
        // appears in that error.
        target.mCbEatin = Utils.findRequiredViewAsType(source, R.id.order_cb_pick_up_in_a_store, "field 'mCbEatin'", CheckBox.class);
        target.mCbTakeOut = Utils.findRequiredViewAsType(source, R.id.order_cb_take_out, "field 'mCbTakeOut'", CheckBox.class);
        target.mTvQrcode = Utils.findRequiredViewAsType(source, R.id.get_type_tv_qrcode, "field 'mTvQrcode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_rl_take_out, "method 'onClick'");
        viewTakeOut = view;
        // Debounced so a second tap that arrives before the first is handled is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_rl_pick_up_in_a_store, "method 'onClick'");
        viewPickUpInStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_type_ll_go_qrcode, "method 'onClick'");
        viewGoQrcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_type_btn_ensure, "method 'onClick'");
        viewEnsure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderFormGetTpyeActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbEatin = null;
        target.mCbTakeOut = null;
        target.mTvQrcode = null;

        // Listeners are removed because each one holds the activity through target.
        viewTakeOut.setOnClickListener(null);
        viewTakeOut = null;
        viewPickUpInStore.setOnClickListener(null);
        viewPickUpInStore = null;
        viewGoQrcode.setOnClickListener(null);
        viewGoQrcode = null;
        viewEnsure.setOnClickListener(null);
        viewEnsure = null;
    }
}
