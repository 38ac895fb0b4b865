/*
 * Binds the reset screen's six view fields and routes four clickable views to onCLick, then undoes
 * both on unbind. Clickable views are found with findRequiredView, cast into their fields where
 * they have one, and kept so their listeners can be removed. The three edit fields use
 * findRequiredViewAsType and get no listener.
 */
package com.Solderia.Fresh.fuc.entrance.forgetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View viewPhoneType;

  private View viewPhoneCode;

  private View viewVisibility;

  private View viewAccomplish;

  /**
   * A missing id or wrong view class throws here, so the layout must hold all seven views.
   */
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.forgetpassword_tv_phone_type, "field 'mTvPhoneType' and method 'onCLick'");
    target.mTvPhoneType = Utils.castView(view, R.id.forgetpassword_tv_phone_type, "field 'mTvPhoneType'", TextView.class);
    viewPhoneType = view;
    // Each debouncing listener ignores taps in quick succession and forwards the rest to onCLick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpassword_tv_phone_code, "field 'mTvGetPhoneCode' and method 'onCLick'");
    target.mTvGetPhoneCode = Utils.castView(view, R.id.forgetpassword_tv_phone_code, "field 'mTvGetPhoneCode'", TextView.class);
    viewPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpassword_iv_visibility, "field 'mIvVisibility' and method 'onCLick'");
    target.mIvVisibility = Utils.castView(view, R.id.forgetpassword_iv_visibility, "field 'mIvVisibility'", ImageView.class);
    viewVisibility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.forgetpassword_ed_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.forgetpassword_ed_phone_code, "field 'mEtPhoneCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.forgetpassword_ed_password, "field 'mEtPassword'", EditText.class);
    // The finish button has no field, so it is looked up only to attach the listener and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.forgetpassword_btn_accomplish, "method 'onCLick'");
    viewAccomplish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneType = null;
    target.mTvGetPhoneCode = null;
    target.mIvVisibility = null;
    target.mEtPhone = null;
    target.mEtPhoneCode = null;
    target.mEtPassword = null;

    // All four listeners are removed so the views stop holding the activity.
    viewPhoneType.setOnClickListener(null);
    viewPhoneType = null;
    viewPhoneCode.setOnClickListener(null);
    viewPhoneCode = null;
    viewVisibility.setOnClickListener(null);
    viewVisibility = null;
    viewAccomplish.setOnClickListener(null);
    viewAccomplish = null;
  }
}
