/*
 * Connects RegisterActivity's annotated view fields to views found by id under source. It attaches
 * a debouncing click listener that forwards to target.onClick on the five clickable views. Each
 * clickable view is also kept in its own field so unbind can detach its listener. unbind clears
 * the activity's nine view fields and all five listeners; a second call throws
 * IllegalStateException.
 */
package com.Solderia.Fresh.fuc.entrance.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the flag that detects a repeated unbind.
   */
  private RegisterActivity target;

  private View agreementView;

  private View phoneTypeView;

  private View phoneCodeView;

  private View visibilityView;

  private View registerView;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.register_agreement, "field 'mTvAgreement' and method 'onClick'");
    target.mTvAgreement = Utils.castView(view, R.id.register_agreement, "field 'mTvAgreement'", TextView.class);
    agreementView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_phone_type, "field 'mTvPhoneType' and method 'onClick'");
    target.mTvPhoneType = Utils.castView(view, R.id.register_tv_phone_type, "field 'mTvPhoneType'", TextView.class);
    phoneTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are looked up and cast in one step and are not kept for
    // unbinding.
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.register_ed_phone, "field 'mEdPhone'", EditText.class);
    target.mEdPhoneCode = Utils.findRequiredViewAsType(source, R.id.register_ed_phone_code, "field 'mEdPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.register_tv_phone_code, "field 'mTvPhoneCode'", TextView.class);
    phoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_iv_visibility, "field 'mIvVisibility' and method 'onClick'");
    target.mIvVisibility = Utils.castView(view, R.id.register_iv_visibility, "field 'mIvVisibility'", ImageView.class);
    visibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.register_ed_password, "field 'mEdPassword'", EditText.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.register_cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.register_btn_register, "field 'mBtnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the fields can still be nulled after this.target is cleared.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAgreement = null;
    target.mTvPhoneType = null;
    target.mEdPhone = null;
    target.mEdPhoneCode = null;
    target.mTvPhoneCode = null;
    target.mIvVisibility = null;
    target.mEdPassword = null;
    target.mCbAgreement = null;
    target.mBtnRegister = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    agreementView.setOnClickListener(null);
    agreementView = null;
    phoneTypeView.setOnClickListener(null);
    phoneTypeView = null;
    phoneCodeView.setOnClickListener(null);
    phoneCodeView = null;
    visibilityView.setOnClickListener(null);
    visibilityView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
