/*
 * Finds the RecyclerView with id no_used_recycleView in the given root and stores it in
 * NoUsedFragment's mRvNoUsed. unbind nulls both that field and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class NoUsedFragment_ViewBinding implements Unbinder {
    private NoUsedFragment target;

    public NoUsedFragment_ViewBinding(NoUsedFragment target, View source) {
        this.target = target;

        target.mRvNoUsed = Utils.findRequiredViewAsType(source, R.id.no_used_recycleView, "field 'mRvNoUsed'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NoUsedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvNoUsed = null;
    }
}
