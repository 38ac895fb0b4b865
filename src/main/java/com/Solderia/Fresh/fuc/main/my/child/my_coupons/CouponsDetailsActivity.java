/*
 * Shows one unused coupon passed in by the list screen and lets the user redeem it. preInit reads
 * the serialized coupon from the intent. fillCouponInfo fills the title, name, validity range,
 * member card number, security code and description, and hands the code to generateQrCode, which
 * encodes it off the main thread. Tapping the button opens an input dialog, and a non-empty entry
 * is MD5-hashed and sent with the coupon code through CouponsPresenter.useCoupon. The presenter
 * forwards the response to onRequestSuccess, which on success posts two events on AppBus, shows a
 * toast and closes the screen.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.util.Md5Utils;
import com.Solderia.Fresh.common.util.TimeUtils;
import com.Solderia.Fresh.common.weight.CustomOypRoundLinearLayout;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.bus.AppBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CouponsDetailsActivity extends BaseDrawRequestActivity<CouponsPresenter, BaseResponseModel> {

    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.coupons_details_tv_title)
    TextView mTvCouponsTitle;
    @BindView(R.id.coupons_details_tv_name)
    TextView mTvName;
    @BindView(R.id.coupons_details_tv_time)
    TextView mTvTime;
    @BindView(R.id.coupons_details_iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.coupons_details_tv_vip_number)
    TextView mTvVipNumber;
    @BindView(R.id.coupons_details_tv_security_code)
    TextView mTvSecurityCode;
    @BindView(R.id.coupons_details_tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.cll_coupons_details_layout)
    CustomOypRoundLinearLayout mCustomOypRoundLinearLayout; // 自定义的 带剪角布局
    private CustomProgress progressDialog;
    /**
     * Read from the "couponsBean" intent extra, the key CouponsTypeListAdapter writes. If the
     * extra is absent this is null and fillCouponInfo leaves every view as laid out.
     */
    private CouponsListModel.DataBean couponsBean;

    @Override
    protected Object getContentView() {
        return R.layout.activity_coupons_details;
    }

    @Override
    protected void preInit() {
        couponsBean = (CouponsListModel.DataBean) getIntent().getSerializableExtra("couponsBean");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 标题文字
        mTvTitle.setText(getActivityContext().getResources().getString(R.string.coupon_details));
        // 初始化dialog
        progressDialog = new CustomProgress(getActivityContext());
        // 布局完成后 根据ImageView后第二个控件的底部 设置剪角布局的起始Y
        mCustomOypRoundLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The bottoms are read in a layout pass that runs after init returns, so they
                // already reflect the texts fillCouponInfo set below.
                int childCount = mCustomOypRoundLinearLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = mCustomOypRoundLinearLayout.getChildAt(i);
                    if (childAt instanceof ImageView) {
                        // The ImageView needs at least two later siblings in this layout; with
                        // fewer, getChildAt returns null and the next line fails.
                        View viewBelow = mCustomOypRoundLinearLayout.getChildAt(i + 2); // 获取ImageView后第二个控件
                        // getBottom is in pixels relative to the rounded layout, plus a 15 px gap:
                        // a view whose bottom is at 420 gives a start Y of 435.
                        mCustomOypRoundLinearLayout.setStartY(viewBelow.getBottom() + 15);
                        // 每次布局改变后 防止多次调用了 所以为了保证只调用一次 这里就移除了
                        mCustomOypRoundLinearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
        // 填充优惠券信息
        fillCouponInfo();
    }

    /**
     * 填充优惠券信息
     */
    private void fillCouponInfo() {
        if (couponsBean != null) {
            mTvCouponsTitle.setText(couponsBean.getTitle() + "\n" + couponsBean.getSubheading());
            mTvName.setText(couponsBean.getName());
            // Builds validity label + start date + separator + end date, with each date passed
            // through TimeUtils.extractDate.
            mTvTime.setText(getActivityContext().getResources().getString(R.string.period_of_validity_)
                    + TimeUtils.extractDate(couponsBean.getStartTime())
                    + getActivityContext().getResources().getString(R.string.common_time_division) + TimeUtils.extractDate(couponsBean.getEndTime()));
            // 生成二维码内容
            generateQrCode(couponsBean.getCode());
            String cardNoLabel = getActivityContext().getResources().getString(R.string.card_no_);
            // The card number is not part of the coupon. It comes from spCacheBuilder under
            // "fresh_cardid_key", and that key is set just before the read.
            spCacheBuilder.setKey("fresh_cardid_key");
            mTvVipNumber.setText(cardNoLabel + spCacheBuilder.getString(""));
            // The security code shown is the same code encoded in the QR image and later sent to
            // useCoupon.
            mTvSecurityCode.setText(getActivityContext().getResources().getString(R.string.security_code_) + couponsBean.getCode());
            mTvDescribe.setText(couponsBean.getDescription());
        }

    }

    /**
     * 生成二维码内容 并加载
     *
     * @param data 二维码内容
     */
    private void generateQrCode(String data) {
        // subscribeOn(Schedulers.io()) runs the create block, and so the encoding, on an IO
        // thread. observeOn(mainThread()) delivers the bitmap to onNext on the UI thread, where
        // setImageBitmap may be called. The order of the two operators in the chain does not
        // change this.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // The side is 150 dp converted to device pixels, so the square image has the same
                // physical size on every screen: at density 3 it is 450 px.
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(data, BGAQRCodeUtil.dp2px(getActivityContext(), 150));
                emitter.onNext(bitmap);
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

    @OnClick({R.id.coupons_details_tv_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupons_details_tv_btn:
                // With an empty coupon code the dialog never opens, so nothing is redeemed without
                // a code.
                if (!TextUtils.isEmpty(couponsBean.getCode())) {
                    showInputDialog();
                }
                break;
        }
    }

    /**
     * 显示输入弹窗
     */
    private void showInputDialog() {
        progressDialog.showEditDialog(getResources().getString(R.string.input_coupons_title_hint), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
            }
        }, false, null, new CustomProgress.OnEditGetClickListener() {
            @Override
            public void onEditGet(View v, String value) {
                // The input is checked only for length. An empty entry keeps the dialog open and
                // shows a hint toast; any other entry is sent only as its Md5Utils hash, never as
                // typed.
                if (value.length() > 0) {
                    presenter.useCoupon(couponsBean.getCode(), Md5Utils.md5(value));
                    progressDialog.dismiss();
                } else {
                    showToast(getResources().getString(R.string.input_coupons_null_hint));
                }
            }
        });
    }

    @Override
    public void onRequestSuccess(BaseResponseModel resultModel, BasePresenter.RequestMode requestMode) {
        if (resultModel instanceof UseCouponsModel) {
            UseCouponsModel model = (UseCouponsModel) resultModel;
            // A true data value means the coupon was used. False shows the response message and
            // keeps the screen open for another try.
            if (model.isData()) {
                AppBus.getInstance().post("666");
                AppBus.getInstance().post("665");
                showToast(getResources().getString(R.string.coupons_use_succeed));
                finish();
            } else {
                showToast(model.getMessage());
            }
        }
    }
}
