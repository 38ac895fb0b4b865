/*
 * Connects OrderFormDetailsActivity to its layout. The constructor finds each required view in
 * source by id, casts it and stores it in the activity's fields. It also hangs click listeners on
 * seven views, and all of them forward to the single target.onClick, which must branch on the
 * view's id. The clickable views are kept in this object's own fields because unbind needs them to
 * detach the listeners. unbind may run once after construction, and afterwards the activity's view
 * fields are null.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class OrderFormDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here is how a second unbind call is detected.
     */
    private OrderFormDetailsActivity target;

    /**
     * Views that received click listeners, held so unbind can remove them; some of them have no
     * matching field in the activity.
     */
    private View viewDiscountCode;
    private View viewGetType;
    private View viewSelectTime;
    private View viewSelectComment;
    private View viewSelectCoupon;
    private View viewSelectPointsDeduction;
    private View viewGoPay;

    public OrderFormDetailsActivity_ViewBinding(final OrderFormDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view so its lookup, field assignment and listener share one
        // reference.
        View view;
        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted string names the field in that error message.
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_form_details_tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.order_details_tv_time, "field 'mTvTime'", TextView.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.order_details_tv_comment, "field 'mTvComment'", TextView.class);
        target.mTvConpon = Utils.findRequiredViewAsType(source, R.id.order_details_tv_conpon, "field 'mTvConpon'", TextView.class);
        target.mTvPointsDeduction = Utils.findRequiredViewAsType(source, R.id.order_details_tv_points_deduction_num_content, "field 'mTvPointsDeduction'", TextView.class);
        target.mOldMoney = Utils.findRequiredViewAsType(source, R.id.order_form_details_tv_old_total_price, "field 'mOldMoney'", TextView.class);
        target.mEtDiscountCode = Utils.findRequiredViewAsType(source, R.id.order_details_ed_discount_code, "field 'mEtDiscountCode'", EditText.class);
        // The discount code view is both a field and a click target, so it is found as a plain
        // View first and then cast, instead of using findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.order_details_tv_discount_code, "field 'mTvCode' and method 'onClick'");
        target.mTvCode = Utils.castView(view, R.id.order_details_tv_discount_code, "field 'mTvCode'", TextView.class);
        viewDiscountCode = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been dispatched, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same method with the tapped view, so adding a target
                // here also needs a matching id case in the activity's onClick.
                target.onClick(v);
            }
        });
        target.mRvCartProduct = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'mRvCartProduct'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.order_details_rl_select_get_type, "field 'mRlGetType' and method 'onClick'");
        target.mRlGetType = Utils.castView(view, R.id.order_details_rl_select_get_type, "field 'mRlGetType'", RelativeLayout.class);
        viewGetType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvGettype = Utils.findRequiredViewAsType(source, R.id.order_details_tv_get_type, "field 'mTvGettype'", TextView.class);
        // From here on the click targets are not stored in the activity; only the listener is
        // attached, and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.order_details_rl_select_time, "method 'onClick'");
        viewSelectTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_details_rl_select_comment, "method 'onClick'");
        viewSelectComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_details_rl_select_coupon, "method 'onClick'");
        viewSelectCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_details_rl_select_points_deduction, "method 'onClick'");
        viewSelectPointsDeduction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_datails_tv_go_pay, "method 'onClick'");
        viewGoPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderFormDetailsActivity target = this.target;
        // Guards against a second unbind; target is nulled right after, so a repeat call fails
        // here before touching the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views so they are not used after unbinding.
        target.mTvTotalPrice = null;
        target.mTvTime = null;
        target.mTvComment = null;
        target.mTvConpon = null;
        target.mTvPointsDeduction = null;
        target.mOldMoney = null;
        target.mEtDiscountCode = null;
        target.mTvCode = null;
        target.mRvCartProduct = null;
        target.mRlGetType = null;
        target.mTvGettype = null;

        // Each listener is removed before the field is nulled, since the anonymous listener holds
        // the activity through target and would keep it reachable from the view.
        viewDiscountCode.setOnClickListener(null);
        viewDiscountCode = null;
        viewGetType.setOnClickListener(null);
        viewGetType = null;
        viewSelectTime.setOnClickListener(null);
        viewSelectTime = null;
        viewSelectComment.setOnClickListener(null);
        viewSelectComment = null;
        viewSelectCoupon.setOnClickListener(null);
        viewSelectCoupon = null;
        viewSelectPointsDeduction.setOnClickListener(null);
        viewSelectPointsDeduction = null;
        viewGoPay.setOnClickListener(null);
        viewGoPay = null;
    }
}
