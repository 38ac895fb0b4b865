/*
 * Scans a QR code with the camera or decodes one from a gallery image, then acts on the
 * activity_key extra from the launching intent. For bindingcar and get_type_qrcode, the decoded
 * text goes back to the caller as codeResult with RESULT_OK. For qrcode, the text goes to the
 * presenter together with the two cached shop codes, and the lookup either opens the product
 * details screen or vibrates and restarts scanning. Scan callbacks depend on init having set the
 * delegate, the key and the shop codes. The camera runs between onStart and onStop, and gallery
 * decoding happens on a background thread before rejoining the UI thread.
 */
package com.Solderia.Fresh.fuc.main.common.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.FullScreenUtil;
import com.Solderia.Fresh.fuc.main.home.child.ProductTypeDetailsActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.manager.PermissionManager;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.otto.Subscribe;

public class QrcodeActivity extends BaseRequestActivity<QrcodePresenter, BaseResponseModel> implements QRCodeView.Delegate{

    private static final String logTag = "QrcodeActivity";

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.iv_activity_qrcode_back)
    ImageView mIvQrcodeBack;
    @BindView(R.id.qrcode_cb_swith)
    CheckBox mCbQrcode;

    private String activityKey; // qrcode / get_type_qrcode / bindingcar
    /**
     * Both codes are read once in init from the cache and forwarded with every lookup, including
     * lookups triggered by the event bus.
     */
    private String marketShopCode, shopCode;
    private ReadPermissionListener permissionListener;

    /**
     * Only a grant does anything, by opening the picture selector; refusal and retry leave the
     * screen as it is.
     */
    private class ReadPermissionListener implements PermissionManager.PermissionListener {

        @Override
        public void onGranted(String[] requestPermissions, String showReason) {
            openPictureSelector();
        }

        @Override
        public void onRefused(String[] refusedPermissions, String showReason) {

        }

        @Override
        public void onRetry(String[] restrictPermissions, String showReason) {

        }
    }

    private void setScanDelegate() {
        mZXingView.setDelegate(this);
    }

    private void openPictureSelector() {
        // 进入相册
        PictureSelectionModel selectionModel = PictureSelector.create(QrcodeActivity.this)
                .openGallery(PictureMimeType.ofImage());
        // Min and max are both 1, so the result list handled in onActivityResult holds a single
        // entry.
        selectionModel.maxSelectNum(1);
        selectionModel.minSelectNum(1);
        selectionModel.imageSpanCount(4);
        selectionModel.selectionMode(1);
        selectionModel.previewImage(true);
        selectionModel.isCamera(true);
        selectionModel.isZoomAnim(true);
        selectionModel.compress(true);
        selectionModel.minimumCompressSize(100);
        selectionModel.forResult(188);// 选择结果回调的 request code
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_qrcode;
    }


    @OnClick({R.id.iv_activity_qrcode_back, R.id.qrcode_iv_photo})
    public void OnClick(View view){
        int viewId = view.getId();
        if (viewId == R.id.iv_activity_qrcode_back){
            finish();
        }else if(viewId == R.id.qrcode_iv_photo){
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // The picker opens only from the listener's onGranted callback, after the storage
            // permission is granted.
            permissionManager.request(this, permissionListener, permissions, "");
        }
    }

    @Override
    public void onRequestSuccess(BaseResponseModel result, BasePresenter.RequestMode mode) {
        if (result instanceof QrCodeModel) {
            QrCodeModel model = (QrCodeModel) result;
            // getCode is the model's success flag; false vibrates and resumes spotting so that
            // another scan can happen.
            if (model.getCode()) {
                Intent intent = new Intent(getActivityContext(), ProductTypeDetailsActivity.class);
                intent.putExtra("productBean", model.getData());
                startActivity(intent);
                finish();
            } else {
                vibrateAlert();
                mZXingView.startSpot();
            }
        }
    }

    /**
     * Appends the luminance hint to the scan-box tip when it is dark and strips it when it is
     * bright, and the contains checks keep the hint from being added twice. For example, tip
     * "Align code" becomes "Align code" plus the hint in the dark and returns to "Align code" in
     * light. Stripping keeps only the text before the hint.
     */
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 显示环境亮度变化提示
        String tipText = mZXingView.getScanBoxView().getTipText();
        String tipLuminance = getResources().getString(R.string.qrcode_luminance_hint);
        if (isDark) {
            if (!tipText.contains(tipLuminance)) {
                mZXingView.getScanBoxView().setTipText(tipText + tipLuminance);
            }
        } else {
            if (tipText.contains(tipLuminance)) {
                tipText = tipText.substring(0, tipText.indexOf(tipLuminance));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        FullScreenUtil.getInstance().setFullScreen(this);
        permissionListener = new ReadPermissionListener();
        setScanDelegate();
        activityKey = getIntent().getStringExtra("activity_key");
        // The shared cache builder is re-keyed before each read, so the two codes come from
        // separate keys.
        spCacheBuilder.setKey("marketstor_shop_code_key");
        marketShopCode = spCacheBuilder.getString("");
        spCacheBuilder.setKey("shop_code_key");
        shopCode = spCacheBuilder.getString("");
        mCbQrcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mZXingView.openFlashlight();
                } else {
                    mZXingView.closeFlashlight();
                }
            }
        });
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(logTag, "result:" + result);
        setTitle("扫描结果为：" + result);
        // An empty result shows a toast, vibrates and restarts spotting instead of being returned
        // or looked up.
        if (CommonUtil.isEmpty(result)) {
            showToast(getResources().getString(R.string.qrcode_result_null));
            vibrateAlert();
            mZXingView.startSpot();
        } else {
            // A key matching none of the three branches leaves the result unhandled.
            if (activityKey.equals("bindingcar")) {
                Intent intent = new Intent();
                intent.putExtra("codeResult", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (activityKey.equals("qrcode")) {
                // Only this branch keeps the screen open and waits for the lookup response in
                // onRequestSuccess.
                presenter.loadResult(result, marketShopCode, shopCode);
            } else if (activityKey.equals("get_type_qrcode")) {
                Intent intent = new Intent();
                intent.putExtra("codeResult", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    private void vibrateAlert(){
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds on failed or empty scans.
        vibrator.vibrate(200);
    }

    @Override
    public void showProgressLoading() {
        if (progress != null && !progress.isShowing()) {
            progress.show(getString(R.string.request_loading), false, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting and the scan rect restart on every return, before the result code is checked,
        // so a cancelled pick also resumes live scanning.
        mZXingView.startSpotAndShowRect();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                //选择后的结果集
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Index 0 relies on the single-selection limits set in openPictureSelector.
                LocalMedia media = selectList.get(0);
                String picturePath = media.getPath();
                // Decoding a file blocks, so it runs off the UI thread, and the result is posted
                // back because onScanQRCodeSuccess touches views and starts activities.
                new Thread(() -> {
                    String result = QRCodeDecoder.syncDecodeQRCode(picturePath);
                    runOnUiThread(() -> onScanQRCodeSuccess(result));
                }).start();
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(logTag, "打开相机出错");
    }



    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera opens on each start and stops in onStop, so it is held only between those two
        // callbacks.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    /**
     * Otto handler: a posted QrCodeSuccessModel runs the same product lookup as a qrcode scan
     * whatever activityKey is, and other event types are ignored.
     */
    @Subscribe
    public void operationCode(Object object) {
        if (object instanceof QrCodeSuccessModel) {
            QrCodeSuccessModel model = (QrCodeSuccessModel) object;

            presenter.loadResult(model.getResult(), marketShopCode, shopCode);
        }
    }
}
