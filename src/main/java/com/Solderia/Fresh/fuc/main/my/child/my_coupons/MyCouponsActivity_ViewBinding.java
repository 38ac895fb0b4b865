/*
 * Connects MyCouponsActivity's three view fields to views found by id in the given root view, and
 * clears them again on unbind. The constructor casts each lookup to the field's type, so the
 * layout must contain all three ids with matching view classes.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.viewpage.ViewPagerTitle;

public class MyCouponsActivity_ViewBinding implements Unbinder {
    private MyCouponsActivity target;

    public MyCouponsActivity_ViewBinding(MyCouponsActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.my_coupons_tab_strip, "field 'pagerTitle'", ViewPagerTitle.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_coupons_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyCouponsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind call sees null and throws
        // instead of running twice.
        this.target = null;

        target.mTvTitle = null;
        target.pagerTitle = null;
        target.mViewPager = null;
    }
}
