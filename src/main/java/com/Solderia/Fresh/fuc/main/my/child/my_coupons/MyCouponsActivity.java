/*
 * Shows the user's coupons as three swipeable pages, with a title strip above them that is tied to
 * the ViewPager. init sets the screen title, fills the tab labels and then builds the pages in the
 * same order, so label i names page i. The activity sends no request of its own, and its
 * onRequestSuccess does nothing. When operationCode receives "666", it asks the first page to
 * fetch its coupons again.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.weight.viewpage.ViewPagerTitle;
import com.common.frame.common.adapter.BaseFragmentPagerAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponsActivity extends BaseDrawRequestActivity<BasePresenter, BaseResponseModel> {

    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    //优惠券种类
    @BindView(R.id.my_coupons_tab_strip)
    ViewPagerTitle pagerTitle;
    @BindView(R.id.my_coupons_viewpager)
    ViewPager mViewPager;

    /**
     * Tab labels in page order. The list is null until initTitles runs, and initViewPager reads
     * its size.
     */
    private List<String> titles;
    /**
     * Kept as a field so operationCode can make this page reload later.
     */
    private NoUsedFragment noUsedFragment;
    private HaveBeenUsedFragment haveBeenUsedFragment;
    private HaveExporedFragment haveExpiredFragment;

    private void initTitles() {
        titles = new ArrayList<>();
        titles.add(getActivityContext().getResources().getString(R.string.no_used_1));
        titles.add(getActivityContext().getResources().getString(R.string.have_been_used_));
        titles.add(getActivityContext().getResources().getString(R.string.have_expired_));
    }

    @Override
    public void onRequestSuccess(BaseResponseModel response, BasePresenter.RequestMode type) {

    }

    private void initViewPager() {
        BaseFragmentPagerAdapter.Buider buider = new BaseFragmentPagerAdapter.Buider(getSupportFragmentManager(), this);
        noUsedFragment = new NoUsedFragment();
        buider.addFragment(noUsedFragment);
        haveBeenUsedFragment = new HaveBeenUsedFragment();
        buider.addFragment(haveBeenUsedFragment);
        haveExpiredFragment = new HaveExporedFragment();
        buider.addFragment(haveExpiredFragment);

        // Copies the labels into an array because build and initData both take String[]; with
        // three labels this gives a three-element array.
        String[] strings = new String[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            strings[i] = titles.get(i);
        }
        BaseFragmentPagerAdapter adapter = buider.build(strings);
        // The limit equals the page count, which is three here, so every page stays within the
        // retained range and is not rebuilt when the user switches tabs.
        mViewPager.setOffscreenPageLimit(adapter.getFragmentCount());
        mViewPager.setAdapter(adapter);
        pagerTitle.initData(strings, mViewPager, 0);
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_my_coupons;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.my_coupon));
        // Must run before initViewPager, which reads titles and would otherwise hit a null list.
        initTitles();
        initViewPager();

    }

    @Subscribe
    public void operationCode(String code) {
        // Only the exact string "666" triggers a reload; any other string is ignored. This relies
        // on init having already created noUsedFragment.
        if ("666".equals(code)) {
         noUsedFragment.onRetry();
        }
    }
}
