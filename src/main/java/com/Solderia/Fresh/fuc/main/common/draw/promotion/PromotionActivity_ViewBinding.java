/*
 * Connects PromotionActivity's title and list fields to views found by ID in the given root view,
 * and clears them again in unbind. findRequiredViewAsType requires each view to exist with the
 * expected type, and the quoted field name identifies which one failed.
 */
package com.Solderia.Fresh.fuc.main.common.draw.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  public PromotionActivity_ViewBinding(PromotionActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    target.mRvPromation = Utils.findRequiredViewAsType(source, R.id.promation_rv, "field 'mRvPromation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromotionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvPromation = null;
  }
}
