/*
 * Shows the member card screen: member name, card number with a generated QR image, point balance,
 * points about to expire and a sign-in badge. initView finds the views and fills them from spCache
 * values. It then wires the clicks and, if the user is logged in, asks ClubCardPresenter for card
 * details and sign status. onRequestSuccess writes the returned points and sign flag into spCache
 * before updating the views, so later cache reads show the latest data. Strings posted on AppBus
 * reach operationCode, which finds the views again, reloads points from cache or redraws the sign
 * badge.
 */
package com.Solderia.Fresh.fuc.main.clubcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseHomeFragment;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.FirebaseAnalyticsUtils;
import com.Solderia.Fresh.common.weight.CustomOypRoundLinearLayout;
import com.Solderia.Fresh.fuc.HomeSignStatusModel;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.main.clubcard.child.ClubCardDetailsActivity;
import com.Solderia.Fresh.fuc.main.clubcard.child.ClubCardDetailsListModel;
import com.bumptech.glide.Glide;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.bus.AppBus;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ClubCardFragment extends BaseHomeFragment<ClubCardPresenter, BaseResponseModel> implements View.OnClickListener {

    private TextView tvTitle;
    private ImageView ivSideslip;
    private ImageView ivToolbarQrcode;
    private ImageView ivMemberType;
    private TextView tvNumber;
    private TextView tvName;
    private TextView tvQcodeText;
    private ImageView ivQcode;
    private Button btnQueryBalance;
    private ImageView ivCard;
    private TextView tvEndTime;
    private TextView tvEndIntegral;
    private LinearLayout llEnd;
    /**
     * Holds the last styled expiring-points text set on tvEndIntegral.
     */
    private SpannableString endSpannable;
    private LinearLayout llSign;
    private ImageView ivSign;
    private TextView tvSign;

    /**
     * Its start Y is set once, after the first layout pass, from the position of the card number
     * text.
     */
    private CustomOypRoundLinearLayout roundLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_card;
    }

    /**
     * Called from initView after initViews, so the four views are already found when they get this
     * fragment as their click handler.
     */
    @Override
    protected void onReady() {
        ivSideslip.setOnClickListener(this);
        ivToolbarQrcode.setOnClickListener(this);
        btnQueryBalance.setOnClickListener(this);
        ivCard.setOnClickListener(this);
    }

    @Override
    protected void onRetry() {
        // Requests run only when isLoggedOut returns false for this context. Otherwise the screen
        // keeps whatever the cache gave it.
        if (!AppSettingUtil.isLoggedOut(getContext(), ""))//是否登录
        {
            presenter.loadClubCardInfo();

            presenter.loadSignStatus();
        }
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Only logs; data is loaded by initView through refreshCardInfo and onRetry, not here.
        Log.e("fragment", "clubcardFragment可见,可以加载数据了");
    }

    /**
     * Both presenter requests arrive here, and the model's runtime type decides which one is
     * handled.
     */
    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {
        if (model instanceof ClubCardDetailsListModel) {
            // A null tvNumber means the views are not found yet, so the card response is dropped.
            if (tvNumber != null) {
                ClubCardDetailsListModel infoModel = (ClubCardDetailsListModel) model;
                if (infoModel.isSuccess()) {
                    if (infoModel.getData() == null) {
                        // A successful response with no data leaves every view and the cache
                        // unchanged.
                        return;
                    }
                    // The points value is turned into a string and stored under integral_key, so
                    // refreshCardInfo and the "116" message can show it later without a request.
                    String sharedInetgral = "" + infoModel.getData().getAvailablePoint();

                    spCache.setKey("integral_key");
                    spCache.setValue(sharedInetgral);
                    spCache.commit();
                    tvNumber.setText(sharedInetgral);

                    String alien_integral_no = infoModel.getData().getExpirePoint() + getResources().getString(R.string.integral_no_);
                    // Zero expiring points hides the whole expiry row; any other value shows the
                    // date and amount.
                    if (infoModel.getData().getExpirePoint() == 0.0) {
                        llEnd.setVisibility(View.GONE);
                    } else {
                        llEnd.setVisibility(View.VISIBLE);
                        tvEndTime.setText(infoModel.getData().getExpireDate() + getResources().getString(R.string.integral_end_balance));
                        endSpannable = new SpannableString(alien_integral_no);
                        // The 80 px size covers every character but the last, so the final
                        // character of the text keeps the view's own size. For text of length 6
                        // the span runs from 0 to 5.
                        endSpannable.setSpan(new AbsoluteSizeSpan(80), 0, alien_integral_no.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEndIntegral.setText(endSpannable);
                    }

                } else {
                    // A failed response shows "0.0" but leaves the cached points under
                    // integral_key unchanged.
                    tvNumber.setText("0.0");
                }
            }


        } else if (model instanceof HomeSignStatusModel) {
            HomeSignStatusModel homeSignStatusModel = (HomeSignStatusModel) model;
            // The sign flag is cached under is_sign_key before drawing, because updateSignState
            // reads the flag from the cache, not from the model.
            if (homeSignStatusModel.isData()) {
                spCache.setKey("is_sign_key");
                spCache.setValue(true);
                spCache.commit();
            } else {
                spCache.setKey("is_sign_key");
                spCache.setValue(false);
                spCache.commit();
            }
            // The badge is redrawn only once its views exist; the cached flag is used on the next
            // refresh either way.
            if (ivSign != null && tvSign != null) {
                updateSignState();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public synchronized void onTokenOut() {
        AppBus.getInstance().post("111");
    }

    /**
     * The order matters. initViews must run first because every later step uses the view fields.
     * refreshCardInfo shows cached data right away, and onRetry then requests fresh data.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {



        initViews();

        tvTitle.setText(getResources().getString(R.string.home_card));

        refreshCardInfo();

        onReady();

        onRetry();

    }

    /**
     * 显示签到状态
     */
    private void updateSignState() {
        // The badge row shows only when isSignIn_key is true. Both keys default to false when
        // nothing is stored.
        spCache.setKey("isSignIn_key");
        boolean isSignIn = spCache.getBoolean(false);
        if (isSignIn) {
            llSign.setVisibility(View.VISIBLE);

            spCache.setKey("is_sign_key");
            boolean isSign = spCache.getBoolean(false);
            // is_sign_key chooses between the two icon, text and colour sets.
            if (isSign) {
                Glide.with(getActivity())
                        .load(R.mipmap.iv_sign_in_pitch_on)
                        .into(ivSign);
                tvSign.setText(getResources().getString(R.string.issign_show_yes));
                tvSign.setTextColor(getResources().getColor(R.color.color_0D4A45));
            } else {
                Glide.with(getActivity())
                        .load(R.mipmap.iv_sign_in_no)
                        .into(ivSign);
                tvSign.setText(getResources().getString(R.string.issign_show_no));
                tvSign.setTextColor(getResources().getColor(R.color.color_F95852));
            }
        } else {
            llSign.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view from the root view. Besides initView, it runs again when "103" is posted
     * on the bus.
     */
    private void initViews() {
        tvTitle = (TextView) getRootView().findViewById(R.id.tv_activity_home_title);
        ivSideslip = (ImageView) getRootView().findViewById(R.id.iv_activity_toolbar_sideslip);
        ivToolbarQrcode = (ImageView) getRootView().findViewById(R.id.iv_activity_home_toolbar_qrcode);
        ivMemberType = (ImageView) getRootView().findViewById(R.id.card_fragment_iv_member_type);
        tvNumber = (TextView) getRootView().findViewById(R.id.card_fragment_tv_number);
        tvName = (TextView) getRootView().findViewById(R.id.card_fragment_iv_name);
        tvQcodeText = (TextView) getRootView().findViewById(R.id.card_fragment_tv_qcode);
        ivQcode = (ImageView) getRootView().findViewById(R.id.card_fragment_iv_qcode);
        btnQueryBalance = (Button) getRootView().findViewById(R.id.card_fragment_btn_query_balance);

        ivCard = (ImageView) getRootView().findViewById(R.id.cl_activity_home_toolbar_card);

        tvEndTime = (TextView) getRootView().findViewById(R.id.card_fragment_tv_end_time);
        tvEndIntegral = (TextView) getRootView().findViewById(R.id.card_fragment_tv_end_integral);
        llEnd = (LinearLayout) getRootView().findViewById(R.id.card_fragment_ll_end);
        llSign = (LinearLayout) getRootView().findViewById(R.id.coupons_fragment_ll_sign);
        ivSign = (ImageView) getRootView().findViewById(R.id.coupons_fragment_iv_sign);
        tvSign = (TextView) getRootView().findViewById(R.id.coupons_fragment_tv_sign);
        roundLayout = (CustomOypRoundLinearLayout) getRootView().findViewById(R.id.cll_coupons_fragment_details_layout);
        // Positions are only valid after layout, so the start Y is set in this listener. The
        // listener removes itself after its first call, so the value is set only once.
        roundLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Places the start 20 px below the bottom of the card number text, found through
                // the activity's view hierarchy.
                roundLayout.setStartY(activity.findViewById(R.id.card_fragment_tv_qcode).getBottom()+20);
                roundLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_toolbar_sideslip:// 打开侧滑
                MainActivity mainActivity = (MainActivity) getActivity();
                if (getActivity() != null)
                    mainActivity.openDrawer();
                break;
            case R.id.card_fragment_btn_query_balance:
                // Opens the card details screen without a login check.
                startActivity(new Intent(getActivity(), ClubCardDetailsActivity.class));
                break;
            case R.id.cl_activity_home_toolbar_card:
                // When isLoggedOut returns true, the login screen opens with "home" as its origin.
                // Otherwise "122" is posted and an analytics event is logged.
                if (AppSettingUtil.isLoggedOut(activity, "")) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("activity_key", "home");
                    activity.startActivity(intent);
                } else {
                    AppBus.getInstance().post("122");

                    // Logs the event with the cached phone and name (empty string when absent) and
                    // the current time in milliseconds.
                    FirebaseAnalyticsUtils analyticsUtils = FirebaseAnalyticsUtils.getInstance(getContext());
                    spCache.setKey("fresh_phone_key");
                    String phone = spCache.getString("");
                    spCache.setKey("fresh_name_key");
                    analyticsUtils.logEvent(
                            "shoppingCart_event",
                            "shoppingCart_event"
                            , phone
                            , spCache.getString("")
                            , System.currentTimeMillis()
                    );

                }
                break;
        }
    }

    /**
     * Fills the views from cached values only, with no request. The five views in the check must
     * all be found; updateSignState still runs even when they are not.
     */
    private void refreshCardInfo() {
        if (tvTitle != null && tvName != null && tvQcodeText != null
                && ivCard != null && tvNumber != null) {

            /**
             * 用户名
             */
            spCache.setKey("fresh_name_key");
            tvName.setText(spCache.getString(""));
            /**
             * 用户卡号
             */

            spCache.setKey("fresh_cardid_key");
            String cardID = spCache.getString("");
            // An empty or missing card ID leaves the number text and QR image as they were.
            if (!TextUtils.isEmpty(cardID)) {
                tvQcodeText.setText(cardID);
                generateQrCode(cardID);
            }
            /**
             * 购物车
             */
            spCache.setKey("isShopCar_key");
            boolean isShopCar = spCache.getBoolean(false);
            // The cart icon shows only when isShopCar_key is true; otherwise it is removed from
            // the layout.
            if (isShopCar) {
                ivCard.setVisibility(View.VISIBLE);
            } else {
                ivCard.setVisibility(View.GONE);
            }
            /**
             * 积分
             */
            spCache.setKey("integral_key");
            // Cached points replace the shown value only when they are non-empty, so an empty
            // cache keeps the layout's default text.
            if (!TextUtils.isEmpty(spCache.getString(""))) {
                spCache.setKey("integral_key");
                tvNumber.setText(spCache.getString(""));
            }
        }


        // Runs outside the view check above.
        updateSignState();
    }

    /**
     * 生成二维码
     */
    private void generateQrCode(final String cardID) {
        try {
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                    // dp2px converts 150 dp to pixels for this device's screen density.
                    e.onNext(QRCodeEncoder.syncEncodeQRCode(cardID, BGAQRCodeUtil.dp2px(activity, 150)));
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            // A null bitmap or a missing ivQcode skips the load.
                            if (bitmap != null) {
                                if (ivQcode != null)
                                    Glide.with(activity).load(bitmap).into(ivQcode);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void operationCode(String operationCode) {
        if ("103".equals(operationCode))
        {
            initViews();
        } else if ("116".equals(operationCode))
        {
            // Shows the points most recently stored under integral_key, which onRequestSuccess
            // writes.
            if (tvNumber != null) {
                spCache.setKey("integral_key");
                tvNumber.setText(spCache.getString(""));
            }
        } else if ("117".equals(operationCode)) {
            if (ivSign != null && tvSign != null)
                updateSignState();
        }
    }

}
