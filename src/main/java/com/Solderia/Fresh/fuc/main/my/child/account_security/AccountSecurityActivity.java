/*
 * Shows the account security screen. It reads the stored gesture and fingerprint login flags to
 * set the two switch images, and hides the fingerprint row when biometric authentication is
 * unavailable or setting it up throws. Taps go either to the password screens or to the switch
 * flows. Gesture switching runs through another activity and returns in onActivityResult under
 * request code 901 (set) or 902 (close), while fingerprint switching runs a biometric prompt in
 * place. The biometric manager created during init is reused by the fingerprint toggle, and
 * turning fingerprint login on also turns gesture login off.
 */
package com.Solderia.Fresh.fuc.main.my.child.account_security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.weight.fingerprint.BiometricPromptManager;
import com.bumptech.glide.Glide;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * describe：账户安全页面
 */


public class AccountSecurityActivity extends BaseDrawRequestActivity<BasePresenter,BaseResponseModel> {

    @BindView(R.id.account_security_iv_gesture_login)
    ImageView mIvGestureLogin ;

    @BindView(R.id.account_security_iv_fingerprint_login)
    ImageView mIvFingerprintLogin ;

    @BindView(R.id.account_security_cb_human_face_login)
    CheckBox mCbHumanFaceLogin ;
    @BindView(R.id.account_security_rl_fingerprint_login)
    RelativeLayout mRlFingerprint ;
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle ;

    /**
     * Created in initLoginSwitches and left null if create throws; toggleFingerprintLogin checks
     * for null before using it.
     */
    private BiometricPromptManager biometricManager;


    @Override
    protected Object getContentView() {
        return R.layout.activity_account_security;
    }

    @Override
    public void onRequestSuccess(BaseResponseModel baseResponseModel, BasePresenter.RequestMode requestMode) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        //初始化手势、指纹开关状态
        initLoginSwitches();


    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    private void initTitle(){
        mTvTitle.setText(getResources().getString(R.string.account_security));
    }

    /**
     * 初始化手势、指纹开关状态
     */
    private void initLoginSwitches() {
        //手势登录开关
        if (AppSettingUtil.isGestureEnabled(getActivityContext(),false)){
            // Only the open state is drawn here, so when a flag is false the image keeps what the
            // layout gives it. Flags are read with default false, so a missing setting counts as
            // off.
            Glide.with(getActivityContext()).load(R.mipmap.switch_open).into(mIvGestureLogin) ;
        }
        //指纹登录开关
        if (AppSettingUtil.isFingerprintEnabled(getActivityContext(),false)){
            Glide.with(getActivityContext()).load(R.mipmap.switch_open).into(mIvFingerprintLogin) ;
        }
        //兼容性判断指纹识别是否可用
        try {
            // Any exception from creating or probing the manager hides the fingerprint row, the
            // same as a device whose canAuthenticate returns false.
            biometricManager = BiometricPromptManager.create(this, "center");
            if (!biometricManager.canAuthenticate()) {
                mRlFingerprint.setVisibility(View.GONE);
            }else{
                mRlFingerprint.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            mRlFingerprint.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * One handler serves four views: the two switch images and the two password rows.
     */
    @OnClick({R.id.account_security_iv_gesture_login,R.id.account_security_iv_fingerprint_login,R.id.account_security_rl_alter_login_password,R.id.account_security_rl_alter_pay_password})
    public void onClick(View view){
        switch (view.getId()){
            //修改登录密码
            case R.id.account_security_rl_alter_login_password:
                startActivity(new Intent(getActivityContext(), AlterPasswordActivity.class));
                break;
            case R.id.account_security_rl_alter_pay_password:
                startActivity(new Intent(getActivityContext(), AlterPayPasswordActivity.class));
                break;
            case R.id.account_security_iv_gesture_login:
                //手势登录
                if (AppSettingUtil.isGestureEnabled(getActivityContext(),false)){
                    Intent intent = new Intent(getActivityContext(), CloseGestureLockActivity.class);
                    startActivityForResult(intent,902);
                }else {
                    Intent intent = new Intent(getActivityContext(), SetGesturePasswordActivity.class);
                    startActivityForResult(intent,901);
                }
                break;
            case R.id.account_security_iv_fingerprint_login:
                //指纹登录
                toggleFingerprintLogin();
                break;
            default:
                break;
        }
    }



    /**
     * 切换指纹登录状态
     */
    private void toggleFingerprintLogin() {
        try {
            // The prompt is shown only when the manager exists and reports it can authenticate;
            // otherwise the tap does nothing.
            if (biometricManager != null && biometricManager.canAuthenticate())
                biometricManager.identify(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                    @Override
                    public void onSuccess() {
                        // The stored flag is re-read and flipped only after a successful scan, so
                        // turning fingerprint login on and off both need one. Example: flag true
                        // leads to setting false and drawing switch_close; flag false leads to
                        // fingerprint true, gesture false and both images redrawn.
                        if (AppSettingUtil.isFingerprintEnabled(getActivityContext(),false)) {
                            //设置指纹登录没开启
                            AppSettingUtil.setFingerprintEnabled(getActivityContext(),false);
                            Glide.with(getActivityContext()).load(R.mipmap.switch_close).into(mIvFingerprintLogin) ;
                        } else {
                            //开启指纹登录，同时关闭手势登录
                            AppSettingUtil.setFingerprintEnabled(getActivityContext(),true);
                            AppSettingUtil.setGestureEnabled(getActivityContext(),false) ;
                            Glide.with(getActivityContext()).load(R.mipmap.switch_open).into(mIvFingerprintLogin) ;
                            Glide.with(getActivityContext()).load(R.mipmap.switch_close).into(mIvGestureLogin) ;

                        }
                    }
                    // Failure, cancel, falling back to the password and errors all leave the
                    // settings and images unchanged.
                    @Override public void onFailed() {

                    }
                    @Override public void onUsePassword() {}
                    @Override public void onCancel() {}
                    @Override public void onError(int code, String reason) {}
                });
        } catch (Exception e) {
           // An exception while starting the prompt shows a generic toast and leaves the switch
           // state as it was.
           showToast("error");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches need RESULT_OK, a non-null intent and an extra equal to "success"; any
        // other result leaves the image alone.
        if (requestCode == 901 && resultCode == RESULT_OK && data != null) {
            String succed = data.getStringExtra("setGesturePassword");
            if ("success".equals(succed)){
                showToast(getResources().getString(R.string.safe_setgesture_success));
                // The image is redrawn from the stored flag rather than from the result, so it
                // shows open only if the setup screen actually saved the gesture setting.
                if (AppSettingUtil.isGestureEnabled(getActivityContext(),false)) {
                    //手势登录已开启
                    Glide.with(getActivityContext()).load(R.mipmap.switch_open).into(mIvGestureLogin) ;
                }
            }
        } else if (requestCode == 902 && resultCode == RESULT_OK && data != null) {
            String close = data.getStringExtra("closeGesturePassword");
            if ("success".equals(close)){
                // Likewise, the switch is drawn closed only when the stored flag now reads false.
                if (!AppSettingUtil.isGestureEnabled(getActivityContext(),false)) {
                    //设置手势登录没开启
                    Glide.with(getActivityContext()).load(R.mipmap.switch_close).into(mIvGestureLogin) ;
                }
            }
        }
        // super runs after this handling and for every request code, so codes this screen does not
        // use still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }




}
