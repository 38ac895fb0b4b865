/*
 * Binds the change-password layout to AlterPasswordActivity by filling the two input fields and
 * sending clicks on the accomplish button to the activity's onClick through a debouncing listener.
 * unbind clears those fields and the button's listener, and throws if it is called a second time.
 */
package com.Solderia.Fresh.fuc.main.my.child.account_security;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class AlterPasswordActivity_ViewBinding implements Unbinder {
  private AlterPasswordActivity target;

  private View accomplishView;

  public AlterPasswordActivity_ViewBinding(final AlterPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEdOldPassword = Utils.findRequiredViewAsType(source, R.id.alter_password_ed_old_password, "field 'mEdOldPassword'", EditText.class);
    target.mEdNewPassword = Utils.findRequiredViewAsType(source, R.id.alter_password_ed_new_password, "field 'mEdNewPassword'", EditText.class);
    // The button has no activity field; accomplishView is kept only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.alter_password_btn_accomplish, "method 'onClick'");
    accomplishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlterPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdOldPassword = null;
    target.mEdNewPassword = null;

    accomplishView.setOnClickListener(null);
    accomplishView = null;
  }
}
