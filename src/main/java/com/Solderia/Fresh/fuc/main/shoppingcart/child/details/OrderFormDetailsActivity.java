/*
 * Confirm-order screen: it reads the cart, offer model, total price, shop id and cart ids from the
 * launching intent, shows the priced product list, and asks the presenter for pick-up time slots.
 * The slots arrive in onRequestSuccess, where they are flattened into a date list and a
 * header-plus-slot list. Those lists back a two-pane time-picker dialog whose panes are kept in
 * step by click and scroll listeners. The remark and the pick-up method come back from child
 * screens through onActivityResult. Tapping pay submits the order with these choices, and the
 * presenter's order response opens the payment screen and closes this one.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.common.weight.HorizontalDividerItemDecoration;
import com.Solderia.Fresh.fuc.main.shoppingcart.ShoppingCartOfferModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.UserCartDetailsBean;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.pay.PayTheOderActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import icepick.State;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单页面
 */

public class OrderFormDetailsActivity extends BaseRequestActivity<OrderFormDetailsPresenter, BaseResponseModel> {

    @BindView(R.id.order_details_tv_conpon)
    TextView mTvConpon;     //优惠券

    @BindView(R.id.order_details_tv_comment)
    TextView mTvComment;    // 备注

    @BindView(R.id.order_form_details_tv_total_price)
    TextView mTvTotalPrice; //合计
    @BindView(R.id.order_form_details_tv_old_total_price)
    TextView mOldMoney; //原价
    /**
     * Offer lines kept across state restore by Icepick; refreshTotalPrice sums them, the product
     * adapter receives them, and they are forwarded to the payment screen.
     */
    @State
    ShoppingCartOfferModel mShoppingCartOfferModel;

    @BindView(R.id.order_details_tv_time)
    TextView mTvTime;   //自提时间

    @BindView(R.id.order_details_ed_discount_code)
    EditText mEtDiscountCode;   //优惠码

    @BindView(R.id.order_details_tv_points_deduction_num_content)
    TextView mTvPointsDeduction;    //积分抵扣

    @BindView(R.id.order_details_tv_discount_code)
    TextView mTvCode;              //优惠码

    @BindView(R.id.rv_product_list)
    RecyclerView mRvCartProduct;    //订单

    @BindView(R.id.order_details_rl_select_get_type)
    RelativeLayout mRlGetType;

    @BindView(R.id.order_details_tv_get_type)
    TextView mTvGettype;    //取货方式

    /**
     * Adapter positions in scrollList where a date header sits, appended in onRequestSuccess in
     * dateList order, so left-list index i maps to headerPositions.get(i) in the right list.
     */
    private List<Integer> headerPositions = new ArrayList<>();
    private CustomDialog dialog;
    private RecyclerView leftRecycler;
    private RecyclerView rightRecycler;
    private TextView rightTitle;
    private List<String> dateList;
    private List<ScrollBean> scrollList;
    private ScrollLeftAdapter leftAdapter;
    private ScrollRightAdapter rightAdapter;
    private int rightTitleHeight;
    /**
     * Position of the first visible right-list row as last seen by the scroll listener; it starts
     * at 0, the first date header.
     */
    private int currentSection = 0;
    private LinearLayoutManager rightLayoutManager;
    /**
     * Position of the slot last tapped in the dialog, or -1 before any tap; until then the
     * preselected slot is taken to be at position 1, the first slot under the first header.
     */
    private int selectedPosition = -1;
    private List<UserCartDetailsBean> cartList;             //购物车数据
    private OrderCartProductAdapter productAdapter;
    private String selectedTimeValue;     //自提时间
    /**
     * Stays empty until the pick-up method screen returns a value; pay is blocked on an empty
     * value only when isCatering is true.
     */
    private String receiptStatus = "";  // 0 配送  1 到店自提
    private String qrCodeResult = "";   // 二维码


    //为true时显示取货方式选择
    private boolean isCatering = false;
    private String shopId;
    private String totalPrice;
    private CustomProgress progress;
    /**
     * Card id read from the shared-preference cache in init and sent with the order.
     */
    private String cardId;
    private ArrayList<Integer> cartIdList;
    /**
     * Slot key sent with the order; onRequestSuccess presets it to the first slot of the first
     * date, so an order can go out without opening the dialog.
     */
    private String selectedTimeKey;
    /**
     * Both request codes are used only to tell the two child screens apart in onActivityResult.
     */
    private static final int INPUT_REMARK_CODE = 0x0000029A; //添加评论
    private static final int GET_TYPE_CODE = 0x000001E8; //取货方式

    /**
     * Sends the current remark, slot key, pick-up method, QR result and cart ids; the reply comes
     * back to onRequestSuccess as a FoundOrderModel.
     */
    private void submitOrder() {
        if (CommonUtil.isEmpty(totalPrice + "")) {
            showToast(getResources().getString(R.string.totalPrice_null));
        } else {
            presenter.submitOrder(shopId, cardId, totalPrice, mTvComment.getText().toString().trim(), selectedTimeKey, receiptStatus, qrCodeResult, cartIdList);
        }

    }

    /**
     * Left pane of the time dialog lists the dates; tapping one highlights it and scrolls the
     * right pane so that date's header sits at the top, which only works while headerPositions
     * lines up index for index with dateList.
     */
    private void initLeftList() {
        leftAdapter = new ScrollLeftAdapter(R.layout.item_dialog_select_time_left_list, null);
        leftRecycler.setLayoutManager(new LinearLayoutManager(getActivityContext(), RecyclerView.VERTICAL, false));
        leftRecycler.setAdapter(leftAdapter);
        leftAdapter.setNewData(dateList);
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.item) {
                    leftAdapter.setSelectedPosition(i);
                    rightLayoutManager.scrollToPositionWithOffset(headerPositions.get(i), 0);
                }
            }

        });
    }
    /**
     * Right pane shows headers and slots under a floating title view; the scroll listener keeps
     * that title, and the left highlight, matched to the top section.
     */
    private void initRightList() {
        rightLayoutManager = new LinearLayoutManager(getActivityContext());
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getActivityContext()).drawable(R.drawable.custom_divider_10)
                .size(20)
                .build();
        rightRecycler.addItemDecoration(decoration);
        rightAdapter = new ScrollRightAdapter(R.layout.item_dialog_select_time_right_list, R.layout.item_dialog_select_time_right_title, null);
        rightRecycler.setLayoutManager(rightLayoutManager);
        rightRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(getResources().getDimensionPixelSize(R.dimen.dp_5), 0,
                        getResources().getDimensionPixelSize(R.dimen.dp_5), 0);
            }
        });
        rightRecycler.setAdapter(rightAdapter);
        rightAdapter.setNewData(scrollList);
        //初始化右边title
        if (scrollList.get(currentSection).isHeader) {
            rightTitle.setText(scrollList.get(currentSection).header);
        }
        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The title height is read only when the scroll state changes, after layout has
                // measured it; until then it stays 0.
                rightTitleHeight = rightTitle.getHeight();  //获取右边title的高度
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Push-up effect: if the tracked row is a visible header, the title rides just
                // above it, e.g. header top 50 and title height 40 give title Y 10, while a header
                // top of 20 pins the title at 0.
                if (scrollList.get(currentSection).isHeader) {
                    View moveView = rightLayoutManager.findViewByPosition(currentSection);
                    if (null != moveView) {
                        if (moveView.getTop() >= rightTitleHeight) {
                            rightTitle.setY(moveView.getTop() - rightTitleHeight);
                        } else {
                            rightTitle.setY(0);
                        }
                    }
                }
                // When a different row becomes first visible, the title snaps back to the top and
                // shows that row's header text, or for a slot row the text its item's getCode()
                // returns.
                int firstVisibleItemPosition = rightLayoutManager.findFirstVisibleItemPosition();
                if (currentSection != firstVisibleItemPosition) {
                    if (firstVisibleItemPosition >= 0) {
                        currentSection = firstVisibleItemPosition;
                        rightTitle.setY(0);
                        if (scrollList.get(currentSection).isHeader) {
                            rightTitle.setText(scrollList.get(currentSection).header);
                        } else {
                            rightTitle.setText(scrollList.get(currentSection).t.getCode());
                        }
                    }
                }
                // The left highlight follows the title by matching its text against dateList, so
                // the two must hold the same strings.
                for (int i = 0; i < dateList.size(); i++) {
                    if (dateList.get(i).equals(rightTitle.getText().toString())) {
                        leftAdapter.setSelectedPosition(i);
                    }
                }
                // Once the last row is fully visible, the last date is forced as selected, since a
                // short final section may never reach the top of the pane.
                if (rightLayoutManager.findLastCompletelyVisibleItemPosition() == scrollList.size() - 1) {
                    leftAdapter.setSelectedPosition(dateList.size() - 1);
                }
            }
        });
    }

    /**
     * 清单列表处理
     */
    private void initProductList() {
        mRvCartProduct.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and the offer model; the cart rows are handed over
        // on the next line.
        productAdapter = new OrderCartProductAdapter(R.layout.item_cart_order_item_list, new ArrayList<UserCartDetailsBean>(), mShoppingCartOfferModel);
        mRvCartProduct.setAdapter(productAdapter);
        productAdapter.setNewData(cartList);

        // Inflated against the list's parent for layout params but not attached to it; the adapter
        // adds it as a header above the rows.
        View headView = LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_order_product_adapter_head_view
                , (ViewGroup) mRvCartProduct.getParent(), false);
        productAdapter.addHeaderView(headView);
    }



    /**
     * 刷新价格
     */
    private void refreshTotalPrice() {

        // Sum of every offer line's net amount; without offer lines it takes the total price.
        BigDecimal decimal = new BigDecimal(BigInteger.ZERO);
        if (mShoppingCartOfferModel != null && mShoppingCartOfferModel.getData() != null && mShoppingCartOfferModel.getData().size() > 0) {
            for (int i = 0; i < mShoppingCartOfferModel.getData().size(); i++) {
                decimal = decimal.add(BigDecimal.valueOf(mShoppingCartOfferModel.getData().get(i).getNetAmount()));
            }

            mTvTotalPrice.setText(getString(R.string.rmb_X, decimal));
        } else {
            // With no offer lines the shown total is totalPrice itself, so totalPrice must parse
            // as a number here.
            decimal = BigDecimal.valueOf(Double.parseDouble(totalPrice));
            mTvTotalPrice.setText(getString(R.string.rmb_X, Double.parseDouble(totalPrice)));
        }

        if (BigDecimal.valueOf(Double.parseDouble(totalPrice)).compareTo(decimal) != 0) {
            //有优惠
            mOldMoney.setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag with strike-through alone, which is why
            // anti-aliasing is switched back on right after.
            mOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mOldMoney.getPaint().setAntiAlias(true);
            mOldMoney.setText(getString(R.string.rmb_X, Double.parseDouble(totalPrice)));
        }

    }

    /**
     * Both the close and confirm buttons only dismiss; the dialog reads no value and changes no
     * field.
     */
    private void showPointsDialog() {
        dialog = new CustomDialog(getActivityContext(), R.layout.dialog_select_points_deduction_view);
        dialog.setOnViewClickListener(R.id.dialog_points_deduction_iv_del, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog customDialog, View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnViewClickListener(R.id.dialog_points_deduction_btn_ensure, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog customDialog, View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showTimeDialog() {
        // Nothing opens before the slot list has loaded with data, because initRightList reads
        // scrollList.get(0) for the first title.
        if (scrollList == null || scrollList.isEmpty()) {
            return;
        }
        // A new dialog with new adapters and listeners is built on every opening and stored in the
        // shared dialog field.
        dialog = new CustomDialog(getActivityContext(), R.layout.dialog_select_select_time_view);
        leftRecycler = (RecyclerView) dialog.getView(R.id.rec_left);
        rightRecycler = (RecyclerView) dialog.getView(R.id.rec_right);
        rightTitle = (TextView) dialog.getView(R.id.right_title);
        initLeftList();
        initRightList();
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                ScrollBean scrollBean = (ScrollBean) adapter.getData().get(i);
                if (!scrollBean.isHeader) {
                    // The previous choice is cleared first: the last tapped position, or position
                    // 1, where the preselected first slot sits before any tap.
                    ScrollBean item = selectedPosition != -1 ? (ScrollBean) adapter.getData().get(selectedPosition) : (ScrollBean) adapter.getData().get(1);
                    item.t.setSelected(false);
                    selectedPosition = i;
                    scrollBean.t.setSelected(true);
                    // Re-setting the same list redraws the rows so the selection marks update.
                    rightAdapter.setNewData(scrollList);
                    // The key sent with the order comes from getName() and the label shown comes
                    // from getId().
                    selectedTimeKey = scrollBean.t.getName();
                    selectedTimeValue = scrollBean.t.getId();
                    mTvTime.setText(selectedTimeValue);
                }
            }
        });
        dialog.setOnViewClickListener(R.id.dialog_select_time_iv_del, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog customDialog, View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnViewClickListener(R.id.dialog_select_time_btn_ensure, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog customDialog, View v) {
                // Confirm re-applies the chosen label only if one exists, then closes.
                if (!CommonUtil.isEmpty(selectedTimeValue))
                    mTvTime.setText(selectedTimeValue);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_order_form_details;
    }

    /**
     * Restyles the code button: what 1 gives the theme background with white text, what 2 the grey
     * background with grey text.
     */
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mTvCode.setBackground(getResources().getDrawable(R.drawable.bg_theme_11radius));
                    mTvCode.setTextColor(getResources().getColor(R.color.white_color));
                    break;
                case 2:
                    mTvCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_11radius));
                    mTvCode.setTextColor(getResources().getColor(R.color.color_999999));
                    break;
            }
        }

    };

    @Override
    protected void onInitFinished() {
        super.onInitFinished();

        mEtDiscountCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty code sends 1 and an empty field sends 2, so the button style
                // follows each edit.
                Message message = Message.obtain();
                message.what = editable.length() > 0 ? 1 : 2;
                messageHandler.sendMessage(message);
            }
        });
    }

    @OnClick({R.id.order_details_rl_select_time, R.id.order_details_rl_select_comment, R.id.order_details_rl_select_coupon, R.id.order_details_rl_select_points_deduction,
            R.id.order_details_tv_discount_code, R.id.order_datails_tv_go_pay, R.id.order_details_rl_select_get_type})
    public void onClick(View view) {
        int id = view.getId();
        // Branches that open a child screen set intent and code; a single startActivityForResult
        // at the end launches it, while dialog branches leave intent null.
        Intent intent = null;
        int code = -1;

        switch (id) {
            case R.id.order_details_rl_select_points_deduction:   //积分抵扣
                showPointsDialog();
                break;
            case R.id.order_details_rl_select_comment:       //订单备注
                intent = new Intent(getActivityContext(), OrderFormRemarkActivity.class);
                intent.putExtra("inputMsg", mTvComment.getText().toString().trim());
                code = INPUT_REMARK_CODE;
                break;
            case R.id.order_details_rl_select_get_type:       //取货方式
                intent = new Intent(getActivityContext(), OrderFormGetTpyeActivity.class);
                intent.putExtra("activity_key", "get_type");
                intent.putExtra("receiptStatus", receiptStatus);
                intent.putExtra("qrcodeMsg", qrCodeResult);
                code = GET_TYPE_CODE;
                break;
            case R.id.order_details_rl_select_time:       //选择自提时间
                showTimeDialog();
                break;
            case R.id.order_datails_tv_go_pay:     //去支付
                // Pay is refused only when the pick-up method row is shown and no method has been
                // chosen yet.
                if (TextUtils.isEmpty(receiptStatus)&&isCatering) {
                    showToast(getResources().getString(R.string.pick_up_the_goods_get_type_hint));
                    return;
                }
                submitOrder();
                break;
        }
        if (intent != null)
            startActivityForResult(intent, code);
    }

    /**
     * Requests pick-up slots for this store and these cart items; init calls it last, after shopId
     * and cartIdList are set.
     */
    @Override
    protected void onRetry() {
        ProductDeliverBean productDeliverBean = new ProductDeliverBean();
        productDeliverBean.setStoreId(shopId);
        productDeliverBean.setUserCartDetailList(cartIdList);
        presenter.loadPickUpTime(productDeliverBean);

    }


    @Override
    public void onRequestSuccess(BaseResponseModel res, BasePresenter.RequestMode requestMode) {
        // Flattening example: dates d1 with two slots and d2 with one give scrollList [d1, slot,
        // slot, d2, slot] and headerPositions [0, 3], and the first slot of d1 is preselected.
        if (res instanceof PickUptimeModel) {
            dateList = new ArrayList<>();
            scrollList = new ArrayList<>();
            if (((PickUptimeModel) res).getData() != null && ((PickUptimeModel) res).getData().size() > 0) {
                for (int i = 0; i < ((PickUptimeModel) res).getData().size(); i++) {
                    PickUptimeModel.DataBean data = ((PickUptimeModel) res).getData().get(i);
                    dateList.add(data.getDeliveryDate());
                    scrollList.add(new ScrollBean(true, dateList.get(i)));
                    // Each date's slot list is iterated without a null check, so it must be
                    // present.
                    for (int j = 0; j < data.getSlotDate().size(); j++) {
                        PickUptimeModel.DataBean.SlotDateBean slotDate = data.getSlotDate().get(j);
                        if (j == 0 && i==0) {
                            scrollList.add(new ScrollBean(new ScrollBean.ScrollItemBean(slotDate.getValue(),slotDate.getKey(), dateList.get(i), true)));
                            selectedTimeKey = slotDate.getKey();
                            selectedTimeValue = slotDate.getValue();
                        } else {
                            scrollList.add(new ScrollBean(new ScrollBean.ScrollItemBean(slotDate.getValue(),slotDate.getKey(), dateList.get(i), false)));
                        }
                    }
                }

            }
            for (int i = 0; i < scrollList.size(); i++) {
                if (scrollList.get(i).isHeader) {
                    headerPositions.add(i);
                }
            }

        } else if (res instanceof FoundOrderModel) {

            // The created order's total and number go to the payment screen along with the offer
            // model; finish() removes this screen from the back stack.
            Intent intent = new Intent(getActivityContext(), PayTheOderActivity.class);

            intent.putExtra("totalPriceMsg", ((FoundOrderModel) res).getData().getTotalPrice());
            intent.putExtra("orderNo", ((FoundOrderModel) res).getData().getOrderNo());
            intent.putExtra("shop_offer", mShoppingCartOfferModel);
            startActivity(intent);
            finish();
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: totalPrice and the offer model are read before refreshTotalPrice, the
        // offer model before the product adapter is built, and shopId and cartIdList before
        // onRetry sends the slot request.
        setupToolbar(true, getResources().getString(R.string.confirm_order_form));
        progress = new CustomProgress(this);
        totalPrice = getIntent().getStringExtra("totalPrice");
        cartList = (List<UserCartDetailsBean>) getIntent().getExtras().getSerializable("cartList");
        cartIdList = getIntent().getIntegerArrayListExtra("cartIdList");
        mShoppingCartOfferModel = (ShoppingCartOfferModel) getIntent().getSerializableExtra("shop_offer");
        shopId = getIntent().getStringExtra("shopId");
        // The cache builder is keyed first, then getString reads the stored card id with the given
        // default.
        spCacheBuilder.setKey("fresh_cardid_key");
        cardId = spCacheBuilder.getString("");
        isCatering = getIntent().getBooleanExtra("isCatering", false);
        mRlGetType.setVisibility(isCatering?View.VISIBLE:View.GONE);
        refreshTotalPrice();    // 刷新价格
        initProductList();
        onRetry();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is taken as the remark result; an exception while reading it, for
        // example with null data, leaves the remark unchanged.
        if (resultCode == 0) {
            if (requestCode == INPUT_REMARK_CODE) {
                try {
                    String remarkMsg = data.getStringExtra("remarkMsg");
                    mTvComment.setText(remarkMsg);
                } catch (Exception e) {

                }

            }
        } else {
            // The pick-up method result is used only when it comes back with RESULT_OK.
            if (requestCode == GET_TYPE_CODE && resultCode == Activity.RESULT_OK) {
                 receiptStatus = data.getStringExtra("receiptStatus");
                // "0" shows the delivery label and "1" the in-store pick-up label; any other value
                // is still stored but leaves the label as it was.
                if (receiptStatus.equals("0")) {
                    mTvGettype.setText(getResources().getString(R.string.goods_take_out));
                } else if (receiptStatus.equals("1")) {
                    mTvGettype.setText(getResources().getString(R.string.goods_pick_up_in_a_store));
                }
                // The QR result is kept alongside the method and sent with the order in
                // submitOrder.
                qrCodeResult = data.getStringExtra("codeResult");
            }
        }

    }
}
