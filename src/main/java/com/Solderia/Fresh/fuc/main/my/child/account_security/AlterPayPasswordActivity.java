/*
 * Shows the pay password screen with its own title and back image. Tapping the ensure button opens
 * a CustomProgress message dialog with a title, reminder text and an ensure button. Pressing that
 * button or cancelling the dialog dismisses it, and the toolbar back image finishes the screen.
 */
package com.Solderia.Fresh.fuc.main.my.child.account_security;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.language.MultiLanguageUtil;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * describe：修改支付密码
 */

public class AlterPayPasswordActivity extends BaseRequestActivity<BasePresenter,BaseResponseModel>{

    @BindView(R.id.iv_activity_back_toolbar_back)
    ImageView mIvBack ;
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle ;

    @BindView(R.id.alter_pay_password_btn_ensure)
    Button mBtnEnsure ;

    /**
     * Created once in init and reused by each showSuccessDialog call, so the ensure handler relies
     * on init having run.
     */
    private CustomProgress progressDialog;

    @Override
    protected Object getContentView() {
        return R.layout.activity_alter_pay_password;
    }

    @Override
    public void onRequestSuccess(BaseResponseModel baseResponseModel, BasePresenter.RequestMode requestMode) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.pay_password_));
        progressDialog = new CustomProgress(this);
    }
    /**
     * A single handler serves the ensure button and the back image; the back image finishes the
     * activity directly.
     */
    @OnClick({R.id.alter_pay_password_btn_ensure,R.id.iv_activity_back_toolbar_back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.alter_pay_password_btn_ensure:
                showSuccessDialog() ;
                break;
            case R.id.iv_activity_back_toolbar_back:
                finish();
                break;
        }
    }
    /**
     * 修改密码成功
     */
    private void showSuccessDialog(){
        // Both the dialog's ensure button and its cancel listener call dismiss on the same
        // progressDialog, so either way of leaving closes it.
        progressDialog.showMessage(getResources().getString(R.string.alter_password_success_title), getResources().getString(R.string.remind_), getResources().getString(R.string.common_ensure), new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                progressDialog.dismiss() ;
            }
        }, false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                progressDialog.dismiss() ;
            }
        });

    }





}
