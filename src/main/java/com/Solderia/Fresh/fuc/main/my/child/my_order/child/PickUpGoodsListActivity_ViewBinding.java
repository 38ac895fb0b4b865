/*
 * Fills the title and RecyclerView fields of a PickUpGoodsListActivity from a view tree; no click
 * listeners are attached. unbind nulls both fields and throws IllegalStateException when called a
 * second time.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class PickUpGoodsListActivity_ViewBinding implements Unbinder {
  private PickUpGoodsListActivity target;

  public PickUpGoodsListActivity_ViewBinding(PickUpGoodsListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, and the message names the
    // field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
    target.mRlPickUp = Utils.findRequiredViewAsType(source, R.id.rv_pick_up_list, "field 'mRlPickUp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PickUpGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlPickUp = null;
  }
}
