/*
 * Assigns GuideActivity's pager and indicator fields from views found in the source layout, routes
 * taps on the immediate-use view to its onClick, and reverses all of this in unbind.
 */
package com.Solderia.Fresh.fuc.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.CircleIndicator.CircleIndicator;
import com.Solderia.Fresh.common.weight.JazzyViewPager.JazzyViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View immediateUseView;

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", JazzyViewPager.class);
    target.guideIndicator = Utils.findRequiredViewAsType(source, R.id.guide_indicator, "field 'guideIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.ll_immediate_use, "method 'onClick'");
    immediateUseView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so MainActivity is not
    // started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.guideIndicator = null;

    // Detaching the listener drops its captured reference to the activity.
    immediateUseView.setOnClickListener(null);
    immediateUseView = null;
  }
}
