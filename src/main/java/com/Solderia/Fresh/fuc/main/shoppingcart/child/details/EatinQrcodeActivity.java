/*
 * Runs a full-screen QR scanner that reads a seat number from a scanned code and hands it back to
 * the calling screen. init wires the ZXingView delegate and reads the activity_key extra. onStart
 * opens the camera and starts scanning and onStop closes it, so scanning runs only while the
 * screen is visible. onScanQRCodeSuccess pulls the SeatNumber parameter out with extractParam,
 * checks it with isNumeric and a two-digit range test, and either returns it through setResult or
 * shows an error dialog. Closing that dialog, or an empty decode, vibrates and restarts scanning.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 餐饮二维码
 */
public class EatinQrcodeActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> implements QRCodeView.Delegate {
    private static final String TAG = "EatinQrcodeActivity";

    /**
     * Dialog host, used only by showErrorDialog.
     */
    private CustomProgress progressDialog;

    /**
     * Filled from the activity_key extra in init; only the value get_type_qrcode makes a valid
     * scan return a result.
     */
    String activityKey;

    @BindView(R.id.eat_zxingview)
    ZXingView mZXingView;

    @Override
    protected Object getContentView() {
        return R.layout.activity_eatin_qrcode;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true, getResources().getString(R.string.goods_qrcode));
        progressDialog = new CustomProgress(this);
        initDelegate();
        activityKey = getIntent().getStringExtra("activity_key");
    }

    private void initDelegate() {
        mZXingView.setDelegate(this);
    }

    @OnClick({R.id.eatin_qrcode_tv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.eatin_qrcode_tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestSuccess(BaseResponseModel responseModel, BasePresenter.RequestMode requestMode) {

    }

    /**
     * Called by the scanner as the lighting changes. When dark, it appends the luminance hint
     * once, and the contains check stops repeated callbacks from stacking it. When bright, it cuts
     * the tip text at the hint's first position, which drops the hint and anything after it.
     */
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = getResources().getString(R.string.qrcode_luminance_hint);
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        // Shows the raw decoded text after a fixed prefix in the title, before any validation.
        setTitle("扫描结果为：" + result);
        if (!CommonUtil.isEmpty(result)) {
            String _seatNumber = extractParam(result, "SeatNumber");
            // the seat number needs at least two digits to be split below
            if (_seatNumber != null && _seatNumber.length() >= 2 && isNumeric(_seatNumber)) {
                // Takes the first two and last two digits, which overlap for three-digit values:
                // "1203" gives 12 and 3, and "123" gives 12 and 23.
                String fristStr = _seatNumber.substring(0, 2);
                String endStr = _seatNumber.substring(_seatNumber.length() - 2, _seatNumber.length());
                int fristNum = Integer.parseInt(fristStr);
                int endNum = Integer.parseInt(endStr);
                // The first pair must be 0–59 and the last pair 1–59. "1203" passes; "6001" fails
                // on 60 and "1200" fails on 0, and both show the error dialog.
                if (fristNum <= 59 && endNum <= 59 && endNum > 0) {
                    // For any other key, a valid seat number is neither returned nor followed by a
                    // restart of scanning here.
                    if (activityKey.equals("get_type_qrcode")) {
                        Intent intent = new Intent();
                        intent.putExtra("codeResult", _seatNumber);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    showErrorDialog();
                }

            } else {
                showErrorDialog();
            }
        } else {
            // An empty decode gets a toast rather than the dialog, then scanning resumes at once.
            showToast(getResources().getString(R.string.qrcode_result_null));
            vibrate();
            mZXingView.startSpot();
        }
    }

    /**
     * Confirming and cancelling both dismiss the dialog, vibrate and call startSpot, so scanning
     * resumes after an invalid code either way.
     */
    private void showErrorDialog() {
        progressDialog.showMessage(getResources().getString(R.string.goods_qrcode_error),
                getResources().getString(R.string.goods_qrcode_error),
                getResources().getString(R.string.common_ensure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressDialog.dismiss();
                        vibrate();
                        mZXingView.startSpot();
                    }
                }, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        progressDialog.dismiss();
                        vibrate();
                        mZXingView.startSpot();
                    }
                });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the activity's own teardown.
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is started here and stopped in onStop, so it follows visibility rather than
        // creation.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Appends "&" to the input so that a parameter at the end still meets the pattern's trailing
     * "&", then returns the text between "=" and that "&". Example: "...?SeatNumber=1203" matches
     * "?SeatNumber=1203&"; splitting on "=" gives "1203&", and removing "&" leaves "1203". The
     * value may hold only letters and digits, otherwise there is no match and the result is null.
     * paramName goes into the pattern unescaped.
     */
    public static String extractParam(String url, String paramName) {
        String regex = "(\\?|&){1}#{0,1}" + paramName + "=[a-zA-Z0-9]*(&{1})";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url + "&");
        if (matcher.find()) {
            System.out.println(matcher.group(0));
            return matcher.group(0).split("=")[1].replace("&", "");
        }
        return null;
    }

    /**
     * Returns whether the string consists only of digits.
     */
    public static boolean isNumeric(String str) {
        // Also true for the empty string, because * allows zero digits; the caller's length check
        // rules that case out.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
}
