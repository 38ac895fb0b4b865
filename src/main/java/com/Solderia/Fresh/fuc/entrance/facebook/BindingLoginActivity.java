/*
 * Login form screen for binding, with a phone type label, visibility icon, phone and password
 * fields and a login button bound by view binding. It sets the layout and toolbar title and
 * ignores request results.
 */
package com.Solderia.Fresh.fuc.entrance.facebook;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class BindingLoginActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> {
    @BindView(R.id.bindinglogin_tv_phone_type)
    TextView mTvPhoneType;
    @BindView(R.id.bindinglogin_iv_visibility)
    ImageView mIvVisibility;
    @BindView(R.id.bindinglogin_ed_phone)
    EditText mEdPhone;
    @BindView(R.id.bindinglogin_ed_password)
    EditText mEdPassword;
    @BindView(R.id.binding_btn_login)
    Button mBtnLogin;

    @Override
    protected Object getContentView() {
        return R.layout.activity_binding_login;
    }

    /**
     * Empty: responses delivered to this screen do nothing.
     */
    @Override
    public void onRequestSuccess(BaseResponseModel responseModel, BasePresenter.RequestMode requestMode) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true, getResources().getString(R.string.login));
    }

    /**
     * Pressing login calls finish, returning to the previous screen.
     */
    @OnClick({R.id.binding_btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.binding_btn_login:
                finish();
                break;
        }
    }
}
