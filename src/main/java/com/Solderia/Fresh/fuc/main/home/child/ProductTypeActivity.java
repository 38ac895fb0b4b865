/*
 * Screen that lists product categories down one side and shows the chosen category's products in a
 * ProductTypeListFragment. init reads the cached store code, builds the shop popup, starts the
 * first load based on the intent's product number, and sets up the category list. onRequestSuccess
 * then handles three response kinds: the category list (first item checked and fragment created),
 * a store list (filtered into the shop popup, first shop chosen, categories reloaded) and an
 * add-to-cart result. Taps on a shop or a category update shopId or the checked category, then
 * reload through onRetry or the fragment. The static showSpecificationDialog builds an options
 * dialog whose confirm button assembles a one-item cart request and hands it to a callback
 * supplied by the caller.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.common.weight.RecyclerViewDivider;
import com.Solderia.Fresh.common.weight.verticaltablayout.VerticalTabLayout;
import com.Solderia.Fresh.fuc.main.home.MarketstoreIListModel;
import com.Solderia.Fresh.fuc.main.home.bean.AddProductBean;
import com.Solderia.Fresh.fuc.main.home.bean.ProductCartDetaile;
import com.Solderia.Fresh.fuc.main.home.bean.SpecificationBean;
import com.Solderia.Fresh.fuc.main.home.bean.userCardListAdd;
import com.Solderia.Fresh.fuc.main.home.child.subject.ProductTypePresenter;
import com.bumptech.glide.Glide;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.manager.PopupWindowManager;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */
public class ProductTypeActivity extends BaseDrawRequestActivity<ProductTypePresenter, BaseResponseModel>
        {

    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.tablayout)
    VerticalTabLayout mTabLayout;
    @BindView(R.id.activity_toolbar)
    Toolbar mTlHome;
    @BindView(R.id.layout_default_shadowView)
    View mShadowView;
    @BindView(R.id.product_rv_type)
    RecyclerView mRvType;
    /**
     * Product number from the intent; "8" starts from the store list, and other values load
     * categories directly.
     */
    private String productNo;
    private int pageIndex = 1;
    private String title;
    private ProductTypeListFragment listFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private CustomProgress progressDialog;
    private PopupWindowManager popupManager;
    /**
     * Stores of type 1 from the last store response; the shop popup shows this list and is indexed
     * into by position.
     */
    private List<MarketstoreIListModel.DataBean> shopList;
    private String shopCode;
    /**
     * Id of the shop whose categories are shown; it starts empty, is sent with every category load
     * and is passed to the fragment.
     */
    private String shopId = "";
    private View popupView;
    private ShopSelectAdapter shopSelectAdapter;
    /**
     * Position of the checked shop in the popup; -1 until one is chosen.
     */
    private int selectedShopIndex = -1;
    /**
     * Position of the checked category; recomputed from the check flags on each category tap.
     */
    private int selectedTypeIndex = -1;
    TypeAdapter typeAdapter;

    /**
     * Adds a price string to an accumulated BigDecimal. The string goes through double and
     * BigDecimal.valueOf, so "2.30" added to 1.5 gives "3.8"; a non-numeric string throws
     * NumberFormatException.
     */
    private static String addPrice(String newPrice, BigDecimal price) {
        return price.add(BigDecimal.valueOf(Double.parseDouble(newPrice))).toString();
    }

    /**
     * Creates the shop dropdown, triggered from the title and dimmed by the shadow view; its
     * adapter starts empty and is filled when a store list arrives.
     */
    private void initPopup() {
        popupManager = new PopupWindowManager(R.style.popup_deploy_animStyle, true, PopupWindowManager.ShowStyle.UP, this, mShadowView);
        popupManager.setTriggerView(mTvTitle);
        popupView = LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_location_list_popupwindow, null);
        RecyclerView popupListView = popupView.findViewById(R.id.recyclerView);
        popupListView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        popupListView.addItemDecoration(new RecyclerViewDivider(getActivityContext(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.color_ececec)));
        shopSelectAdapter = new ShopSelectAdapter(R.layout.item_shop_select_layout, new ArrayList<>());
        popupListView.setAdapter(shopSelectAdapter);
    }


    /**
     * Chooses the first request. Product number "8" asks the presenter for products by type with
     * the cached store code. Any other value loads categories for the current shopId and then
     * reads the shop id cached under the shop key.
     */
    private void initArguments() {
        productNo = getIntent().getStringExtra("produtcNo");
        title = getIntent().getStringExtra("titleMsg");
        mTvTitle.setText(title);
        if (productNo.equals("8")) {
            presenter.loadProductsByType(shopCode);
        } else {
            onRetry();
            spCacheBuilder.setKey("shop_code_key");
            shopId = spCacheBuilder.getString("");
        }
    }

    /**
     * The category adapter starts empty; onRequestSuccess fills it once categories arrive.
     */
    private void initTypeList() {
        mRvType.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        typeAdapter = new TypeAdapter(R.layout.item_product_type_view, new ArrayList<>());
        mRvType.setAdapter(typeAdapter);
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_product_type;
    }
    /**
     * Category list shared by the response handler, which sets it, and the category click handler,
     * which replaces it with the adapter's data.
     */
    private List<ProductTypeListModel.DataBean> typeList;
    /**
     * Attaches the click handlers; it depends on shopSelectAdapter and typeAdapter, which
     * initPopup and initTypeList create during init.
     */
    @Override
    protected void onInitFinished() {
        super.onInitFinished();
        shopSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketstoreIListModel.DataBean bean = (MarketstoreIListModel.DataBean) adapter.getData()
                        .get(position);
                // Unchecks the previously chosen shop so that only one stays checked; -1 means
                // none had been chosen yet.
                if (selectedShopIndex != -1) {
                    ((MarketstoreIListModel.DataBean) adapter.getData().get(selectedShopIndex)).setCheck(false);
                }
                selectedShopIndex = position;
                bean.setCheck(true);
                mTvTitle.setText(bean.getName());
                shopId = bean.getId();
                // Resetting the adapter data redraws every row, so the moved check mark shows.
                shopSelectAdapter.setNewData(shopList);
                popupManager.dismiss();
                // Categories are reloaded for the new shopId.
                onRetry();
            }
        });


        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                typeList = adapter.getData();
                // Finds the currently checked category; onRequestSuccess checks item 0 when the
                // list arrives, so this normally finds one.
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).isCheck()) {
                        selectedTypeIndex = i;
                    }
                }

                // Tapping the category that is already checked does nothing. For example, with
                // item 0 checked and a tap on item 2: item 0 is unchecked and redrawn, item 2 is
                // checked, the fragment reloads with item 2's name, id and shopId, and item 2 is
                // redrawn.
                if (selectedTypeIndex != position) {
                    typeList.get(selectedTypeIndex).setCheck(false);
                    adapter.notifyItemChanged(selectedTypeIndex);
                    selectedTypeIndex = position;
                    typeList.get(selectedTypeIndex).setCheck(true);


                    listFragment.reload(typeList.get(selectedTypeIndex)
                                    .getCategoryName(),
                            typeList.get(selectedTypeIndex).getId()
                                    + "",
                            shopId);
                    adapter.notifyItemChanged(selectedTypeIndex);
                }
            }
        });
    }

    /**
     * Loads categories for the product number and the current shopId; shop selection, store
     * responses and retries all reload through here.
     */
    @Override
    protected void onRetry() {
        presenter.loadProductsByTypeAndShop(productNo, shopId);

    }

    /**
     * Options dialog shown from this screen; it stays open until an add-to-cart result dismisses
     * it.
     */
    private CustomDialog dialog;

    /**
     * Keeps the returned dialog so that a successful add can close it, and routes the confirm
     * button to the presenter's addCart.
     */
    public void showSpecificationDialog(SpecificationBean specificationBean) {
        dialog = showSpecificationDialog(getActivityContext(), specificationBean, presenter::addCart);
    }

    /** Sends the chosen options to the cart through the showing screen's presenter. */
    public interface OnSpecificationChosen {
        void addCart(userCardListAdd add);
    }

    /**
     * Shows the option dialog, here and on the subject screen. Each specification becomes two
     * rows: a type 0 header with its name, then a type 1 row holding its details and quantity
     * limits.
     */
    public static CustomDialog showSpecificationDialog(Context context, SpecificationBean specificationBean, OnSpecificationChosen chosen) {

        List<ProductSpecificationModel.DataBean> list = specificationBean.getDataBeanList();

        CustomDialog dialog = new CustomDialog(context, R.layout.dialog_select_product_specification_view);
        RecyclerView recyclerView = (RecyclerView) dialog.getView(R.id.dialog_select_specification_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        NewProductSpecificationApadter specificationAdapter =
                new NewProductSpecificationApadter(new ArrayList<>());
        recyclerView.setAdapter(specificationAdapter);

        List<NewProductSpecificationBean> specificationBeans = new ArrayList<>();
        // Each specification adds a header row and then a detail row, so the rows alternate
        // between type 0 and type 1 in source order.
        for (ProductSpecificationModel.DataBean beanel : list) {
            NewProductSpecificationBean title = new NewProductSpecificationBean();
            title.setItemType(0);
            title.setTitle(beanel.getName());
            specificationBeans.add(title);
            NewProductSpecificationBean detaile = new NewProductSpecificationBean();
            detaile.setItemType(1);
            detaile.setSubtitle(beanel.getId());     //规格Id
            detaile.setMaxSelect(beanel.getMaxQty());   //最大数量
            detaile.setMinSelect(beanel.getMinQty()); //最小数量
            detaile.setSpecifications(beanel.getSpecificationDetaile());
            specificationBeans.add(detaile);

        }
        specificationAdapter.setNewData(specificationBeans);

        dialog.setOnViewClickListener(R.id.dialog_select_specifications_iv_close, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnViewClickListener(R.id.dialog_select_specifications_btn_ensure, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                //拿到所有的规格
                ArrayList<NewProductSpecificationBean> beanList =
                        (ArrayList<NewProductSpecificationBean>) specificationAdapter.getData();
                List<ProductCartDetaile> detaileList = new ArrayList<>();
                //价格计算
                BigDecimal specificationsPrice = new BigDecimal(BigInteger.ZERO);
                // Only type 1 rows hold details; each one produces one cart detail entry, and
                // every checked detail's price adds to a running total across all rows.
                for (int i = 0; i < beanList.size(); i++) {
                    NewProductSpecificationBean bean = beanList.get(i);
                    if (bean.getItemType() == 1) {
                        //当前规格下的所有规格明细
                        List<ProductSpecificationModel.DataBean.SpecificationDetaileBean> list1 =
                                bean.getSpecifications();
                        StringBuilder specifications = new StringBuilder();
                        for (int j = 0; j < list1.size(); j++) {
                            ProductSpecificationModel.DataBean.SpecificationDetaileBean beanClass =
                                    list1.get(j);
                            if (beanClass.isCheck()) {
                                // Checked detail ids are joined with trailing commas, so ids 5 and
                                // 7 give "5,7,", which is trimmed below to "5,7".
                                specifications.append(beanClass.getId() + ",");
                                specificationsPrice = specificationsPrice.add(beanClass.getPrice());
                            }
                        }
                        ProductCartDetaile addBean = new ProductCartDetaile();
                        addBean.setProductGroupId(0);
                        addBean.setProductId(0);
                        // Both the specification id and the detail id fields take the
                        // specification id held in subtitle.
                        addBean.setSpecificationId(bean.getSubtitle() + "");
                        addBean.setSpecificationDetaileId(bean.getSubtitle());
                        // A row with nothing checked gets an empty string; otherwise the last
                        // comma is cut off.
                        if (TextUtils.isEmpty(specifications.toString())) {
                            addBean.setSpecificatioStr("");
                        } else {
                            addBean.setSpecificatioStr(specifications.toString().substring(0,
                                    specifications.toString().length() - 1));
                        }
                        detaileList.add(addBean);
                    }
                }
                AddProductBean productBeans = new AddProductBean();
                productBeans.setMarketId(specificationBean.getMarketId());
                productBeans.setStoreId(specificationBean.getStoreId());
                // The request always adds quantity 1 of the product, in the market, store and
                // group carried by the options.
                productBeans.setQuantity("1");
                productBeans.setProductId(specificationBean.getProductId());
                productBeans.setGroup(specificationBean.getGroup());
                // Total is the base price plus all checked detail prices; for example, base "10"
                // with details 1.00 and 0.50 gives 1.50 + 10.0 = "11.50".
                productBeans.setTotalPrice(addPrice(specificationBean.getPrice(), specificationsPrice));
                productBeans.setSpecification(true);
                productBeans.setProductCartDetaile(detaileList);
                List<AddProductBean> data = new ArrayList<>();
                data.add(productBeans);
                userCardListAdd add = new userCardListAdd();
                add.setList(data);
                // The dialog is left open here; closing it after a successful add is up to the
                // caller.
                chosen.addCart(add);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * The response type decides the branch; any other response type is ignored.
     */
    @Override
    public void onRequestSuccess(BaseResponseModel responseModel,
                               BasePresenter.RequestMode requestMode) {
        if (responseModel instanceof ProductTypeListModel) {
            ProductTypeListModel listModel = (ProductTypeListModel) responseModel;
            typeList = listModel.getData();
            // No categories means there is nothing to show, so a dialog says so and its confirm
            // button closes the screen.
            if (typeList == null || typeList.isEmpty()) {
                showEmptyDialog();
            } else {
                // The first category is checked and its list shown; the category tap handler
                // relies on one item being checked.
                ProductTypeListModel.DataBean beans = typeList.get(0);
                beans.setCheck(true);
                ProductTypeListModel.DataBean finalBeans = beans;
                typeAdapter.setNewData(typeList);
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                listFragment = new ProductTypeListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("titleMsg", finalBeans.getCategoryName());
                bundle.putString("productId", finalBeans.getId() + "");
                // The arguments give the fragment the category name and id, the shop, and "0"
                // under no.
                bundle.putString("shopId", shopId);
                bundle.putString("no", "0");
                listFragment.setArguments(bundle);
                // replace drops any earlier list fragment, so each category response starts a
                // fresh fragment.
                fragmentTransaction.replace(R.id.fragment_container, listFragment);
                fragmentTransaction.commit();
            }
        } else if (responseModel instanceof AddCartResultModel) {
            // Relies on dialog having been set when showSpecificationDialog was called on this
            // screen.
            dialog.dismiss();
            showToast(getString(R.string.wish_added));
        } else if (responseModel instanceof MarketstoreIListModel) {
            MarketstoreIListModel listModel = (MarketstoreIListModel) responseModel;
            List<MarketstoreIListModel.DataBean> data = listModel.getData();
            shopList = new ArrayList<>();
            for (MarketstoreIListModel.DataBean item : data) {
                // Only stores of type 1 are offered in the shop popup.
                if (item.getStoreType() == 1) {
                    shopList.add(item);
                }
            }

            // The first store kept becomes the chosen shop and the title gains a dropdown arrow;
            // if none is kept, shopId keeps its earlier value.
            if (shopList.size() > 0) {
                MarketstoreIListModel.DataBean bean = shopList.get(0);
                selectedShopIndex = 0;
                bean.setCheck(true);
                mTvTitle.setText(bean.getName());
                shopId = bean.getId();
                mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        getResources().getDrawable(R.mipmap.toolbar_glide),
                        null);
                mTvTitle.setCompoundDrawablePadding(4);
            }
            shopSelectAdapter.setNewData(shopList);
            // The popup toggles: it opens with the new list, or closes if it is already open.
            if (popupManager.isShowing()) {
                popupManager.dismiss();
            } else {
                popupManager.show(popupView, mTlHome);
            }
            // Loads categories for the newly chosen shop.
            onRetry();
        }
    }


    /**
     * Views that operationCode updates when a product option arrives on the event bus; selectedId
     * keeps that option's id as text.
     */
    private ImageView productImageView;
    private TextView chosenNameView;
    private TextView priceView;
    private String selectedId;

    /**
     * Order matters: shopCode must be read before initArguments may pass it to the presenter, and
     * the popup must exist before a store response fills it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        spCacheBuilder.setKey("marketstor_shop_code_key");
        shopCode = spCacheBuilder.getString("");
        initPopup();
        initArguments();
        initTypeList();
    }

    /**
     * Non-cancelable prompt with only a confirm button, which closes the prompt and finishes the
     * screen.
     */
    private void showEmptyDialog() {
        progressDialog = new CustomProgress(getActivityContext());
        progressDialog.showDialog(getResources().getString(R.string.product_list_no_date_hint),
                getResources().getString(R.string.remind_),
                "",
                getResources().getString(R.string.common_ensure),
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressDialog.dismiss();
                        finish();
                    }
                },
                false,
                null);
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    /**
     * Tapping the title opens or closes the shop popup.
     */
    @OnClick({
            R.id.tv_activity_back_title
    })
    public void onClick(
            View view
    ) {
        int i = view.getId();
        if (i == R.id.tv_activity_back_title) {
            if (popupManager.isShowing()) {
                popupManager.dismiss();
            } else {
                popupManager.show(popupView, mTlHome);
            }
        }
    }

    /**
     * Coming back to the screen refreshes the fragment's product list, if a fragment was created.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (listFragment != null) {
            listFragment.onRetry();
        }
    }


    /**
     * Event-bus handler that uses only ProductSubBean events, filling the chosen name, price, id
     * and first image; any error is logged and the event is dropped.
     */
    @Subscribe
    public void operationCode(Object object) {
        if (object instanceof ProductDetailsBean.ProductSubBean) {
            try {
                chosenNameView.setText(getResources().getString(R.string.chose_) + ((ProductDetailsBean.ProductSubBean) object).getProductName());
                priceView.setText(getString(R.string.rmb_X, ((ProductDetailsBean.ProductSubBean) object).getPrice()));
                selectedId = ((ProductDetailsBean.ProductSubBean) object).getId() + "";
                if (((ProductDetailsBean.ProductSubBean) object).getProductImage() != null &&
                        ((ProductDetailsBean.ProductSubBean) object).getProductImage().size() > 0) {
                    Glide.with(getActivityContext())
                            .load(((ProductDetailsBean.ProductSubBean) object).getProductImage().get(0).getUrl())
                            .into(productImageView);
                }
            } catch (Exception e) {
                Log.e("appbus", "ui error");
            }
        }
    }

}
