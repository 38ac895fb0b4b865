/*
 * Lets the user settle an order by choosing either the Alipay option or one of their saved cards,
 * then sends the payment through the presenter. init reads the total, order number and offer list
 * from the launching Intent, restores a cached default, shows the total and asks the presenter for
 * the card list. Every server response comes back through onRequestSuccess, which branches on the
 * model type. The current choice lives in the shared fields payType, cardId and selectedIndex and
 * in each card's check flag, and onConfirmPay reads them to pick a route: Alipay asks the server
 * for an order string, while a card first opens the password dialog, whose onPasswordComplete
 * sends the card payment.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.aliplayhk.Alipay;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.FirebaseAnalyticsUtils;
import com.Solderia.Fresh.common.util.LoginOut;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.common.weight.CustomerKeyboard;
import com.Solderia.Fresh.common.weight.PasswordEditText;
import com.Solderia.Fresh.fuc.main.my.child.pay_type.CardListModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.ShoppingCartOfferModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.payresult.PayResultActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;

import icepick.State;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Serves as listener for both the number keypad and the password field, so keypad taps go into
 * whichever PasswordEditText showPasswordDialog built last.
 */
public class PayTheOderActivity extends BaseRequestActivity<PayTheOrderPresenter, BaseResponseModel> implements CustomerKeyboard.CustomerKeyboardClickListener, PasswordEditText.PasswordFullListener {

    @BindView(R.id.pay_order_item_cb_zfb)
    CheckBox mCbZfb;
    @BindView(R.id.rv_pay_type)
    RecyclerView mRvPayType;
    @BindView(R.id.pay_the_order_tv_totalPrice)
    TextView mTvTotalPrice;
    /**
     * Saved across instance state by Icepick, but init still reassigns it from the launching
     * Intent.
     */
    @State
    ShoppingCartOfferModel mShoppingCartOfferModel;
    private CustomDialog dialog;
    private PasswordEditText passwordEditText;
    PayTheOderAdapter adapter;
    private List<CardListModel.DataBean> cardList;
    /**
     * -1 means no card has been picked through the list; the item click handler uses it to uncheck
     * the previous row.
     */
    private int selectedIndex = -1;//记录选中下标
    /**
     * Starts as the Intent's total and is replaced by the sum of the offers' net amounts whenever
     * offers exist.
     */
    double totalPrice;
    String orderNo;
    /**
     * "zfb" for Alipay, or the checked card's user name for a card; empty means nothing is chosen
     * yet.
     */
    private String payType = "";
    private String cardId = "";
    /**
     * JSON of the offer list, or null when there are no offers; it is sent with both payment
     * routes and forwarded to the result screen.
     */
    private String offerString;

    /**
     * 把卡片列表中所有卡片变为未选中状态
     */
    private void uncheckAllCards() {
        // The cards may not have loaded yet, so there is nothing to clear.
        if (cardList == null) {
            return;
        }
        for (int i = 0; i < cardList.size(); i++) {
            cardList.get(i).setCheck(false);
        }
        // Resubmitting the same list makes each row's checkbox redraw from its cleared flag.
        adapter.setNewData(cardList);
    }

    private void initRecyclerView() {
        mRvPayType.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new PayTheOderAdapter(R.layout.item_pay_the_oder_list, new ArrayList<>());
        mRvPayType.setAdapter(adapter);
    }

    private void updateTotalPrice() {
        // Summing as BigDecimal keeps decimal amounts exact: net amounts 12.5 and 7.3 give exactly
        // 19.8, which is then shown and stored as totalPrice.
        if (mShoppingCartOfferModel != null && mShoppingCartOfferModel.getData() != null && mShoppingCartOfferModel.getData().size() > 0) {
            BigDecimal bigDecimal = new BigDecimal(BigInteger.ZERO);
            for (int i = 0; i < mShoppingCartOfferModel.getData().size(); i++) {
                bigDecimal = bigDecimal.add(BigDecimal.valueOf(mShoppingCartOfferModel.getData().get(i).getNetAmount()));
            }
            totalPrice = bigDecimal.doubleValue();
            mTvTotalPrice.setText(getString(R.string.rmb_X, bigDecimal));
        } else {
            // With no offers, the total passed in the Intent is shown unchanged.
            mTvTotalPrice.setText(getString(R.string.rmb_X, totalPrice));
        }
    }

    private void showAddCardDialog() {
        // Index 0 opens the add-card screen titled "MasterCard" and index 1 titled "Visa".
        String[] items = new String[]{"Master Card", "Visa Card"};
        new CircleDialog.Builder(this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = R.style.DialogDefaultAnimation;
                    }
                })
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent;
                        if (position == 0) {
                            intent = new Intent(PayTheOderActivity.this.getActivityContext(), AddVisaMasterCardActivity.class);
                            intent.putExtra("titleMsg", "MasterCard");
                            startActivity(intent);
                        } else if (position == 1) {
                            intent = new Intent(PayTheOderActivity.this.getActivityContext(), AddVisaMasterCardActivity.class);
                            intent.putExtra("titleMsg", "Visa");
                            startActivity(intent);
                        } else if (position == 2) {
                            intent = new Intent(PayTheOderActivity.this.getActivityContext(), AddVisaMasterCardActivity.class);
                            intent.putExtra("titleMsg", "Jcb");
                            startActivity(intent);
                        }
                    }
                })
                .setNegative(getResources().getString(R.string.common_cancel), (View.OnClickListener) null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = Color.RED;
                    }
                })
                .show();
    }

    // 显示输入密码对话框
    private void showPasswordDialog() {
        // A new dialog and edit text are built on every call. onNumberInput and
        // onDeleteClicked act on the latest ones.
        dialog = new CustomDialog(getActivityContext(), R.layout.dialog_input_password_view);
        passwordEditText = (PasswordEditText) dialog.findViewById(R.id.password_edit_text);
        CustomerKeyboard mCustomerKeyboard = (CustomerKeyboard) dialog.findViewById(R.id.custom_key_board);
        // Keypad taps come back to this activity through onNumberInput and onDeleteClicked.
        mCustomerKeyboard.setOnCustomerKeyboardClickListener(this);
        //设置输入框不可编辑
        passwordEditText.setEnabled(false);
        // Once the field is full, onPasswordComplete fires and sends the card payment.
        passwordEditText.setOnPasswordFullListener(this);
        dialog.setOnViewClickListener(R.id.dialog_input_password_iv_del, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                PayTheOderActivity.this.dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 查询本地支付方式
     */
    private void restoreDefaultPayType() {
        // Any non-empty cached value is kept in payType, but only "zfb" also ticks the Alipay box.
        spCacheBuilder.setKey("card_default_key");
        payType = spCacheBuilder.getString("");
        if (!CommonUtil.isEmpty(payType)) {
            if (payType.equals("zfb")) {
                mCbZfb.setChecked(true);
            }
        }
    }

    //支付宝支付
    private void payWithAlipay(String orderString) {
        // Only success leaves this screen (it opens the result page and finishes); processing and
        // cancel just show a toast so the user can try again.
        Alipay alipay = new Alipay(this, orderString, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getActivityContext(), PayResultActivity.class));
                finish();
            }

            @Override
            public void onProcessing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error) {
                // Codes 1, 2 and 3 map to a result-parsing, pay-code and network message; any
                // other code gets a generic error.
                switch (error) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        alipay.start();
    }

    /**
     * 确认支付
     */
    private void onConfirmPay() {
        // If more than one card were checked, the last one wins; if none is, payType and cardId
        // keep whatever they held before.
        if (cardList != null) {
            for (CardListModel.DataBean dataBean : cardList) {
                if (dataBean.isCheck()) {
                    cardId = dataBean.getId() + "";
                    payType = dataBean.getUserName();
                }
            }
        }

        if (!CommonUtil.isEmpty(payType)) {
            if (payType.equals("zfb")) {
                // The Alipay route needs no password: it sends the device's IPv4 address, total,
                // order number and offers, and the reply comes back as an AliPayModel.
                presenter.submitPayment(getLocalIpAddress(), totalPrice, orderNo, payType, offerString);
            } else if (payType.equals("wxpay")) {

            } else {
                // A card route needs both a payType and a cardId before the password is asked for.
                if (!CommonUtil.isEmpty(payType) && !CommonUtil.isEmpty(cardId)) {
                    showPasswordDialog();
                } else {
                    showToast("請選擇支付方式");
                }
            }
        } else {
            // An empty payType can still reach the dialog if cardId is set, but payType is empty
            // here, so this always ends in the prompt to choose a payment method.
            if (!CommonUtil.isEmpty(payType) && !CommonUtil.isEmpty(cardId)) {
                showPasswordDialog();
            } else {
                showToast("請選擇支付方式");
            }
        }

    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_pay_the_oder;
    }

    @Override
    protected void onInitFinished() {
        super.onInitFinished();
        // Keeps a single selection: picking a card clears the Alipay box, unchecks the row at
        // selectedIndex, checks the tapped row and redraws.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCbZfb.setChecked(false);
                CardListModel.DataBean dataBean = (CardListModel.DataBean) adapter.getData().get(position);
                if (selectedIndex != -1) {
                    ((CardListModel.DataBean) adapter.getData().get(selectedIndex)).setCheck(false);
                }
                selectedIndex = position;
                dataBean.setCheck(true);
                PayTheOderActivity.this.adapter.setNewData(cardList);
            }
        });

    }

    @Override
    protected void onRetry() {
        // Called from init and again from onRestart, so a card added on the add-card screen
        // appears when the user returns.
        presenter.fetchCardList();
    }

    public String getLocalIpAddress() {
        String ip = "0.0.0.0";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> enumIpAddress = networkInterface
                        .getInetAddresses();
                while (enumIpAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return ip;
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {
        // Every request from the presenter lands here, so the model's type decides which step just
        // finished.
        if (model instanceof CardListModel) {
            CardListModel cardListModel = (CardListModel) model;
            if (cardListModel.getData() != null) {
                cardList = cardListModel.getData();

                // Only the card whose id equals the cached default is checked and becomes
                // selectedIndex; if the cache is empty, every card is unchecked.
                spCacheBuilder.setKey("card_default_key");
                String defaultCardId = spCacheBuilder.getString("");
                for (int i = 0; i < cardList.size(); i++) {
                    CardListModel.DataBean dataBean = cardList.get(i);
                    if (CommonUtil.isEmpty(defaultCardId) || !defaultCardId.equals(dataBean.getId())) {
                        dataBean.setCheck(false);
                    } else {
                        selectedIndex = i;
                        dataBean.setCheck(true);
                    }
                }

                adapter.setNewData(cardList);
            }
        } else if (model instanceof PayOrderModel) {
            showToast(getResources().getString(R.string.play_success_));
            Intent intent = new Intent(getActivityContext(), PayResultActivity.class);
            intent.putExtra("orderNumber", orderNo);
            intent.putExtra("offerString", offerString);
            intent.putExtra("retryNum", ((PayOrderModel) model).getRetryNum());
            startActivity(intent);
            finish();
        } else if (model instanceof PushOrderModel) {
            startActivity(new Intent(getActivityContext(), PayResultActivity.class));
            finish();
        } else if (model instanceof AliPayModel) {
            AliPayModel aliPayModel = (AliPayModel) model;
            if (aliPayModel.isSuccess()) {
                if (TextUtils.isEmpty(aliPayModel.getData())) {
                    Toast.makeText(getApplication(), "请输入参数", Toast.LENGTH_SHORT).show();
                    return;
                }
                payWithAlipay(aliPayModel.getData());

            } else {
                showToast(model.getMessage());
            }

        }
    }

    @Override
    public void onPasswordComplete(String password) {
        // Closes the dialog before sending, so the card payment goes out with the password
        // entered; the reply returns as a PayOrderModel.
        dialog.dismiss();
        presenter.submitPaymentWithOffer(cardId, totalPrice, orderNo, payType, password, offerString);

        String phone;
        String custName;
        FirebaseAnalyticsUtils analyticsUtils = FirebaseAnalyticsUtils.getInstance(getActivityContext());
        // Both keys are read through the shared spCacheBuilder, so each setKey must come right
        // before its getString.
        spCacheBuilder.setKey("fresh_phone_key");
        phone = spCacheBuilder.getString("");

        spCacheBuilder.setKey("fresh_name_key");
        custName = spCacheBuilder.getString("");

        // Logged as soon as the payment is sent, before any reply arrives.
        analyticsUtils.logEvent("payment_event", "payment_event",  phone, custName, System.currentTimeMillis());
    }

    @OnClick({R.id.pay_the_order_add_visa_mastercard_pay, R.id.pay_the_order_btn_ensure, R.id.pay_order_rl_zfb})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_the_order_add_visa_mastercard_pay:
                showAddCardDialog();
                break;

            case R.id.pay_the_order_btn_ensure:
                onConfirmPay();
                break;
            case R.id.pay_order_rl_zfb:
                // Picking Alipay clears every card's check and sets payType to "zfb"; cardId keeps
                // its last value.
                uncheckAllCards();
                mCbZfb.setChecked(true);
                payType = "zfb";
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The steps below run in order: the adapter has to exist before onRetry, because the
        // card-list reply calls adapter.setNewData.
        setupToolbar(true, getResources().getString(R.string.to_settle_the_bill));

        // Defaults to 0 when the caller sends no total.
        totalPrice = getIntent().getDoubleExtra("totalPriceMsg", 0);
        orderNo = getIntent().getStringExtra("orderNo");

        mShoppingCartOfferModel = (ShoppingCartOfferModel) getIntent().getSerializableExtra("shop_offer");
        // Null when there are no offers; otherwise the offer list is turned into JSON with Gson.
        offerString = (mShoppingCartOfferModel == null || mShoppingCartOfferModel.getData() == null || mShoppingCartOfferModel.getData().size() == 0) ? null : new Gson().toJson(mShoppingCartOfferModel.getData());

        // 初始化支付方式
        restoreDefaultPayType();
        // 更新总金额
        updateTotalPrice();
        // 初始化支付方式列表
        initRecyclerView();
        // 获取支付方式
        onRetry();
    }


    @Override
    public void onNumberInput(String text) {
        // Adds one keypad digit to the field from the latest password dialog.
        passwordEditText.addPassword(text);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onRetry();
    }

    @Override
    public void onDeleteClicked() {
        // Delete clears the whole entry, not just the last digit.
        passwordEditText.clearText();
    }

    @Override
    public void showProgressLoading() {
        // Shows the payment hint only if the dialog is not already visible, so repeated calls do
        // not stack dialogs.
        if (progress != null && !progress.isShowing()) {
            progress.show(getString(R.string.playing_hint_), false, null);
        }
    }

    @Override
    public synchronized void onTokenOut() {
        // When the token expires, the user is told and logged out once they confirm.
        CustomProgress progress = new CustomProgress(getActivityContext());
        progress.showDialog(getResources().getString(R.string.token_out_hint_), getResources().getString(R.string.remind_), "",
                getResources().getString(R.string.common_ensure), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progress.dismiss();
                        LoginOut.getInstance().logout(PayTheOderActivity.this, true, spCacheBuilder);
                    }
                }, false, null);
    }
}
