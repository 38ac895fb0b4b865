/*
 * Shows the member's point transaction history. init sets the title, builds the list and its empty
 * view, then asks the presenter for data, and the success callback swaps the transaction list into
 * the adapter. The empty view is attached only when the response has no data section, and its
 * refresh button repeats the same first-page request as onRetry. The adapter and emptyView fields
 * are created once in initRecyclerView and are shared by the success callback and the refresh
 * button.
 */
package com.Solderia.Fresh.fuc.main.clubcard.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;

public class ClubCardDetailsActivity extends BaseDrawRequestActivity<ClubCardDetailsPresenter, BaseResponseModel> {
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.club_card_recycleView)
    RecyclerView mRvClubCard;

    private CardIntegralAdapter adapter;
    private View emptyView;

    @Override
    protected Object getContentView() {
        return R.layout.activity_club_card_details;
    }

    @Override
    public void onRequestSuccess(BaseResponseModel data, BasePresenter.RequestMode mode) {
        // Other response types are ignored, and a response that has a data section but a null
        // transaction list passes that null straight to setNewData.
        if (data instanceof ClubCardDetailsListModel){
            ClubCardDetailsListModel listModel=(ClubCardDetailsListModel) data;
            if (listModel.getData()!=null){
                adapter.setNewData(listModel.getData().getPurchaseTransaction());
            }else{
                adapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.integral_record));
        // The adapter must exist before onRetry starts the first request, since onRequestSuccess
        // writes into it.
        initRecyclerView();
        onRetry();
    }

    private void initRecyclerView() {
        mRvClubCard.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter=new CardIntegralAdapter(R.layout.item_integral_details_list,new ArrayList<ClubCardDetailsListModel.DataBean.PurchaseTransactionBean>());
        mRvClubCard.setAdapter(adapter);
        // Inflated against the list's parent without attaching, so its layout params come from
        // that parent while the adapter decides where to show it.
        emptyView=LayoutInflater.from(getActivityContext()).inflate(R.layout.view_pager_no_data,(ViewGroup)mRvClubCard.getParent(),false);
        emptyView.findViewById(R.id.nodata_btn_refresh).setOnClickListener(v -> presenter.requestData(BasePresenter.ProgressStyle.PROGRESS,BasePresenter.RequestMode.FIRST));
    }

    @Override
    protected void onRetry() {
        presenter.requestData(BasePresenter.ProgressStyle.PROGRESS,BasePresenter.RequestMode.FIRST);
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }
}
