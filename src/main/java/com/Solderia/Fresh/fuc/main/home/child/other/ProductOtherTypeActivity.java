/*
 * Shows a combo product's option groups, lets the user pick entries within each group's limits,
 * and sends the combo to the cart. init reads the market code and requests the groups, and
 * bindProductGroups flattens them into one content list in which rows of item type 1 carry a
 * group's min and max and the rows after them are that group's products. Add and delete clicks
 * reach onItemChildClick, which either changes a row's count at once or first fetches the
 * product's options; the answer comes back through onRequestSuccess, and mClickPosition and
 * isDelete carry the click across that round trip. Each pick is mirrored in the selection list,
 * whose contents drive the shown total and the cart request.
 */
package com.Solderia.Fresh.fuc.main.home.child.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.Solderia.Fresh.fuc.main.home.child.AddCartResultModel;
import com.Solderia.Fresh.fuc.main.home.child.NewProductSpecificationApadter;
import com.Solderia.Fresh.fuc.main.home.child.NewProductSpecificationBean;
import com.Solderia.Fresh.fuc.main.home.child.ProductSpecificationModel;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import icepick.State;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The response type is the shared base model, so one callback receives the group, option and cart
 * results and tells them apart by class.
 */
public class ProductOtherTypeActivity extends BaseRequestActivity<ProductOtherTypePresenter, BaseResponseModel> implements BaseQuickAdapter.OnItemChildClickListener{
    /**
     * Selection list: one entry per pick, so a product picked twice appears twice.
     */
    @BindView(R.id.mrv_other_type_recyclerView)
    RecyclerView mSelectRecyclerView;
    /**
     * Content list of header and product rows filled by bindProductGroups.
     */
    @BindView(R.id.rv_other_type_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Starts at the base price and is rewritten by updateTotalMoney after each change to the
     * selection.
     */
    @BindView(R.id.tv_other_type_total_money)
    TextView mTotalMoney;
    @BindView(R.id.tv_other_type_title)
    TextView mTypeTitleText;
    @BindView(R.id.tv_other_type_title_money)
    TextView mTitleMoneyText;
    private ContentTypeAdapter contentAdapter;
    private SelectOtherAdapter selectAdapter;
    private CustomDialog specificationDialog;
    @State
    String shopId;
    /**
     * Combo product from the intent: its id loads the groups and is the cart productId, and its
     * price2 is the base of every total.
     */
    @State
    ProductBean mProductDetailsBean;
    /**
     * Row of the last add or delete click; onSpecificationLoaded and showSpecificationDialog act
     * on whichever row this names when the option answer arrives.
     */
    @State
    int mClickPosition;
    /**
     * Market code read in init and sent as marketId in the cart request.
     */
    @State
    String marketId;
    /**
     * Direction of the last click; onSpecificationLoaded applies a count change in this direction
     * when the product turns out to have no options.
     */
    @State
    boolean isDelete;

    @Override
    protected Object getContentView() {
        return R.layout.activity_other_type;
    }

    @Override
    protected void preInit() {
        // Both extras must be present, since init, onRetry and afterInitData all dereference
        // mProductDetailsBean.
        shopId = getIntent().getStringExtra("shopId");
        mProductDetailsBean = (ProductBean) getIntent().getSerializableExtra("productBean");
    }

    @Override
    protected void onRetry() {
        // Also the retry path: reloads the whole group list for the combo product.
        presenter.requestProductGroup(mProductDetailsBean.getId());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void afterInitData(Bundle savedInstanceState) {
        mTypeTitleText.setText(mProductDetailsBean.getProductName());
        // BigDecimal.valueOf(10.5) shows "$10.50"; a price with more decimal places is rounded
        // half up to two.
        mTitleMoneyText.setText("$" + BigDecimal.valueOf(mProductDetailsBean.getPrice2()).setScale(2, RoundingMode.HALF_UP));
        // The total starts at the base price, the same figure calculateTotalPrice gives for an
        // empty selection.
        mTotalMoney.setText("$" + BigDecimal.valueOf(mProductDetailsBean.getPrice2()).setScale(2, RoundingMode.HALF_UP));
        // Both adapters must exist before the group response arrives, because bindProductGroups
        // writes into contentAdapter and clicks read selectAdapter.
        initSelectList();
        initContentList();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setupToolbar(true, mProductDetailsBean.getProductName());
        spCacheBuilder.setKey("marketstor_shop_code_key");
        marketId = spCacheBuilder.getString("");
        // Starts the group request; its result arrives in onRequestSuccess and goes to
        // bindProductGroups.
        onRetry();
    }

    /**
     * Add first checks the group limit, and delete ignores a row already at zero. A row whose
     * options were already fetched (isRequest) changes its count at once, except an add on a row
     * with options, which refetches them to open the dialog again; every other case falls through
     * to requestSpecification and finishes in onSpecificationLoaded.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List data = adapter.getData();
        // Ignores a click whose position lies past the end of the data.
        if (data.size() > position) {
            mClickPosition = position;
            ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean productBean = (ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean) data.get(position);
            if (productBean != null) {
                switch (view.getId()) {
                    case R.id.av_item_other_content_add:
                        isDelete = false;
                        // Checked before anything else, so a full group neither changes a count
                        // nor fetches options.
                        boolean canSelectMore = canSelectMore(position);
                        if (!canSelectMore){
                            return;
                        }
                        if (productBean.isRequest()){
                            if (!productBean.isSpecification()){
                                // Options-free row: bump the count and append this same row object
                                // to the selection.
                                productBean.setNumber(productBean.getNumber() + 1);
                                updateItemCount(productBean, false);
                                contentAdapter.notifyItemChanged(mClickPosition);
                                return;
                            }
                        }
                        break;
                    case R.id.dv_item_other_content_delete:
                        isDelete = true;
                        // A zero count means no pick of this row is in the selection to remove.
                        if (productBean.getNumber() <= 0){
                            return;
                        }
                        // Delete needs no dialog even for rows with options: it drops the newest
                        // selection entry with this product id.
                        if (productBean.isRequest()){
                            productBean.setNumber(productBean.getNumber() - 1);
                            updateItemCount(productBean, true);
                            contentAdapter.notifyItemChanged(mClickPosition);
                            return;
                        }
                        break;
                    default:
                        return;
                }
                // Reached on the first click on a row, and on every add to a row with options.
                presenter.requestSpecification(productBean.getId());
            }
        }

    }

    @Override
    public void onRequestSuccess(BaseResponseModel pResult, BasePresenter.RequestMode pRequestMode) {
        // The three request kinds are told apart only by the class of the result.
        if (pResult instanceof ProductGroupModel){
            bindProductGroups((ProductGroupModel) pResult);
        }else if (pResult instanceof ProductSpecificationModel){
            onSpecificationLoaded((ProductSpecificationModel) pResult);
        }else if (pResult instanceof AddCartResultModel){
            showAddedAndFinish();
        }
    }

    private void showAddedAndFinish(){
        Toast.makeText(this, getString(R.string.wish_added), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Delete searches from the end and removes the first match by id, so the newest pick of that
     * product goes; if nothing matches, nothing is removed and the total is not refreshed. Add
     * appends the content row object itself, not a copy, so repeated adds put the same instance in
     * the selection several times.
     */
    private void updateItemCount(ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean item, boolean isDelete) {
        List<ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean> datas = selectAdapter.getData();
        if (isDelete) {
            if (datas.size() > 0) {
                for (int i = datas.size() - 1; i >= 0; i--) {
                    if (datas.get(i).getId() == item.getId()) {
                        selectAdapter.remove(i);
                        updateTotalMoney(datas);
                        break;
                    }
                }
            }
        } else {
            selectAdapter.addData(item);
            updateTotalMoney(datas);
        }
    }

    /**
     * Logged-out users are sent to login instead; otherwise the group limits are checked and one
     * cart entry is built for the whole combo.
     */
    @OnClick(R.id.tv_activity_other_type_add)
    void onViewClicked(View view) {
        if (AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
            Intent intent = new Intent(getActivityContext(), LoginActivity.class);
            intent.putExtra("activity_key", "other");
            startActivity(intent);
            return;
        }
        boolean selectNumber = isSelectionValid();
        if (!selectNumber) {
            showToast("請選擇正確的套餐");
            return;
        }
        // purchaseList ends up with exactly one map: the same parameters map is refilled on each
        // pass with identical values, and its productCartDetaile is the shared list that gains one
        // detail map per selected entry.
        ArrayList<Map<String, Object>> purchaseList = new ArrayList<>();
        Map<String, Object> parameters = new HashMap<>();

        List<Object> cartDetaileList = new ArrayList<>();
        List<ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean> datas = selectAdapter.getData();
        if (datas.size() > 0) {
            for (int index = 0; index < datas.size(); index++) {
                ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean data = datas.get(index);
                parameters.put("marketId", marketId);
                parameters.put("storeId", shopId);
                parameters.put("quantity", 1);
                parameters.put("productId", mProductDetailsBean.getId());
                parameters.put("isSpecification", false);
                parameters.put("isGroup", true);
                // totalPrice is the full combo price including the base, recomputed from the whole
                // selection, while quantity stays fixed at 1.
                parameters.put("totalPrice", calculateTotalPrice(selectAdapter.getData()));

                List<NewProductSpecificationBean> specifications = data.getSpecificationModel();
                Map<String, Object> cartDetaileMap = new HashMap<>();
                StringBuilder checkIds = new StringBuilder();
                cartDetaileMap.put("productGroupId", data.getProductGroupId());
                cartDetaileMap.put("productId", "" + data.getId());
                // specificatioStr is set only for entries with options: the ids of checked choices
                // in content rows joined by commas, so checked ids 12 and 15 give "12,15".
                if (specifications != null && specifications.size() > 0) {
                    for (int i = 0; i < specifications.size(); i++) {
                        NewProductSpecificationBean item = specifications.get(i);
                        if (item.getItemType() == 1) {
                            List<ProductSpecificationModel.DataBean.SpecificationDetaileBean> list = item.getSpecifications();
                            if (list != null && list.size() > 0) {
                                for (int j = 0; j < list.size(); j++) {
                                    boolean check = list.get(j).isCheck();
                                    if (check) {
                                        checkIds.append(list.get(j).getId());
                                        checkIds.append(",");
                                    }
                                }
                            }
                        }
                    }
                    // Drops the trailing comma; with nothing checked the string stays empty.
                    if (checkIds.length() > 0) {
                        checkIds.deleteCharAt(checkIds.length() - 1);
                    }
                    cartDetaileMap.put("specificatioStr", checkIds.toString());
                }
                cartDetaileList.add(cartDetaileMap);
                parameters.put("productCartDetaile", cartDetaileList);
            }
        } else {
            // An empty selection still sends the combo, with an empty detail list.
            parameters.put("marketId", marketId);
            parameters.put("storeId", shopId);
            parameters.put("quantity", 1);
            parameters.put("productId", mProductDetailsBean.getId());
            parameters.put("isSpecification", false);
            parameters.put("isGroup", true);
            parameters.put("totalPrice", calculateTotalPrice(selectAdapter.getData()));
            parameters.put("productCartDetaile", cartDetaileList);
        }
        purchaseList.add(parameters);
        presenter.addToCart(purchaseList);
    }

    /**
     * Walks the content rows once: each header (type 1) opens a group and sets its min and max,
     * product rows add their counts, and the next header or the final row closes the group by
     * checking min <= count <= max. Example: a header with min 1 and max 2, rows counted 1 and 1,
     * then another header: count 2 passes and the new header's limits take over. An empty list is
     * valid.
     */
    private boolean isSelectionValid() {
        List<ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean> allData =
                contentAdapter.getData();
        int itemCount = 0, minSelect = 0, suitSelect = 0, maxSelect = 0;
        for (int position = 0; position < allData.size(); position++) {
            ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean item =
                    allData.get(position);
            if (position != allData.size() - 1) {
                if (item.getItemType() == 1) {
                    suitSelect = suitSelect + 1;
                    // The first header only records limits; there is no earlier group to check
                    // yet.
                    if (suitSelect == 1) {
                        minSelect = item.getMinQty();
                        maxSelect = item.getMaxQty();
                        continue;
                    }
                    if (suitSelect == 2) {
                        if (itemCount < minSelect || itemCount > maxSelect) {
                            return false;
                        }
                        minSelect = item.getMinQty();
                        maxSelect = item.getMaxQty();
                        itemCount = 0;
                        // suitSelect is put back to 1, so every later header takes this branch.
                        suitSelect = 1;
                    }

                } else {
                    itemCount = itemCount + item.getNumber();
                }
            } else {
                // The final row's count closes the last group and the loop ends.
                if (item.getNumber() > 0) {
                    itemCount = itemCount + item.getNumber();
                }
                if (itemCount < minSelect || itemCount > maxSelect) {
                    return false;
                }
                suitSelect = 0;
                itemCount = 0;
            }
        }
        return true;
    }

    private void updateTotalMoney(List<ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean> datas) {
        // Same figure that onViewClicked sends as totalPrice.
        BigDecimal totalPrice = calculateTotalPrice(datas);
        mTotalMoney.setText("$" + totalPrice);
    }

    /**
     * Total = base product price2 + each selected entry's price2 + the price of every checked
     * option. Example: base 10.5, one entry 2 with a 0.5 option gives 13.00. An empty selection
     * gives the base price only. A sum with more than two decimals is rounded half up.
     */
    private BigDecimal calculateTotalPrice(List<ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean> datas) {
        BigDecimal totalMoney = new BigDecimal(BigInteger.ZERO);
        BigDecimal itemMoney = null;
        if (datas.size() > 0) {
            for (int index = 0; index < datas.size(); index++) {
                ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean data = datas.get(index);
                itemMoney = BigDecimal.valueOf(data.getPrice2());
                totalMoney = totalMoney.add(itemMoney);

                List<NewProductSpecificationBean> specifications = data.getSpecificationModel();
                if (specifications != null && specifications.size() > 0) {
                    for (int i = 0; i < specifications.size(); i++) {
                        NewProductSpecificationBean item = specifications.get(i);
                        if (item.getItemType() == 1) {
                            List<ProductSpecificationModel.DataBean.SpecificationDetaileBean> list = item.getSpecifications();
                            // Content rows here must carry a non-null option list.
                            for (int j = 0; j < list.size(); j++) {
                                ProductSpecificationModel.DataBean.SpecificationDetaileBean specificationBean = list.get(j);
                                boolean check = specificationBean.isCheck();
                                if (check) {
                                    totalMoney = totalMoney.add(specificationBean.getPrice());
                                }
                            }
                        }
                    }
                }
            }
        }
        itemMoney = BigDecimal.valueOf(mProductDetailsBean.getPrice2());
        totalMoney = totalMoney.add(itemMoney);
        return totalMoney.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Marks the clicked row as fetched so later clicks skip the request. With options it opens the
     * dialog and leaves the count to the ensure button; without options it applies the pending add
     * or delete that isDelete records.
     */
    private void onSpecificationLoaded(ProductSpecificationModel bean) {
        List<ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean> data = contentAdapter.getData();
        // mClickPosition must still name the row whose click sent this request.
        ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean productBean = data.get(mClickPosition);
        productBean.setRequest(true);
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            productBean.setSpecification(true);
            showSpecificationDialog(bean.getData());
        } else {
            productBean.setSpecification(false);
            if (isDelete) {
                productBean.setNumber(productBean.getNumber() - 1);
                updateItemCount(productBean, true);

            } else {
                productBean.setNumber(productBean.getNumber() + 1);
                updateItemCount(productBean, false);
            }
            contentAdapter.notifyItemChanged(mClickPosition);
        }
    }

    /*************************** UI数据绑定接口 ***************************/
    /**
     * 绑定商品的规格信息
     *
     * @param specificationInfoModel 规格详情实体
     */
    private void showSpecificationDialog(final List<ProductSpecificationModel.DataBean> specificationInfoModel) {
        // A new dialog and adapter are built on each call, so choices from an earlier confirm
        // don't carry over.
        specificationDialog = new CustomDialog(getActivityContext(), R.layout.dialog_select_product_specification_view);
        RecyclerView recyclerView = (RecyclerView) specificationDialog.getView(R.id.dialog_select_specification_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        NewProductSpecificationApadter productSpecificationAdapter = new NewProductSpecificationApadter(new ArrayList<>());
        recyclerView.setAdapter(productSpecificationAdapter);
        /************************* 构建规格的标题项和内容项 *************************/
        List<NewProductSpecificationBean> allData = new ArrayList<>();
        // Each option group becomes two rows: a title (type 0) and a content row (type 1) holding
        // the choices; price sums and cart ids read only the type 1 rows.
        for(ProductSpecificationModel.DataBean item:specificationInfoModel) {
            NewProductSpecificationBean titleData = new NewProductSpecificationBean();
            titleData.setItemType(0);
            titleData.setMaxSelect(item.getMaxQty());
            titleData.setMinSelect(item.getMinQty());
            titleData.setTitle(item.getName());
            allData.add(titleData);
            NewProductSpecificationBean contentData = new NewProductSpecificationBean();
            contentData.setItemType(1);
            contentData.setMaxSelect(item.getMaxQty());
            contentData.setMinSelect(item.getMinQty());
            contentData.setSpecifications(item.getSpecificationDetaile());
            allData.add(contentData);
        }
        /************************* 设置商品的规格信息 *************************/
        List<ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean> data = contentAdapter.getData();
        // Captured before the dialog shows, so the ensure button updates this row even if
        // mClickPosition changes meanwhile.
        ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean parentItem = data.get(mClickPosition);
        productSpecificationAdapter.setNewData(allData);
        /************************* 选中完成后处理 *************************/
        specificationDialog.setOnViewClickListener(R.id.dialog_select_specifications_iv_close, (dialog, view) -> specificationDialog.dismiss());
        // Each confirm builds a new selection entry copying the row's fields plus the dialog's
        // option rows with their check marks, so every pick keeps its own choices; the copy takes
        // the row's count from before the increment.
        specificationDialog.setOnViewClickListener(R.id.dialog_select_specifications_btn_ensure, (dialog, view) -> {
            specificationDialog.dismiss();
            ArrayList<NewProductSpecificationBean> specifications =
                    (ArrayList<NewProductSpecificationBean>) productSpecificationAdapter.getData();
            ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean productBean =
                    new ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean(
                            parentItem.getProductGroupId(), parentItem.getId(), parentItem.getIsGroup(),
                            parentItem.getPrice(), parentItem.getPrice2(),
                            parentItem.getProductCode(), parentItem.getProductName(),
                            parentItem.getProductDetails(), parentItem.isUserIsCollection(),
                            parentItem.getProductCategory(), parentItem.getProductImage(),
                            parentItem.getProductGroupName(), parentItem.getMaxQty(),
                            parentItem.getMinQty(), parentItem.getProductId(), parentItem.getNumber(),
                            specifications);
            parentItem.setNumber(parentItem.getNumber() + 1);
            selectAdapter.addData(productBean);
            updateTotalMoney(selectAdapter.getData());
            contentAdapter.notifyItemChanged(mClickPosition);
        });
        specificationDialog.show();
    }

    /**
     * Each group yields a header row built from its name, max, min and product id with type 1,
     * followed by the products of its options in server order. Example: groups A with two options
     * and B with one give A, a1, a2, B, b1. A null data list leaves the content list as it was.
     */
    private void bindProductGroups(ProductGroupModel productGroupModel) {
        List<ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean> allData =
                new ArrayList<>();
        List<ProductGroupModel.DataBean> data = productGroupModel.getData();
        if (data != null) {
            for (int position = 0; position < data.size(); position++) {
                ProductGroupModel.DataBean productGroupBean = data.get(position);
                /************************* 添加套餐组的标题项 *************************/
                ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean titleProductBean =
                        new ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean(productGroupBean.getProductGroupName(), productGroupBean.getMaxQty(), productGroupBean.getMinQty(), productGroupBean.getProductId(), 1);
                allData.add(titleProductBean);
                /************************* 添加套餐组对应的商品 *************************/
                List<ProductGroupModel.DataBean.ProductGroupOptionsBean> options
                        = productGroupBean.getProductGroupOptions();
                for (int index = 0; index < options.size(); index++) {
                    ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean productBean =
                            options.get(index).getProduct();
                    allData.add(productBean);
                }
            }
            // Replaces the whole content list, so a retry does not duplicate rows.
            contentAdapter.setNewData(allData);
        }
    }

    /*************************** 初始化UI接口 ***************************/
    /**
     * 初始化套餐内容的RecyclerView
     */
    private void initContentList() {
        contentAdapter = new ContentTypeAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(contentAdapter);
        // This activity receives the add and delete button clicks of content rows.
        contentAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 初始化已选择商品的RecyclerView
     */
    private void initSelectList() {
        selectAdapter = new SelectOtherAdapter(R.layout.adapter_other_type, new ArrayList<>());
        mSelectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSelectRecyclerView.setAdapter(selectAdapter);
    }

    /**
     * 判断一个商品是否还能有请求选择(根据最多可以选择的套餐数量)
     *
     * @param position 商品的角标
     * @return true:可以继续选择,false:已经选择了指定数量的商品
     */
    private boolean canSelectMore(int position) {
        List<ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean> contentTypeList = contentAdapter.getData();
        int needCount = 0, contentCount = 0;
        int titlePosition = 0;
        // Walks back from the clicked row to the nearest header for the group's max; if none is
        // found, needCount stays 0 and every add is refused.
        for (int index = position; index >= 0; index--) {
            ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean productBean =
                    contentTypeList.get(index);
            if (productBean.getItemType() == 1) {
                needCount = productBean.getMaxQty();
                titlePosition = index;
                break;
            }
        }
        // Sums the counts of rows after that header up to the next header or the end. Example: max
        // 2 with rows counted 1 and 1 gives 2 >= 2, so the add is refused with a toast.
        for (int temp = titlePosition + 1; temp < contentTypeList.size(); temp++) {
            ProductGroupModel.DataBean.ProductGroupOptionsBean.ProductBean productBean =
                    contentTypeList.get(temp);
            if (temp == contentTypeList.size() - 1) {
                contentCount = contentCount + productBean.getNumber();
                break;

            } else {
                if (productBean.getItemType() == 1) {
                    break;

                } else {
                    contentCount = contentCount + productBean.getNumber();
                }
            }
        }

        if (contentCount >= needCount) {
            showToast("最多選擇" + needCount + "項");
            return false;

        } else {
            return true;
        }
    }
}
