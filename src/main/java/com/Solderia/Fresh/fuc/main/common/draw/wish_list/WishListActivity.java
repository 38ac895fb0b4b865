/*
 * Shows the user's wish list as a paged, pull-to-refresh, two-column grid of products and lets the
 * user add an item to the cart or remove it from the list. Every list request goes to the
 * presenter with the shop code read from the shared preference builder, and results come back
 * through getItems and the WishListView callbacks. A tap on a row's add icon stores the product in
 * selectedProduct, which showProductSpecification reads to post a plain cart entry or to open a
 * dialog that totals the chosen options. A tap on a row's collect icon stores its position in
 * itemPosition, which showDelCollect uses when removing the row.
 */
package com.Solderia.Fresh.fuc.main.common.draw.wish_list;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawSwipeRefreshActivity;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.RepetitionUtil;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.fuc.main.home.bean.AddProductBean;
import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.Solderia.Fresh.fuc.main.home.bean.ProductCartDetaile;
import com.Solderia.Fresh.fuc.main.home.bean.SpecificationBean;
import com.Solderia.Fresh.fuc.main.home.bean.userCardListAdd;
import com.Solderia.Fresh.fuc.main.home.child.AddCartResultModel;
import com.Solderia.Fresh.fuc.main.home.child.AddCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.DelCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.NewProductSpecificationApadter;
import com.Solderia.Fresh.fuc.main.home.child.NewProductSpecificationBean;
import com.Solderia.Fresh.fuc.main.home.child.ProductDetailsBean;
import com.Solderia.Fresh.fuc.main.home.child.ProductSpecificationModel;
import com.Solderia.Fresh.fuc.main.home.child.ProductTypeDetailsActivity;
import com.Solderia.Fresh.fuc.main.home.child.other.ProductOtherTypeActivity;
import com.bumptech.glide.Glide;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：心愿清单
 */
public class WishListActivity extends BaseDrawSwipeRefreshActivity<WishListPresenter, WishListModel, ProductBean> implements WishListView {

    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;

    private View emptyView;
    private int currentPage = 1;
    /**
     * Product whose child button was last tapped, set only when the user is logged in.
     * showProductSpecification builds its cart entry from it.
     */
    private ProductBean selectedProduct;
    /**
     * Adapter position of the product awaiting removal. showDelCollect removes this position, so
     * it has to still point at that row when the delete response arrives.
     */
    private int itemPosition;
    /**
     * Views that operationCode fills from a ProductSubBean event.
     */
    private TextView selectedNameView;
    private TextView priceView;
    private ImageView productImageView;
    private CustomDialog specificationDialog;
    /**
     * Id of the sub-product last received in operationCode, kept as text.
     */
    private String selectedProductId;

    /**
     * 规格参数选择弹框
     */
    private void showSpecificationDialog(final SpecificationBean specificationBean) {
        List<ProductSpecificationModel.DataBean> dataBeanList = specificationBean.getDataBeanList();
        specificationDialog = new CustomDialog(getActivityContext(), R.layout.dialog_select_product_specification_view);
        RecyclerView shoppingCartRecyclerView = (RecyclerView) specificationDialog.getView(R.id.dialog_select_specification_rv);
        shoppingCartRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // The adapter starts empty and gets its rows through setNewData once they are built below.
        final NewProductSpecificationApadter specificationAdapter = new NewProductSpecificationApadter(new ArrayList<NewProductSpecificationBean>());
        shoppingCartRecyclerView.setAdapter(specificationAdapter);
        List<NewProductSpecificationBean> newProductSpecificationBeanList = new ArrayList<>();
        // Each specification group becomes two rows: a header (type 0) with the group name, then a
        // selection row (type 1) with the group id, the min and max choice counts and the options.
        // Groups A and B give four rows: A header, A options, B header, B options.
        for (ProductSpecificationModel.DataBean dataBean : dataBeanList) {
            NewProductSpecificationBean newProductSpecificationBean = new NewProductSpecificationBean();
            newProductSpecificationBean.setItemType(0);
            newProductSpecificationBean.setTitle(dataBean.getName());
            newProductSpecificationBeanList.add(newProductSpecificationBean);
            NewProductSpecificationBean newProductSpecificationBean2 = new NewProductSpecificationBean();
            newProductSpecificationBean2.setItemType(1);
            newProductSpecificationBean2.setSubtitle(dataBean.getId());
            newProductSpecificationBean2.setMaxSelect(dataBean.getMaxQty());
            newProductSpecificationBean2.setMinSelect(dataBean.getMinQty());
            newProductSpecificationBean2.setSpecifications(dataBean.getSpecificationDetaile());
            newProductSpecificationBeanList.add(newProductSpecificationBean2);
        }
        specificationAdapter.setNewData(newProductSpecificationBeanList);

        //关闭
        specificationDialog.setOnViewClickListener(R.id.dialog_select_specifications_iv_close, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                specificationDialog.dismiss();
            }
        });
        //确认
        specificationDialog.setOnViewClickListener(R.id.dialog_select_specifications_btn_ensure, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                // Rows are read back from the adapter when Ensure is tapped, so each option's
                // isCheck is whatever it holds at that moment.
                List<NewProductSpecificationBean> newProductSpecifications = specificationAdapter.getData();
                List<ProductCartDetaile> specificationDetailsList = new ArrayList<>();
                // Running sum of checked option prices, kept as BigDecimal so the amounts add
                // without binary rounding. It starts at zero.
                BigDecimal price = new BigDecimal(BigInteger.ZERO);
                for (int i = 0; i < newProductSpecifications.size(); i++) {
                    NewProductSpecificationBean newProductSpecificationBean = newProductSpecifications.get(i);
                    // Only selection rows carry options, so header rows are skipped.
                    if (newProductSpecificationBean.getLayoutType() == 1) {
                        List<ProductSpecificationModel.DataBean.SpecificationDetaileBean> specificationDetailList = newProductSpecificationBean.getSpecifications();
                        //规格参数名称自定义拼接字段
                        SpannableStringBuilder specificationBuilder = new SpannableStringBuilder("");
                        // Joins the ids of checked options with commas and adds their prices.
                        // Checked ids 4 and 7 priced 2 and 3.5 give "4," then "4,7," and an add-on
                        // of 5.5.
                        for (int j = 0; j < specificationDetailList.size(); j++) {
                            ProductSpecificationModel.DataBean.SpecificationDetaileBean specificationDetailBean = specificationDetailList.get(j);
                            if (specificationDetailBean.isCheck()) {
                                //规格
                                specificationBuilder.append(specificationDetailBean.getId() + ",");
                                price = price.add(specificationDetailBean.getPrice());
                            }
                        }
                        //商品规格集合
                        ProductCartDetaile productDetailsSpecificationBean = new ProductCartDetaile();
                        // Product and group ids stay 0. Both specification id fields take the
                        // group id from the row subtitle, and the selected option ids go in the
                        // specification string.
                        productDetailsSpecificationBean.setProductGroupId(0);
                        productDetailsSpecificationBean.setProductId(0);
                        productDetailsSpecificationBean.setSpecificationId("" + newProductSpecificationBean.getSubtitle());
                        productDetailsSpecificationBean.setSpecificationDetaileId(newProductSpecificationBean.getSubtitle());
                        // With nothing checked the string stays empty. Otherwise the trailing
                        // comma is cut, so "4,7," becomes "4,7".
                        if (TextUtils.isEmpty(specificationBuilder.toString())) {
                            productDetailsSpecificationBean.setSpecificatioStr("");
                        } else {
                            productDetailsSpecificationBean.setSpecificatioStr(specificationBuilder.toString().substring(0, specificationBuilder.toString().length() - 1));
                        }
                        // One entry is added per group, even when none of its options is checked.
                        specificationDetailsList.add(productDetailsSpecificationBean);
                    }
                }
                AddProductBean addProductBean = new AddProductBean();
                addProductBean.setMarketId(specificationBean.getMarketId());
                addProductBean.setStoreId(specificationBean.getStoreId());
                //2.组装加入购物车
                addProductBean.setQuantity("1");
                addProductBean.setProductId(specificationBean.getProductId());
                addProductBean.setGroup(specificationBean.getGroup());
                // Total is the base price plus the option add-ons: a base of "10.5" with 5.5 of
                // add-ons gives "16.0". A base price that is not numeric makes parseDouble throw
                // NumberFormatException.
                addProductBean.setTotalPrice(price.add(BigDecimal.valueOf(Double.parseDouble(specificationBean.getPrice()))).toString());
                addProductBean.setSpecification(true);
                addProductBean.setProductCartDetaile(specificationDetailsList);
                List<AddProductBean> addProductBeans = new ArrayList<>();
                addProductBeans.add(addProductBean);
                userCardListAdd cardListAdd = new userCardListAdd();
                cardListAdd.setList(addProductBeans);
                // Confirming sends the cart entry but does not dismiss the dialog here. Only the
                // close icon dismisses it in this method.
                presenter.saveUserCardList(cardListAdd);
            }
        });
        specificationDialog.show();
    }

    private void initTitleAndGrid() {
        mTvTitle.setText(getResources().getString(R.string.wish_list));
        // Products are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivityContext(), 2));
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_wish_list;
    }

    @Override
    protected void onInitFinished() {
        super.onInitFinished();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When isLoggedOut returns true, a tap only shows the no-login toast. Both child
                // buttons act only when it returns false.
                if(AppSettingUtil.isLoggedOut(getActivityContext(), "")){
                    showToast(getResources().getString(R.string.no_login_));
                }else {
                    // Kept in a field rather than a local because showProductSpecification reads
                    // it after this callback has returned.
                    selectedProduct = (ProductBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.wish_list_item_iv_add:
                            //防止多次点击
                            if (RepetitionUtil.isClickAllowed()) {
                                // Group-buy products open their own detail screen instead of the
                                // cart flow. Other products send their id to the presenter.
                                if(selectedProduct.getIsGroup()){
                                    //跳转到团购详情页面
                                    Intent intent = new Intent(getActivityContext(), ProductOtherTypeActivity.class);
                                    intent.putExtra("productBean", selectedProduct);
                                    intent.putExtra("shopId", selectedProduct.getStoreId());
                                    startActivity(intent);
                                }else{
                                    presenter.loadWishListPage(selectedProduct.getId());
                                }
                            }
                            break;
                        case R.id.wish_list_item_iv_collect:
                            // Remembered so showDelCollect knows which row to drop once the delete
                            // succeeds.
                            itemPosition = position;
                            showDeleteDialog(selectedProduct);
                            break;
                    }
                }
            }
        });

        // A tap elsewhere on a row opens the product detail screen, with no login check.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean productBean = (ProductBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivityContext(), ProductTypeDetailsActivity.class);
                intent.putExtra("productBean", productBean);
                intent.putExtra("shopId", productBean.getStoreId());
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onRetry() {
        // Restarts from the first page. The shop code is the fifth argument, and the other two
        // string arguments are empty.
        pageIndex=1;
        // getString reads whichever key was last set on this builder, which the adapter also uses,
        // so the key is set right before each read.
        spCacheBuilder.setKey("marketstor_shop_code_key");
        // Unlike refresh and load-more, which pass ProgressStyle.NONE, this passes PROGRESS with
        // RequestMode.FIRST.
        presenter.loadWishList(BasePresenter.ProgressStyle.PROGRESS, BasePresenter.RequestMode.FIRST, pageIndex, "", spCacheBuilder.getString(""), "");
    }

    @Override
    protected List<ProductBean> getItems(WishListModel model) {
        // Null data or an empty item list shows the empty view. Null data also returns a new empty
        // list so the base class never gets null, while non-null data returns its own items even
        // when there are none.
        if (model.getData()==null||model.getData().getItems().size()<=0){
            adapter.setEmptyView(emptyView);
        }
        if (model.getData() == null) {
            return new ArrayList<>();
        }
        return model.getData().getItems();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitleAndGrid();
        // Requests the first page right away.
        onRetry();
        // Inflated against the list's parent without attaching, so it gets that parent's layout
        // params. getItems installs it on the adapter when there are no items.
        emptyView = LayoutInflater.from(getActivityContext()).inflate(R.layout.view_pager_no_data, (ViewGroup) recyclerView.getParent(), false);
        // The refresh button repeats exactly the first-page request that onRetry makes.
        emptyView.findViewById(R.id.nodata_btn_refresh).setOnClickListener(v -> {
            pageIndex = 1;
            spCacheBuilder.setKey("marketstor_shop_code_key");
            presenter.loadWishList(BasePresenter.ProgressStyle.PROGRESS, BasePresenter.RequestMode.FIRST, pageIndex, "", spCacheBuilder.getString(""), "");
        });
    }

    @Override
    protected BaseQuickAdapter<ProductBean, BaseViewHolder> createAdapter() {
        // The preference builder is shared with the adapter, which reads the shop code to decide
        // whether rows show the add icon.
        return new WishListAdapter(R.layout.item_wish_list_view, new ArrayList<>(),spCacheBuilder);
    }

    public void showDeleteDialog(ProductBean productBean) {
        // Cancel and outside dismissal only close the dialog. Confirm sends the product's market,
        // store and product ids, each turned into text, to the presenter and then closes it.
        commonDialog.showDialog(getResources().getString(R.string.wish_list_del_title),
                getResources().getString(R.string.remind_),
                getResources().getString(R.string.common_cancel),
                getResources().getString(R.string.common_ensure),

                view -> commonDialog.dismiss(), view -> {
                    presenter.loadWishListByParams(productBean.getMarketId() + "", productBean.getStoreId() + "", productBean.getId() + "");
                    commonDialog.dismiss();
                }, false, dialog -> commonDialog.dismiss());
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    @Override
    protected void requestRefreshData() {
        // Pull-to-refresh sends the same request as onRetry but with NONE progress and REFRESH
        // mode.
        pageIndex=1;
        spCacheBuilder.setKey("marketstor_shop_code_key");
        presenter.loadWishList(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.REFRESH, pageIndex, "", spCacheBuilder.getString(""), "");
    }

    @Override
    protected void requestLoadMoreData() {
        // pageIndex is not touched here, so the page requested is whatever value it holds at this
        // point.
        spCacheBuilder.setKey("marketstor_shop_code_key");
        presenter.loadWishList(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, pageIndex, "", spCacheBuilder.getString(""), "");
    }

    @Override
    protected void afterInitAdapter() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the first page whenever the activity comes back after being stopped, for example
        // on return from a product screen it started.
        onRetry();
    }



    @Override
    public void showAddCollect(AddCollectModel model) {

    }

    @Override
    public void showDelCollect(DelCollectModel model) {
        adapter.remove(itemPosition);
        adapter.notifyItemChanged(itemPosition);
        showToast(getString(R.string.wish_removed));
    }

    @Override
    public void showAddCartResult(AddCartResultModel model) {
        showToast(getString(R.string.wish_added));
    }

    @Override
    public void showProductSpecification(ProductSpecificationModel data) {
        // With null or empty specification data, the product goes straight to the cart as one unit
        // priced at getPrice2, with an empty detail list. Otherwise the same fields are packed
        // into a SpecificationBean, and the dialog lets the user pick options first.
        if (data.getData() == null || data.getData().size() <= 0) {
            //同步新增接口
            AddProductBean addProductBean = new AddProductBean();
            // Numeric ids and prices are turned into text by appending them to an empty string.
            addProductBean.setMarketId(selectedProduct.getMarketId() + "");
            addProductBean.setStoreId(selectedProduct.getStoreId() + "");
            addProductBean.setQuantity("1");
            addProductBean.setProductId(selectedProduct.getId() + "");
            addProductBean.setGroup(selectedProduct.getIsGroup());
            addProductBean.setTotalPrice(selectedProduct.getPrice2() + "");
            addProductBean.setSpecification(false);
            addProductBean.setProductCartDetaile(new ArrayList<ProductCartDetaile>());
            List<AddProductBean> addProductBeans = new ArrayList<>();
            addProductBeans.add(addProductBean);
            userCardListAdd cardListAdd = new userCardListAdd();
            cardListAdd.setList(addProductBeans);
            presenter.saveUserCardList(cardListAdd);
        } else {
            //有多规格产品
            SpecificationBean specificationBean = new SpecificationBean();
            specificationBean.setMarketId(selectedProduct.getMarketId() + "");
            specificationBean.setStoreId(selectedProduct.getStoreId() + "");
            specificationBean.setQuantity("1");
            specificationBean.setProductId(selectedProduct.getId() + "");
            specificationBean.setPrice(selectedProduct.getPrice2() + "");
            specificationBean.setGroup(selectedProduct.getIsGroup());
            specificationBean.setSpecification(true);
            specificationBean.setDataBeanList(data.getData());
            showSpecificationDialog(specificationBean);
        }
    }

    @Subscribe
    public void operationCode(Object object) {
        // Acts only on ProductDetailsBean.ProductSubBean events. Any exception while updating the
        // views is caught and only logged.
        if (object instanceof ProductDetailsBean.ProductSubBean) {
            try {
                selectedNameView.setText(getResources().getString(R.string.chose_)+ ((ProductDetailsBean.ProductSubBean) object).getProductName());
                priceView.setText(getString(R.string.rmb_X, ((ProductDetailsBean.ProductSubBean) object).getPrice()));
                // Only the first image is loaded, and only when the image list is present and
                // non-empty.
                if (((ProductDetailsBean.ProductSubBean) object).getProductImage() != null && ((ProductDetailsBean.ProductSubBean) object).getProductImage().size() > 0) {
                    Glide.with(getActivityContext()).load(((ProductDetailsBean.ProductSubBean) object).getProductImage().get(0).getUrl()).into(productImageView);
                }
                selectedProductId = ((ProductDetailsBean.ProductSubBean) object).getId() + "";
            } catch (Exception e) {
                Log.e("appbus", "ui error");
            }

        }
    }
}
