/*
 * Connects ProductTypeActivity's annotated fields to views under the given root and sends title
 * taps to its onClick. The constructor fills every field and keeps the title view so that unbind
 * can clear its listener. unbind nulls the fields and may be called only once.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.verticaltablayout.VerticalTabLayout;

public class ProductTypeActivity_ViewBinding implements Unbinder {
  private ProductTypeActivity target;

  private View viewBackTitle;

  public ProductTypeActivity_ViewBinding(final ProductTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_activity_back_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = Utils.castView(view, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    viewBackTitle = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", VerticalTabLayout.class);
    target.mTlHome = Utils.findRequiredViewAsType(source, R.id.activity_toolbar, "field 'mTlHome'", Toolbar.class);
    target.mShadowView = Utils.findRequiredView(source, R.id.layout_default_shadowView, "field 'mShadowView'");
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.product_rv_type, "field 'mRvType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductTypeActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mTlHome = null;
    target.mShadowView = null;
    target.mRvType = null;

    // The listener is removed so that the view no longer refers back to the activity.
    viewBackTitle.setOnClickListener(null);
    viewBackTitle = null;
  }
}
