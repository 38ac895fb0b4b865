/*
 * Binds PayResultActivity's views by hand in the form Butterknife uses. It finds three views in
 * the source view, stores the back-home button and the URL text in the activity's fields, and
 * routes clicks on all three to the activity's onClick. unbind reverses this: it clears the fields
 * and the listeners, and it may be called only once.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.payresult;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PayResultActivity target;

  private View backHomeView;

  private View urlView;

  private View myOrderView;

  /**
   * findRequiredView throws if a view id is absent from the layout, and castView throws if the
   * view is not the expected type. The description strings only appear in those error messages.
   */
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_result_btn_back_home, "field 'mBtnBackHome' and method 'onClick'");
    target.mBtnBackHome = Utils.castView(view, R.id.pay_result_btn_back_home, "field 'mBtnBackHome'", Button.class);
    backHomeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_tv_url, "field 'mTvUrl' and method 'onClick'");
    target.mTvUrl = Utils.castView(view, R.id.pay_result_tv_url, "field 'mTvUrl'", TextView.class);
    urlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The my-order button has no field on the activity, so only its view and listener are kept.
    view = Utils.findRequiredView(source, R.id.pay_result_btn_my_order, "method 'onClick'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // Clearing target before the rest is released makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBackHome = null;
    target.mTvUrl = null;

    backHomeView.setOnClickListener(null);
    backHomeView = null;
    urlView.setOnClickListener(null);
    urlView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
  }
}
