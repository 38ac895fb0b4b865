/*
 * Connects the back button of OpenImageActivity to its OnClick method through a debouncing click
 * listener. It keeps the button so that unbind can detach the listener again.
 */
package com.Solderia.Fresh.fuc.main.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class OpenImageActivity_ViewBinding implements Unbinder {
  private OpenImageActivity target;

  private View backView;

  public OpenImageActivity_ViewBinding(final OpenImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.open_image_iv_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
