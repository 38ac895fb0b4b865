/*
 * Shows a search screen with two grids: a four-column grid of title entries and a two-column grid
 * of products, both filled with fixed sample entries when the screen starts. init first creates
 * the layout managers and empty adapters, then fills the lists and hands them over through
 * setNewData, so the adapters must exist before the data step runs. Tapping any title entry hides
 * the initial panel and reveals the product grid. The cancel text closes the activity, and
 * onRequestSuccess has an empty body.
 */
package com.Solderia.Fresh.fuc.main.common.search;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> {

    /**
     * These views are assigned by SearchActivity_ViewBinding from the layout returned by
     * getContentView; they are null before binding and after unbind.
     */
    @BindView(R.id.search_rv)
    RecyclerView     mRvSearch;
    @BindView(R.id.ll_search_initialize)
    LinearLayout     mLlInitialize;

    @BindView(R.id.search_tv_cancel)
    TextView         mTvCancel;
    @BindView(R.id.search_product_rv)
    RecyclerView     mRvProduct;

    /**
     * Both adapters are created in initRecyclerViews with empty lists and receive their data later
     * in fillSampleData.
     */
    private SearchTitleAdapter   titleAdapter;
    private SearchProductAdapter productAdapter;
    /**
     * Hold the lists last passed to the adapters; each call to fillSampleData replaces them with
     * new lists.
     */
    private List<SearchTitleBean>   titleList;
    private List<SearchProductBean> productList;

    @Override
    protected Object getContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void onRequestSuccess(BaseResponseModel baseResponseModel, BasePresenter.RequestMode mode) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before fillSampleData, which calls setNewData on the adapters this step
        // creates; in the other order those adapter fields would still be null.
        initRecyclerViews();
        fillSampleData();
    }

    /**
     * 填充搜索标题和搜索商品的示例数据
     */
    private void fillSampleData() {
        // Four titles, one name appearing twice, so the title grid shows four cells with one
        // repeated caption.
        titleList = new ArrayList<>();
        SearchTitleBean titleBean = new SearchTitleBean();
        titleBean.setName("Istorage");
        titleList.add(titleBean);
        titleBean = new SearchTitleBean();
        titleBean.setName("Fresh");
        titleList.add(titleBean);
        titleBean = new SearchTitleBean();
        titleBean.setName("香港街道");
        titleList.add(titleBean);
        titleBean = new SearchTitleBean();
        titleBean.setName("Istorage");
        titleList.add(titleBean);
        titleAdapter.setNewData(titleList);

        // Three products whose price and content are plain strings that SearchProductAdapter
        // writes into the cells as they are.
        productList = new ArrayList<>();
        SearchProductBean productBean = new SearchProductBean();
        productBean.setName("霸王蟹");
        productBean.setPrice("$1000");
        productBean.setContent("贵贵贵");
        productList.add(productBean);
        productBean = new SearchProductBean();
        productBean.setName("青蟹");
        productBean.setPrice("$1000");
        productBean.setContent("纤纤细");
        productList.add(productBean);
        productBean = new SearchProductBean();
        productBean.setName("霸王蟹");
        productBean.setPrice("$10");
        productBean.setContent("贵贵贵");
        productList.add(productBean);
        productAdapter.setNewData(productList);
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerViews() {
        // Four columns, so the four sample titles fill exactly one row.
        mRvSearch.setLayoutManager(new GridLayoutManager(getActivityContext(), 4));
        titleAdapter = new SearchTitleAdapter(R.layout.item_search_title_list, new ArrayList<SearchTitleBean>());
        mRvSearch.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every position triggers the same switch; the tapped title is not read, and the
                // product grid shows whatever productAdapter already holds.
                mLlInitialize.setVisibility(View.GONE);
                mRvProduct.setVisibility(View.VISIBLE);
            }
        });

        // Two columns, so the three sample products take two rows, the second half filled.
        mRvProduct.setLayoutManager(new GridLayoutManager(getActivityContext(), 2));
        productAdapter = new SearchProductAdapter(R.layout.item_search_product_list, new ArrayList<SearchProductBean>());
        mRvProduct.setAdapter(productAdapter);
    }

    @OnClick({R.id.search_tv_cancel})
    public void onClick(View v) {
        // Only the cancel id is bound to this handler, so any other id falls through without
        // effect.
        switch (v.getId()) {
            case R.id.search_tv_cancel:
                finish();
                break;
        }
    }
}
