/*
 * Looks up the three annotated views of PickUpRepastListActivity by id, assigns them to its
 * fields, and clears those fields again on unbind.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class PickUpRepastListActivity_ViewBinding implements Unbinder {
    private PickUpRepastListActivity target;

    public PickUpRepastListActivity_ViewBinding(PickUpRepastListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or the view has a
        // different type, so the layout must contain all three views.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
        target.mTvRepastTitle = Utils.findRequiredViewAsType(source, R.id.pick_up_repast_tv_title, "field 'mTvRepastTitle'", TextView.class);
        target.mRlPickUp = Utils.findRequiredViewAsType(source, R.id.rv_pick_up_repast_list, "field 'mRlPickUp'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PickUpRepastListActivity target = this.target;
        // A second unbind throws, because target is set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRepastTitle = null;
        target.mRlPickUp = null;
    }
}
