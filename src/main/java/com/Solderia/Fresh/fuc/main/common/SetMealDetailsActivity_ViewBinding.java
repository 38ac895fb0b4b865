/*
 * Binds SetMealDetailsActivity's six view fields to their views in the given source view. unbind
 * clears the six fields again so the activity no longer holds them. Each field is looked up by its
 * resource id and checked against its expected widget class, so the layout must contain all six
 * ids with matching types.
 */
package com.Solderia.Fresh.fuc.main.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class SetMealDetailsActivity_ViewBinding implements Unbinder {
  private SetMealDetailsActivity target;

  public SetMealDetailsActivity_ViewBinding(SetMealDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name appears in that error.
    target.mIvUrl = Utils.findRequiredViewAsType(source, R.id.set_meal_details_iv_url, "field 'mIvUrl'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.set_meal_details_tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.set_meal_details_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.set_meal_details_tv_total_price, "field 'mTotalPrice'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.set_meal_details_tv_amount, "field 'mTvAmount'", TextView.class);
    target.mRvSetMeal = Utils.findRequiredViewAsType(source, R.id.set_meal_details_rv, "field 'mRvSetMeal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so this.target can be cleared first while the fields are still nulled
    // through the copy.
    SetMealDetailsActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.mIvUrl = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTotalPrice = null;
    target.mTvAmount = null;
    target.mRvSetMeal = null;
  }
}
