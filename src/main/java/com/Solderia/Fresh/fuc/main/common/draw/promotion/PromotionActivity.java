/*
 * Shows a shop's promotions in a vertical list and opens a detail screen for the tapped one. init
 * reads the shop code from spCacheBuilder, builds the list with an empty adapter and calls
 * onRetry, which asks PromotionPresenter for the promotions. The presenter hands the reply back
 * through onRequestSuccess, which stores it in promotionList and gives the same list to the
 * adapter. The click listener set in onInitFinished reads promotionList by position, so the stored
 * list and the adapter's rows must stay the same data.
 */
package com.Solderia.Fresh.fuc.main.common.draw.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.fuc.main.home.child.AdvertisingActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PromotionActivity extends BaseDrawRequestActivity<PromotionPresenter, BaseResponseModel> {

    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.promation_rv)
    RecyclerView mRvPromation;

    private PromotionAdapter promotionAdapter;
    private List<PromotionListModel.DataBean> promotionList;
    private String shopCode;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.promotion_activity));
        // setKey picks the entry that the following getString reads, so these two calls must stay
        // in this order.
        spCacheBuilder.setKey("marketstor_shop_code_key");
        shopCode = spCacheBuilder.getString("");
        setupRecyclerView();
        // Runs after setupRecyclerView so the adapter exists before any reply can reach
        // onRequestSuccess.
        onRetry();
    }

    private void setupRecyclerView() {
        mRvPromation.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Starts empty; rows appear only when onRequestSuccess supplies data.
        promotionAdapter = new PromotionAdapter(R.layout.item_promotion_list, new ArrayList<>());
        mRvPromation.setAdapter(promotionAdapter);
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_promotion;
    }

    @Override
    protected void onInitFinished() {
        super.onInitFinished();
        promotionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // promotionList is the list handed to the adapter, so position maps to the tapped
                // row.
                PromotionListModel.DataBean item = promotionList.get(position);
                List<PromotionListModel.DataBean.ImagesBean> images = item.getImages();
                String bigUrl ="";
                String smallUrl = "";
                // With no images both URLs stay empty strings; with several of one kind the last
                // wins, e.g. images [home A, B, C] give smallUrl A and bigUrl C.
                if (images != null && item.getImages().size() > 0) {

                    // The home image is passed as the small picture, any other one as the big picture.
                    for (PromotionListModel.DataBean.ImagesBean imagesBean : item.getImages()) {
                        if(imagesBean.isHomeImg()){
                            smallUrl = imagesBean.getImageUrl();
                        }else{
                            bigUrl = imagesBean.getImageUrl();
                        }
                    }
                }

                // AdvertisingActivity receives the two URLs plus the promotion's name and
                // description under these four extra keys.
                Intent intent = new Intent(getActivityContext(), AdvertisingActivity.class);
                intent.putExtra("smallUrl", smallUrl);
                intent.putExtra("bigUrl", bigUrl);
                intent.putExtra("title", item.getName());
                intent.putExtra("content", item.getDescription());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onRetry() {
        // Also serves as the retry hook, so a retry repeats the same request with the shop code
        // read in init.
        presenter.requestPromotions(shopCode);
    }

    @Override
    public void onRequestSuccess(BaseResponseModel response, BasePresenter.RequestMode requestMode) {
        // Other response types are ignored; a PromotionListModel replaces both the stored list and
        // the adapter contents.
        if (response instanceof PromotionListModel) {
            promotionList = ((PromotionListModel) response).getData();
            promotionAdapter.setNewData(promotionList);
        }
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }
}
