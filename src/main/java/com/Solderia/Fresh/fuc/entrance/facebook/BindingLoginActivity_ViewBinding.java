/*
 * Fills the activity's five view fields from source, attaches a click forwarder to the login
 * button, and clears both on unbind. Four views use findRequiredViewAsType, which looks up and
 * casts in one step. The button uses findRequiredView plus castView because its view must also be
 * kept so the listener can be removed later.
 */
package com.Solderia.Fresh.fuc.entrance.facebook;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class BindingLoginActivity_ViewBinding implements Unbinder {
  private BindingLoginActivity target;

  private View viewLogin;

  public BindingLoginActivity_ViewBinding(final BindingLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, so the layout
    // must contain all five.
    target.mTvPhoneType = Utils.findRequiredViewAsType(source, R.id.bindinglogin_tv_phone_type, "field 'mTvPhoneType'", TextView.class);
    target.mIvVisibility = Utils.findRequiredViewAsType(source, R.id.bindinglogin_iv_visibility, "field 'mIvVisibility'", ImageView.class);
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.bindinglogin_ed_phone, "field 'mEdPhone'", EditText.class);
    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.bindinglogin_ed_password, "field 'mEdPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.binding_btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.binding_btn_login, "field 'mBtnLogin'", Button.class);
    viewLogin = view;
    // Debouncing listener ignores repeated taps in quick succession and forwards the rest to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindingLoginActivity target = this.target;
    // Calling unbind twice throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneType = null;
    target.mIvVisibility = null;
    target.mEdPhone = null;
    target.mEdPassword = null;
    target.mBtnLogin = null;

    // Only the button had a listener, so viewLogin is the only view kept and cleared.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
