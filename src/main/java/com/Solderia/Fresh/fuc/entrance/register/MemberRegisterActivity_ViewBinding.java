/*
 * Connects MemberRegisterActivity's annotated fields to views found under a source view, and sends
 * clicks on the agreement text, both eye icons and the register button to the activity's onClick
 * through debouncing listeners. The constructor does every lookup at once and throws if a required
 * view is missing or has the wrong type, so it must run after the layout is in place. unbind
 * undoes the work by nulling the activity's view fields and removing the four listeners. It can
 * run only once, because a second call finds target null and throws.
 */
package com.Solderia.Fresh.fuc.entrance.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class MemberRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks this binding as already released.
     */
    private MemberRegisterActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners; views without
     * listeners need no reference here.
     */
    private View viewAgreement;
    private View viewVisibility;
    private View viewConfirmVisibility;
    private View viewRegister;

    public MemberRegisterActivity_ViewBinding(final MemberRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source; the description string
        // names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.member_register_agreement, "field 'mTvAgreement' and method 'onClick'");
        // castView checks that the found view is a TextView before assigning it to the activity
        // field.
        target.mTvAgreement = Utils.castView(view, R.id.member_register_agreement, "field 'mTvAgreement'", TextView.class);
        viewAgreement = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling use findRequiredViewAsType, which finds and type-checks
        // them in one step.
        target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.member_register_ed_phone, "field 'mEdPhone'", EditText.class);
        target.mEdMemberNumber = Utils.findRequiredViewAsType(source, R.id.member_register_ed_member_number, "field 'mEdMemberNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.member_register_iv_visibility, "field 'mIvVisibility' and method 'onClick'");
        target.mIvVisibility = Utils.castView(view, R.id.member_register_iv_visibility, "field 'mIvVisibility'", ImageView.class);
        viewVisibility = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.member_register_ed_password, "field 'mEdPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.member_register_iv_confirm_visibility, "field 'mIvConfirmVisibility' and method 'onClick'");
        target.mIvConfirmVisibility = Utils.castView(view, R.id.member_register_iv_confirm_visibility, "field 'mIvConfirmVisibility'", ImageView.class);
        viewConfirmVisibility = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEdConfirmPword = Utils.findRequiredViewAsType(source, R.id.member_register_ed_confirm_password, "field 'mEdConfirmPword'", EditText.class);
        target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.member_register_cb_agreement, "field 'mCbAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.member_register_btn_register, "field 'mBtnRegister' and method 'onClick'");
        target.mBtnRegister = Utils.castView(view, R.id.member_register_btn_register, "field 'mBtnRegister'", Button.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the clears below still reach the
        // activity.
        MemberRegisterActivity unbindTarget = this.target;
        // A repeated unbind throws IllegalStateException instead of clearing the views a second
        // time.
        if (unbindTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        unbindTarget.mTvAgreement = null;
        unbindTarget.mEdPhone = null;
        unbindTarget.mEdMemberNumber = null;
        unbindTarget.mIvVisibility = null;
        unbindTarget.mEdPassword = null;
        unbindTarget.mIvConfirmVisibility = null;
        unbindTarget.mEdConfirmPword = null;
        unbindTarget.mCbAgreement = null;
        unbindTarget.mBtnRegister = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners, which capture the activity.
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewVisibility.setOnClickListener(null);
        viewVisibility = null;
        viewConfirmVisibility.setOnClickListener(null);
        viewConfirmVisibility = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
