/*
 * ButterKnife binding for CouponsDetailsActivity. The constructor looks up each annotated view in
 * the source view, stores it in the activity's fields and wires the button to onClick through a
 * debouncing listener. unbind reverses this once by clearing the fields and the listener; a second
 * call throws.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.CustomOypRoundLinearLayout;

public class CouponsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CouponsDetailsActivity target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View btnView;

    public CouponsDetailsActivity_ViewBinding(final CouponsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing or the view has another type, so the layout and the field types must match.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
        target.mTvCouponsTitle = Utils.findRequiredViewAsType(source, R.id.coupons_details_tv_title, "field 'mTvCouponsTitle'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.coupons_details_tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.coupons_details_tv_time, "field 'mTvTime'", TextView.class);
        target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.coupons_details_iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mTvVipNumber = Utils.findRequiredViewAsType(source, R.id.coupons_details_tv_vip_number, "field 'mTvVipNumber'", TextView.class);
        target.mTvSecurityCode = Utils.findRequiredViewAsType(source, R.id.coupons_details_tv_security_code, "field 'mTvSecurityCode'", TextView.class);
        target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.coupons_details_tv_describe, "field 'mTvDescribe'", TextView.class);
        target.mCustomOypRoundLinearLayout = Utils.findRequiredViewAsType(source, R.id.cll_coupons_details_layout, "field 'mCustomOypRoundLinearLayout'", CustomOypRoundLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.coupons_details_tv_btn, "method 'onClick'");
        btnView = view;
        // DebouncingOnClickListener drops clicks that arrive before its reset runs on the next
        // main-thread pass, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CouponsDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind throws instead of nulling the fields again.
        this.target = null;

        target.mTvTitle = null;
        target.mTvCouponsTitle = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mIvQrcode = null;
        target.mTvVipNumber = null;
        target.mTvSecurityCode = null;
        target.mTvDescribe = null;
        target.mCustomOypRoundLinearLayout = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
