/*
 * Shows one product's detail page and sends its requests through the presenter, with
 * onRequestSuccess branching on the runtime type of each response. Start-up reads the product and
 * shop from the intent, builds the banner header and the list, then asks for details. The details
 * response refreshes price, unit and favourite state, requests recommendations and rebuilds the
 * list, and the recommendation response then appends to it. Cart buttons add a product with no
 * specifications directly, or open a dialog that prices the chosen options. Each read from
 * spCacheBuilder in this class first sets its key.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.LoginOut;
import com.Solderia.Fresh.common.util.RepetitionUtil;
import com.Solderia.Fresh.common.weight.CommonPopupWindow;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.common.weight.FullyGridLayoutManager;
import com.Solderia.Fresh.common.weight.bgabanner.BGABanner;
import com.Solderia.Fresh.common.weight.verticaltablayout.util.DisplayUtil;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.main.common.draw.memberplan.ShareaddressModel;
import com.Solderia.Fresh.fuc.main.home.bean.AddProductBean;
import com.Solderia.Fresh.fuc.main.home.bean.ChildAddCollectModel;
import com.Solderia.Fresh.fuc.main.home.bean.ChildDelCollectModel;
import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.Solderia.Fresh.fuc.main.home.bean.ProductCartDetaile;
import com.Solderia.Fresh.fuc.main.home.bean.ProductChildSpecificationModel;
import com.Solderia.Fresh.fuc.main.home.bean.SpecificationBean;
import com.Solderia.Fresh.fuc.main.home.bean.userCardListAdd;
import com.Solderia.Fresh.fuc.main.home.child.other.ProductOtherTypeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseMultiItemQuickAdapter;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情首页
 */
public class ProductTypeDetailsActivity extends BaseDrawRequestActivity<ProductTypeDetailsPresenter, BaseResponseModel> {

    /**
     * Toolbar title; initHeader sets it to the product name when a product was passed in.
     */
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    /**
     * 购物车按钮
     */
    @BindView(R.id.product_details_btn_add_choose)
    Button mBtnAdd;
    /**
     * 收藏按钮
     */
    @BindView(R.id.product_details_iv_product_collect)
    ImageView mIvCollect;
    /**
     * Main list of the page; the banner header is attached above the adapter rows built by
     * setupItems and the recommendation response.
     */
    @BindView(R.id.product_type_details_rv)
    RecyclerView mRvProduct;
    /**
     * Root drawer layout, used as the anchor when the share popup is shown at the bottom of the
     * screen.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    //店铺ID
    private String shopId;
    // 用户id
    private String userId;
    //商品详情对象
    private ProductBean productBean;
    // 横幅图片
    private BGABanner banner;

    /**
     * Multi-type adapter whose data is replaced by setupItems and again by each non-empty
     * recommendation response.
     */
    private ProductTypeDetailsAdapter adapter;
    /**
     * Images taken from the intent's product and fed to the banner; exactly one image turns
     * autoplay off.
     */
    private List<ProductBean.ProductImageBean> productImages;
    /**
     * Rows of the list. setupItems creates it anew with only the basic-info row, and a
     * recommendation response appends to it, so setupItems must have run before that response is
     * handled.
     */
    private List<ProductTypeDetailsBean> items;

    //推荐列表对象
    private ProductBean selectedProduct;
    /**
     * Header inflated in initHeader and attached in initRecycler, so initHeader must run first or
     * a null header would be added.
     */
    private View headView;

    //头视图控件
    private PercentRelativeLayout coverLayout;
    /**
     * Text on the cover overlay, set to the stock-out or past-due message in initHeader.
     */
    private TextView coverNameView;

    /**
     * Share popup built once in initInvitePopup and reused for every tap on the share icon.
     */
    private CommonPopupWindow invitePopup;
    //商品规格弹窗
    private CustomDialog specificationDialog;
    /**
     * chosenNameView, priceView and chosenImageView are filled, and chosenId is assigned, only in
     * operationCode when a bus event carries a sub-product.
     */
    private TextView chosenNameView;
    private TextView priceView;
    private ImageView chosenImageView;
    private String chosenId;
    /**
     * Receives Facebook share results; onActivityResult forwards activity results to it.
     */
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;

    private int pageIndex = 1;
    //商品是否被收藏
    private boolean isCollected = false;
    /**
     * Static, so every instance of this page shares the share text and link last received; both
     * stay null until a ShareaddressModel response arrives, and Facebook sharing waits for the
     * link.
     */
    private static String shareMessage;
    private static String shareAddress;

    @Override
    protected Object getContentView() {
        return R.layout.activity_product_type_details;
    }

    /**
     * Order matters: the intent extras feed the header and the first request, the header view must
     * exist before initRecycler attaches it, and the adapter must exist before the details
     * response calls setupItems.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // 读取传递的参数
        readIntentExtras();
        // 初始化head视图
        initHeader();
        // Shows or hides the add-to-cart button from the cached market code before any data loads.
        updateAddButton();
        // 初始化recycle view
        initRecycler();

        // The base retry hook doubles as the first detail load, so a retry and the initial load
        // send the same request.
        onRetry();
        initInvitePopup();
        initShare();
    }

    /**
     * 更新底部的加入购物车按钮
     */
    private void updateAddButton() {
        // Shows the add button only when the cached market code equals "1" and hides it for any
        // other non-empty value; an empty code leaves the visibility from the layout untouched.
        spCacheBuilder.setKey("marketstor_shop_code_key");
        if (!CommonUtil.isEmpty(spCacheBuilder.getString(""))) {
            spCacheBuilder.setKey("marketstor_shop_code_key");
            if (spCacheBuilder.getString("").equals("1")) {
                mBtnAdd.setVisibility(View.VISIBLE);
            } else {
                mBtnAdd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onRetry() {
        // Asks for the product's details using the user id, the product code, the cached market
        // code and the shop id.
        spCacheBuilder.setKey("marketstor_shop_code_key");
        presenter.loadProductsByType(userId, productBean.getProductCode(), spCacheBuilder.getString(""), shopId);
    }

    /**
     * 读取传递的参数
     */
    private void readIntentExtras() {
        // productBean must be in the intent: onRetry, initBanner, onRestart and the click handlers
        // use it without a null check. The user id is read from the cache with an empty default.
        shopId = getIntent().getStringExtra("shopId");
        spCacheBuilder.setKey("fresh_user_id_key");
        userId = spCacheBuilder.getString("");
        productBean = (ProductBean) getIntent().getSerializableExtra("productBean");
    }

    /**
     * 构造单位后缀
     *
     * @param productDetail
     * @return
     */
    private String buildUnitSuffix(ProductDetailModel productDetail) {
        // Returns "/" plus the unit name, e.g. unit kg gives "/kg", or an empty string when the
        // data or the unit name is missing.
        String suffix = "";
        if (productDetail.getData() != null && !TextUtils.isEmpty(productDetail.getData().getUintName())) {
            suffix = "/" + productDetail.getData().getUintName();
        }
        return suffix;
    }

    /**
     * 设定Adapter的item数据
     */
    private void setupItems() {
        // Rebuilds the rows from scratch with only the basic-info row, so recommendation rows from
        // an earlier load are dropped before the next recommendation response appends new ones.
        items = new ArrayList<>();
        //添加商品名称信息, 0 为商品基础信息类型
        ProductTypeDetailsBean productNameBean = new ProductTypeDetailsBean();
        productNameBean.setItemType(0);
        productNameBean.setSubtitle(productBean.getProductName());
        // Price text is set only for a positive price2; otherwise it stays unset and the adapter
        // hides the price view.
        if (productBean.getPrice2() > 0) {
            productNameBean.setPrice(getString(R.string.rmb_X, productBean.getPrice2()));
        }
        // The image URL field carries the unit suffix built by buildUnitSuffix, not an image; the
        // type 0 row shows the price followed by this text.
        productNameBean.setImageUrl(productBean.getUintName());
        items.add(productNameBean);

        adapter.setNewData(items);
    }

    @Override
    public void onRequestSuccess(BaseResponseModel responseModel, BasePresenter.RequestMode mode) {
        // One callback handles every response, with a branch per model type, so a new kind of
        // request needs a branch here.
        RequestBuilder<Drawable> collect = null;
        if (responseModel instanceof AddCollectModel) {
            // 添加收藏成功
            showToast(responseModel.getMessage());
            // isCollected decides whether the next tap on the favourite icon sends a delete or an
            // add; the icon image is swapped to match.
            isCollected = true;
            collect = Glide.with(getActivityContext()).load(R.mipmap.product_collect_true);
            collect.into(mIvCollect);
        } else if (responseModel instanceof ProductDetailModel) {
            ProductDetailModel productDetail = (ProductDetailModel) responseModel;
            // The server's favourite flag replaces the one passed in the intent. price2 is
            // overwritten only when positive, so a zero from the server keeps the earlier price.
            productBean.setUserIsCollection(productDetail.getData().isUserIsCollection());
            if (productDetail.getData().getPrice2() > 0) {
                productBean.setPrice2(productDetail.getData().getPrice2());
            }
            // From here on the product's unit name holds the suffix, e.g. "/kg", rather than the
            // raw unit.
            productBean.setUintName(buildUnitSuffix(productDetail));
            if (productBean.isUserIsCollection()) {
                isCollected = true;
                collect = Glide.with(getActivityContext()).load(R.mipmap.product_collect_true);
            } else {
                isCollected = false;
                collect = Glide.with(getActivityContext()).load(R.mipmap.product_collect);
            }
            // The icon is loaded after either branch, so it always matches the isCollected value
            // just set.
            collect.into(mIvCollect);
            // 请求推荐列表
            spCacheBuilder.setKey("marketstor_shop_code_key");
            // Recommendations are requested by product id and category id. setupItems then resets
            // the rows, so the recommendation response appends after the basic-info row.
            presenter.loadPage(userId, spCacheBuilder.getString(""), productBean.getId(), productBean.getProductCategory().getId(), shopId);
            setupItems();
        } else if (responseModel instanceof DelCollectModel) {
            // 删除收藏成功
            showToast(responseModel.getMessage());
            isCollected = false;
            collect = Glide.with(getActivityContext()).load(R.mipmap.product_collect);
            collect.into(mIvCollect);
        } else if (responseModel instanceof ChildAddCollectModel || responseModel instanceof ChildDelCollectModel) {
            // 在推荐列表中添加和删除收藏成功
            showToast(responseModel.getMessage());
        } else if (responseModel instanceof ProductRecommendListModel) {
            // 获取商品推荐列表成功
            ProductRecommendListModel recommend = (ProductRecommendListModel) responseModel;
            // An empty recommendation list adds nothing, leaving only the basic-info row on
            // screen.
            if (recommend.getData().size() > 0) {
                List<ProductBean> productBeans;
                // 1 为推荐列表栏头类型
                ProductTypeDetailsBean titleBean = new ProductTypeDetailsBean();
                titleBean.setItemType(1);
                // Title row for the recommendation block, using the guess-what-you-like string.
                titleBean.setTitle(getResources().getString(R.string.guess_what_you_like_));
                items.add(titleBean);

                productBeans = recommend.getData();
                // Keeps at most six recommendations: ten results become the first six through a
                // subList view of the response list, and six or fewer pass unchanged.
                if (productBeans.size() > 6) {
                    //需要分割一下数据，最多显示6个
                    productBeans = productBeans.subList(0, 6);
                }
                // 3 为推荐商品列表类型
                ProductTypeDetailsBean recycleBean = new ProductTypeDetailsBean();
                // The grid row holds all chosen products; the adapter's type 3 branch lays them
                // out two per line.
                recycleBean.setItemType(3);
                recycleBean.setProducts(productBeans);
                items.add(recycleBean);
                //提交数据
                adapter.setNewData(items);
            }
        } else if (responseModel instanceof AddCartResultModel) {
            //如果添加购物车成功，显示toast
            showToast(getString(R.string.wish_added));
        } else if (responseModel instanceof ProductSpecificationModel) {
            //获取父商品的规格成功
            ProductSpecificationModel specificationModel = (ProductSpecificationModel) responseModel;
//            <2> 没有规格，直接加入购物车
            if (specificationModel.getData() == null || specificationModel.getData().size() <= 0) {
                // 商品无规格，直接加入购物车
                AddProductBean productBean = new AddProductBean();
                // With no specification groups, one unit of the page's product goes straight to
                // the cart as a plain entry with an empty detail list. The local productBean
                // shadows the field, which is reached through this.productBean.
                spCacheBuilder.setKey("marketstor_shop_code_key");
                productBean.setMarketId(spCacheBuilder.getString(""));
                productBean.setStoreId(shopId);
                productBean.setQuantity("1");
                // Ids are turned into strings by appending an empty string, as the cart entry
                // holds text fields.
                productBean.setProductId(this.productBean.getId() + "");
                productBean.setGroup(this.productBean.getIsGroup());
                if (this.productBean.getPrice2() > 0) {
                    // Total price is set only when price2 is positive; otherwise the entry carries
                    // no total.
                    productBean.setTotalPrice(this.productBean.getPrice2() + "");
                }
                productBean.setSpecification(false);
                productBean.setProductCartDetaile(new ArrayList<ProductCartDetaile>());
                List<AddProductBean> list = new ArrayList<>();
                list.add(productBean);
                userCardListAdd userCardList = new userCardListAdd();
                userCardList.setList(list);
                // The single entry is wrapped in a userCardListAdd list, the form addToCard
                // accepts.
                presenter.addToCard(userCardList);
            } else {
//            <1> 有规格，弹出选择规格对话框
                SpecificationBean specificationBean = new SpecificationBean();
                // With specification groups, the market, shop, id, group flag and optional price
                // go into a SpecificationBean with the groups, and the dialog completes the cart
                // entry after the user chooses.
                spCacheBuilder.setKey("marketstor_shop_code_key");
                specificationBean.setMarketId(spCacheBuilder.getString(""));
                specificationBean.setStoreId(shopId);
                specificationBean.setQuantity("1");
                specificationBean.setProductId(this.productBean.getId() + "");
                specificationBean.setGroup(this.productBean.getIsGroup());
                if (this.productBean.getPrice2() > 0) {
                    specificationBean.setPrice(this.productBean.getPrice2() + "");
                }
                specificationBean.setSpecification(true);
                specificationBean.setDataBeanList(specificationModel.getData());
                showSpecificationDialog(specificationBean);
            }

        } else if (responseModel instanceof ProductChildSpecificationModel) {
            //获取子商品规格成功
            ProductChildSpecificationModel childSpecificationModel = (ProductChildSpecificationModel) responseModel;
//            <2> 没有规格，直接加入购物车
            if (childSpecificationModel.getData() == null || childSpecificationModel.getData().size() <= 0) {
                // 商品无规格，直接加入购物车
                AddProductBean productBean = new AddProductBean();
                // Same flow for a recommended product, but market and store come from
                // selectedProduct itself. selectedProduct is read when the response arrives, so it
                // refers to the most recently tapped recommendation.
                productBean.setMarketId(selectedProduct.getMarketId() + "");
                productBean.setStoreId(selectedProduct.getStoreId() + "");
                productBean.setQuantity("1");
                productBean.setProductId(selectedProduct.getId() + "");
                productBean.setGroup(this.selectedProduct.getIsGroup());
                if (selectedProduct.getPrice2() > 0) {
                    productBean.setTotalPrice(selectedProduct.getPrice2() + "");
                }
                productBean.setSpecification(false);
                productBean.setProductCartDetaile(new ArrayList<ProductCartDetaile>());
                List<AddProductBean> list = new ArrayList<>();
                list.add(productBean);
                userCardListAdd userCardList = new userCardListAdd();
                userCardList.setList(list);
                // Sends one unit of the recommended product with no options.
                presenter.addToCard(userCardList);
            } else {
//            <1> 有规格，弹出选择规格对话框
                SpecificationBean specificationBean = new SpecificationBean();
                // Dialog input for a recommended product, built from selectedProduct's own market
                // and store ids.
                specificationBean.setMarketId(selectedProduct.getMarketId() + "");
                specificationBean.setStoreId(selectedProduct.getStoreId() + "");
                specificationBean.setQuantity("1");
                specificationBean.setProductId(selectedProduct.getId() + "");
                specificationBean.setGroup(selectedProduct.getIsGroup());
                if (selectedProduct.getPrice2() > 0) {
                    specificationBean.setPrice(selectedProduct.getPrice2() + "");
                }
                specificationBean.setSpecification(true);
                specificationBean.setDataBeanList(childSpecificationModel.getData());
                showSpecificationDialog(specificationBean);
            }

        } else if (responseModel instanceof ShareaddressModel) {
            // Stores the share text and link in the static fields read by the popup's copy,
            // Facebook and WhatsApp actions.
            ShareaddressModel data = (ShareaddressModel) responseModel;
            shareAddress = data.getData().getGoogleAddress();
            shareMessage = data.getData().getMessage();
        }
    }

    /**
     * 显示商品规格
     */
    private void showSpecificationDialog(SpecificationBean specificationBean) {
        // Builds a new dialog on each call, replacing the field, so only the latest dialog is
        // referenced.
        List<ProductSpecificationModel.DataBean> dataBeanList = specificationBean.getDataBeanList();
        //        <1> 有规格，弹出选择规格对话框
        specificationDialog = new CustomDialog(getActivityContext(), R.layout.dialog_select_product_specification_view);
        RecyclerView rvSpecifications = (RecyclerView) specificationDialog.getView(R.id.dialog_select_specification_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        rvSpecifications.setLayoutManager(layoutManager);
        // The adapter starts empty and receives its rows through setNewData once the loop has
        // built them.
        NewProductSpecificationApadter specificationAdapter = new NewProductSpecificationApadter(new ArrayList<NewProductSpecificationBean>());
        rvSpecifications.setAdapter(specificationAdapter);
        List<NewProductSpecificationBean> data = new ArrayList<>();
        NewProductSpecificationBean dataBean;
        // Each specification group becomes two rows, a title and its options, so two groups give
        // four rows.
        for (ProductSpecificationModel.DataBean specificationBean1 : dataBeanList) {
            // 0 为规格标题类型
            dataBean = new NewProductSpecificationBean();
            dataBean.setItemType(0);
            dataBean.setTitle(specificationBean1.getName());
            data.add(dataBean);

            // 1 为规格选项列表类型
            dataBean = new NewProductSpecificationBean();
            dataBean.setItemType(1);
            dataBean.setSubtitle(specificationBean1.getId());
            // The options row keeps the group id in subtitle and the group's minimum and maximum
            // selection counts for the adapter.
            dataBean.setMaxSelect(specificationBean1.getMaxQty());
            dataBean.setMinSelect(specificationBean1.getMinQty());
            dataBean.setSpecifications(specificationBean1.getSpecificationDetaile());
            data.add(dataBean);
        }

        // 初始化item数据
        specificationAdapter.setNewData(data);
        // 弹框取消按钮监听事件
        specificationDialog.setOnViewClickListener(R.id.dialog_select_specifications_iv_close, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog customDialog, View view) {
                // Closing discards the choices; nothing is sent to the cart.
                specificationDialog.dismiss();
            }
        });
        // 弹框确定按钮监听事件
        specificationDialog.setOnViewClickListener(R.id.dialog_select_specifications_btn_ensure, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog customDialog, View view) {
                // 获取数据
                List<NewProductSpecificationBean> list = specificationAdapter.getData();
                // One ProductCartDetaile per options row, even when none of its options is
                // checked.
                List<ProductCartDetaile> specificationDetaileList = new ArrayList<>();
                NewProductSpecificationBean dataBean;
                // Running sum of the checked options' prices, starting at zero.
                BigDecimal productPrice = new BigDecimal(BigInteger.ZERO);
                for (int i = 0; i < list.size(); i++) {
                    dataBean = list.get(i);
                    // Only rows with layout type 1 contribute; other rows, such as titles, are
                    // skipped.
                    if (dataBean.getLayoutType() == 1) {
                        List<ProductSpecificationModel.DataBean.SpecificationDetaileBean> specifications = dataBean.getSpecifications();
                        //从每个选定的规格中获取选定的规格类型Id
                        SpannableStringBuilder builder = new SpannableStringBuilder("");
                        ProductSpecificationModel.DataBean.SpecificationDetaileBean bean;
                        // Each checked option adds its id plus a comma to the builder and its
                        // price to the running sum.
                        for (int j = 0; j < specifications.size(); j++) {
                            bean = specifications.get(j);
                            if (bean.isCheck()) {
                                // 计算商品价格
                                builder.append(bean.getId() + ",");
                                productPrice = productPrice.add(bean.getPrice());
                            }
                        }
                        ProductCartDetaile detaile = new ProductCartDetaile();
                        detaile.setProductGroupId(0);
                        detaile.setProductId(0);
                        // Both specification fields hold the group id kept in subtitle; product
                        // and group ids stay at zero.
                        detaile.setSpecificationId(dataBean.getSubtitle() + "");
                        detaile.setSpecificationDetaileId(dataBean.getSubtitle());
                        // Strips the trailing comma: options 5 and 7 give "5,7," and are stored as
                        // "5,7". A group with no checked option stores an empty string.
                        if (TextUtils.isEmpty(builder.toString())) {
                            detaile.setSpecificatioStr("");
                        } else {
                            detaile.setSpecificatioStr(builder.toString().substring(0, builder.toString().length() - 1));
                        }
                        specificationDetaileList.add(detaile);
                    }
                }

                // The cart entry copies market, store, product id and group flag from the
                // SpecificationBean and always orders one unit.
                AddProductBean productBean = new AddProductBean();
                productBean.setMarketId(specificationBean.getMarketId());
                productBean.setStoreId(specificationBean.getStoreId());
                productBean.setQuantity("1");
                productBean.setProductId(specificationBean.getProductId());
                productBean.setGroup(specificationBean.getGroup());
                // Total is the base price string, with null counting as zero, plus the option sum:
                // base "10.5" with options costing 2 and 1.5 gives 14. The base was set only when
                // price2 was positive.
                BigDecimal basePrice = specificationBean.getPrice() == null ? BigDecimal.ZERO : BigDecimal.valueOf(Double.parseDouble(specificationBean.getPrice()));
                BigDecimal totalPrice = basePrice.add(productPrice);
                productBean.setTotalPrice(totalPrice.toString());
                productBean.setSpecification(true);
                // The per-group details built above travel with the entry, marked as having
                // specifications.
                productBean.setProductCartDetaile(specificationDetaileList);
                List<AddProductBean> list1 = new ArrayList<>();
                list1.add(productBean);
                userCardListAdd userCardList = new userCardListAdd();
                userCardList.setList(list1);
                // Sends the single entry through the same addToCard call used by the spec-free
                // path.
                presenter.addToCard(userCardList);
            }
        });
        specificationDialog.show();
    }

    /**
     * 显示分享信息
     */
    private void showInvitePopup() {
        // Slides the popup in at the bottom of the drawer, then dims the window; the popup's
        // dismiss listener undoes the dimming.
        PopupWindow popupWindow = invitePopup.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.animTranslate);
        popupWindow.showAtLocation(drawer, Gravity.BOTTOM, 0, 0);
        dimWindow();
    }

    private void initInvitePopup() {
// 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        //邀请弹窗
        invitePopup = new CommonPopupWindow(this, R.layout.dialog_popup_invite, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 191.0F)) {
            private ImageView urlIcon;
            private TextView urlText;
            private ImageView facebookIcon;
            private TextView facebookText;
            private ImageView whatsappIcon;
            private TextView whatsappText;
            private TextView cancelText;

            // The icon and the text of each option run the same action and then dismiss the popup,
            // which also restores the window brightness through the dismiss listener.
            @Override
            protected void initEvent() {
                urlIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyUrl();
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
                urlText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyUrl();
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
                facebookIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareToFacebook();
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
                facebookText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareToFacebook();
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
                whatsappIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareToWhatsapp();
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
                whatsappText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareToWhatsapp();
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only dismisses; no share action runs.
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
            }

            // Copies the static share message, not the link, to the clipboard under the label
            // "url", then confirms with a toast.
            private void copyUrl() {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("url", shareMessage);
                cmb.setPrimaryClip(clip);
                Toast.makeText(context, ProductTypeDetailsActivity.this.getResources().getString(R.string.share_url), Toast.LENGTH_SHORT).show();
            }

            private void shareToFacebook() {
                // Nothing happens when the share dialog cannot show link content or no share
                // address has arrived yet.
                if (ShareDialog.canShow(ShareLinkContent.class) && shareAddress != null) {
                    // Builds link content from the stored link, with the share message as its
                    // quote, and shows it in the Facebook dialog.
                    ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
                    builder.setQuote(shareMessage);
                    builder.setContentUrl(Uri.parse(shareAddress));
                    ShareLinkContent build = builder.build();
                    shareDialog.show(build);
                }
            }

            // Targets the WhatsApp package only; when no activity handles the intent, the
            // ActivityNotFoundException is caught and a toast is shown instead.
            private void shareToWhatsapp() {
                try {
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("text/plain");
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, ProductTypeDetailsActivity.this.getResources().getString(R.string.share_whatsapp), Toast.LENGTH_SHORT).show();
                }
            }

            // Looks up the seven views that initEvent wires to actions.
            @Override
            protected void initView() {
                View contentView = getContentView();
                urlIcon = (ImageView) contentView.findViewById(R.id.iv_invite_url);
                urlText = (TextView) contentView.findViewById(R.id.tv_invite_url);
                facebookIcon = (ImageView) contentView.findViewById(R.id.iv_invite_facebook);
                facebookText = (TextView) contentView.findViewById(R.id.tv_invite_facebook);
                whatsappIcon = (ImageView) contentView.findViewById(R.id.iv_invite_whatsapp);
                whatsappText = (TextView) contentView.findViewById(R.id.tv_invite_whatsapp);
                cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
            }

            // On every dismissal, restores full opacity and clears the dim flag that dimWindow
            // set.
            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = ProductTypeDetailsActivity.this.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        ProductTypeDetailsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ProductTypeDetailsActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * 初始化头视图,头视图包括横幅
     */
    private void initHeader() {
        // 设置头部文字
        if (productBean != null) {
            mTvTitle.setText(productBean.getProductName());
        }
        // 设置头视图
        headView = LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_product_adapter_head_view,
                (ViewGroup) mRvProduct.getParent(), false);
        //初始化横幅
        initBanner();
        //初始化头视图其他的控件
        coverLayout = headView.findViewById(R.id.banner_item_pl_cover_url);
        coverNameView = (TextView) headView.findViewById(R.id.banner_item_tv_cover_name);
        // The overlay shows when the product is out of stock or past its time. Out of stock is
        // checked first, so a product that is both shows the stock-out text.
        if (productBean != null) {
            if (productBean.isProductTimeStatus() || productBean.isOutOfStock()) {
                //判断是否显示缺货遮罩
                if (productBean.isOutOfStock()) {
                    //显示遮罩，并显示缺货提示
                    coverNameView.setText(getResources().getString(R.string.common_stockout));
                } else if (productBean.isProductTimeStatus()) {
                    //显示遮罩，并显示过期提示
                    coverNameView.setText(getResources().getString(R.string.common_past_due));
                }
                coverLayout.setVisibility(View.VISIBLE);
            } else {
                // 不显示缺货遮罩
                coverLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化头视图中的横幅
     */
    private void initBanner() {
        banner = headView.findViewById(R.id.banner_product);
        banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                ProductBean.ProductImageBean productImage = (ProductBean.ProductImageBean) model;
                RequestOptions options = new RequestOptions();
                // Each banner page shows a placeholder while loading and on error, and Glide
                // caches both source and transformed images on disk.
                options.placeholder(R.mipmap.iv_home_banner);
                options.error(R.mipmap.iv_home_banner);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                // 动态修改控件的尺寸，宽高一样
                ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                layoutParams.width = layoutParams.height;
                layoutParams.height = layoutParams.height;
                banner.setLayoutParams(layoutParams);

                // Loads the image URL of this page's ProductImageBean into the page view.
                RequestBuilder<Drawable> requestBuilder = Glide.with(itemView.getContext()).load(productImage.getUrl());
                requestBuilder.apply(options);
                requestBuilder.into((ImageView) itemView);


            }
        });
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {

            }
        });

        // 设置横幅数据,图片
        productImages = productBean.getProductImage();
        if (banner != null && productImages != null) {
            // Autoplay is off for exactly one image and on otherwise; a null image list leaves the
            // banner without data.
            if (productImages.size() == 1) {
                banner.setAutoPlayAble(false);
            } else {
                banner.setAutoPlayAble(true);
            }
            banner.setData(productImages, null);
        }
    }

    /**
     * 初始化 recycle view
     */
    private void initRecycler() {
        // 设置列表参数
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        // The header view is added after the adapter is set; data rows come later from setupItems.
        mRvProduct.setLayoutManager(layoutManager);
        adapter = new ProductTypeDetailsAdapter(new ArrayList<ProductTypeDetailsBean>());
        mRvProduct.setAdapter(adapter);
        adapter.addHeaderView(headView);
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    @OnClick({R.id.product_details_btn_add_choose, R.id.product_details_iv_product_collect, R.id.product_details_iv_product_share})
    public void onClick(View view) {
        switch (view.getId()) {
            // Logged-out users go to login with activity_key "other". Otherwise, when the click
            // guard allows it, a group product opens ProductOtherTypeActivity with this page's
            // shop, and a single product calls requestDetailsByType with its id.
            case R.id.product_details_btn_add_choose: {
                //如果未登录，跳转登录
                if (AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
                    Intent intent = new Intent(getActivityContext(), LoginActivity.class);
                    intent.putExtra("activity_key", "other");
                    startActivity(intent);
                } else {
                    // 添加购物车
                    if (RepetitionUtil.isClickAllowed()) {
                        //如果是组合商品
                        if (productBean.getIsGroup()) {
                            Intent intent = new Intent(getActivityContext(), ProductOtherTypeActivity.class);
                            intent.putExtra("productBean", productBean);
                            intent.putExtra("shopId", shopId);
                            startActivity(intent);
                        } else {
                            //单品商品，需要判断商品是否存在规格
                            presenter.requestDetailsByType(productBean.getId());
                        }
                    }
                }

                break;
            }
            case R.id.product_details_iv_product_collect: {
                //添加收藏
                //如果未登录，跳转登录
                if (AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
                    Intent intent = new Intent(getActivityContext(), LoginActivity.class);
                    intent.putExtra("activity_key", "other");
                    startActivity(intent);
                } else {
                    // isCollected picks the request: delete when the product is already a
                    // favourite, add otherwise. The flag and the icon change only in the success
                    // branches of onRequestSuccess.
                    if (isCollected) {
                        //删除收藏商品
                        spCacheBuilder.setKey("marketstor_shop_code_key");
                        presenter.deleteItem(spCacheBuilder.getString(""),
                                shopId, productBean.getId() + "");
                        return;
                    }
                    //添加收藏商品
                    spCacheBuilder.setKey("marketstor_shop_code_key");
                    presenter.loadFavorites(spCacheBuilder.getString(""),
                            shopId, productBean.getId() + "");
                    break;
                }
                break;
            }

            case R.id.product_details_iv_product_share: {
                // Opens the share popup; its content depends on the static share fields already
                // being filled.
                showInvitePopup();
                break;
            }
        }
    }


    /**
     * 重新显示时刷新购物车按钮与商品详情
     */
    @Override
    protected void onRestart() {
        // Re-checks the add button and reloads the details, which rebuilds the rows and requests
        // the recommendations again.
        super.onRestart();
        updateAddButton();
        spCacheBuilder.setKey("marketstor_shop_code_key");
        presenter.loadProductsByType(userId, productBean.getProductCode(), spCacheBuilder.getString(""), shopId);
    }

    /**
     * Otto delivers any posted object here. Only ProductSubBean events update the chosen name,
     * price, id and first image, and any exception inside is logged under the tag appbus instead
     * of being thrown.
     */
    @Subscribe
    public void operationCode(Object code) {
        try {
            if (code instanceof ProductDetailsBean.ProductSubBean) {

                chosenNameView.setText(getResources().getString(R.string.chose_) + ((ProductDetailsBean.ProductSubBean) code).getProductName());
                priceView.setText(getString(R.string.rmb_X, ((ProductDetailsBean.ProductSubBean) code).getPrice()));
                chosenId = ((ProductDetailsBean.ProductSubBean) code).getId() + "";
                if (((ProductDetailsBean.ProductSubBean) code).getProductImage() != null &&
                        ((ProductDetailsBean.ProductSubBean) code).getProductImage().size() > 0)
                    Glide.with(getActivityContext())
                            .load(((ProductDetailsBean.ProductSubBean) code)
                                    .getProductImage().get(0).getUrl())
                            .into(chosenImageView);
            }

        } catch (Exception e) {
            Log.e("appbus", "ui error");
        }
    }

    /**
     * 商品详情列表适配器: 0 基础信息, 1 推荐栏头, 2 图片, 3 推荐商品列表
     */
    class ProductTypeDetailsAdapter extends BaseMultiItemQuickAdapter<ProductTypeDetailsBean, BaseViewHolder> {

        /**
         * Each row's itemType selects the layout registered here; a row with an unregistered type
         * has no layout.
         */
        public ProductTypeDetailsAdapter(List<ProductTypeDetailsBean> data) {
            super(data);
            addItemType(0, R.layout.item_product_type_details_content_view);
            addItemType(1, R.layout.item_product_type_details_itemtitle_view);
            addItemType(2, R.layout.item_product_type_details_imageurl_view);
            addItemType(3, R.layout.item_product_type_details_recycler_view);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductTypeDetailsBean item) {
            switch (helper.getItemViewType()) {
                case 0: {
                    // 商品基础信息
                    helper.setText(R.id.product_type_details_tv_name, item.getSubtitle());
                    // Shows the formatted price followed by the unit suffix kept in the image URL
                    // field, e.g. the price then "/kg"; the view is hidden when the price text is
                    // empty.
                    helper.setText(R.id.product_type_details_tv_price, item.getPrice() + item.getImageUrl());
                    helper.setText(R.id.product_type_details_tv_content, item.getUnit());
                    if (TextUtils.isEmpty(item.getPrice())) {
                        helper.getView(R.id.product_type_details_tv_price).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.product_type_details_tv_price).setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 1: {
                    // 商品推荐列表栏头
                    helper.setText(R.id.product_type_details_tv, item.getTitle());
                    break;
                }
                case 2: {
                    // 商品信息图片
                    ImageView imageView = helper.getView(R.id.product_type_details_iv_url);
                    // Glide treats an Integer as a resource id, so this row expects the section
                    // index to be a drawable id.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(Integer.valueOf(item.getSectionIndex()));
                    requestBuilder.into(imageView);
                    break;
                }
                case 3: {
                    // 推荐商品列表
                    RecyclerView productRv = helper.getView(R.id.product_rv);
                    // Two-column nested grid. A new layout manager and item adapter are created at
                    // every bind, and the cache builder is handed to the item adapter.
                    FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 2);
                    productRv.setLayoutManager(layoutManager);
                    ProductRecommendItemAdapter adapter = new ProductRecommendItemAdapter(R.layout.item_product_type_details_product_view,
                            item.getProducts(), spCacheBuilder);
                    productRv.setAdapter(adapter);

                    // 设置item监听时间
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Tapping a recommendation opens another instance of this page for
                            // that product, with this page's shop id.
                            ProductBean bean = (ProductBean) adapter.getData().get(position);
                            Intent intent = new Intent(ProductTypeDetailsActivity.this.getActivityContext(), ProductTypeDetailsActivity.class);
                            intent.putExtra("productBean", bean);
                            intent.putExtra("shopId", shopId);
                            startActivity(intent);
                        }
                    });

                    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // 获取被点击的item的数据
                            selectedProduct = (ProductBean) adapter.getData().get(position);
                            Intent intent;
                            switch (view.getId()) {
                                case R.id.product_recommend_item_cb_collect: {
                                    //已登录时切换收藏状态，否则跳转登录
                                    if (!AppSettingUtil.isLoggedOut(ProductTypeDetailsActivity.this.getActivityContext(), "")) {
                                        //如果用户已经收藏该商品，则取消收藏
                                        if (selectedProduct.isUserIsCollection()) {
                                            // 修改该商品收藏状态
                                            selectedProduct.setUserIsCollection(false);
                                            spCacheBuilder.setKey("marketstor_shop_code_key");
                                            ProductTypeDetailsActivity.this.presenter.loadSearch(spCacheBuilder.getString(""),
                                                    shopId, selectedProduct.getId() + "");
                                            return;
                                        }
                                        // 设置该商品收藏状态
                                        selectedProduct.setUserIsCollection(true);
                                        // 添加收藏
                                        spCacheBuilder.setKey("marketstor_shop_code_key");
                                        ProductTypeDetailsActivity.this.presenter.loadSpecifications(spCacheBuilder.getString(""),
                                                shopId, selectedProduct.getId() + "");
                                        break;
                                    }
                                    intent = new Intent(ProductTypeDetailsActivity.this.getActivityContext(), LoginActivity.class);
                                    intent.putExtra("activity_key", "other");
                                    startActivity(intent);
                                    break;
                                }
                                case R.id.product_recommend_item_ll_add: {
                                    //已登录时加入购物车，否则跳转登录
                                    if (!AppSettingUtil.isLoggedOut(ProductTypeDetailsActivity.this.getActivityContext(), "")) {
                                        // A refused click returns without action. Group
                                        // recommendations open ProductOtherTypeActivity with the
                                        // product's own store id rather than this page's shop;
                                        // others call loadSpecs with the id.
                                        if (RepetitionUtil.isClickAllowed()) {
                                            //如果是组合商品
                                            if (selectedProduct.getIsGroup()) {
                                                Intent intentOther = new Intent(ProductTypeDetailsActivity.this.getActivityContext(), ProductOtherTypeActivity.class);
                                                intentOther.putExtra("productBean", selectedProduct);
                                                intentOther.putExtra("shopId", selectedProduct.getStoreId());
                                                startActivity(intentOther);

                                            } else {
                                                //单品商品，需要判断商品是否存在规格
                                                ProductTypeDetailsActivity.this.presenter.loadSpecs(selectedProduct.getId());
                                            }
                                            break;
                                        }
                                        return;
                                    }
                                    intent = new Intent(ProductTypeDetailsActivity.this.getActivityContext(), LoginActivity.class);
                                    intent.putExtra("activity_key", "other");
                                    startActivity(intent);
                                    break;
                                }
                            }
                        }
                    });
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Shows a notice whose confirm button dismisses it and logs out through LoginOut with the
     * cache builder.
     */
    @Override
    public synchronized void showTokenExpiredDialog() {
        CustomProgress mDialog = new CustomProgress(getActivityContext());
        mDialog.showDialog(getResources().getString(R.string.token_out_hint_),
                getResources().getString(R.string.remind_), "", getResources().getString(R.string.common_ensure),
                null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        LoginOut.getInstance().logout(ProductTypeDetailsActivity.this, true, spCacheBuilder);
                    }
                }, false, null);
    }

    /**
     * 初始化分享功能
     */
    private void initShare() {
        // 分享的文字与地址
        presenter.loadAll(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.FIRST);
        //初始化callbackManager
        callbackManager = CallbackManager.Factory.create();
        //初始化shareDialog
        shareDialog = new ShareDialog(ProductTypeDetailsActivity.this);
        //注册回调
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            // Share outcomes are ignored; success, cancel and error callbacks are all empty.
            @Override
            public void onSuccess(Sharer.Result result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {

            }
        });
    }

    /**
     * Facebook分享的结果交给callbackManager
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook SDK delivers share results to the callback manager only through this
        // forwarding.
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 对蒙版背景亮度设置
     */
    private void dimWindow() {
        // Lowers the window to 60% opacity with dim-behind set; the popup's dismiss listener
        // restores 1.0 and clears the flag.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
