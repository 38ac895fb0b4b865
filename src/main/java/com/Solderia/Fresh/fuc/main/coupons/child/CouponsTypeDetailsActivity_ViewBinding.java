/*
 * Fills the five view fields of CouponsTypeDetailsActivity from a source view and routes the
 * back-arrow click to its onClick, then undoes both in unbind. Each lookup throws with the quoted
 * field or method name if the id is missing or has the wrong view type. unbind nulls the fields,
 * detaches the click listener, and throws if called a second time.
 */
package com.Solderia.Fresh.fuc.main.coupons.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class CouponsTypeDetailsActivity_ViewBinding implements Unbinder {
    private CouponsTypeDetailsActivity target;

    /**
     * The back arrow has no field in the activity, so this reference is the only way unbind can
     * remove its listener.
     */
    private View backView;

    public CouponsTypeDetailsActivity_ViewBinding(final CouponsTypeDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
        target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.coupons_type_details_iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.coupons_type_details_tv_content, "field 'mTvContent'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.coupons_type_details_tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCouponsTitle = Utils.findRequiredViewAsType(source, R.id.coupons_type_details_iv_title, "field 'mTvCouponsTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_activity_back_toolbar_back, "method 'onClick'");
        backView = view;
        // Debounced, so a quick double tap on back does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CouponsTypeDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind hits the null check above.
        this.target = null;

        target.mTvTitle = null;
        target.mIvQrcode = null;
        target.mTvContent = null;
        target.mTvTime = null;
        target.mTvCouponsTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
