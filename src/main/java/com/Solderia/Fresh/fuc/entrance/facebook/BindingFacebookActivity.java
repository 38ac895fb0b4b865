/*
 * Screen offering two routes: go to a binding login screen, or open registration. It sets its
 * layout and a toolbar title, ignores request results, and turns each button click into a new
 * activity.
 */
package com.Solderia.Fresh.fuc.entrance.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.fuc.entrance.register.RegisterActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class BindingFacebookActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> {
    @BindView(R.id.binding_btn_go)
    Button mBtnBindingGo;
    @BindView(R.id.binding_btn_register)
    Button mBtnBindingRegister;

    @Override
    protected Object getContentView() {
        return R.layout.activity_binding_facebook;
    }

    /**
     * Left empty: responses delivered here cause no action.
     */
    @Override
    public void onRequestSuccess(BaseResponseModel responseModel, BasePresenter.RequestMode requestMode) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true, getResources().getString(R.string.binding_fresh));
    }

    /**
     * Both buttons share this handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.binding_btn_go, R.id.binding_btn_register})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.binding_btn_go:
                intent = new Intent(getActivityContext(), BindingLoginActivity.class);
                break;
            case R.id.binding_btn_register:
                intent = new Intent(getActivityContext(), RegisterActivity.class);
                break;
            // Any other id returns before startActivity, so intent is never null when it is
            // started.
            default:
                return;
        }
        startActivity(intent);
    }
}
