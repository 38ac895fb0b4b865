/*
 * Shows the signed-in user's cart grouped by store, keeps the selected count and total price in
 * the bottom bar, and starts checkout. initView runs onRetry, which asks the presenter for the
 * cart. onRequestSuccess flattens the response into group rows (type 1), product rows (type 2) and
 * one unavailable-items row (type 3), and showCartList wraps that list in a new adapter whose
 * check changes call updateSummary. The pay button runs settle, which collects the checked rows of
 * a single store; settleCart then sends their ids to loadOffer, and the offer response opens
 * OrderFormDetailsActivity. Otto bus events and change or delete responses reload the cart.
 * selectedCount, totalPrice, storeId, cartList and cartIdList are written by updateSummary and
 * settle, then read by settleCart and openOrderForm, so that order matters.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseHomeFragment;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.LoginOut;
import com.Solderia.Fresh.common.util.RepetitionUtil;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.common.weight.cartlayout.RecyclerViewWithContextMenu;
import com.Solderia.Fresh.common.weight.cartlayout.bean.CartItemBean;
import com.Solderia.Fresh.common.weight.cartlayout.bean.ICartItem;
import com.Solderia.Fresh.common.weight.cartlayout.listener.CartOnCheckChangeListener;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.ChangeCartItemModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.ChangeCartNumModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.ChangeNumberBean;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.DelCartItemModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.DelPositionBean;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.InvalidBean;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.ShoppingCardListModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.UserCartDetailsBean;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.details.OrderFormDetailsActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车的展示,购物车结算的实现
 *
 */
public class ShoppingCartFragment extends BaseHomeFragment<ShoppingCartPresenter, BaseResponseModel> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    //显示购物车列表
    private RecyclerView recyclerView;
    /**
     * Replaced by a new instance on every successful cart load. It stays null until the first load
     * arrives.
     */
    private ShoppingCartAdapter cartAdapter;
    private TextView titleView; //购物车描述
    private TextView editView; //编辑选项
    private CheckBox allCheckBox; //编辑选项是否选择全部
    private TextView totalPriceView; //总计费用描述
    private Button payButton; //支付展示

    /**
     * One dialog instance is reused for every delete confirmation.
     */
    private CustomProgress progressDialog3;
    /**
     * Holds the sum of quantities over checked product rows, not the number of rows. Two checked
     * rows with quantities 2 and 3 give 5.
     */
    private int selectedCount; //选择的数目
    private int itemCount; //Listcart的size
    /**
     * Null until updateSummary first runs, and read again by openOrderForm after the offer request
     * returns.
     */
    private BigDecimal totalPrice; //总价格
    private SwipeRefreshLayout refreshLayout3;

    /**
     * Rebuilt on each settle together with cartIdList. Both are then sent to the order screen.
     */
    private List<UserCartDetailsBean> cartList; //购物车展示
    /**
     * True when any entry in the last offer response has orderType "takeAway".
     */
    private boolean isCatering;
    private ArrayList<Integer> cartIdList; //购物车cartID
    /**
     * Takes the store of the last checked product row in list order. It keeps its old value when
     * nothing is checked.
     */
    private long storeId;

    /**
     * Set by pull-to-refresh and cleared only in showCartList, so the spinner stops once a cart
     * response is shown.
     */
    private boolean refreshing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order matters: views are looked up, then listeners and starting texts are set on
        // them, then the cart is requested.
        progressDialog3 = new CustomProgress(getContext());
        initViews();
        initViewState();
        onRetry();
    }

    @Override
    protected void onRetry() {
        // Nothing is requested when the user is logged out, so the list keeps its empty starting
        // state.
        if (!AppSettingUtil.isLoggedOut(activity, "")) {
            presenter.loadCart();
        }
    }

    @Override
    protected void lazyLoad() {
        // Only logs. The data is already loaded from initView and onRetry.
        Log.e("fragment", "shoppingcartFragment可见,可以加载数据了");
    }

    /** 获取所有控件 */
    private void initViews() {
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.recycler);
        refreshLayout3=(SwipeRefreshLayout)getRootView().findViewById(R.id.cart_refreshLayout);
        titleView = (TextView) getRootView().findViewById(R.id.tv_title);
        editView = (TextView) getRootView().findViewById(R.id.tv_edit);
        allCheckBox = (CheckBox) getRootView().findViewById(R.id.checkbox_all);
        totalPriceView = (TextView) getRootView().findViewById(R.id.tv_total_price);
        payButton = (Button) getRootView().findViewById(R.id.btn_go_to_pay);
        refreshLayout3 = (SwipeRefreshLayout) getRootView().findViewById(R.id.cart_refreshLayout);
        // Registering this fragment makes a swipe call onRefresh, which reloads the cart.
        refreshLayout3.setColorSchemeResources(R.color.color_0D4A45);
        refreshLayout3.setOnRefreshListener(this);
    }

    /** 初始化View的状态 */
    private void initViewState() {
        editView.setOnClickListener(this);
        allCheckBox.setOnClickListener(this);
        payButton.setOnClickListener(this);
        // The bar starts at zero items and 0.00 until the first summary runs.
        titleView.setText(getString(R.string.cart_, 0));
        payButton.setText(getString(R.string.go_settle_X, 0));
        totalPriceView.setText(getString(R.string.rmb_X, 0.00));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /** 更新总计费用以及其他视图状态 */
    private void updateSummary() {
        // The pay button cannot be clicked while the counters are being rebuilt, and it is made
        // clickable again at the end.
        payButton.setClickable(false);
        selectedCount = 0;
        itemCount = 0;
        totalPrice = BigDecimal.valueOf(0.00);
        int validItemCount = 0;
        int checkedRowCount = 0;
        if (cartAdapter.getData() != null) {
            for (ICartItem item : cartAdapter.getData()) {
                // Type 2 marks product rows, as set in onRequestSuccess. Every other row, such as
                // group headers (1) and the unavailable bucket (3), is counted in validItemCount.
                if (item.getItemType() == 2) {
                    itemCount++;
                    if (item.isChecked()) {
                        checkedRowCount++;
                        selectedCount = selectedCount + ((UserCartDetailsBean) item).getQuantity();
                        // The line subtotal is price times quantity. For example, 12.50 × 3 =
                        // 37.50 is added to totalPrice.
                        BigDecimal sub = ((UserCartDetailsBean) item).getPrice().multiply(BigDecimal.valueOf(((UserCartDetailsBean) item).getQuantity()));
                        totalPrice = totalPrice.add(sub);
                    }
                } else {
                    validItemCount++;
                }
            }
        }
        titleView.setText(getString(R.string.cart_, selectedCount));
        payButton.setText(getString(R.string.go_settle_X, selectedCount));
        totalPriceView.setText(getString(R.string.rmb_X, totalPrice));
        // The select-all box is cleared when nothing is selected. It is also cleared when checked
        // rows plus non-product rows no longer equal the row count, and it is set when they match.
        if (allCheckBox.isChecked()) {
            if (selectedCount == 0 || (checkedRowCount + validItemCount) != cartAdapter.getData().size()) {
                allCheckBox.setChecked(false);
            }
        }
        if (selectedCount != 0 && !allCheckBox.isChecked()) {
            // Example: 1 group row, 3 product rows and 1 unavailable bucket make 5 rows. With all
            // 3 products checked, 3 + 2 = 5, so the box is set. With only 2 checked, 4 ≠ 5, so it
            // stays clear.
            if ((checkedRowCount + validItemCount) == cartAdapter.getData().size()) {
                allCheckBox.setChecked(true);
            }
        }
        payButton.setClickable(true);
    }

    /** 结算购物车 */
    private void settle() {
        // Both lists are rebuilt from scratch on every pay attempt, so a run stopped by the store
        // check leaves them partly filled.
        cartList = new ArrayList<>();
        cartIdList = new ArrayList<>();
        try {
            if (cartAdapter != null){
                List<ICartItem> cartItems = cartAdapter.getData();
                if (cartItems != null && cartItems.size() > 0) {
                    // The first pass only fixes storeId, taking the store of the last checked
                    // product row.
                    for (ICartItem cartItem : cartItems) {
                        if (cartItem.getItemType() == 2) {
                            //判断是否是选中状态且是店家Id
                            if (cartItem.isChecked()) {
                                storeId = ((UserCartDetailsBean) cartItem).getStoreId();
                            }
                        }
                    }
                    cartItems = cartAdapter.getData();
                    // The second pass collects the checked rows. Any checked row from another
                    // store stops the whole checkout with a toast and sends no request. For
                    // example, with checked rows from stores 7 then 9, storeId becomes 9 and the
                    // store-7 row aborts.
                    for (ICartItem cartItem : cartItems) {
                        if (cartItem.getItemType() == 2) {
                            //判断是否是选中状态
                            if (cartItem.isChecked()) {
                                //判断是否是同一个门店ID的商品
                                if (storeId == ((UserCartDetailsBean) cartItem).getStoreId()) {
                                    cartList.add((UserCartDetailsBean) cartItem);
                                    cartIdList.add(((UserCartDetailsBean) cartItem).getId());
                                } else {
                                    showToast("暫不支持跨街市購買");
                                    return;
                                }
                            }
                        }
                    }

                    settleCart();
                }
            }} catch (Exception e){
            e.printStackTrace();
        }
    }

    /** 删除购物车中选择的商品 */
    private void deleteSelected() {
        // Relies on selectedCount from the most recent updateSummary, so nothing happens when no
        // quantity is selected.
        if (selectedCount == 0) {
            return;
        }

        showDeleteDialog();
    }

    /** 展示删除的弹窗 */
    private void showDeleteDialog() {
        // The cancel button and a back-press or outside-touch cancel only dismiss the dialog. The
        // confirm button hands removal of the checked rows to cartAdapter.removeChecked() before
        // dismissing.
        progressDialog3.showDialog(getResources().getString(R.string.del_product_title),
                getResources().getString(R.string.del_product),
                getResources().getString(R.string.common_cancel),
                getResources().getString(R.string.common_ensure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressDialog3.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cartAdapter.removeChecked();
                        progressDialog3.dismiss();
                    }
                }, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        progressDialog3.dismiss();
                    }
                });
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        RecyclerViewWithContextMenu.RecyclerViewContextInfo menuInfo = (RecyclerViewWithContextMenu.RecyclerViewContextInfo) menuItem.getMenuInfo();
        return super.onContextItemSelected(menuItem);
    }

    /** @param itemList 删除购物车商品列表 */
    public void deleteCartItems(List<Integer> itemList) {
        // Sends the ids as given. A DelCartItemModel response then reloads the whole cart in
        // onRequestSuccess.
        presenter.deleteCartItems(itemList);

    }

    /** 删除购物车商品 */
    public void deleteCartItem(int id) {
        // A single id is wrapped in a one-element list to reuse the same presenter call.
        List<Integer> itemList = new ArrayList<>();
        itemList.add(id);
        presenter.deleteCartItems(itemList);
    }

    @Override
    public synchronized void onTokenOut() { //登录失效,提示后退出登录
        // The logout dialog is only shown when RepetitionUtil.isClickAllowed() returns true. The
        // method is synchronized, so concurrent calls make that check one at a time.
        if (RepetitionUtil.isClickAllowed()) {
            CustomProgress progressDialog;
            // A new dialog is built on each allowed call. It has an empty cancel text, no cancel
            // listener and false for its flag, so only the confirm button closes it.
            progressDialog = new CustomProgress(getContext());
            progressDialog.showDialog(getResources().getString(R.string.token_out_hint_),
                    getResources().getString(R.string.remind_),
                    "",
                    getResources().getString(R.string.common_ensure),
                    null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            progressDialog.dismiss();
                            // Confirming dismisses the dialog and then logs out through LoginOut
                            // with this fragment's spCache.
                            LoginOut.getInstance().logout(getActivity(), true, spCache);
                        }
                    }, false, null);
        }
    }

    @Override
    public void onClick(View v) {
        // tv_edit deletes the selected items, checkbox_all toggles every row, and btn_go_to_pay
        // starts checkout.
        switch (v.getId()) {
            case R.id.tv_edit:
                deleteSelected();
                break;
            case R.id.checkbox_all:

                if (cartAdapter != null) {
                    // The box has already toggled when onClick runs, so its new state is the value
                    // applied to every row.
                    cartAdapter.checkAll(((CheckBox) v).isChecked());
                }
                break;
            case R.id.btn_go_to_pay:
                settle();
                break;
        }
    }

    private void settleCart() {
        // Also covers a settle run whose first pass found no checked rows.
        if (selectedCount == 0) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < cartIdList.size(); i++) {
            stringBuilder.append(cartIdList.get(i));
            stringBuilder.append(",");
        }
        // Drops the trailing comma, so ids [12, 15, 20] become "12,15,20".
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        // The answer arrives in onRequestSuccess as a ShoppingCartOfferModel. A failure tagged
        // "offer" shows a toast in showProgressError.
        presenter.loadOffer(stringBuilder.toString());
    }

    /** 跳转到订单支付详情页面 */
    private void openOrderForm(ShoppingCartOfferModel offerModel) {
        // compareTo ignores scale, so the 0.0 built in updateSummary counts as zero, whereas
        // equals(BigDecimal.ZERO) would not. A zero total opens no order screen.
        if(totalPrice.compareTo(BigDecimal.ZERO)==0) return;
        Intent intent = new Intent(getActivity(), OrderFormDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shop_offer", offerModel);
        // The total and store id travel as strings built by concatenation, so 37.50 becomes
        // "37.50".
        bundle.putString("totalPrice", totalPrice + "");
        // The cast only changes the declared type for putSerializable. cartList is the ArrayList
        // that settle built.
        bundle.putSerializable("cartList", (Serializable) cartList);
        bundle.putIntegerArrayList("cartIdList", cartIdList);
        bundle.putString("shopId", storeId + "");
        bundle.putBoolean("isCatering", isCatering);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** 事件总线通知 */
    @Subscribe
    public void operationCode(Object obj) {
        // Only the string "105" triggers a reload, and other strings are ignored.
        if (obj instanceof String) {
            if ("105".equals(obj)) {
                onRetry();
            }
        } else if (obj instanceof UserCartDetailsBean) {
            UserCartDetailsBean cartDetailsContentBean = (UserCartDetailsBean) obj;
            String productId=cartDetailsContentBean.getProductId()+"";
            if (!CommonUtil.isEmpty(productId)) {
                // The string is built by concatenating productId with "", and the update goes
                // ahead only when CommonUtil.isEmpty rejects it.
                updateCartItem(cartDetailsContentBean, productId);
            }
        } else if (obj instanceof DelPositionBean) {
            // Deletes the ids carried by the event. The delete response then reloads the cart.
            presenter.deleteCartItems(((DelPositionBean) obj).getDelPositionList());

        } else if (obj instanceof ChangeNumberBean) {
            // The event's productId is passed twice, as both the second and third argument. A
            // ChangeCartNumModel reply is only logged.
            presenter.checkCart(
                    ((ChangeNumberBean) obj).getQuantity() + "",
                    ((ChangeNumberBean) obj).getProductId(),
                    ((ChangeNumberBean) obj).getProductId(),
                    ((ChangeNumberBean) obj).isParentProduct(),
                    ((ChangeNumberBean) obj).getCartDetailId()
            );
        }
    }

    /**
     * @param cartDetailsContentBean 商品详情
     * @param productId              商品Id
     *
     */
    private void updateCartItem(UserCartDetailsBean cartDetailsContentBean, String productId) {
        // Sends the quantity, the product id twice (once as the passed string), false, and the
        // cart line id. A ChangeCartItemModel reply reloads the cart.
        presenter.changeCart(cartDetailsContentBean.getQuantity() + "",
                cartDetailsContentBean.getProductId() + "",
                productId,
                false,
                cartDetailsContentBean.getId() + "");
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode type) {
        if (model instanceof ShoppingCardListModel) {
            List<CartItemBean> dataList = new ArrayList<>();
            if (((ShoppingCardListModel) model).getData() != null) {
                List<ShoppingCardListModel.DataBean> dataArrayList=((ShoppingCardListModel) model).getData();
                InvalidBean invalidBean = new InvalidBean();
                List<UserCartDetailsBean> markedList = new ArrayList<>();
                // A single unavailable bucket of type 3 is always appended last, even when it
                // holds no items. The adapter then just shows no header for it.
                invalidBean.setItemType(3);
                for (int i = 0; i < dataArrayList.size(); i++) {
                    // Each store becomes a group row of type 1 whose id is its marketId.
                    dataArrayList.get(i).setId(dataArrayList.get(i).getMarketId());
                    dataArrayList.get(i).setItemType(1);
                    List<UserCartDetailsBean> itemList = dataArrayList.get(i).getUserCartDetails();
                    // The header is added once (break) and only if the store has at least one item
                    // that is not deleted, not flagged by productTimeStatus and not out of stock.
                    // A store whose items all fail these tests gets no header.
                    for (int j = 0; j < itemList.size(); j++) {
                        if (!itemList.get(j).getProduct().isDelete()&&!itemList.get(j).getProduct().isProductTimeStatus()&&!itemList.get(j).getProduct().isOutOfStock()) {
                            dataList.add(dataArrayList.get(i));
                            break;
                        }
                    }
                    // Each item passing the same three tests becomes a type 2 row carrying the
                    // store's marketId as group and store id, placed after its header. The rest go
                    // to the bucket. Example: [ok, outOfStock, ok] gives header, item 1, item 3,
                    // with item 2 in the bucket.
                    for (int j = 0; j < itemList.size(); j++) {if (!itemList.get(j).getProduct().isDelete()&&!itemList.get(j).getProduct().isProductTimeStatus()&&!itemList.get(j).getProduct().isOutOfStock()) {
                            itemList.get(j).setItemType(2);
                            itemList.get(j).setItemId(itemList.get(j).getId());
                            itemList.get(j).setGroupId(dataArrayList.get(i).getMarketId());
                            itemList.get(j).setStoreId(dataArrayList.get(i).getMarketId());
                            dataList.add(itemList.get(j));
                        } else {
                            //添加失效列表
                            markedList.add(itemList.get(j));
                        }
                    }
                }
                invalidBean.setInValidList(markedList);
                dataList.add(invalidBean);
            }
            // Runs even when the response data is null, which shows an empty list with a zero
            // summary.
            showCartList(dataList);
        }else if (model instanceof ChangeCartItemModel ||model instanceof DelCartItemModel) {
            // A change or delete reply triggers a full reload rather than a local update.
            onRetry();
        } else if (model instanceof ChangeCartNumModel) {
            Log.e("TAG","change Number");

        } else if (model instanceof ShoppingCartOfferModel) {
            List<ShoppingCartOfferModel.DataBean> dataBeans = ((ShoppingCartOfferModel) model).getData();
            // isCatering is reset first, so a previous checkout's value cannot carry over.
            isCatering = false;
            for (ShoppingCartOfferModel.DataBean dataBean : dataBeans) {
                if (dataBean.getOrderType().equals("takeAway")) {
                    isCatering = true;
                }
            }
            openOrderForm(((ShoppingCartOfferModel) model));
        }
    }

    @Override
    public void showProgressError(String message, String from) {
        // Errors tagged "offer" get a fixed toast, and all others go to the base handling.
        if ("offer".equals(from)) {
            showToast("商品信息異常");
        } else {
            super.showProgressError(message, from);
        }
    }

    private void showCartList(List<CartItemBean> dataList) {
        // A new adapter is built on every load, which drops earlier check states. The summary
        // fields are recomputed once the list is shown and again whenever a check changes.
        cartAdapter = new ShoppingCartAdapter(getContext(), dataList, this);
        // The listener ignores the item it receives and recomputes the whole summary from the
        // adapter's data.
        cartAdapter.setOnCheckChangeListener(new CartOnCheckChangeListener(recyclerView, cartAdapter) {
            @Override
            public void onItemCheck(ICartItem it) {
                updateSummary();
            }
        });

        recyclerView.setAdapter(cartAdapter);
        updateSummary();
        // Registered again on each load, because the adapter is replaced each time.
        registerForContextMenu(recyclerView);
        // The spinner is stopped only for loads started by pull-to-refresh.
        if (refreshing) {
            refreshing = false;
            refreshLayout3.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // The flag is set before the reload, so the next showCartList stops the spinner.
        refreshing=true;
        onRetry();
    }
}
