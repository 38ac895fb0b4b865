/*
 * Links the activity's total-price text, card list and Alipay checkbox to views found under the
 * given root, and connects three views to clicks. Each click goes through a debouncing listener
 * into the activity's single onClick, which switches on the view id. unbind clears the fields and
 * the listeners, and calling it a second time throws.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class PayTheOderActivity_ViewBinding implements Unbinder {
    private PayTheOderActivity target;

    /**
     * Kept so unbind can detach their listeners.
     */
    private View addCardView;
    private View ensureView;
    private View alipayView;

    public PayTheOderActivity_ViewBinding(final PayTheOderActivity target, View source) {
        this.target = target;

        View view;
        // Fails at once if a view is missing or of the wrong type, naming the field in the
        // message.
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.pay_the_order_tv_totalPrice, "field 'mTvTotalPrice'", TextView.class);
        target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'mRvPayType'", RecyclerView.class);
        target.mCbZfb = Utils.findRequiredViewAsType(source, R.id.pay_order_item_cb_zfb, "field 'mCbZfb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.pay_the_order_add_visa_mastercard_pay, "method 'onClick'");
        addCardView = view;
        // The debouncing listener ignores a click that arrives right after another one, which
        // stops a double tap on the confirm button from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_the_order_btn_ensure, "method 'onClick'");
        ensureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_order_rl_zfb, "method 'onClick'");
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayTheOderActivity target = this.target;
        // The null check turns a second unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTotalPrice = null;
        target.mRvPayType = null;
        target.mCbZfb = null;

        addCardView.setOnClickListener(null);
        addCardView = null;
        ensureView.setOnClickListener(null);
        ensureView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
    }
}
