/*
 * Binds RewardForActivity's title, tab strip and pager fields to views found by ID in the given
 * root view. Binding fails if a view is missing or has the wrong type. unbind sets the same three
 * fields back to null.
 */
package com.Solderia.Fresh.fuc.main.common.draw.reward_for;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.viewpage.ViewPagerTitle;

public class RewardForActivity_ViewBinding implements Unbinder {
  private RewardForActivity target;

  public RewardForActivity_ViewBinding(RewardForActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", ViewPagerTitle.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.reward_for_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RewardForActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException rather than null
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.pagerTitle = null;
    target.mViewPager = null;
  }
}
