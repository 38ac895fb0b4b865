/*
 * Shows the pickup details for one order and a QR code built from its order number; the data comes
 * from the intent extras "type", "orderNo" and "order". init sets the button and notice texts from
 * type and then asks the presenter for the pickup detail. onRequestSuccess handles the reply: it
 * fills in the store fields, then encodes the QR code on an io thread and shows the bitmap on the
 * main thread. If the reply is a QueryRepastStatusModel instead, it opens PickUpRepastListActivity
 * and closes this screen.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.fuc.main.my.child.my_order.MyOrderListModel;
import com.common.frame.common.FrameApplication;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import icepick.State;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PickUpGoodsActivity extends BaseDrawRequestActivity<PickUpGoodsPresenter, BaseResponseModel> {


    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;

    @BindView(R.id.tv_btn)
    TextView mBtnText;
    @BindView(R.id.pick_up_goods_iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.pick_up_goods_tv_shopname)
    TextView mTvShopName;
    @BindView(R.id.pick_up_goods_tv_pickup_business_hours_time)
    TextView mTvTime;
    @BindView(R.id.pick_up_goods_tv_address)
    TextView mTvAddress;
    @BindView(R.id.pick_up_goods_tv_pickup_time_hint)
    TextView mTvTimeHint;
    @BindView(R.id.pick_up_goods_tv_qrcode)
    TextView mTvQrcode;
    @BindView(R.id.pick_up_goods_ll_qrcode_error)
    LinearLayout mLlQrcode;
    @BindView(R.id.pick_up_goods_tv_pickup_notice)
    TextView mTvNotice;

    /**
     * The code compares this to "1" and "2"; any other value gets the texts for non-"1" types and
     * no QR code at all.
     */
    private String type;
    /**
     * Passed to both presenter calls and used as the QR content; it is null if the extra is
     * absent.
     */
    private String orderNo;
    @State
    MyOrderListModel.DataBean.ItemsBean mItemsBean;
    @State
    String code;


    @Override
    protected Object getContentView() {
        return R.layout.activity_pick_up_goods;
    }



    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.pick_up_goods));
        // Both extras are read before updateNoticeText and reloadQrCode, because those methods
        // branch on type and send orderNo.
        type = getIntent().getStringExtra("type");
        orderNo = getIntent().getStringExtra("orderNo");
        mItemsBean = (MyOrderListModel.DataBean.ItemsBean) getIntent().getSerializableExtra("order");
        updateNoticeText();
        // This only starts the detail request; the QR image appears later, when onRequestSuccess
        // handles the reply.
        reloadQrCode();

    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    @OnClick({R.id.pick_up_goods_ll_qrcode_error, R.id.tv_btn, R.id.pick_up_goods_tv_url})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pick_up_goods_ll_qrcode_error:
                reloadQrCode();
                break;
            case R.id.tv_btn:
                // For type "1" the button means the goods are already picked up, so it just closes
                // the screen; any other type sends the order number through loadPickUpGoods.
                if ("1".equals(type)) {
                    finish();
                } else {
                    presenter.loadPickUpGoods(orderNo);
                }

                break;
            case R.id.pick_up_goods_tv_url:
                openWebsite();
                break;
        }

    }

    private void openWebsite() {
        // The intent is started from the application context, not from this activity, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        Uri uri = Uri.parse("http://www.shop.example/");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FrameApplication.getInstance().startActivity(it);
    }

    /**
     * Both texts depend only on type, so a single call in init is enough.
     */
    private void updateNoticeText() {
        if ("1".equals(type)) {
            mBtnText.setText(getString(R.string.has_pick_up_good));
            mTvNotice.setText(getResources().getString(R.string.pick_up_goods_notice_retail_));
        } else {
            mBtnText.setText(getString(R.string.sign_in_));
            mTvNotice.setText(getResources().getString(R.string.pick_up_goods_notice_repast_));
        }
    }

    @Override
    protected void reloadQrCode() {


        // Both the first load and every retry from the error row go through this one detail
        // request.
        presenter.loadPickUpGoodsDetail(orderNo);


    }


    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {
        // Replies are told apart by their model class; a reply of any other class is ignored.
        if (model instanceof PickUpGoodsModel) {
            PickUpGoodsModel pickUpModel = (PickUpGoodsModel) model;
            if (pickUpModel.isSuccess()) {
                // A successful reply hides the error row that an earlier failure showed, so a
                // retry that succeeds also clears the error.
                mLlQrcode.setVisibility(View.GONE);

                mTvShopName.setText(pickUpModel.getData().getStoreName());
                // Each line is a label from resources followed directly by the server value, with
                // nothing in between.
                mTvTime.setText(getResources().getString(R.string.do_business_time_) + pickUpModel.getData().getStoreBusiness());
                mTvAddress.setText(getResources().getString(R.string.address_) + pickUpModel.getData().getAddress());
                // The pickup-time line is shown only for type "1" and hidden for every other type.
                if ("1".equals(type)) {
                    mTvTimeHint.setVisibility(View.VISIBLE);
                    mTvTimeHint.setText(getResources().getString(R.string.pickup_time) + pickUpModel.getData().getDeliveryTime());
                } else {
                    mTvTimeHint.setVisibility(View.GONE);
                }

                if ("1".equals(type)) {
                    code = orderNo;
                    mTvQrcode.setText(code);
                    generateQrCode(orderNo);
                }
                else if ("2".equals(type)) {
                    code = orderNo;
                    // For type "2" the encoded text differs from the label: order "A100" is
                    // encoded as "A100-001", but the label shows "A100".
                    generateQrCode(orderNo+"-001");
                    mTvQrcode.setText(code);
                }

            } else {
                // After a failure the error row stays visible until a retry succeeds; the toast
                // shows the server's message.
                mLlQrcode.setVisibility(View.VISIBLE);
                showToast(model.getMessage());
            }
        }
        else if (model instanceof QueryRepastStatusModel) {
            // 取餐列表
            Intent intent = new Intent(getActivityContext(), PickUpRepastListActivity.class);
            intent.putExtra("type","1");
            intent.putExtra("orderNo", orderNo);
            // The whole reply model goes into the extra, so it has to satisfy one of the putExtra
            // overloads for objects.
            intent.putExtra("PickUpRepast", model);
            startActivity(intent);
            // finish() runs right after the list screen starts, so pressing back from that list
            // skips this screen.
            finish();
        }
    }

    //生成二维码
    private void generateQrCode(String content) {
        // subscribeOn moves the encoding onto Schedulers.io, and observeOn delivers the bitmap on
        // the main thread, where the ImageView can be set.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                //二维码生成比较耗时需要在子线程中进行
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
                        // Each result replaces the bitmap shown before, so a successful retry
                        // overwrites the earlier image.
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
}
