/*
 * Shows the user's orders as three swipeable pages with a linked title strip, set up the same way
 * as the coupons screen. init sets the title, fills the labels and builds the pager in that order.
 * Pages are added as all, underway, completed, and label i is shown over page i. Whenever the
 * activity restarts after being stopped, onRestart makes all three pages fetch their data again.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.weight.viewpage.ViewPagerTitle;
import com.common.frame.common.adapter.BaseFragmentPagerAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseDrawRequestActivity<BasePresenter, BaseResponseModel> {

    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;

    //订单种类
    @BindView(R.id.my_order_tab_strip)
    ViewPagerTitle pagerTitle;
    @BindView(R.id.my_order_viewpager)
    ViewPager mViewPager;

    /**
     * Tab labels by index. initViewPager pairs index 0 with allFragment, 1 with underwayFragment
     * and 2 with completedFragment.
     */
    private List<String> titles;
    private MyOrderAllFragment allFragment;
    private MyOrderCompletedFragment completedFragment;
    private MyOrderUnderwayFragment underwayFragment;

    private void initTitles() {
        titles = new ArrayList<>();
        titles.add(getActivityContext().getResources().getString(R.string.all_));
        titles.add(getActivityContext().getResources().getString(R.string.pick_up_));
        titles.add(getActivityContext().getResources().getString(R.string.complete_));
    }

    @Override
    public void onRequestSuccess(BaseResponseModel response, BasePresenter.RequestMode type) {

    }

    private void initViewPager() {
        BaseFragmentPagerAdapter.Buider buider = new BaseFragmentPagerAdapter.Buider(getSupportFragmentManager(), this);
        allFragment = new MyOrderAllFragment();
        buider.addFragment(allFragment);
        underwayFragment = new MyOrderUnderwayFragment();
        buider.addFragment(underwayFragment);
        completedFragment = new MyOrderCompletedFragment();
        buider.addFragment(completedFragment);

        // The labels become an array because build and initData take String[].
        String[] strings = new String[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            strings[i] = titles.get(i);
        }
        BaseFragmentPagerAdapter adapter = buider.build(strings);
        // A limit of three for three pages keeps every page retained, so each fragment lives as
        // long as the pager.
        mViewPager.setOffscreenPageLimit(adapter.getFragmentCount());
        mViewPager.setAdapter(adapter);
        pagerTitle.initData(strings, mViewPager, 0);
        // This listener only logs the tapped position at error level; it changes no state here.
        pagerTitle.setOnTextViewClickListener(new ViewPagerTitle.OnTextViewClick() {
            @Override
            public void onTextViewClick(TextView tv, int position) {
                Log.e("MyOrderActivity", position + "");
            }
        });
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onInitFinished() {
        super.onInitFinished();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.my_order));
        // Must run before initViewPager, which reads the size of titles.
        initTitles();
        initViewPager();

    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    /**
     * onRestart only follows an earlier stop, by which point init has created all three fragments.
     * Each one then requests its data again, independently of the others.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        allFragment.onRetry();
        completedFragment.onRetry();
        underwayFragment.onRetry();

    }
}
