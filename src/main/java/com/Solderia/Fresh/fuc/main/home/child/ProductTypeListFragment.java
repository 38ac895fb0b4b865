/*
 * Shows the products of one category with a price-sort CheckBox, loading them through
 * searchProductsByPrice with the category id, shop id, cached market code, user id and a sort
 * flag. The category id, title and shop id come from the fragment arguments or from reload, and a
 * missing shop id falls back to the cached shop code. onRequestSuccess handles each reply by its
 * model type: a product list fills the adapter, a specification list opens the host's
 * specification dialog, and an empty specification list adds the product straight to the cart.
 * selectedProduct links a tap to the reply that arrives later. The cacheBuilder is re-keyed before
 * every read because the adapter re-keys it too.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.RepetitionUtil;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.main.home.bean.AddProductBean;
import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.Solderia.Fresh.fuc.main.home.bean.SpecificationBean;
import com.Solderia.Fresh.fuc.main.home.bean.userCardListAdd;
import com.Solderia.Fresh.fuc.main.home.child.other.ProductOtherTypeActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseFragment.BaseFragment;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductTypeListFragment extends BaseFragment<ProductTypePresenter, BaseResponseModel> {
    @BindView(R.id.product_type_activity_tv_title)
    TextView mTvTitle;
    @BindView(R.id.product_type_activity_tv_the_price)
    CheckBox priceBx;
    @BindView(R.id.product_type_rv)
    RecyclerView mRvProductType;

    ProductTypeAdapter adapter;
    private String productId, userId;
    /**
     * Holds the last list received. Click positions index into it, and they match the adapter rows
     * because this same list is passed to setNewData.
     */
    private List<ProductBean> productList;
    private View emptyView;
    /**
     * Set by row taps and add-to-cart taps, and read when a ProductSpecificationModel arrives, so
     * that reply applies to whichever product was tapped last.
     */
    private ProductBean selectedProduct;
    private String shopId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_type;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        /**
         * 改变价格排序
         */
        priceBx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked box passes false as the last argument and an unchecked one passes
                // true, the same mapping onRetry gets from !isChecked.
                if (isChecked) {
                    cacheBuilder.setKey("marketstor_shop_code_key");
                    presenter.searchProductsByPrice(productId, shopId, cacheBuilder.getString(""), userId, false);
                } else {
                    cacheBuilder.setKey("marketstor_shop_code_key");
                    presenter.searchProductsByPrice(productId, shopId, cacheBuilder.getString(""), userId, true);
                }
            }
        });
    }

    @Override
    protected void onRetry() {
        // Retries with the current box state so the chosen sort survives a retry; the key is set
        // first because the shared builder may point elsewhere.
        cacheBuilder.setKey("marketstor_shop_code_key");
        presenter.searchProductsByPrice(productId, shopId, cacheBuilder.getString(""), userId, !priceBx.isChecked());
    }

    @Override
    public void onRequestSuccess(BaseResponseModel data, BasePresenter.RequestMode requestMode) {
        if (data instanceof ProductListModel) {//分类获取商品
            productList = ((ProductListModel) data).getData();
            // A null or empty list clears the old rows and shows the no-data view, whose refresh
            // button repeats the same request.
            if (productList != null && productList.size() > 0) {
                adapter.setNewData(productList);
            } else {
                adapter.setNewData(new ArrayList<>());
                adapter.setEmptyView(emptyView);
            }
        } else if (data instanceof AddCartResultModel) {
            showToast(getString(R.string.wish_added));
        } else if (data instanceof ProductSpecificationModel) {
            ProductSpecificationModel model = (ProductSpecificationModel) data;
            // When there are specification entries, the product goes to the host's dialog at
            // quantity 1 with price2 as its price; a price2 of 8.5 becomes "8.5".
            if (model.getData() != null && model.getData().size() > 0) {
                SpecificationBean specificationBean = new SpecificationBean();
                cacheBuilder.setKey("marketstor_shop_code_key");
                specificationBean.setMarketId(cacheBuilder.getString(""));
                specificationBean.setStoreId(shopId);
                specificationBean.setQuantity("1");
                specificationBean.setPrice(selectedProduct.getPrice2() + "");
                specificationBean.setProductId(selectedProduct.getId() + "");
                specificationBean.setGroup(selectedProduct.getIsGroup());
                specificationBean.setSpecification(true);
                specificationBean.setDataBeanList(model.getData());
                loadingProgress.dismiss();
                // The host activity must be a ProductTypeActivity; otherwise the cast throws
                // ClassCastException.
                ProductTypeActivity homeActivity = (ProductTypeActivity) getActivity();
                if (getActivity() != null)
                    homeActivity.showSpecificationDialog(specificationBean);
            } else {//不需要填写属性的商品
                // Without specifications the product is added directly. One AddProductBean at
                // quantity 1, with totalPrice from price2 and an empty detail list, is wrapped in
                // a userCardListAdd holding a one-item list; the cart reply then shows the
                // wish_added toast.
                AddProductBean addProductBean = new AddProductBean();
                cacheBuilder.setKey("marketstor_shop_code_key");
                addProductBean.setMarketId(cacheBuilder.getString(""));
                addProductBean.setStoreId(shopId);
                addProductBean.setQuantity("1");  //默认一
                addProductBean.setProductId(selectedProduct.getId() + "");
                addProductBean.setGroup(selectedProduct.getIsGroup());
                addProductBean.setTotalPrice(selectedProduct.getPrice2() + "");
                addProductBean.setSpecification(false);
                addProductBean.setProductCartDetaile(new ArrayList<>());
                List<AddProductBean> cardList = new ArrayList<>();
                cardList.add(addProductBean);
                userCardListAdd userCard = new userCardListAdd();
                userCard.setList(cardList);
                presenter.addUserCard(userCard);
            }
        }
    }

    /**
     * Switches the fragment to another category in place. The view must already be bound, because
     * mTvTitle is written before the new request starts.
     */
    public void reload(String title, String productId, String shopId) {
        this.productId = productId;
        this.shopId = shopId;
        mTvTitle.setText(title);
        onRetry();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The arguments must be set; titleMsg, productId and shopId are read from them, and a
        // missing key yields null.
        String title = getArguments().getString("titleMsg");
        productId = getArguments().getString("productId");
        shopId = getArguments().getString("shopId");

        // A null or empty shopId is replaced by the shop_code_key entry, or by the default passed
        // to getString if that entry is absent.
        if (CommonUtil.isEmpty(shopId)) {
            cacheBuilder.setKey("shop_code_key");
            shopId = cacheBuilder.getString("");
        }

        cacheBuilder.setKey("fresh_user_id_key");
        // userId is read once here and reused by every later search in this fragment.
        userId = cacheBuilder.getString("");
        mTvTitle.setText(title);
        // The request starts before initAdapter and before emptyView is created, and
        // onRequestSuccess uses both of them.
        if (!CommonUtil.isEmpty(productId))
            onRetry();
        initAdapter();
        // Inflated against the list's parent for layout params but not attached; setEmptyView
        // attaches it only when a reply has no products.
        emptyView = LayoutInflater.from(getActivityContext()).inflate(R.layout.view_pager_no_data, (ViewGroup) mRvProductType.getParent(), false);
        // Repeats onRetry's request, including the current sort flag.
        emptyView.findViewById(R.id.nodata_btn_refresh).setOnClickListener(v -> {
            cacheBuilder.setKey("marketstor_shop_code_key");
            presenter.searchProductsByPrice(productId, shopId, cacheBuilder.getString(""), userId, !priceBx.isChecked());
        });
    }

    private void initAdapter() {
        mRvProductType.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Hands the fragment's cacheBuilder to the adapter, which re-keys it on every bind.
        adapter = new ProductTypeAdapter(R.layout.item_product_type_list, new ArrayList<>(), cacheBuilder);
        mRvProductType.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A row tap records the product and opens ProductTypeDetailsActivity with the bean
                // as a Serializable extra, plus the shop id.
                selectedProduct = productList.get(position);
                Intent intent = new Intent(activity, ProductTypeDetailsActivity.class);
                intent.putExtra("productBean", (Serializable) productList.get(position));
                intent.putExtra("shopId", shopId);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The RepetitionUtil check drops repeat taps that come too fast.
                if (!RepetitionUtil.isClickAllowed()) return;
                selectedProduct = productList.get(position);
                // When isLoggedOut returns true, the user is sent to LoginActivity with
                // activity_key "other" and nothing is added.
                if (AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
                    Intent intent = new Intent(getActivityContext(), LoginActivity.class);
                    intent.putExtra("activity_key", "other");
                    startActivity(intent);
                    return;
                }
                // Group products open ProductOtherTypeActivity. Others first request their data by
                // id, and onRequestSuccess finishes the add.
                if (selectedProduct.getIsGroup()) {
                    //跳转至团购
                    Intent intent = new Intent(activity, ProductOtherTypeActivity.class);
                    intent.putExtra("productBean", (Serializable) productList.get(position));
                    intent.putExtra("shopId", shopId);
                    startActivity(intent);
                } else {
                    selectedProduct = productList.get(position);
                    presenter.requestProductsByType(selectedProduct.getId());
                }
            }
        });
    }
}
