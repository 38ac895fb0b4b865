/*
 * Shows one coupon's details along with a QR code image. init sets the back-bar title and starts
 * encoding a fixed content string into a QR bitmap off the main thread. The bitmap is delivered
 * back on the main thread and placed in the image view, and the back arrow closes the screen.
 */
package com.Solderia.Fresh.fuc.main.coupons.child;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CouponsTypeDetailsActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> {

    @BindView(R.id.tv_activity_back_title)
    TextView  mTvTitle;
    @BindView(R.id.coupons_type_details_iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.coupons_type_details_tv_content)
    TextView  mTvContent;
    @BindView(R.id.coupons_type_details_tv_time)
    TextView  mTvTime;
    @BindView(R.id.coupons_type_details_iv_title)
    TextView  mTvCouponsTitle;

    /**
     * subscribeOn moves the encoding to an io thread, and observeOn switches delivery to the main
     * thread so the ImageView is touched only on the UI thread. The side length is 150 dp in
     * pixels, e.g. 450 px at 3x density.
     */
    private void generateQrCode(final String content) {

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                // Emits a single bitmap and never calls onComplete, so the observer sees at most
                // one onNext.
                e.onNext(QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(getActivityContext(), 150)));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Bitmap>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap value) {
                        mIvQrcode.setImageBitmap(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_coupons_type_details;
    }

    @Override
    public void onRequestSuccess(BaseResponseModel baseResponseModel, BasePresenter.RequestMode mode) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.coupon_details));
        // The title is set first; the QR image appears later, once the background encoding
        // finishes.
        generateQrCode("Jamie");
    }

    @OnClick({R.id.iv_activity_back_toolbar_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_back_toolbar_back:
                finish();
                break;
        }
    }
}
