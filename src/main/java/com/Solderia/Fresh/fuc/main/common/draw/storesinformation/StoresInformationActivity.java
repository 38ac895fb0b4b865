/*
 * Lists the stores of the current market. init sets up the list with an inline adapter that shows
 * only each store's name, then calls onRetry. onRetry reads the market code from the SP cache and
 * asks the presenter for the stores. A MarketstoreIListModel reply replaces the list.
 */
package com.Solderia.Fresh.fuc.main.common.draw.storesinformation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.fuc.main.home.MarketstoreIListModel;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * 商店信息：当前商城的商店列表
 */
public class StoresInformationActivity extends BaseDrawRequestActivity<StoresInformationPresenter, BaseResponseModel> {

    private TextView mTvTitle;
    private RecyclerView mRvStores;

    private BaseQuickAdapter<MarketstoreIListModel.DataBean, BaseViewHolder> storesAdapter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_stores_information;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle = findViewById(R.id.tv_activity_back_title);
        mRvStores = findViewById(R.id.stores_information_rv);
        mTvTitle.setText(getString(R.string.draw_stores_information));
        mRvStores.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // convert sets only the name text of each row; no other store field is shown.
        storesAdapter = new BaseQuickAdapter<MarketstoreIListModel.DataBean, BaseViewHolder>(R.layout.item_stores_information) {
            @Override
            protected void convert(BaseViewHolder helper, MarketstoreIListModel.DataBean item) {
                helper.setText(R.id.stores_information_item_tv_name, item.getName());
            }
        };
        mRvStores.setAdapter(storesAdapter);
        // The first load shares onRetry with later retries.
        onRetry();
    }

    @Override
    protected void onRetry() {
        // The key must be set before getString, because the builder reads whichever key was set
        // last. An unset market code is sent as the empty string.
        spCacheBuilder.setKey("marketstor_shop_code_key");
        presenter.loadStores(spCacheBuilder.getString(""));
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {
        if (model instanceof MarketstoreIListModel) {
            // setNewData swaps in the new list wholesale, so a reload does not stack entries.
            storesAdapter.setNewData(((MarketstoreIListModel) model).getData());
        }
    }
}
