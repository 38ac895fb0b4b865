/*
 * Connects LoginActivity's layout to its fields and sends clicks from seven of those views to the
 * activity's single onClick method; unbind undoes both. The constructor looks up each view by id
 * in source. The quoted description strings are only the text of the error Utils raises when a
 * required view is missing or has the wrong type. Views that take clicks are also kept in the
 * view* fields, because unbind needs them to detach listeners after the activity's fields are
 * cleared. unbind is meant to run once; a second call finds target null and throws.
 */
package com.Solderia.Fresh.fuc.entrance.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards; the guard in unbind tests exactly
   * this.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; each view* field below does the
   * same for one clickable view.
   */
  private View viewPhoneType;

  private View viewVisibility;

  private View viewForgetPassword;

  private View viewLogin;

  private View viewFacebook;

  private View viewRegister;

  private View viewMemberRegister;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_tv_phone_type, "field 'mTvPhoneType' and method 'onClick'");
    target.mTvPhoneType = Utils.castView(view, R.id.login_tv_phone_type, "field 'mTvPhoneType'", TextView.class);
    viewPhoneType = view;
    // Every listener here forwards to the same target.onClick, so LoginActivity must branch on v's
    // id to tell the seven views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two inputs take no clicks, so each is fetched and cast in one call and gets no view*
    // field.
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.login_ed_phone, "field 'mEdPhone'", EditText.class);
    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.login_ed_password, "field 'mEdPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_iv_visibility, "field 'mIvVisibility' and method 'onClick'");
    target.mIvVisibility = Utils.castView(view, R.id.login_iv_visibility, "field 'mIvVisibility'", ImageView.class);
    viewVisibility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The check box is bound as a field only and has no listener to remove later.
    target.mCbPassword = Utils.findRequiredViewAsType(source, R.id.login_cb_agree_password, "field 'mCbPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_tv_forget_password, "field 'mTvForgetPassword' and method 'onClick'");
    target.mTvForgetPassword = Utils.castView(view, R.id.login_tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.login_btn_login, "field 'mBtnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ll_facebook, "field 'mLlFacebook' and method 'onClick'");
    target.mLlFacebook = Utils.castView(view, R.id.login_ll_facebook, "field 'mLlFacebook'", LinearLayout.class);
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.login_tv_register, "field 'mTvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_member_register, "field 'mTvMeberRegister' and method 'onClick'");
    target.mTvMeberRegister = Utils.castView(view, R.id.login_tv_member_register, "field 'mTvMeberRegister'", TextView.class);
    viewMemberRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Copying target into a local first lets the activity's fields still be cleared after
    // this.target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneType = null;
    target.mEdPhone = null;
    target.mEdPassword = null;
    target.mIvVisibility = null;
    target.mCbPassword = null;
    target.mTvForgetPassword = null;
    target.mBtnLogin = null;
    target.mLlFacebook = null;
    target.mTvRegister = null;
    target.mTvMeberRegister = null;

    // Listeners are removed through the saved view* references, because the activity's own fields
    // were set to null above.
    viewPhoneType.setOnClickListener(null);
    viewPhoneType = null;
    viewVisibility.setOnClickListener(null);
    viewVisibility = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewMemberRegister.setOnClickListener(null);
    viewMemberRegister = null;
  }
}
