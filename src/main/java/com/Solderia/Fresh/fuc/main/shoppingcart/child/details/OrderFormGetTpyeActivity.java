/*
 * Lets the user choose between the two receipt options shown by mCbTakeOut and mCbEatin and, for
 * mCbEatin, scan a table code. The starting state comes from the intent extras receiptStatus and
 * qrcodeMsg. A scan launches EatinQrcodeActivity once the camera permission is granted, and its
 * code returns through onActivityResult. Confirming returns receiptStatus "0" for mCbTakeOut or
 * "1" for mCbEatin, plus codeResult, as RESULT_OK data. An mCbEatin choice without a code first
 * shows a dialog, and its confirm button still returns.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.manager.PermissionManager;

public class OrderFormGetTpyeActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> {

    @BindView(R.id.order_cb_pick_up_in_a_store)
    CheckBox mCbEatin;
    @BindView(R.id.order_cb_take_out)
    CheckBox mCbTakeOut;

    @BindView(R.id.get_type_tv_qrcode)
    TextView mTvQrcode;

    private PhotoPermissionListener permissionListener;
    private CustomProgress progress;
    /**
     * Holds "0" or "1"; restoreState maps "0" to mCbTakeOut and "1" to mCbEatin, the same values
     * onClick sends back.
     */
    String receiptStatus; //  0  上门自提   1 堂食
    /**
     * The last scanned or passed-in table code; both result paths return it unchanged, including
     * the "0" path.
     */
    String codeResult = "";

    @Override
    public void onRequestSuccess(BaseResponseModel responseModel, BasePresenter.RequestMode requestMode) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // permissionListener and progress are created before restoreState so later clicks can use
        // them.
        setupToolbar(true, getResources().getString(R.string.pick_up_the_goods_get_type));
        permissionListener = new PhotoPermissionListener();
        progress = new CustomProgress(getActivityContext());
        restoreState();
    }

    private void restoreState() {
        // Both extras are read without defaults, and restoreState calls equals on receiptStatus,
        // so the caller has to supply it.
        receiptStatus = getIntent().getStringExtra("receiptStatus");
        codeResult = getIntent().getStringExtra("qrcodeMsg");
        if (receiptStatus.equals("0")) {
            mCbTakeOut.setChecked(true);
        }else if (receiptStatus.equals("1")) {
            mCbEatin.setChecked(true);
            if (!TextUtils.isEmpty(codeResult)){
                // the first two digits pick the prefix, the last two are appended to it
                String tableClass= codeResult.substring(0,2);
                // For "0107" tableClass is "01" and tableOrder is "07", shown as "A07"; a code
                // starting with anything other than "01" or "02" is shown whole. The code needs at
                // least two characters for these substrings.
                String tableOrder= codeResult.substring(codeResult.length() - 2);
                if (tableClass.equals("01")){
                    mTvQrcode.setText("A"+tableOrder);
                }else if (tableClass.equals("02")){
                    mTvQrcode.setText("B"+tableOrder);
                }else {
                    mTvQrcode.setText(codeResult);
                }
            }
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_order_form_get_tpye;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code other than RESULT_OK, or no data, leaves codeResult and the label as they
        // were; the request code is not compared, so any RESULT_OK result with data is read.
        if (resultCode == RESULT_OK && data != null) {
            codeResult = data.getStringExtra("codeResult");
            if (!TextUtils.isEmpty(codeResult)){
                // Same formatting as restoreState: "0215" becomes "B15".
                String tableClass= codeResult.substring(0,2);
                String tableOrder= codeResult.substring(codeResult.length() - 2);
                if (tableClass.equals("01")){
                    mTvQrcode.setText("A"+tableOrder);
                }else if (tableClass.equals("02")){
                    mTvQrcode.setText("B"+tableOrder);
                }else {
                    mTvQrcode.setText(codeResult);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.get_type_btn_ensure, R.id.get_type_ll_go_qrcode, R.id.order_rl_pick_up_in_a_store, R.id.order_rl_take_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_rl_take_out:
                mCbTakeOut.setChecked(true);
                mCbEatin.setChecked(false);
                break;
            case R.id.order_rl_pick_up_in_a_store:
                mCbTakeOut.setChecked(false);
                mCbEatin.setChecked(true);
                break;
            // Scanning implies the mCbEatin choice, so that box is checked before the camera
            // permission is requested; the scan itself starts in
            // PhotoPermissionListener.onGranted.
            case R.id.get_type_ll_go_qrcode:
                mCbTakeOut.setChecked(false);
                mCbEatin.setChecked(true);
                permissionManager.request(this, permissionListener, new String[]{"android.permission.CAMERA"}, "");
                break;
            case R.id.get_type_btn_ensure:
                Intent i2 = new Intent();
                // mCbTakeOut is tested first; if neither box is checked, the click returns nothing
                // and the screen stays open.
                if (mCbTakeOut.isChecked()){
                    i2.putExtra("receiptStatus","0");
                    i2.putExtra("codeResult",codeResult);
                    setResult(RESULT_OK,i2);
                    finish();
                }else if (mCbEatin.isChecked()){
                    // An empty code blocks the return only until the user confirms the dialog.
                    if (TextUtils.isEmpty(codeResult)){
                        showQrcodeNullDialog();
                        return;
                    }
                    returnResult();
                }
                break;
        }
    }
    private void returnResult() {
        Intent i2 = new Intent();
        i2.putExtra("receiptStatus","1");
        i2.putExtra("codeResult",codeResult);
        setResult(RESULT_OK,i2);
        finish();
    }

    /**
     * Cancel just closes the dialog and leaves the screen open; confirm calls returnResult, which
     * returns "1" with the empty codeResult.
     */
    private void showQrcodeNullDialog(){
        progress.showDialog(getResources().getString(R.string.goods_qrcode_null_hint), getResources().getString(R.string.remind_),
                getResources().getString(R.string.common_cancel), getResources().getString(R.string.common_ensure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progress.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        returnResult();
                    }
                }, false, null);
    }

    /**
     * Only onGranted acts; a refusal or retry is logged and no scan starts.
     */
    private class PhotoPermissionListener implements PermissionManager.PermissionListener {

        @Override
        public void onRetry(String[] permissions, String tag) {
            Log.e("photo", "error");
        }

        @Override
        public void onGranted(String[] permissions, String tag) {

            Intent intent = new Intent(getActivityContext(), EatinQrcodeActivity.class);
            intent.putExtra("activity_key", "get_type_qrcode");
            // The scanner's reply is read in onActivityResult from the codeResult extra.
            startActivityForResult(intent,401);
        }

        @Override
        public void onRefused(String[] permissions, String tag) {
            Log.e("photo", "cancel");
        }
    }


}
