/*
 * Shows a tabbed pager of reward categories under a title bar, and makes no request of its own.
 * init sets the title and calls setupViewPager. setupViewPager adds one AllRewardForFragment per
 * tab title and links the pager to the ViewPagerTitle strip. onRequestSuccess is empty, so any
 * response reaching this screen is ignored.
 */
package com.Solderia.Fresh.fuc.main.common.draw.reward_for;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.weight.viewpage.ViewPagerTitle;
import com.Solderia.Fresh.fuc.main.common.draw.reward_for.child.AllRewardForFragment;
import com.common.frame.common.adapter.BaseFragmentPagerAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class RewardForActivity extends BaseDrawRequestActivity<BasePresenter, BaseResponseModel> {

    /**
     * The titles must match the fragments added in setupViewPager: both count seven, and each
     * title labels the fragment at the same index.
     */
    String[] tabTitles = {"全部", "旅行袋", "筆記本", "無綫吸塵器", "電腦配件", "魚", "餅乾"};
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.pager_title)
    ViewPagerTitle pagerTitle;
    @BindView(R.id.reward_for_viewpager)
    ViewPager mViewPager;

    private void setupViewPager() {
        BaseFragmentPagerAdapter.Buider builder = new BaseFragmentPagerAdapter.Buider(getSupportFragmentManager(), this);
        // Each tab gets a separate AllRewardForFragment instance, created without arguments.
        builder.addFragment(new AllRewardForFragment());
        builder.addFragment(new AllRewardForFragment());
        builder.addFragment(new AllRewardForFragment());
        builder.addFragment(new AllRewardForFragment());
        builder.addFragment(new AllRewardForFragment());
        builder.addFragment(new AllRewardForFragment());
        builder.addFragment(new AllRewardForFragment());
        BaseFragmentPagerAdapter fragmentAdapter = builder.build(tabTitles);
        // The offscreen limit equals the fragment count, so all seven pages stay alive once
        // created instead of being torn down when swiped away.
        mViewPager.setOffscreenPageLimit(fragmentAdapter.getFragmentCount());
        mViewPager.setAdapter(fragmentAdapter);
        // Called after setAdapter, so the title strip is linked to a pager that already has its
        // pages.
        pagerTitle.initData(tabTitles, mViewPager, 0);
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_reward_for;
    }

    @Override
    public void onRequestSuccess(BaseResponseModel t, BasePresenter.RequestMode requestMode) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.reward_for));
        setupViewPager();
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }
}
