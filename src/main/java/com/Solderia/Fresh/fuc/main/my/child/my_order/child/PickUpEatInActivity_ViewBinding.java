/*
 * Finds each view of a PickUpEatInActivity in a source view tree, stores it in the activity's
 * fields and routes clicks on the QR-code error row and the back text to the activity's onClick.
 * The constructor does all of the binding at once. unbind reverses it by clearing the fields and
 * detaching both listeners, and it works only once: a second call throws IllegalStateException.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class PickUpEatInActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private PickUpEatInActivity target;

  /**
   * Kept so unbind can detach the listener from this view after target.mLlQrcode has already been
   * cleared.
   */
  private View viewQrcodeError;

  private View viewBack;

  public PickUpEatInActivity_ViewBinding(final PickUpEatInActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the call throws, and the message names
    // the quoted field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    target.mtvQrcode = Utils.findRequiredViewAsType(source, R.id.pick_up_eatin_tv_qrcode, "field 'mtvQrcode'", TextView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.pick_up_eatin_iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    // The view is looked up without a type first, so that the same instance can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.pick_up_eatin_ll_qrcode_error, "field 'mLlQrcode' and method 'onClick'");
    target.mLlQrcode = Utils.castView(view, R.id.pick_up_eatin_ll_qrcode_error, "field 'mLlQrcode'", LinearLayout.class);
    viewQrcodeError = view;
    // The debouncing listener drops repeat clicks within a short window, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvOrdernumber = Utils.findRequiredViewAsType(source, R.id.pick_up_eatin_tv_order_number, "field 'mTvOrdernumber'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.pick_up_eatin_tv_name, "field 'mTvName'", TextView.class);
    target.mTvTableNumber = Utils.findRequiredViewAsType(source, R.id.pick_up_eatin_tv_table_number, "field 'mTvTableNumber'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.pick_up_eatin_tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pick_up_eat_tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.pick_up_eat_tv_back, "field 'mTvBack'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PickUpEatInActivity target = this.target;
    // The target is cleared on the first call, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mtvQrcode = null;
    target.mIvQrcode = null;
    target.mLlQrcode = null;
    target.mTvOrdernumber = null;
    target.mTvName = null;
    target.mTvTableNumber = null;
    target.mTvTime = null;
    target.mTvBack = null;

    // Detaching the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    viewQrcodeError.setOnClickListener(null);
    viewQrcodeError = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
