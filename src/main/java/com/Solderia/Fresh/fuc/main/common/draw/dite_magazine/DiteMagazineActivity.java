/*
 * Lists the current market's diet magazines. init sets up the list with an empty adapter, then
 * calls onRetry, so the first load and any retry use the same path. The market code is read from
 * the SP cache and passed to the presenter. A DiteMagazineModel reply replaces the list. A tap
 * opens DiteMagazineDetailsActivity with the tapped entry's name, id and detail URL.
 */
package com.Solderia.Fresh.fuc.main.common.draw.dite_magazine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.fuc.main.home.HomeDietMagazineAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;

/**
 * 饮食杂志列表：当前商城的杂志，点击打开详情
 */
public class DiteMagazineActivity extends BaseDrawRequestActivity<DiteMagazinePresenter, BaseResponseModel> {

    private TextView mTvTitle;
    private RecyclerView mRvMagazine;

    private HomeDietMagazineAdapter magazineAdapter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_dite_magazine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle = findViewById(R.id.tv_activity_back_title);
        mRvMagazine = findViewById(R.id.dite_magazine_rv);
        mTvTitle.setText(getString(R.string.draw_member_dite_magazine));
        mRvMagazine.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Starts empty; rows appear only when onRequestSuccess calls setNewData.
        magazineAdapter = new HomeDietMagazineAdapter(R.layout.item_dite_magazine_list, new ArrayList<>());
        mRvMagazine.setAdapter(magazineAdapter);
        // Same extras as the home page's magazine row.
        magazineAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, so a tap always maps to the entry shown
            // at that row.
            DiteMagazineModel.DataBean dataBean = magazineAdapter.getData().get(position);
            Intent intent = new Intent(getActivityContext(), DiteMagazineDetailsActivity.class);
            intent.putExtra("titleMsg", dataBean.getName());
            // DiteMagazineDetailsActivity reads diteNo with getIntExtra, falling back to 0, and
            // uses titleMsg as its title.
            intent.putExtra("diteNo", dataBean.getId());
            intent.putExtra("url", dataBean.getDetailUrl());
            startActivity(intent);
        });
        // The first load goes through onRetry, so later retries repeat exactly the same request.
        onRetry();
    }

    @Override
    protected void onRetry() {
        // The key is set just before reading, because spCacheBuilder reads whichever key was set
        // last. If no market code is stored, the empty default is sent as the code.
        spCacheBuilder.setKey("marketstor_shop_code_key");
        presenter.loadMagazines(spCacheBuilder.getString(""));
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {
        if (model instanceof DiteMagazineModel) {
            // setNewData replaces the whole list rather than appending to it, so a reload never
            // shows duplicate entries.
            magazineAdapter.setNewData(((DiteMagazineModel) model).getData());
        }
    }
}
