/*
 * Shows the stamp redemption history in a vertical list and reloads it each time the page becomes
 * visible. initData builds the list and adapter, asks the presenter for records, and only then
 * sets ready, so earlier visibility callbacks are ignored. onRequestSuccess replaces the adapter's
 * data and keeps the same list in records for the click handler. Tapping a record of type 1 opens
 * MyCouponsActivity.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.my.child.my_coupons.MyCouponsActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseFragment.BaseFragment;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PrintingConversionFragment extends BaseFragment<PrintingConversionPresenter, BaseResponseModel> {

    private PrintingConversionAdapter adapter;
    @BindView(R.id.printint_conversion_rv_record)
    RecyclerView mRecyclerView;

    /**
     * Holds the same list that was last given to the adapter, so click positions index it
     * directly; it stays null until the first non-empty response arrives.
     */
    private List<PrintingConversionModel.DataBean> records;

    /**
     * Becomes true only after initData has created the adapter and sent the first request.
     */
    private boolean ready = false;

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PrintingConversionAdapter(R.layout.item_printing_conversion_rv_layout, new ArrayList<PrintingConversionModel.DataBean>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only type 1 records navigate; taps on other types do nothing.
                if (records.get(position).getRedemptionType() == 1){
                    Intent intent = new Intent(getActivityContext(), MyCouponsActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_printing_conversion;
    }

    @Override
    protected void onRetry() {
        presenter.loadRecords();
    }

    @Override
    public void onRequestSuccess(BaseResponseModel response, BasePresenter.RequestMode requestMode) {
        if (response instanceof PrintingConversionModel) {

            PrintingConversionModel printingListModel = (PrintingConversionModel) response;
            // An empty result keeps the previously shown list and records unchanged instead of
            // clearing them.
            if (printingListModel.getData().size() > 0) {

                records = printingListModel.getData();

                adapter.setNewData(printingListModel.getData());
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before initData runs, when the adapter and views are not ready
        // yet, so these calls are skipped.
        if (!ready) {
            return;
        }

        if (isVisibleToUser) {
            onRetry();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupRecyclerView();
        onRetry();
        // This is set after the first request is sent, so a visibility change during setup does
        // not start a second load.
        ready = true;
    }

}
