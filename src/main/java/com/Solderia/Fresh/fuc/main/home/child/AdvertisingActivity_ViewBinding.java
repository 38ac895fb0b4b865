/*
 * Connects AdvertisingActivity's view fields to views found under a source view and routes clicks
 * on both images to the activity's OnClick method. The constructor does all lookups and listener
 * setup; unbind undoes them and may be called only once.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners set on them.
   */
  private View ivBigView;

  private View ivUrlView;

  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advertising_activity_iv, "field 'mIvUrl' and method 'OnClick'");
    target.mIvUrl = Utils.castView(view, R.id.advertising_activity_iv, "field 'mIvUrl'", ImageView.class);
    ivUrlView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // opens the viewer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTvContentTitle = Utils.findRequiredViewAsType(source, R.id.advertising_activity_tv_title, "field 'mTvContentTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.advertising_activity_tv_content, "field 'mTvContent'", TextView.class);
    target.mLlImageText = Utils.findRequiredViewAsType(source, R.id.advertising_activity_ll_image_text, "field 'mLlImageText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.advertising_activity_iv_big, "field 'mIvBig' and method 'OnClick'");
    target.mIvBig = Utils.castView(view, R.id.advertising_activity_iv_big, "field 'mIvBig'", ImageView.class);
    ivBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisingActivity target = this.target;
    // target is cleared right after this check, so a second unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvUrl = null;
    target.mTvContentTitle = null;
    target.mTvContent = null;
    target.mLlImageText = null;
    target.mIvBig = null;

    // Removing the listeners stops the image views from holding a reference back to the activity
    // through their anonymous listeners.
    ivUrlView.setOnClickListener(null);
    ivUrlView = null;
    ivBigView.setOnClickListener(null);
    ivBigView = null;
  }
}
