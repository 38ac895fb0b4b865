/*
 * Looks up the coupon-type RecyclerView in the source view and stores it in the fragment, throwing
 * if the id is missing or is not a RecyclerView. unbind clears that field once and throws on a
 * second call, because target is already null.
 */
package com.Solderia.Fresh.fuc.main.coupons.child;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class CouponsTypeListFragment_ViewBinding implements Unbinder {
    private CouponsTypeListFragment target;

    public CouponsTypeListFragment_ViewBinding(CouponsTypeListFragment target, View source) {
        this.target = target;

        // The quoted field name only appears in the exception message when the lookup or the type
        // check fails.
        target.mRvCouponsType = Utils.findRequiredViewAsType(source, R.id.coupons_type_rv, "field 'mRvCouponsType'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CouponsTypeListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCouponsType = null;
    }
}
