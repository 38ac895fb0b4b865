/*
 * Loads one subject's products ten to a page through SubjectDetailsPresenter.loadProducts. Each
 * load reads the shop code from the cache at call time, and list replies reach the base class
 * through getItems. A click on a row's collect control records the row in clickedPosition, and the
 * onAddCollect or onDelCollect reply updates that row. A click on the cart button stores the row
 * in selectedProduct and requests its specifications. onProductSpecification then either opens the
 * option dialog or adds one unit directly, and onAddCartResult finishes the flow. Row clicks open
 * ProductTypeDetailsActivity.
 */
package com.Solderia.Fresh.fuc.main.home.child.subject;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawSwipeRefreshActivity;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.main.home.bean.AddProductBean;
import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.Solderia.Fresh.fuc.main.home.bean.SpecificationBean;
import com.Solderia.Fresh.fuc.main.home.bean.userCardListAdd;
import com.Solderia.Fresh.fuc.main.home.child.AddCartResultModel;
import com.Solderia.Fresh.fuc.main.home.child.AddCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.DelCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.ProductDetailsBean;
import com.Solderia.Fresh.fuc.main.home.child.ProductSpecificationModel;
import com.Solderia.Fresh.fuc.main.home.child.ProductTypeActivity;
import com.Solderia.Fresh.fuc.main.home.child.ProductTypeDetailsActivity;
import com.bumptech.glide.Glide;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the products of one subject under a header image. Rows can toggle their collect state, go
 * into the cart or open the product details screen.
 */
public class SubjectDetailsActivity extends BaseDrawSwipeRefreshActivity<SubjectDetailsPresenter, SubjectProductListModel, ProductBean> implements SubjectDetailsView {
    @BindView(R.id.tv_activity_back_title)
    TextView             mTvTitle;

    private View            headerView;
    private ImageView       headerImageView;
    private int             pageNo = 1;

    private View            emptyView;
    private String          title;
    private String          imageUrl;
    private String          userId;
    private String          subjectId;


    private TextView        specTextView;
    private ImageView       productImageView;
    private TextView        priceTextView;
    private String          selectedProductId;



    /**
     * Set on every row child click once the user is logged in, and read later when the
     * specification reply arrives. If two rows are clicked before the first reply comes back, that
     * reply is applied to the row clicked last.
     */
    private ProductBean selectedProduct;
    /**
     * Kept so onAddCartResult can dismiss it. It stays null until the first product with
     * specifications is clicked.
     */
    private CustomDialog specificationDialog;
    /**
     * Index into the adapter's data list, which excludes the header. The collect callbacks add one
     * to it when they notify the RecyclerView.
     */
    private int clickedPosition;

    private void initTitle() {
        mTvTitle.setText(title);
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_subject_details;
    }




    @Override
    protected void onInitFinished() {
        super.onInitFinished();
        // When AppSettingUtil.isLoggedOut returns true, the login screen opens with activity_key
        // "other" and nothing else happens. The collect control toggles the collect state, and the
        // cart button asks for the product's specifications.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (AppSettingUtil.isLoggedOut(getActivityContext(),"")) {
                    Intent localIntent = new Intent(getActivityContext(), LoginActivity.class);
                    localIntent.putExtra("activity_key", "other");
                    startActivity(localIntent);
                } else {
                    // Stored before the view id is checked, so a click on any child view replaces
                    // the selected product.
                    selectedProduct = (ProductBean) quickAdapter.getData().get(position);
                    if (view.getId() == R.id.subject_product_ll_collect){
                        // Only collect clicks record the position; cart clicks leave it unchanged.
                        SubjectDetailsActivity.this.clickedPosition = position;
                        if (selectedProduct.isUserIsCollection()){
                            // Ids are turned into strings with + "". The order marketId, storeId,
                            // id matches the presenter's shelfId, shopId, proId parameters.
                            presenter.delCollect(selectedProduct.getMarketId()+"",selectedProduct.getStoreId()+"",selectedProduct.getId()+"");
                        }else {
                            presenter.addCollect(selectedProduct.getMarketId()+"",selectedProduct.getStoreId()+"",selectedProduct.getId()+"");
                        }
                    } else if (view.getId() == R.id.subject_product_btn_go_add) {
                        presenter.requestSpecification(selectedProduct.getId());
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The whole bean goes under "productBean", and its store id also goes separately
                // under "shopId".
                ProductBean productBean = (ProductBean) baseQuickAdapter.getData().get(i);
                Intent intent = new Intent(SubjectDetailsActivity.this.getActivityContext(), ProductTypeDetailsActivity.class);
                intent.putExtra("productBean", productBean);
                intent.putExtra("shopId", productBean.getStoreId());
                SubjectDetailsActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onRetry() {
        // Reloads page 1 in FIRST mode with no progress indicator. init calls this for the first
        // load. The shop code is "" when the cache holds none.
        pageIndex=1;
        presenter.loadProducts(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.FIRST,subjectId,userId, spCacheBuilder.setKey("marketstor_shop_code_key").getString(""),pageIndex,"");
    }

    @Override
    protected List<ProductBean> getItems(SubjectProductListModel responseModel) {
        // A reply without a data block gives an empty page.
        return responseModel.getData() != null ? responseModel.getData().getItems() : new ArrayList<ProductBean>();
    }

    @Override
    public void onAddCartResult(AddCartResultModel model) {
        // The list is not reloaded; the option dialog, if any, closes and the toast shows.
        if (specificationDialog != null) {
            specificationDialog.dismiss();
        }
        showToast(getString(R.string.wish_added));
    }

    @Override
    public void onAddCollect(AddCollectModel model) {
        // The flag is changed in memory only after the server replies, and the list is not fetched
        // again. For example, clickedPosition 2 changes data item 2 and notifies adapter position
        // 3.
        adapter.getData().get(clickedPosition).setUserIsCollection(true);
        // offset by one for the header view
        adapter.notifyItemChanged(clickedPosition+1);
    }

    @Override
    public void onDelCollect(DelCollectModel model) {
        // Mirrors onAddCollect, clearing the flag on the same recorded row.
        adapter.getData().get(clickedPosition).setUserIsCollection(false);
        adapter.notifyItemChanged(clickedPosition+1);
    }

    @Override
    public void onProductSpecification(ProductSpecificationModel model) {
        // Products with specifications open the option dialog. Without specifications, one unit
        // goes straight into the cart.
        if (model.getData() != null && model.getData().size() > 0) {
            // The dialog starts at quantity 1 with getPrice2 as the price. Its confirm action is
            // presenter::addCart, so the dialog's cart body takes the same request, and the reply
            // reaches onAddCartResult, which closes the dialog.
            SpecificationBean specificationBean = new SpecificationBean();
            specificationBean.setMarketId(selectedProduct.getMarketId() + "");
            specificationBean.setStoreId(selectedProduct.getStoreId() + "");
            specificationBean.setQuantity("1");
            specificationBean.setPrice(selectedProduct.getPrice2() + "");
            specificationBean.setProductId(selectedProduct.getId() + "");
            specificationBean.setGroup(selectedProduct.getIsGroup());
            specificationBean.setSpecification(true);
            specificationBean.setDataBeanList(model.getData());
            specificationDialog = ProductTypeActivity.showSpecificationDialog(getActivityContext(), specificationBean, presenter::addCart);
        } else {
            // One unit at getPrice2 is the total price. The detail list is empty because there is
            // no specification. The item is wrapped in a one-element list inside userCardListAdd,
            // the same body shape the dialog path sends.
            AddProductBean data = new AddProductBean();
            data.setMarketId(selectedProduct.getMarketId() + "");
            data.setStoreId(selectedProduct.getStoreId() + "");
            data.setQuantity("1");
            data.setProductId(selectedProduct.getId() + "");
            data.setGroup(selectedProduct.getIsGroup());
            data.setTotalPrice(selectedProduct.getPrice2() + "");
            data.setSpecification(false);
            data.setProductCartDetaile(new ArrayList<>());
            List<AddProductBean> collectLists = new ArrayList<>();
            collectLists.add(data);
            userCardListAdd body = new userCardListAdd();
            body.setList(collectLists);
            presenter.addCart(body);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // subjectId is sent as the specialId of every page request, and imageUrl feeds the header
        // image in afterInitAdapter.
        subjectId = getIntent().getStringExtra("speciano");
        imageUrl = getIntent().getStringExtra("speciaUrl");
        title = getIntent().getStringExtra("titleMsg");
        // Read once here, with "" when the cache has no user id. Every later page request reuses
        // it.
        userId = spCacheBuilder.setKey("fresh_user_id_key").getString("");
        initTitle();
        onRetry();

        // The RecyclerView's parent is passed only for layout params; attachToRoot is false, so
        // the view is not added there.
        emptyView = LayoutInflater.from(getActivityContext()).inflate(R.layout.view_pager_no_data, (ViewGroup) recyclerView.getParent(), false);
        emptyView.findViewById(R.id.nodata_btn_refresh).setOnClickListener(v -> {
            // The empty view's retry button reloads page 1 with a progress indicator, while
            // onRetry shows none.
            pageIndex=1;
            presenter.loadProducts(BasePresenter.ProgressStyle.PROGRESS, BasePresenter.RequestMode.FIRST,subjectId,userId,spCacheBuilder.setKey("marketstor_shop_code_key").getString(""),pageIndex,"");
        });

    }

    @Override
    protected BaseQuickAdapter<ProductBean, BaseViewHolder> createAdapter() {
        return new SubjectProductAdapter(R.layout.item_subject_product_list, new ArrayList<>());
    }

    @Override
    protected void requestRefreshData() {
        pageIndex=1;
        presenter.loadProducts(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.REFRESH,subjectId,userId,spCacheBuilder.setKey("marketstor_shop_code_key").getString(""),pageIndex,"");
    }

    @Override
    protected void requestLoadMoreData() {
        // Sends pageIndex unchanged in LOADMORE mode. The other three load paths reset it to 1
        // first.
        presenter.loadProducts(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE,subjectId,userId,spCacheBuilder.setKey("marketstor_shop_code_key").getString(""),pageIndex,"");
    }

    @Override
    protected void afterInitAdapter() {
        // Adds the header image to the adapter, which shifts every row by one. See notifyItemChanged in
        // the collect callbacks.
        headerView = LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_imageview_adapter_head_view, (ViewGroup) recyclerView.getParent(), false);
        headerImageView = (ImageView) headerView.findViewById(R.id.rv_head_title_iv);
        // Loads the intent's "speciaUrl" image into the header before the header is added to the
        // adapter.
        Glide.with(getActivityContext()).load(imageUrl).into(headerImageView);
        adapter.addHeaderView(headerView);
    }

    @Subscribe
    public void operationCode(Object event) {
        // Otto delivers every posted object here, and only ProductSubBean events are handled. Any
        // exception while updating the views is logged under the tag "appbus" and not rethrown.
        if (event instanceof ProductDetailsBean.ProductSubBean) {
            try {
                specTextView.setText(getResources().getString(R.string.chose_) + ((ProductDetailsBean.ProductSubBean)event).getProductName());
                selectedProductId = ((ProductDetailsBean.ProductSubBean)event).getId()+"";
                priceTextView.setText(getString(R.string.rmb_X,((ProductDetailsBean.ProductSubBean)event).getPrice()));
                // Only the first product image is loaded, and nothing is loaded when the list is
                // null or empty.
                if (((ProductDetailsBean.ProductSubBean)event).getProductImage() != null&&(((ProductDetailsBean.ProductSubBean)event).getProductImage().size() > 0)) {
                    Glide.with(getActivityContext()).load(((ProductDetailsBean.ProductSubBean)event).getProductImage().get(0).getUrl()).into(productImageView);
                }
            } catch (Exception e) {
                Log.e("appbus", "ui error");
            }
        }
    }


}
