/*
 * Shows an order-success screen. It sets the toolbar title, draws a QR code for a fixed string
 * into the image view, and offers a button that opens MainActivity. The QR bitmap is encoded on an
 * RxJava io thread and set on the main thread.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.MainActivity;
import com.common.frame.common.base.baseActivity.BaseRequestActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderRetailActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> {

    /**
     * Both views are assigned by OrderRetailActivity_ViewBinding.
     */
    @BindView(R.id.pay_result_iv_qcode)
    ImageView mIvQrcode;
    @BindView(R.id.pay_result_btn_back_home)
    Button mBtnBackHome;

    @Override
    protected Object getContentView() {
        return R.layout.activity_order_retail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true, getResources().getString(R.string.the_orde_success));
        // Encodes a constant string, so every visit shows the same code.
        generateQrCode("04EC9D23");
    }

    private void generateQrCode(String data) {
        // subscribeOn(Schedulers.io()) moves the encoding off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) brings the bitmap back so the ImageView is
        // touched only on the main thread.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // The side length is 150dp converted to pixels for this screen. One bitmap is
                // emitted and onComplete is never called.
                emitter.onNext(QRCodeEncoder.syncEncodeQRCode(data, BGAQRCodeUtil.dp2px(getActivityContext(), 150)));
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

                    // An exception thrown while encoding lands here and is ignored, so the image
                    // view stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onRequestSuccess(BaseResponseModel data, BasePresenter.RequestMode t) {

    }

    @OnClick({R.id.pay_result_btn_back_home})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_result_btn_back_home:
                // Opens MainActivity with a plain Intent and does not finish this activity.
                startActivity(new Intent(getActivityContext(), MainActivity.class));
                break;

            default:
                break;
        }
    }
}
