/*
 * Binds OrderFormRemarkActivity's remark field and two count labels to its fields and routes the
 * confirm button's clicks to target.onClick; unbind, allowed once, nulls those fields and detaches
 * the listener.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class OrderFormRemarkActivity_ViewBinding implements Unbinder {
    private OrderFormRemarkActivity target;

    /**
     * Kept so unbind can remove the confirm button's listener.
     */
    private View viewEnsure;

    public OrderFormRemarkActivity_ViewBinding(final OrderFormRemarkActivity target, View source) {
        this.target = target;

        View view;
        target.mEdRemark = Utils.findRequiredViewAsType(source, R.id.order_remark_ed_remark, "field 'mEdRemark'", EditText.class);
        target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_remark_btn_ensure, "method 'onClick'");
        viewEnsure = view;
        // The debounced listener ignores a repeat tap that comes before the previous one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderFormRemarkActivity target = this.target;
        // Throws on a second unbind, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdRemark = null;
        target.mTvSum = null;
        target.mTvNum = null;

        viewEnsure.setOnClickListener(null);
        viewEnsure = null;
    }
}
