/*
 * ButterKnife binding that looks up the RecyclerView for HaveExporedFragment and nulls it on
 * unbind. A missing id or a view of another type makes findRequiredViewAsType throw, and calling
 * unbind twice throws because target is already null.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class HaveExporedFragment_ViewBinding implements Unbinder {
    private HaveExporedFragment target;

    public HaveExporedFragment_ViewBinding(HaveExporedFragment target, View source) {
        this.target = target;

        target.haveExporedRv = Utils.findRequiredViewAsType(source, R.id.have_expored_recycleView, "field 'haveExporedRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HaveExporedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.haveExporedRv = null;
    }
}
