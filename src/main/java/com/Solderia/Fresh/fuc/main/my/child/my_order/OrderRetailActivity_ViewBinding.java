/*
 * Wires OrderRetailActivity's views. It looks up the QR image view and the back-home button,
 * routes button clicks to target.onClick through a debouncing listener, and clears all of it on
 * unbind.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class OrderRetailActivity_ViewBinding implements Unbinder {
  private OrderRetailActivity target;

  private View backHomeView;

  public OrderRetailActivity_ViewBinding(final OrderRetailActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw if the id is missing from source, naming the field in
    // the message.
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.pay_result_iv_qcode, "field 'mIvQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_result_btn_back_home, "field 'mBtnBackHome' and method 'onClick'");
    target.mBtnBackHome = Utils.castView(view, R.id.pay_result_btn_back_home, "field 'mBtnBackHome'", Button.class);
    // Kept so that unbind can remove the listener.
    backHomeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing a click on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrcode = null;
    target.mBtnBackHome = null;

    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
