/*
 * Connects the activity's two buttons to its fields and click handler, and undoes both on unbind.
 * The constructor looks up each required view in source, casts it into the matching field, keeps
 * the view for later cleanup and attaches a debouncing listener that forwards to onClick. unbind
 * clears the fields and listeners in one pass.
 */
package com.Solderia.Fresh.fuc.entrance.facebook;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class BindingFacebookActivity_ViewBinding implements Unbinder {
  private BindingFacebookActivity target;

  private View viewBindingGo;

  private View viewBindingRegister;

  public BindingFacebookActivity_ViewBinding(final BindingFacebookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.binding_btn_go, "field 'mBtnBindingGo' and method 'onClick'");
    target.mBtnBindingGo = Utils.castView(view, R.id.binding_btn_go, "field 'mBtnBindingGo'", Button.class);
    viewBindingGo = view;
    // Debouncing listener drops repeat taps in quick succession, so one burst of taps cannot start
    // two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_btn_register, "field 'mBtnBindingRegister' and method 'onClick'");
    target.mBtnBindingRegister = Utils.castView(view, R.id.binding_btn_register, "field 'mBtnBindingRegister'", Button.class);
    viewBindingRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindingFacebookActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBindingGo = null;
    target.mBtnBindingRegister = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewBindingGo.setOnClickListener(null);
    viewBindingGo = null;
    viewBindingRegister.setOnClickListener(null);
    viewBindingRegister = null;
  }
}
