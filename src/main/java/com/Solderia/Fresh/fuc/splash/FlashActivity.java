/*
 * Splash screen that fetches the app configuration on start, stores the server address it returns,
 * and then routes the user onward. init builds the cache builder and dialog, then fires the
 * request through FlashPresenter. Each reply type sets Config.ConnectUrl.url before enterApp runs,
 * except an update-required reply, which shows a dialog that leads to the store page and closes
 * the screen. Request errors and failures also call enterApp, so the user moves on without a fresh
 * address. enterApp picks the main page, the gesture lock or a biometric prompt from saved
 * settings, and falls back to the login page.
 */
package com.Solderia.Fresh.fuc.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.config.Config;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.FullScreenUtil;
import com.Solderia.Fresh.common.util.SPUtil;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.common.weight.fingerprint.BiometricPromptManager;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.common.frame.common.FrameApplication;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.utils.SpCacheUtil;

/**
 * Description:启动页
 */

public class FlashActivity extends BaseRequestActivity<FlashPresenter, BaseResponseModel> {
    /**
     * Layout root inflated in getContentView and handed to the base class as the content.
     */
    private View rootView2;

    private Context context;
    private BiometricPromptManager biometricManager;
    private CustomProgress progressDialog;

    /**
     * Preference-cache builder bound to this activity in init; enterApp and goToLogin reuse it,
     * setting a key and then a value and committing each write separately.
     */
    private SpCacheUtil.Builder cacheBuilder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs every extra the launching intent carries, one key-value pair per line; nothing else
        // here reads them.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d("FirebaseService", "" + key + "--" + value);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


    }

    @Override
    protected Object getContentView() {
        rootView2 = View.inflate(this, R.layout.activity_flash, null);
        return rootView2;
    }


    /**
     * Also serves as the first request, since init calls it; replies come back through
     * onRequestSuccess or the failure callbacks.
     */
    @Override
    protected void onRetry() {
        presenter.requestSplash(0, "1.3.7");
    }

    @Override
    public void onRequestSuccess(BaseResponseModel baseResponseModel, BasePresenter.RequestMode requestMode) {
        // A null reply does nothing, leaving the splash screen shown.
        if (baseResponseModel != null) {
            if (baseResponseModel instanceof FlashModel) {
                applyFlashModel((FlashModel) baseResponseModel);
                return;
            } else if (baseResponseModel instanceof FlashVipModel) {
                FlashVipModel flashVipModel = (FlashVipModel) baseResponseModel;
                if (flashVipModel.getData() == null) {
                    return;
                }
                // Any id other than 1 means an update is required: the dialog is shown and
                // enterApp is never reached, so the only way out is the store page.
                if (flashVipModel.getData().getId() != 1) {//不等于1代表需要进行更新
                    showUpdateDialog(flashVipModel.getData().getMessage());
                    return;
                }
                // With id 1 the reply's sender becomes the server address and control falls
                // through to enterApp below.
                Config.ConnectUrl.url = flashVipModel.getData().getSender();

            } else if (baseResponseModel instanceof AppConfigModel) {//拿到请求地址

                AppConfigModel appConfigModel = (AppConfigModel) baseResponseModel;
                if (appConfigModel.getData() == null) {
                    return;
                }

                // The request address from the config reply replaces the shared server address
                // before any later page uses it.
                Config.ConnectUrl.url = appConfigModel.getData().getAppRequstUrl();
                //拿到升级的指向地址

                AppConfigModel.DataBean.DownLoadInfoBean downLoadInfoBean = appConfigModel.getData().getDownLoadInfo();
                // Download details are saved under updateBeanKey only when present, so an earlier
                // saved value stays in place otherwise.
                if (downLoadInfoBean != null) {
                    SPUtil.putObject(getActivityContext(), "updateBeanKey", downLoadInfoBean);
                }

            } else {
                // Unrecognised reply types stop here without entering the app.
                return;
            }
            enterApp();
        }
    }

    /**
     * Uses the plain string data as the server address, then continues as the other reply types
     * do.
     */
    private void applyFlashModel(FlashModel flashModel) {
        Config.ConnectUrl.url = flashModel.getData();
        // 跳转逻辑
        enterApp();
    }

    /**
     * Shows the update message with a single confirm button; confirming dismisses the dialog,
     * opens the store page and closes this screen, so the app is not entered.
     */
    private void showUpdateDialog(String message) {

        progressDialog.showDialog(message, context.getResources().getString(R.string.remind_),
                "",
                context.getResources().getString(R.string.common_ensure), null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressDialog.dismiss();
                        openPlayStore();
                        finish();
                    }
                },
                false, null);
    }

    private void openPlayStore() {
        String str = "https://play.google.com/store/apps/details?id=com.Solderia.Fresh";
        Uri uri = Uri.parse(str);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The start goes through the application context rather than this activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for starts from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FrameApplication.getInstance().startActivity(intent);
    }

    /**
     * A request error still lets the user in, with whatever address Config.ConnectUrl.url already
     * held.
     */
    @Override
    public void showProgressError(String s, String s1) {
        // 跳转逻辑
        enterApp();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        FullScreenUtil.getInstance().setFullScreen(this);


        // context, cacheBuilder and progressDialog must be set before onRetry runs, because the
        // reply handlers use all three.
        context = this;
        SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
        builder.setContext(context);
        cacheBuilder = builder;

        progressDialog = new CustomProgress(this);

        onRetry();
    }


    @Override
    public void onProgressRequestFailed() {
        // 跳转逻辑
        enterApp();
    }

    private void enterApp() {
        // On every entry the update setting is switched on and the chek_number_key counter is
        // reset to 0 before routing.
        AppSettingUtil.setUpdateEnabled(context, true);
        cacheBuilder.setKey("chek_number_key").setValue(0).commit();

        // Checks run in a fixed order: logged out goes straight to the main page, then the gesture
        // lock wins over fingerprint, and with neither enabled the main page opens.
        if (AppSettingUtil.isLoggedOut(this, "")) {
            goToMain();
            return;
        }
        if (AppSettingUtil.isGestureEnabled(this, false)) {
            Intent intent = new Intent(this, GestureLockActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        if (AppSettingUtil.isFingerprintEnabled(this, false)) {
            startBiometricCheck();
        } else {
            goToMain();
        }
    }

    private void goToMain() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void startBiometricCheck() {
        // When the device cannot authenticate, goToLogin turns the fingerprint setting off and
        // sends the user to log in with a password.
        biometricManager = BiometricPromptManager.create(this, "full");
        if (!biometricManager.canAuthenticate()) {
            goToLogin();
            return;
        }
        biometricManager.identify(new BiometricPromptManager.OnBiometricIdentifyCallback() {
            /**
             * 指纹登录成功,去主页面
             */
            @Override
            public void onSuccess() {
                goToMain();
            }

            // Cancel, failure and error only log, so the activity stays on the splash screen with
            // no route taken.
            @Override
            public void onCancel() {
                Log.d(FlashActivity.class.getSimpleName(), "onCancel");
            }

            @Override
            public void onUsePassword() {
                goToLogin();
            }

            @Override
            public void onFailed() {
                Log.d(FlashActivity.class.getSimpleName(), "onFailed");
            }

            @Override
            public void onError(int code, String reason) {
                Log.d(FlashActivity.class.getSimpleName(), "onError");
            }
        });
    }

    /**
     * 关闭指纹登录，去登录页面
     */
    private void goToLogin() {
        // Turning fingerprint off and blanking the isLogin and password entries forces a full
        // login; LoginActivity receives activity_key set to login.
        AppSettingUtil.setFingerprintEnabled(this, false);
        cacheBuilder.setKey("isLogin").setValue("").commit();
        cacheBuilder.setKey("fresh_password_key").setValue("").commit();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("activity_key", "login");
        startActivity(intent);
        finish();
    }

}
