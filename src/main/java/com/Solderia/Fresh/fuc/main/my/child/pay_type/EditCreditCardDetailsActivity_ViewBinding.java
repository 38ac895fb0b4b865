/*
 * Butter Knife binder for EditCreditCardDetailsActivity: the constructor fills the activity's five
 * view fields and routes clicks on the due-date row, the remove button and the confirm button to
 * its OnClick. Those three views are kept so unbind can detach their listeners and clear the
 * fields.
 */
package com.Solderia.Fresh.fuc.main.my.child.pay_type;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class EditCreditCardDetailsActivity_ViewBinding implements Unbinder {

    private View dueDateView;
    private View relieveView;
    private View ensureView;
    private EditCreditCardDetailsActivity target;

    public EditCreditCardDetailsActivity_ViewBinding(final EditCreditCardDetailsActivity target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that error.
        target.mIvUrl = Utils.findRequiredViewAsType(view, R.id.relieve_bingding_details_iv_url, "field 'mIvUrl'", ImageView.class);
        target.mEtCardName = Utils.findRequiredViewAsType(view, R.id.edit_visa_master_ed_card_number, "field 'mEtCardName'", EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(view, R.id.edit_visa_master_ed_name_of_cardholder, "field 'mEtName'", EditText.class);
        target.mTvDueDate = Utils.findRequiredViewAsType(view, R.id.edit_visa_master_tv_due_date, "field 'mTvDueDate'", TextView.class);
        target.mEtCvv = Utils.findRequiredViewAsType(view, R.id.edit_visa_master_ed_cvv, "field 'mEtCvv'", EditText.class);

        // All three clickable views follow one pattern: a required lookup, a stored reference, and
        // a debounced listener that forwards to OnClick, where the view id picks the action.
        View rlDueDateView = Utils.findRequiredView(view, R.id.edit_visa_master_rl_due_date, "method 'OnClick'");
        dueDateView = rlDueDateView;
        rlDueDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        View btnRelieveView = Utils
                .findRequiredView(view, R.id.edit_card_btn_relieve, "method 'OnClick'");
        relieveView = btnRelieveView;
        btnRelieveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        View edtBtnEnsureView = Utils
                .findRequiredView(view, R.id.edit_card_btn_ensure, "method 'OnClick'");
        ensureView = edtBtnEnsureView;
        edtBtnEnsureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditCreditCardDetailsActivity target = this.target;
        // Calling unbind twice throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so a later call fails the check above; then every field and
        // listener is released.
        this.target = null;

        target.mIvUrl = null;
        target.mEtCardName = null;
        target.mEtName = null;
        target.mTvDueDate = null;
        target.mEtCvv = null;

        // Each listener is removed before its reference is dropped, so these views no longer call
        // back into the activity.
        dueDateView.setOnClickListener(null);
        dueDateView = null;

        relieveView.setOnClickListener(null);
        relieveView = null;

        ensureView.setOnClickListener(null);
        ensureView = null;
    }
}
