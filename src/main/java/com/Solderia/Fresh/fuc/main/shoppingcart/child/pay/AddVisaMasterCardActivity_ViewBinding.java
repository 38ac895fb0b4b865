/*
 * Connects the activity's annotated fields to views found by id under the given root. It also
 * routes clicks on the due-date row and the ensure button to the activity's single onClick. Every
 * lookup is required and throws, naming the quoted field or method, when the id is missing or has
 * the wrong type. unbind clears the fields, detaches both listeners and may run only once.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class AddVisaMasterCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value marks the bindings as already released.
   */
  private AddVisaMasterCardActivity target;

  /**
   * The ensure button has no annotated field, so this reference is the only one kept, and it is
   * needed to detach its listener.
   */
  private View ensureView;

  private View dueDateView;

  public AddVisaMasterCardActivity_ViewBinding(final AddVisaMasterCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_visa_master_rl_due_date, "field 'mRlDueDate' and method 'onClick'");
    target.mRlDueDate = Utils.castView(view, R.id.add_visa_master_rl_due_date, "field 'mRlDueDate'", RelativeLayout.class);
    dueDateView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdCardNumber = Utils.findRequiredViewAsType(source, R.id.add_visa_master_ed_card_number, "field 'mEdCardNumber'", EditText.class);
    target.mEdNameOfCardHolder = Utils.findRequiredViewAsType(source, R.id.add_visa_master_ed_name_of_cardholder, "field 'mEdNameOfCardHolder'", EditText.class);
    target.mEdCvv = Utils.findRequiredViewAsType(source, R.id.add_visa_master_ed_cvv, "field 'mEdCvv'", EditText.class);
    target.mTvDueDate = Utils.findRequiredViewAsType(source, R.id.add_visa_master_tv_due_date, "field 'mTvDueDate'", TextView.class);
    // Bound only for its click. A missing id still throws, with a message naming the onClick
    // method.
    view = Utils.findRequiredView(source, R.id.add_visa_master_btn_ensure, "method 'onClick'");
    ensureView = view;
    // Debouncing here keeps a quick double tap from submitting the card twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddVisaMasterCardActivity target = this.target;
    // A second unbind call throws here rather than clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlDueDate = null;
    target.mEdCardNumber = null;
    target.mEdNameOfCardHolder = null;
    target.mEdCvv = null;
    target.mTvDueDate = null;

    dueDateView.setOnClickListener(null);
    dueDateView = null;
    // Detaching both listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
