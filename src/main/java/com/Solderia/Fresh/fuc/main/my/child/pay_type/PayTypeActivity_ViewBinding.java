/*
 * Connects PayTypeActivity's annotated fields and click handler to views inside a given root view.
 * The constructor fills the four view fields and fails if any required view is missing or of the
 * wrong type. It routes clicks on the bind button and on the zfb and wxpay rows into
 * target.onClick through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.Solderia.Fresh.fuc.main.my.child.pay_type;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class PayTypeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private PayTypeActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View bindingButtonView;

  private View zfbView;

  private View wxpayView;

  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    target.mCbZfb = Utils.findRequiredViewAsType(source, R.id.pay_type_item_cb_zfb, "field 'mCbZfb'", CheckBox.class);
    target.mCbWxpay = Utils.findRequiredViewAsType(source, R.id.pay_type_item_cb_wxpay, "field 'mCbWxpay'", CheckBox.class);
    target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.pay_type_rv, "field 'mRvPayType'", RecyclerView.class);
    // All three clickable views share the activity's one onClick, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.pay_type_btn_binding, "method 'onClick'");
    bindingButtonView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_type_rl_zfb, "method 'onClick'");
    zfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_type_rl_wxpay, "method 'onClick'");
    wxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCbZfb = null;
    target.mCbWxpay = null;
    target.mRvPayType = null;

    // Clearing the listeners stops clicks from reaching the activity after unbinding.
    bindingButtonView.setOnClickListener(null);
    bindingButtonView = null;
    zfbView.setOnClickListener(null);
    zfbView = null;
    wxpayView.setOnClickListener(null);
    wxpayView = null;
  }
}
