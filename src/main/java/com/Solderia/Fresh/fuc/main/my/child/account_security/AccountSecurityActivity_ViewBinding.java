/*
 * Binds the account security layout to AccountSecurityActivity. The constructor looks up each view
 * in the source view, stores it in the activity's fields, and wires the two switch images and the
 * two password rows to the activity's single onClick. unbind reverses this by clearing the
 * activity fields, removing the four click listeners and dropping its own references, and it can
 * succeed only once per binding. The private view fields let unbind reach the clickable rows that
 * have no activity field.
 */
package com.Solderia.Fresh.fuc.main.my.child.account_security;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View gestureLoginView;

  private View fingerprintLoginView;

  private View alterPayPasswordView;

  private View alterLoginPasswordView;

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from the layout or
    // the view has the wrong type, and the quoted text names the field or method in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_security_iv_gesture_login, "field 'mIvGestureLogin' and method 'onClick'");
    target.mIvGestureLogin = Utils.castView(view, R.id.account_security_iv_gesture_login, "field 'mIvGestureLogin'", ImageView.class);
    gestureLoginView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on a switch starts its
    // flow once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security_iv_fingerprint_login, "field 'mIvFingerprintLogin' and method 'onClick'");
    target.mIvFingerprintLogin = Utils.castView(view, R.id.account_security_iv_fingerprint_login, "field 'mIvFingerprintLogin'", ImageView.class);
    fingerprintLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The check box and the fingerprint row are looked up but get no click listener here.
    target.mCbHumanFaceLogin = Utils.findRequiredViewAsType(source, R.id.account_security_cb_human_face_login, "field 'mCbHumanFaceLogin'", CheckBox.class);
    target.mRlFingerprint = Utils.findRequiredViewAsType(source, R.id.account_security_rl_fingerprint_login, "field 'mRlFingerprint'", RelativeLayout.class);
    // These two rows have no activity field, so the binding keeps them only in
    // alterPayPasswordView and alterLoginPasswordView so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.account_security_rl_alter_pay_password, "method 'onClick'");
    alterPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security_rl_alter_login_password, "method 'onClick'");
    alterLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvGestureLogin = null;
    target.mIvFingerprintLogin = null;
    target.mCbHumanFaceLogin = null;
    target.mRlFingerprint = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    gestureLoginView.setOnClickListener(null);
    gestureLoginView = null;
    fingerprintLoginView.setOnClickListener(null);
    fingerprintLoginView = null;
    alterPayPasswordView.setOnClickListener(null);
    alterPayPasswordView = null;
    alterLoginPasswordView.setOnClickListener(null);
    alterLoginPasswordView = null;
  }
}
