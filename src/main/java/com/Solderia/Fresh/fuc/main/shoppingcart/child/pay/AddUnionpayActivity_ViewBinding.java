/*
 * Connects the activity's annotated fields to views found by id under the given root, and routes
 * clicks on the due-date row to the activity's onClick. unbind reverses both. Each required lookup
 * throws when the id is missing or has the wrong type, and names the quoted field in its message.
 * Create one instance per root view and call unbind exactly once.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class AddUnionpayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value marks the bindings as already released.
   */
  private AddUnionpayActivity target;

  /**
   * Kept only so unbind can detach the listener installed on this view.
   */
  private View dueDateView;

  public AddUnionpayActivity_ViewBinding(final AddUnionpayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_unionpay_rl_due_date, "field 'mRlDueDate' and method 'onClick'");
    target.mRlDueDate = Utils.castView(view, R.id.add_unionpay_rl_due_date, "field 'mRlDueDate'", RelativeLayout.class);
    dueDateView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a double tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdCardNumber = Utils.findRequiredViewAsType(source, R.id.add_unionpay_ed_card_number, "field 'mEdCardNumber'", EditText.class);
    target.mEdNameOfCardHolder = Utils.findRequiredViewAsType(source, R.id.add_unionpay_ed_name_of_cardholder, "field 'mEdNameOfCardHolder'", EditText.class);
    target.mEdCvv = Utils.findRequiredViewAsType(source, R.id.add_unionpay_ed_cvv, "field 'mEdCvv'", EditText.class);
    target.mTvDueDate = Utils.findRequiredViewAsType(source, R.id.add_unionpay_tv_due_date, "field 'mTvDueDate'", TextView.class);
    target.mBtnEnsure = Utils.findRequiredViewAsType(source, R.id.add_unionpay_btn_ensure, "field 'mBtnEnsure'", Button.class);
  }

  @Override
  public void unbind() {
    AddUnionpayActivity target = this.target;
    // A second call throws here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlDueDate = null;
    target.mEdCardNumber = null;
    target.mEdNameOfCardHolder = null;
    target.mEdCvv = null;
    target.mTvDueDate = null;
    target.mBtnEnsure = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    dueDateView.setOnClickListener(null);
    dueDateView = null;
  }
}
