/*
 * Lists the products of a pickup order. init reads a QueryStatusModel from the "PickUpGodds" extra
 * and then builds the list. setupRecyclerView attaches a PickUpGoodsApadter that starts with an
 * empty list, and it passes in the model's product list only when the model is present and that
 * list is not empty.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;

/**
 * Read-only list of the products in a pickup order, taken from an intent extra. Nothing here calls
 * the presenter, so onRequestSuccess is empty.
 */
public class PickUpGoodsListActivity extends BaseDrawRequestActivity<BasePresenter,BaseResponseModel> {


    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.rv_pick_up_list)
    RecyclerView mRlPickUp;
    /**
     * Created in setupRecyclerView, and it stays attached to the list from then on.
     */
    private PickUpGoodsApadter adapter;
    private QueryStatusModel queryStatus;


    @Override
    protected Object getContentView() {
        return R.layout.activity_pick_up_goods_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mTvTitle.setText(getResources().getString(R.string.pick_up_list_));
         // The key has to match the sender's spelling exactly; without the extra, queryStatus is
         // null and the list stays empty.
         queryStatus =(QueryStatusModel) getIntent().getSerializableExtra("PickUpGodds");
        setupRecyclerView();
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {

    }

    /**
     * 提货列表
     */
    private void setupRecyclerView() {
        mRlPickUp.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Starting with an empty ArrayList gives the adapter a list to work with even when no
        // product data is set afterwards.
        adapter = new PickUpGoodsApadter(R.layout.item_my_order_item_list, new ArrayList<>());
        mRlPickUp.setAdapter(adapter);
        // With a null model or an empty product list, the adapter keeps its empty list.
        if (queryStatus != null && queryStatus.getData().getProductList().size() > 0) {
            adapter.setNewData(queryStatus.getData().getProductList());
        }
    }
    @Override
    public void reloadData() {
        super.reloadData();

    }
}
