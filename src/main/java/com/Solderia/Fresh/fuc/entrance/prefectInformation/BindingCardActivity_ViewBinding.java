/*
 * Binds the bind button and the member-id text to BindingCardActivity's fields, and forwards
 * clicks on the button and the scan icon to the activity's onClick. unbind clears the fields and
 * listeners, and throws if it is called again after the first time.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class BindingCardActivity_ViewBinding implements Unbinder {
  private BindingCardActivity target;

  private View viewBindingCard;

  private View viewScan;

  public BindingCardActivity_ViewBinding(final BindingCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bindingcard_bt_bindingcard, "field 'mbtnBindingCard' and method 'onClick'");
    target.mbtnBindingCard = Utils.castView(view, R.id.bindingcard_bt_bindingcard, "field 'mbtnBindingCard'", Button.class);
    viewBindingCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvmemberid = Utils.findRequiredViewAsType(source, R.id.bindingcard_tv_memberid, "field 'mTvmemberid'", TextView.class);
    // The scan icon is bound for its click only; it has no field on the activity and is held only
    // in viewScan, for unbind.
    view = Utils.findRequiredView(source, R.id.bindingcard_iv_scan, "method 'onClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindingCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbtnBindingCard = null;
    target.mTvmemberid = null;

    // Listeners are detached through the saved references, because mbtnBindingCard was already set
    // to null.
    viewBindingCard.setOnClickListener(null);
    viewBindingCard = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
