/*
 * Looks up ProductOtherTypeActivity's five views and its add button by id, stores the views in its
 * fields and routes button taps to onViewClicked; unbind undoes all of it.
 */
package com.Solderia.Fresh.fuc.main.home.child.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class ProductOtherTypeActivity_ViewBinding implements Unbinder {

    private ProductOtherTypeActivity target;
    private View addView;

    public ProductOtherTypeActivity_ViewBinding(ProductOtherTypeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id, naming the field in the message.
        target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.mrv_other_type_recyclerView, "field 'mSelectRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_other_type_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_other_type_total_money, "field 'mTotalMoney'", TextView.class);
        target.mTypeTitleText = Utils.findRequiredViewAsType(source, R.id.tv_other_type_title, "field 'mTypeTitleText'", TextView.class);
        target.mTitleMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_other_type_title_money, "field 'mTitleMoneyText'", TextView.class);
        addView = Utils.findRequiredView(source, R.id.tv_activity_other_type_add, "method 'onViewClicked'");
        // A second tap before the next main-thread frame is dropped, so a quick double tap reaches
        // onViewClicked once.
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductOtherTypeActivity target = this.target;
        // Clearing target makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectRecyclerView = null;
        target.mRecyclerView = null;
        target.mTotalMoney = null;
        target.mTypeTitleText = null;
        target.mTitleMoneyText = null;

        // Removing the listener stops the button from holding on to the activity.
        addView.setOnClickListener(null);
        addView = null;
    }
}
