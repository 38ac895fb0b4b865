/*
 * Lets the user change the login password. The accomplish button trims and validates the old and
 * new entries, stopping at the first failure with a toast, then passes MD5 digests of both to the
 * presenter. A successful response arrives in onRequestSuccess as an AlterPasswordModel, which
 * shows a confirmation and logs the user out through LoginOut. The screen's context is wrapped by
 * MultiLanguageUtil so its strings follow the chosen language.
 */
package com.Solderia.Fresh.fuc.main.my.child.account_security;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.LoginOut;
import com.Solderia.Fresh.common.util.Md5Utils;
import com.Solderia.Fresh.common.util.language.MultiLanguageUtil;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * describe：修改密码页面
 */


public class AlterPasswordActivity extends BaseRequestActivity<AlterPasswordPresenter,BaseResponseModel> {

    @BindView(R.id.alter_password_ed_old_password)
    EditText mEdOldPassword ;

    @BindView(R.id.alter_password_ed_new_password)
    EditText mEdNewPassword ;

    @Override
    protected Object getContentView() {
        return R.layout.activity_alter_password;
    }

    @Override
    protected void onBackPressedClick() {
        finish();
    }

    @Override
    public void onRequestSuccess(BaseResponseModel baseResponseModel, BasePresenter.RequestMode requestMode) {
        // Only an AlterPasswordModel response counts as success; other response types are ignored.
        if (baseResponseModel instanceof AlterPasswordModel){
            showToast(getResources().getString(R.string.alter_password_success_));
            // The session ends after the change, so the user has to sign in again with the new
            // password.
            LoginOut.getInstance().logout(this,true,spCacheBuilder);
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(MultiLanguageUtil.wrapContext(context));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true, getResources().getString(R.string.alter_password));
    }

    @OnClick(R.id.alter_password_btn_accomplish)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.alter_password_btn_accomplish:
                changePassword() ;
                break;
        }
    }

    private void changePassword() {
        // Trimming comes before the empty check, so an entry of only spaces is reported as empty
        // and surrounding spaces never reach the hash.
        String oldPassword = mEdOldPassword.getText().toString().trim() ;
        String newPassword = mEdNewPassword.getText().toString().trim() ;
        if (TextUtils.isEmpty(oldPassword)){
            showToast(getString(R.string.hint_alter_old_password_null));
            return;
        }
        // Checks run in this order: old empty, old invalid, new empty, new invalid. Only the first
        // failing check shows a toast, and CommonUtil.isValidPassword decides the format.
        if (!CommonUtil.isValidPassword((CharSequence) oldPassword)){
            showToast(getString(R.string.hint_alter_old_password_error));
            return;
        }
        if (TextUtils.isEmpty(newPassword)){
            showToast(getString(R.string.hint_alter_new_password_null));
            return;
        }
        if (!CommonUtil.isValidPassword((CharSequence) newPassword)){
            showToast(getString(R.string.hint_alter_new_password_error));
            return;
        }
        // Only the MD5 digests go to the presenter, not the typed text.
        presenter.changePassword(Md5Utils.md5(oldPassword),Md5Utils.md5(newPassword));

    }


    @Override
    public void showProgressLoading() {
        // Shows the loading dialog only when progress exists and is not already showing, so
        // overlapping requests do not stack it.
        if (progress != null && !progress.isShowing()) {
            progress.show(getString(R.string.request_loading), false, null);
        }
    }

}
