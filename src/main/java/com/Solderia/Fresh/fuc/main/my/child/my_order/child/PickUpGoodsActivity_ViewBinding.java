/*
 * Binds a PickUpGoodsActivity to its layout: it fills the activity's ten view fields from a source
 * tree and attaches click listeners to three views, the bottom button, the QR-code error row and
 * the website link, all of which call the activity's onClick. unbind nulls the fields, detaches
 * the three listeners and releases the activity. It throws IllegalStateException if bindings were
 * already cleared, so it can run only once per binding.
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

public class PickUpGoodsActivity_ViewBinding implements Unbinder {
  private PickUpGoodsActivity target;

  /**
   * Each clickable view is kept in its own field, so unbind can reach it after the activity's
   * fields are nulled.
   */
  private View viewBtn;

  private View viewQrcodeError;

  /**
   * The link view has no activity field, so this reference is the only way unbind can reach it.
   */
  private View viewUrl;

  public PickUpGoodsActivity_ViewBinding(final PickUpGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    // tv_btn is both a bound field and a click target, so it is found once, cast into mBtnText,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'mBtnText' and method 'onClick'");
    target.mBtnText = Utils.castView(view, R.id.tv_btn, "field 'mBtnText'", TextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup throws if the id is missing from the tree or the view is not of the requested
    // type; the quoted text names the field.
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.pick_up_goods_iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.pick_up_goods_tv_shopname, "field 'mTvShopName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.pick_up_goods_tv_pickup_business_hours_time, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.pick_up_goods_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTimeHint = Utils.findRequiredViewAsType(source, R.id.pick_up_goods_tv_pickup_time_hint, "field 'mTvTimeHint'", TextView.class);
    target.mTvQrcode = Utils.findRequiredViewAsType(source, R.id.pick_up_goods_tv_qrcode, "field 'mTvQrcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pick_up_goods_ll_qrcode_error, "field 'mLlQrcode' and method 'onClick'");
    target.mLlQrcode = Utils.castView(view, R.id.pick_up_goods_ll_qrcode_error, "field 'mLlQrcode'", LinearLayout.class);
    viewQrcodeError = view;
    // Clicks on the error row are debounced, like the other two targets, before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.pick_up_goods_tv_pickup_notice, "field 'mTvNotice'", TextView.class);
    // The website link has no field in the activity; only a listener is attached, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.pick_up_goods_tv_url, "method 'onClick'");
    viewUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PickUpGoodsActivity target = this.target;
    // The first unbind clears target, so any second call fails here before it touches a view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnText = null;
    target.mIvQrcode = null;
    target.mTvShopName = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mTvTimeHint = null;
    target.mTvQrcode = null;
    target.mLlQrcode = null;
    target.mTvNotice = null;

    // All three listeners are removed, so the views no longer reference the activity through them.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewQrcodeError.setOnClickListener(null);
    viewQrcodeError = null;
    viewUrl.setOnClickListener(null);
    viewUrl = null;
  }
}
