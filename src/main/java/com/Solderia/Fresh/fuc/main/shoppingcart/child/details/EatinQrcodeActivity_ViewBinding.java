/*
 * Connects EatinQrcodeActivity to its layout. The constructor looks up the required scanner view
 * and back button in source, stores the scanner in the activity's field, and routes back-button
 * clicks to OnClick through a debouncing listener. unbind undoes this once by clearing the field
 * and the listener; a second call throws IllegalStateException because target is already null.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.Solderia.Fresh.R;

public class EatinQrcodeActivity_ViewBinding implements Unbinder {
  private EatinQrcodeActivity target;

  private View backView;

  public EatinQrcodeActivity_ViewBinding(final EatinQrcodeActivity target, View source) {
    this.target = target;

    View view;
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.eat_zxingview, "field 'mZXingView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.eatin_qrcode_tv_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EatinQrcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
