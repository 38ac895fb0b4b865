/*
 * ButterKnife binding that looks up the RecyclerView for HaveBeenUsedFragment and clears it on
 * unbind. findRequiredViewAsType throws if the id is missing or is not a RecyclerView, and a
 * second unbind throws because target is already null.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class HaveBeenUsedFragment_ViewBinding implements Unbinder {
    private HaveBeenUsedFragment target;

    public HaveBeenUsedFragment_ViewBinding(HaveBeenUsedFragment target, View source) {
        this.target = target;

        target.beenUsedRv = Utils.findRequiredViewAsType(source, R.id.have_been_used_recycleView, "field 'beenUsedRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HaveBeenUsedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.beenUsedRv = null;
    }
}
