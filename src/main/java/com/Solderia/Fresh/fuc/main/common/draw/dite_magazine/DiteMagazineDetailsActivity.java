/*
 * Shows one diet magazine as a list of sections, each with an image and a description. The title
 * and magazine number come from the Intent extras. init builds an inline adapter and calls onRetry
 * for the first load. A DiteMagazineDetailsModel reply replaces the sections.
 */
package com.Solderia.Fresh.fuc.main.common.draw.dite_magazine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.bumptech.glide.Glide;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

/**
 * 饮食杂志详情：标题来自 "titleMsg"，按 "diteNo" 加载每段图片与描述
 */
public class DiteMagazineDetailsActivity extends BaseDrawRequestActivity<DiteMagazineDetailsPresenter, BaseResponseModel> {

    private TextView mTvTitle;
    private RecyclerView mRvDetails;

    private BaseQuickAdapter<DiteMagazineDetailsModel.DataBean, BaseViewHolder> detailsAdapter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_dite_magazine_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle = findViewById(R.id.tv_activity_back_title);
        mRvDetails = findViewById(R.id.dite_magazine_details_rv);
        // getStringExtra returns null when titleMsg is absent, and TextView shows null as empty
        // text.
        mTvTitle.setText(getIntent().getStringExtra("titleMsg"));
        mRvDetails.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // convert runs for each visible row and fills both the text and the image from that
        // section.
        detailsAdapter = new BaseQuickAdapter<DiteMagazineDetailsModel.DataBean, BaseViewHolder>(R.layout.item_dite_magazine_details) {
            @Override
            protected void convert(BaseViewHolder helper, DiteMagazineDetailsModel.DataBean item) {
                helper.setText(R.id.dite_magazine_details_item_tv, item.getDescription());
                // Glide loads the image URL into the row's ImageView, so a recycled row receives
                // the image of the section it now shows.
                Glide.with(mContext).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.dite_magazine_details_item_iv));
            }
        };
        mRvDetails.setAdapter(detailsAdapter);
        onRetry();
    }

    @Override
    protected void onRetry() {
        // The int extra is sent as a string: diteNo 42 becomes "42". A missing extra becomes "0".
        presenter.loadDetails(String.valueOf(getIntent().getIntExtra("diteNo", 0)));
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {
        if (model instanceof DiteMagazineDetailsModel) {
            // Replaces every section at once with the reply's list.
            detailsAdapter.setNewData(((DiteMagazineDetailsModel) model).getData());
        }
    }
}
