/*
 * Wires GestureLockActivity's three view fields and its use-password click to views found in the
 * source layout, and undoes all of it in unbind.
 */
package com.Solderia.Fresh.fuc.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.LockView;

public class GestureLockActivity_ViewBinding implements Unbinder {
  private GestureLockActivity target;

  private View usePasswordView;

  public GestureLockActivity_ViewBinding(final GestureLockActivity target, View source) {
    this.target = target;

    View view;
    target.lockView = Utils.findRequiredViewAsType(source, R.id.lockview, "field 'lockView'", LockView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint_draw, "field 'tvHint'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_password_tv, "method 'onClick'");
    usePasswordView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start goToLogin
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GestureLockActivity target = this.target;
    // unbind works only once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockView = null;
    target.tvHint = null;
    target.tv_name = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    usePasswordView.setOnClickListener(null);
    usePasswordView = null;
  }
}
