/*
 * Wires MemberForgetPasswordActivity's views and clicks in the form of a ButterKnife binding. The
 * constructor looks up each view by id in source and assigns it to the activity's field. For the
 * four clickable views it also installs a DebouncingOnClickListener that forwards to onCLick.
 * unbind reverses this by clearing the activity fields and the listeners, and it can succeed only
 * once.
 */
package com.Solderia.Fresh.fuc.entrance.forgetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

/**
 * menber忘记密码绑定
 */
public class MemberForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already released.
     */
    private MemberForgetPasswordActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these four views.
     */
    private View viewPhoneType;
    private View viewNewVisibility;
    private View viewVisibility;
    private View viewAccomplish;

    public MemberForgetPasswordActivity_ViewBinding(final MemberForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is not in the layout, so the
        // layout must contain every bound id.
        view = Utils.findRequiredView(source, R.id.member_forgetpassword_tv_phone_type, "field 'mTvPhoneType' and method 'onCLick'");
        target.mTvPhoneType = Utils.castView(view, R.id.member_forgetpassword_tv_phone_type, "field 'mTvPhoneType'", TextView.class);
        viewPhoneType = view;
        // Each listener passes the clicked view to onCLick, which dispatches on its id; the
        // debouncing base class filters out rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        // Plain input fields are bound without listeners.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.member_forgetpassword_ed_phone, "field 'mEtPhone'", EditText.class);
        target.mEtFirstName = Utils.findRequiredViewAsType(source, R.id.member_forgetpassword_ed_firstName, "field 'mEtFirstName'", EditText.class);
        target.mEtLastName = Utils.findRequiredViewAsType(source, R.id.menber_forgetpassword_ed_lastName, "field 'mEtLastName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.menber_forgetpassword_iv_new_visibility, "field 'mIvNewVisibility' and method 'onCLick'");
        target.mIvNewVisibility = Utils.castView(view, R.id.menber_forgetpassword_iv_new_visibility, "field 'mIvNewVisibility'", ImageView.class);
        viewNewVisibility = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.member_forgetpassword_ed_new_password, "field 'mEtNewPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.menber_forgetpassword_iv_visibility, "field 'mIvVisibility' and method 'onCLick'");
        target.mIvVisibility = Utils.castView(view, R.id.menber_forgetpassword_iv_visibility, "field 'mIvVisibility'", ImageView.class);
        viewVisibility = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.member_forgetpassword_ed_password, "field 'mEtPassword'", EditText.class);
        // The accomplish button has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.member_forgetpassword_btn_accomplish, "method 'onCLick'");
        viewAccomplish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MemberForgetPasswordActivity target = this.target;
        // A second unbind call fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhoneType = null;
        target.mEtPhone = null;
        target.mEtFirstName = null;
        target.mEtLastName = null;
        target.mIvNewVisibility = null;
        target.mEtNewPassword = null;
        target.mIvVisibility = null;
        target.mEtPassword = null;

        // Removing the listeners drops the references to the activity that the anonymous listener
        // classes capture.
        viewPhoneType.setOnClickListener(null);
        viewPhoneType = null;
        viewNewVisibility.setOnClickListener(null);
        viewNewVisibility = null;
        viewVisibility.setOnClickListener(null);
        viewVisibility = null;
        viewAccomplish.setOnClickListener(null);
        viewAccomplish = null;
    }
}
