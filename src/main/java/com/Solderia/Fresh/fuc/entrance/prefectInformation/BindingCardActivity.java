/*
 * Lets the user scan a membership card number and then either return it to the caller or submit a
 * binding request, depending on the activity_key extra. The bind button starts disabled and is
 * enabled only once a scan result arrives through onActivityResult, so codeResult is set before
 * the button can be clicked. The scan icon first asks for the camera permission; when it is
 * granted, the scanner opens with request code 401, which onActivityResult matches. On the
 * myFragment path, BindingCardPresenter sends the request and onRequestSuccess shows a result
 * dialog whose second listener posts on AppBus and closes the activity.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.language.MultiLanguageUtil;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.fuc.main.common.qrcode.QrcodeActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.bus.AppBus;
import com.common.frame.common.manager.PermissionManager;

public class BindingCardActivity extends BaseRequestActivity<BindingCardPresenter,
        BaseResponseModel> {
    @BindView(R.id.bindingcard_bt_bindingcard)
    Button        mbtnBindingCard;
    @BindView(R.id.bindingcard_tv_memberid)
    TextView      mTvmemberid;
    private       PhotoPermissionListener permissionListener;
    private       CustomProgress          progressDialog;
    /**
     * Card number from the last scan; null until onActivityResult stores one.
     */
    String codeResult;
    String activityKey;
    @Override
    protected Object getContentView() {
        return R.layout.activity_binding_card;
    }

    @Override
    public void onRequestSuccess(BaseResponseModel baseResponseModel, BasePresenter.RequestMode requestMode) {
        if (baseResponseModel instanceof BindingCardModel) {
            // Both outcomes pass the same pair of listeners; only the first argument to showResult
            // differs.
            if (((BindingCardModel) baseResponseModel).isSuccess()) {
                //绑定会员卡
                progressDialog.showResult(
                        true,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog.dismiss();
                                // Unlike the first listener, the second also posts "103" on AppBus
                                // and closes the activity.
                                AppBus.getInstance().post("103");
                                finish();
                            }
                        }, false, null);
            } else {
                //绑定失败
                progressDialog.showResult(
                        false,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog.dismiss();
                                AppBus.getInstance().post("103");
                                finish();
                            }
                        }, false, null);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's resource lookups, such as the toolbar
        // title in init, through MultiLanguageUtil's context.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true, getResources().getString(R.string.prefect_information_entity_membership_card));
        progressDialog = new CustomProgress(this);
        permissionListener = new PhotoPermissionListener();
        // Gray and disabled until onActivityResult receives a scan, so the bind path cannot run
        // without a card number.
        mbtnBindingCard.setBackground(getResources().getDrawable(R.drawable.bg_gray_24radius));
        mbtnBindingCard.setEnabled(false);
        //取得上一個Activity的key值（傳遞回上一頁使用）
        activityKey = getIntent().getStringExtra("activity_key");
    }

    @OnClick({R.id.bindingcard_bt_bindingcard, R.id.bindingcard_iv_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bindingcard_iv_scan:
                // Scanning starts only after PhotoPermissionListener handles the camera permission
                // result.
                permissionManager.request(this, permissionListener, new String[]{Manifest.permission.CAMERA}, "");
                break;
            // A key that matches neither value leaves the click without effect.
            case R.id.bindingcard_bt_bindingcard:
                //判断该Activity是否来源于PrefectInformationActivity
                if (activityKey.equals("PrefectInformationActivity")) {
                    finishWithResult();

                } else if (activityKey.equals("myFragment")) {
                    submitMemberBinding();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 401 is the request code used in onGranted; results with other codes, or a cancelled
        // scan, go straight to super.
        if (requestCode == 401 && resultCode == RESULT_OK) {
            if (data != null) {
                codeResult = data.getStringExtra("codeResult");
                mTvmemberid.setText(codeResult);
                // The scanned number is shown at 25sp in the theme colour, and the button switches
                // to the theme background and is enabled.
                mTvmemberid.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)25.0);
                mTvmemberid.setTextColor(getResources().getColor(R.color.color_0D4A45));
                mbtnBindingCard.setBackground(getResources().getDrawable(R.drawable.bg_theme_24radius));
                mbtnBindingCard.setEnabled(true);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class PhotoPermissionListener implements PermissionManager.PermissionListener {
        @Override
        public void onGranted(String[] permission, String msg) {
            // The scanner gets its own activity_key extra and is started for result, so its card
            // number comes back to onActivityResult.
            Intent intent = new Intent(getActivityContext(), QrcodeActivity.class);
            intent.putExtra("activity_key", "bindingcar");
            startActivityForResult(intent, 401);
        }

        @Override
        public void onRefused(String[] permission, String msg) {
            // Refusal and retry only log, and the scan does not start.
            Log.e("photo", "cancel");
        }

        @Override
        public void onRetry(String[] permission, String msg) {
            Log.e("photo", "error");
        }
    }
    //将会员卡号返回至PrefectInformationActivity
    private void finishWithResult(){

        // With an empty number, a toast is shown and the activity stays open; otherwise the number
        // is returned as the codeResult extra with RESULT_OK.
        if (codeResult.equals("")){
            showToast("null");
        }else {
            Intent intent = new Intent();
            intent.putExtra("codeResult",codeResult);
            setResult(RESULT_OK, intent);
            finish();
        }


    }

    private void submitMemberBinding(){
        // Nothing is sent when codeResult is empty.
        boolean infoFalg= CommonUtil.isEmpty(codeResult);
        if (!infoFalg){
            // Each key is set right before its getBoolean, so each read uses that key; both flags
            // default to false when nothing is cached.
            spCacheBuilder.setKey("generalize_phone_key");
            boolean generalize_phone_key=spCacheBuilder.getBoolean(false);
            spCacheBuilder.setKey("generalize_email_key");
            boolean generalize_email_key=spCacheBuilder.getBoolean(false);

            // Arguments are positional: the card number fills the mobile parameter, true fills
            // isGenerailize, the phone flag fills isUnix and the email flag fills isTaxId.
            presenter.bindCard(codeResult, true, generalize_phone_key, generalize_email_key);

        }
    }
}
