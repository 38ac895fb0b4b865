/*
 * Runs the member-profile tab. It fills the name, card prompt, points, promotion switches and
 * sign-in row from the shared cache, then asks MyPresenter for server data and updates rows as
 * each reply arrives. initView fixes the order: views are found, cached values are shown, requests
 * are sent, and only then are listeners attached, so the initial setChecked calls never reach the
 * switch listeners. Replies are told apart only by their model class. A change to either promotion
 * switch is sent to the server, and the pending fields hold the new value until the reply writes
 * it to the cache.
 */
package com.Solderia.Fresh.fuc.main.my;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseHomeFragment;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.FirebaseAnalyticsUtils;
import com.Solderia.Fresh.fuc.ConfigurationModel;
import com.Solderia.Fresh.fuc.HomeSignStatusModel;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.BindingCardActivity;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.BindingCardModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.PrefectInformationActivity;
import com.Solderia.Fresh.fuc.main.clubcard.child.ClubCardDetailsActivity;
import com.Solderia.Fresh.fuc.main.clubcard.child.ClubCardDetailsListModel;
import com.Solderia.Fresh.fuc.main.my.child.account_security.AccountSecurityActivity;
import com.Solderia.Fresh.fuc.main.my.child.my_coupons.MyCouponsActivity;
import com.Solderia.Fresh.fuc.main.my.child.my_order.MyOrderActivity;
import com.Solderia.Fresh.fuc.main.my.child.pay_type.PayTypeActivity;
import com.Solderia.Fresh.fuc.main.my.child.printing.PrintingActivity;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;
import com.Solderia.Fresh.fuc.main.my.child.signin.SigninActivity;
import com.bumptech.glide.Glide;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.bus.AppBus;
import com.common.frame.common.utils.SpCacheUtil;
import com.squareup.otto.Subscribe;

/**
 * Member-profile tab. Cached values in spCache fill the screen first, and server responses then
 * update it through onRequestSuccess. spCache holds one current key, so every read or write must be
 * preceded by its own setKey.
 */
public class MyFragment extends BaseHomeFragment<MyPresenter, BaseResponseModel> implements View.OnClickListener {
    private TextView titleText;
    private ImageView sideslipIcon;
    private ImageView cardIcon;
    private TextView bindCardText;
    private View bindCardView;
    private Button queryBalanceButton;
    private CheckBox emailCheckBox;
    private CheckBox phoneCheckBox;
    private TextView nameText;
    private TextView integralText;
    private ImageView memberTypeIcon;
    private TextView personalDataText;
    private View personalDataIcon;
    private TextView orderText;
    private View orderIcon;
    private TextView couponText;
    private View couponIcon;
    private TextView signinText;
    private View signinIcon;
    private TextView payTypeText;
    private View payTypeIcon;
    private TextView securityText;
    private View securityIcon;
    private TextView ruleText;
    private View ruleIcon;
    private TextView policyText;
    private View policyIcon;
    private TextView vipText;
    private View vipIcon;
    private TextView shoppingText;
    private View shoppingIcon;
    private TextView printingText;
    private View printingIcon;
    private TextView noticeText;
    private View noticeIcon;
    private TextView liabilityText;
    /**
     * Cached card id, empty when no card is bound. Its emptiness controls the bind-card prompt,
     * and it is sent with hasCardId in every promotion-setting update.
     */
    private String cardId = "";
    /**
     * Kept in step with cardId by refreshUserInfo, so update requests carry both the id and
     * whether it is present.
     */
    private boolean hasCardId;
    /**
     * Read once in initView. onRetry reads the shop code from the cache again instead of using
     * this field.
     */
    private String shopCode;
    /**
     * Email and phone switch states as loaded from the cache by refreshUserInfo.
     */
    private boolean emailChecked;
    private boolean phoneChecked;
    /**
     * Value of the switch whose change is waiting for the server reply. onRequestSuccess writes it
     * to the cache key chosen by pendingCheckType.
     */
    private boolean pendingCheckValue;
    /**
     * Stays 0 until a switch is first changed, then 1 for email or 2 for phone. With 0, a
     * BindingCardModel reply only shows its toast.
     */
    private int pendingCheckType;
    private LinearLayout noticeLayout;
    /**
     * True while the notice panel is open. The switch listeners send and later cache a change only
     * in this state, so changes made while it is false are neither sent nor saved.
     */
    private boolean noticeExpanded = false;
    private LinearLayout signLayout;
    private ImageView signIcon;
    private TextView signText;

    /**
     * Looks up every view from the root view. It must run before any method that touches these
     * fields, and the "103" bus event runs it again. The icon views are plain View because only
     * their visibility changes.
     */
    private void bindViews() {
        sideslipIcon = (ImageView) this.getRootView().findViewById(R.id.iv_activity_toolbar_sideslip);
        cardIcon = (ImageView) this.getRootView().findViewById(R.id.cl_activity_home_toolbar_card);
        titleText = (TextView) this.getRootView().findViewById(R.id.tv_activity_home_title);

        queryBalanceButton = (Button) this.getRootView().findViewById(R.id.my_fragment_btn_query_balance);
        emailCheckBox = (CheckBox) this.getRootView().findViewById(R.id.my_fragment_cb_email);
        phoneCheckBox = (CheckBox) this.getRootView().findViewById(R.id.my_fragment_cb_phone);
        noticeLayout = (LinearLayout) this.getRootView().findViewById(R.id.my_fragment_ll_notice);

        noticeText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_my_notice);
        noticeIcon = this.getRootView().findViewById(R.id.my_iv_notice);

        bindCardText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_bingding_member_card);
        bindCardView = this.getRootView().findViewById(R.id.my_fragment_v_bingding_member_card);
        nameText = (TextView) this.getRootView().findViewById(R.id.mt_frafment_tv_name);
        integralText = (TextView) this.getRootView().findViewById(R.id.my_tv_integral);
        memberTypeIcon = (ImageView) this.getRootView().findViewById(R.id.my_fragment_iv_member_type);

        personalDataText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_my_personal_data);
        personalDataIcon = this.getRootView().findViewById(R.id.my_iv_personal);

        orderText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_my_order);
        orderIcon = this.getRootView().findViewById(R.id.my_iv_order);

        couponText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_my_coupon);
        couponIcon = this.getRootView().findViewById(R.id.my_iv_coupon);

        signinText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_my_signin);
        signinIcon = this.getRootView().findViewById(R.id.my_iv_signin);

        payTypeText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_my_pay_type);
        payTypeIcon = this.getRootView().findViewById(R.id.my_iv_pay_type);

        securityText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_account_security);
        securityIcon = this.getRootView().findViewById(R.id.my_iv_account_security);

        ruleText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_my_rule);
        ruleIcon = this.getRootView().findViewById(R.id.my_iv_rule);

        policyText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_my_policy);
        policyIcon = this.getRootView().findViewById(R.id.my_iv_policy);

        vipText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_my_vip);
        vipIcon = this.getRootView().findViewById(R.id.my_iv_vip);

        shoppingText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_my_shopping);
        shoppingIcon = this.getRootView().findViewById(R.id.my_iv_shopping);

        printingText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_my_printing);
        printingIcon = this.getRootView().findViewById(R.id.my_iv_printing);

        signLayout = (LinearLayout) this.getRootView().findViewById(R.id.my_fragment_ll);
        signIcon = (ImageView) this.getRootView().findViewById(R.id.my_fragment_iv_sign);
        signText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_sign);

        liabilityText = (TextView) this.getRootView().findViewById(R.id.my_fragment_tv_my_liability_exemption);

    }

    /**
     * Shows cached profile data without waiting for the network. The name line is the localized
     * greeting, a space and the cached name, so a greeting "Hi" and name "N" give "Hi N".
     */
    private void refreshUserInfo() {
        //一些固定的东西，比如用户的信息就从sp中取出来
        spCache.setKey("fresh_name_key");
        nameText.setText(
                this.getResources().getString(R.string.hi_)
                        + " " + spCache.getString(""));
        spCache.setKey("fresh_cardid_key");
        cardId = spCache.getString("");
        // hasCardId and the visibility check below both use CommonUtil.isEmpty, so they always
        // agree.
        hasCardId = !CommonUtil.isEmpty(cardId);

        // The bind-card prompt and its divider view appear only when no card id is cached.
        if (CommonUtil.isEmpty(cardId)) {
            bindCardText.setVisibility(View.VISIBLE);
            bindCardView.setVisibility(View.VISIBLE);
        } else {
            bindCardText.setVisibility(View.GONE);
            bindCardView.setVisibility(View.GONE);
        }

        // The toolbar cart icon follows a cached flag and is hidden when the flag was never saved.
        spCache.setKey("isShopCar_key");
        if (spCache.getBoolean(false)) {
            cardIcon.setVisibility(View.VISIBLE);
        } else {
            cardIcon.setVisibility(View.GONE);
        }
        spCache.setKey("integral_key");
        // Points are shown only when a value was cached. Otherwise the layout's text stays until a
        // club card reply arrives. The key is set again before the second read even though it is
        // still current.
        if (!TextUtils.isEmpty(spCache.getString(""))) {
            spCache.setKey("integral_key");
            integralText.setText(spCache.getString(""));
        }

        // Switch states are restored here, before onReady attaches the listeners, so these
        // setChecked calls send no request.
        spCache.setKey("generalize_email_key");
        emailChecked = spCache.getBoolean(false);
        spCache.setKey("generalize_phone_key");
        phoneChecked = spCache.getBoolean(false);
        emailCheckBox.setChecked(emailChecked);
        phoneCheckBox.setChecked(phoneChecked);

        // The sign row is redrawn from its own cached flags as the last step.
        updateSignStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void onReady() {
        sideslipIcon.setOnClickListener(this);
        cardIcon.setOnClickListener(this);
        noticeText.setOnClickListener(this);
        bindCardText.setOnClickListener(this);
        queryBalanceButton.setOnClickListener(this);
        personalDataText.setOnClickListener(this);
        orderText.setOnClickListener(this);
        couponText.setOnClickListener(this);
        signinText.setOnClickListener(this);
        payTypeText.setOnClickListener(this);
        securityText.setOnClickListener(this);
        ruleText.setOnClickListener(this);
        policyText.setOnClickListener(this);
        vipText.setOnClickListener(this);
        shoppingText.setOnClickListener(this);
        liabilityText.setOnClickListener(this);
        printingText.setOnClickListener(this);

        emailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The pending fields record which switch changed and to what, so the reply can
                // cache it. For example, unchecking email sets pendingCheckValue to false and
                // pendingCheckType to 1. A second change before the reply replaces both.
                if (noticeExpanded) {
                    pendingCheckValue = isChecked;
                    pendingCheckType = 1;
                    // The presenter takes phone before email. The phone value is the one shown.
                    presenter.updateGeneralizeSettings(cardId, hasCardId, phoneCheckBox.isChecked(), isChecked);
                }
            }
        });

        phoneCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule as the email switch: a change made while the notice panel is closed is
                // ignored.
                if (noticeExpanded) {
                    pendingCheckValue = isChecked;
                    // Type 2 means phone. The arguments follow the same phone-then-email order,
                    // with the email value taken from its switch.
                    pendingCheckType = 2;
                    presenter.updateGeneralizeSettings(cardId, hasCardId, isChecked, emailCheckBox.isChecked());
                }
            }
        });
    }

    @Override
    protected void onRetry() {
        // Configuration and sign status are fetched only when isLoggedOut returns false. Shop info
        // is always fetched.
        if (!AppSettingUtil.isLoggedOut(getContext(), "")) {
            presenter.fetchConfiguration();
            presenter.fetchSignStatus();
        }
        // The shop code is read from the cache on every call rather than from the shopCode field.
        spCache.setKey("marketstor_shop_code_key");
        String code = spCache.getString("");
        presenter.fetchShopInfo(code);
    }

    @Override
    protected void lazyLoad() {
        Log.e("fragment", "myFragment可见,可以加载数据了");
    }

    @Override
    public void onRequestSuccess(BaseResponseModel baseResponseModel, BasePresenter.RequestMode requestMode) {
        if (baseResponseModel instanceof BindingCardModel) {
            // The switch value is cached only when the server replies, so the cache follows the
            // last change the server answered. The toast is shown for every BindingCardModel
            // reply, including one that arrives when no change is pending.
            if (pendingCheckType == 1) {
                spCache.setKey("generalize_email_key");
                spCache.setValue(pendingCheckValue);
                spCache.commit();
            } else if (pendingCheckType == 2) {
                spCache.setKey("generalize_phone_key");
                spCache.setValue(pendingCheckValue);
                spCache.commit();
            }
            showToast(baseResponseModel.getMessage());
        } else if (baseResponseModel instanceof ClubCardDetailsListModel) {
            // Skips the update when the views are not yet bound.
            if (integralText != null) {
                ClubCardDetailsListModel model = (ClubCardDetailsListModel) baseResponseModel;
                if (model.isSuccess()) {
                    if (model.getData() != null) {
                        //存缓存
                        String points = "" + model.getData().getAvailablePoint();
                        spCache.setKey("integral_key");
                        spCache.setValue(points);
                        spCache.commit();
                        integralText.setText(points);
                    }
                } else {
                    // On failure "0.0" is shown but not cached, so the next refreshUserInfo brings
                    // back the last successful figure. A successful reply with null data leaves
                    // the text unchanged.
                    integralText.setText("0.0");
                }
            }
        } else if (baseResponseModel instanceof ConfigurationModel) {
            ConfigurationModel model = (ConfigurationModel) baseResponseModel;
            // Each item reveals and renames the row whose id it carries, from 1 to 13. Other ids
            // are ignored, and rows that no item names keep their layout visibility. If an id
            // repeats, the later item's name wins. Id 10 reveals only its text, since that row has
            // no icon field.
            if (model.getData().size() > 0) {
                //配置开始
                for (ConfigurationModel.DataBean item : model.getData()) {
                    if (item.getId() == 1) {
                        //个人信息
                        personalDataText.setVisibility(View.VISIBLE);
                        personalDataText.setText(item.getName());
                        personalDataIcon.setVisibility(View.VISIBLE);
                    } else if (item.getId() == 2) {
                        //我的订单
                        orderText.setText(item.getName());
                        orderText.setVisibility(View.VISIBLE);
                        orderIcon.setVisibility(View.VISIBLE);
                    } else if (item.getId() == 3) {
                        //消息通知
                        noticeText.setText(item.getName());
                        noticeText.setVisibility(View.VISIBLE);
                        noticeIcon.setVisibility(View.VISIBLE);
                    } else if (item.getId() == 4) {
                        //支付方式
                        payTypeText.setText(item.getName());
                        payTypeText.setVisibility(View.VISIBLE);
                        payTypeIcon.setVisibility(View.VISIBLE);
                    } else if (item.getId() == 5) {
                        //账户安全
                        securityText.setText(item.getName());
                        securityText.setVisibility(View.VISIBLE);
                        securityIcon.setVisibility(View.VISIBLE);
                    } else if (item.getId() == 6) {
                        //服务规则
                        ruleText.setText(item.getName());
                        ruleText.setVisibility(View.VISIBLE);
                        ruleIcon.setVisibility(View.VISIBLE);
                    } else if (item.getId() == 7) {
                        //隐私规则
                        policyText.setText(item.getName());
                        policyText.setVisibility(View.VISIBLE);
                        policyIcon.setVisibility(View.VISIBLE);
                    } else if (item.getId() == 8) {
                        //我的VIP
                        vipText.setText(item.getName());
                        vipText.setVisibility(View.VISIBLE);
                        vipIcon.setVisibility(View.VISIBLE);
                    } else if (item.getId() == 9) {
                        //购物须知
                        shoppingText.setText(item.getName());
                        shoppingText.setVisibility(View.VISIBLE);
                        shoppingIcon.setVisibility(View.VISIBLE);
                    } else if (item.getId() == 10) {
                        //免责声明
                        liabilityText.setText(item.getName());
                        liabilityText.setVisibility(View.VISIBLE);
                    } else if (item.getId() == 11) {
                        //我的优惠券
                        couponText.setText(item.getName());
                        couponText.setVisibility(View.VISIBLE);
                        couponIcon.setVisibility(View.VISIBLE);
                    } else if (item.getId() == 12) {
                        //我的签到
                        signinText.setText(item.getName());
                        signinText.setVisibility(View.VISIBLE);
                        signinIcon.setVisibility(View.VISIBLE);
                    } else if (item.getId() == 13) {
                        //打印
                        printingText.setText(item.getName());
                        printingText.setVisibility(View.VISIBLE);
                        printingIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (baseResponseModel instanceof HomeSignStatusModel) {
            HomeSignStatusModel model = (HomeSignStatusModel) baseResponseModel;
            // The server's sign flag goes to is_sign_key, which updateSignStatus reads to choose
            // the signed or unsigned look.
            if (model.isData()) {
                spCache.setKey("is_sign_key");
                spCache.setValue(true);
            } else {
                spCache.setKey("is_sign_key");
                spCache.setValue(false);
            }
            spCache.commit();
            // Skips the redraw when the sign views are not bound. The flag is cached either way,
            // so the next updateSignStatus call picks it up.
            if (signIcon != null && signText != null) {
                updateSignStatus();
            }
        }

    }

    @Override
    public synchronized void onTokenOut() {
        // Instead of disposing the presenter, this posts code "111" on AppBus.
        AppBus.getInstance().post("111");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        spCache.setKey("marketstor_shop_code_key");
        shopCode = spCache.getString("");
        bindViews();
        titleText.setText(getResources().getString(R.string.home_my));
        refreshUserInfo();
        onRetry();
        onReady();
    }

    @Override
    public void onClick(View v) {
        Intent it;
        switch (v.getId()) {
            case R.id.my_fragment_tv_my_personal_data:
                it = new Intent(getContext(), PrefectInformationActivity.class);
                it.putExtra("activity", "myfragment");
                it.putExtra("title", getResources().getString(R.string.personal_data));
                startActivity(it);
                break;
            case R.id.my_fragment_tv_my_order:
                it = new Intent(getContext(), MyOrderActivity.class);
                startActivity(it);
                break;
            case R.id.my_fragment_tv_my_notice: {
                // Flips the panel and swaps the arrow: skip_up while the panel is open, skip_down
                // while it is closed.
                Drawable downDraw;
                if (noticeExpanded) {
                    noticeExpanded = false;
                    noticeLayout.setVisibility(View.GONE);
                    downDraw = activity.getResources().getDrawable(R.mipmap.skip_down);
                } else {
                    noticeExpanded = true;
                    noticeLayout.setVisibility(View.VISIBLE);
                    downDraw = activity.getResources().getDrawable(R.mipmap.skip_up);
                }
                Drawable leftDraw = activity.getResources().getDrawable(R.mipmap.ic_notice);
                // setCompoundDrawables uses each drawable's current bounds, which are empty for a
                // freshly loaded drawable, so the bounds are set to the minimum size first or
                // nothing is drawn. The left icon is reloaded because the call replaces all four
                // drawables.
                downDraw.setBounds(0, 0, downDraw.getMinimumWidth(), downDraw.getMinimumHeight());
                leftDraw.setBounds(0, 0, leftDraw.getMinimumWidth(), leftDraw.getMinimumHeight());
                noticeText.setCompoundDrawables(leftDraw, null, downDraw, null);
            }
            break;
            case R.id.my_fragment_tv_my_coupon:
                it = new Intent(getContext(), MyCouponsActivity.class);
                startActivity(it);
                break;
            case R.id.my_fragment_tv_my_signin:
                it = new Intent(getContext(), SigninActivity.class);
                startActivity(it);
                break;
            case R.id.my_fragment_tv_my_pay_type:
                it = new Intent(getContext(), PayTypeActivity.class);
                startActivity(it);
                break;
            case R.id.my_fragment_tv_account_security:
                it = new Intent(getContext(), AccountSecurityActivity.class);
                startActivity(it);
                break;
            case R.id.my_fragment_tv_my_rule:
                it = new Intent(getContext(), ProtocolWebViewActivity.class);
                it.putExtra("titleMsg", getResources().getString(R.string.my_rule));
                // Reading the URL at tap time means a value cached after the tab opened is still
                // used.
                spCache.setKey("serve_url_key");
                it.putExtra("url", spCache.getString(""));
                startActivity(it);
                break;
            case R.id.my_fragment_tv_my_policy:
                it = new Intent(getContext(), ProtocolWebViewActivity.class);
                it.putExtra("titleMsg", getResources().getString(R.string.my_policy));
                spCache.setKey("privacy_url_key");
                it.putExtra("url", spCache.getString(""));
                startActivity(it);
                break;
            case R.id.my_fragment_tv_my_vip:
                it = new Intent(getContext(), ProtocolWebViewActivity.class);
                it.putExtra("titleMsg", getResources().getString(R.string.my_vip));
                spCache.setKey("vip_url_key");
                it.putExtra("url", spCache.getString(""));
                startActivity(it);
                break;
            case R.id.my_fragment_tv_my_shopping:
                it = new Intent(getContext(), ProtocolWebViewActivity.class);
                it.putExtra("titleMsg", getResources().getString(R.string.my_shopping));
                spCache.setKey("shopping_url_key");
                it.putExtra("url", spCache.getString(""));
                startActivity(it);
                break;
            case R.id.my_fragment_tv_my_liability_exemption:
                it = new Intent(getContext(), ProtocolWebViewActivity.class);
                it.putExtra("titleMsg", getResources().getString(R.string.my_liability_exemption));
                spCache.setKey("relief_url_key");
                it.putExtra("url", spCache.getString(""));
                startActivity(it);
                break;
            case R.id.my_fragment_tv_my_printing:
                it = new Intent(getContext(), PrintingActivity.class);
                startActivity(it);
                break;
            //跳转到会员卡主页
            case R.id.my_fragment_btn_query_balance:
                it = new Intent(getContext(), ClubCardDetailsActivity.class);
                startActivity(it);
                break;
            case R.id.my_fragment_tv_bingding_member_card:
                it = new Intent(getContext(), BindingCardActivity.class);
                it.putExtra("activity_key", "myFragment");
                startActivity(it);
                break;
            case R.id.cl_activity_home_toolbar_card: {
                // When isLoggedOut returns true, the user is sent to login. Otherwise code "122" is
                // posted and the cart tap is logged.
                if (AppSettingUtil.isLoggedOut(activity, "")) {
                    it = new Intent(getContext(), LoginActivity.class);
                    it.putExtra("activity_key", "home");
                    activity.startActivity(it);
                } else {
                    AppBus.getInstance().post("122");
                    //统计购物车按钮事件
                    FirebaseAnalyticsUtils utils = FirebaseAnalyticsUtils.getInstance(getContext());
                    // The analytics event gets the cached phone and name, each read after its own
                    // setKey, plus the tap time in milliseconds.
                    spCache.setKey("fresh_phone_key");
                    String phone = spCache.getString("");
                    spCache.setKey("fresh_name_key");
                    utils.logEvent("shoppingCart_event", "shoppingCart_event", phone, spCache.getString(""), System.currentTimeMillis());
                }
            }
            break;
            case R.id.iv_activity_toolbar_sideslip: {
                // The cast requires a MainActivity host, and any other host throws
                // ClassCastException. A null host passes the cast and is stopped by the null
                // check.
                MainActivity activity = (MainActivity) getActivity();
                if (getActivity() != null) {
                    activity.openDrawer();
                }
            }
            break;
        }
    }

    /**
     * Otto bus handler for string codes. "103" finds the views again, and "117" redraws the sign
     * row from the cache if its views are bound. Other codes are ignored.
     */
    @Subscribe
    public void operationCode(String operationCode) {
        if ("103".equals(operationCode)) {
            bindViews();
        } else if ("117".equals(operationCode) && signIcon != null && signText != null) {
            updateSignStatus();
        }
    }

    /**
     * Two cached flags decide the row. isSignIn_key shows or hides it, and only when it is shown
     * does is_sign_key choose between the signed icon, text and color_0D4A45 and the unsigned ones
     * with color_F95852. The image load goes through getActivity(), so this must run while the
     * fragment is attached.
     */
    private void updateSignStatus() {
        spCache.setKey("isSignIn_key");
        boolean isSignIn = spCache.getBoolean(false);
        if (isSignIn) {
            signLayout.setVisibility(View.VISIBLE);
            spCache.setKey("is_sign_key");
            boolean isSign = spCache.getBoolean(false);
            if (isSign) {
                Glide.with(this.getActivity()).load(R.mipmap.iv_sign_in_pitch_on).into(signIcon);
                signText.setText(getResources().getString(R.string.issign_show_yes));
                signText.setTextColor(getResources().getColor(R.color.color_0D4A45));
            } else {
                Glide.with(this.getActivity()).load(R.mipmap.iv_sign_in_no).into(signIcon);
                signText.setText(getResources().getString(R.string.issign_show_no));
                signText.setTextColor(getResources().getColor(R.color.color_F95852));
            }
        } else {
            signLayout.setVisibility(View.GONE);
        }
    }
}
