/*
 * Hosts the coupon tab: a title bar, a pager with three child lists, and a tab strip tied to that
 * pager. initView looks up the views, sets the bar title, builds the three tab captions, then
 * builds the pager from them and asks the presenter to refresh. The captions must exist before
 * initViewPager, which sizes its array from them. An event-bus subscriber forwards one specific
 * string code to the first child list, and the side menu button opens the host activity's drawer.
 */
package com.Solderia.Fresh.fuc.main.coupons;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseHomeFragment;
import com.Solderia.Fresh.common.weight.viewpage.ViewPagerTitle;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.my.child.my_coupons.HaveBeenUsedFragment;
import com.Solderia.Fresh.fuc.main.my.child.my_coupons.HaveExporedFragment;
import com.Solderia.Fresh.fuc.main.my.child.my_coupons.NoUsedFragment;
import com.common.frame.common.adapter.BaseFragmentPagerAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券的Fragment
 */
public class CouponsFragment extends BaseHomeFragment<CouponsPresenter, BaseResponseModel> implements View.OnClickListener{
    /**
     * Kept as a field so operationCode can reach the first pager page after setup.
     */
    private NoUsedFragment noUsedFragment;
    /**
     * Tab captions in page order (unused, used, expired), matching the order in which
     * initViewPager adds the fragments.
     */
    private List<String>             titles;
    private TextView                 titleText;
    private ViewPagerTitle           pagerTitle;
    private ViewPager      viewPager;
    private ImageView  sideslipButton;
    private ImageView toolbarCard;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupons;
    }

    @Override
    protected void lazyLoad() {
        // Only logs; nothing is loaded when the tab becomes visible.
        Log.e("fragment","couponsFragment可见,可以加载数据了");
    }

    @Override
    public void onRequestSuccess(BaseResponseModel baseResponseModel, BasePresenter.RequestMode mode) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initViews();
        titleText.setText(getResources().getString(R.string.home_coupon));
        /***************初始化View pages 的东西****************/
        initTitles();
        /***************初始化View Pages ****************/
        initViewPager();
        /***************初始化File Data ****************/
        presenter.refresh();
    }


    private void initViews() {
        // Views are looked up by id on the root view rather than through annotation binding, so
        // they are ready as soon as initViews returns.
        titleText = (TextView) getRootView().findViewById(R.id.tv_activity_home_title);
        pagerTitle = (ViewPagerTitle) getRootView().findViewById(R.id.my_coupons_pager_title);
        toolbarCard = (ImageView) getRootView().findViewById(R.id.cl_activity_home_toolbar_card);
        viewPager = (ViewPager) getRootView().findViewById(R.id.my_coupons_viewpager);
        sideslipButton = (ImageView) getRootView().findViewById(R.id.iv_activity_toolbar_sideslip);
        // Both views share this fragment as their listener; onClick dispatches on the clicked
        // view's id.
        sideslipButton.setOnClickListener(this);
        toolbarCard.setOnClickListener(this);
    }

    /**
     * 初始化标题列表
     */
    private void initTitles() {
        titles = new ArrayList<>();
        titles.add(getActivityContext().getResources().getString(R.string.no_used_1));
        titles.add(getActivityContext().getResources().getString(R.string.have_been_used_));
        titles.add(getActivityContext().getResources().getString(R.string.have_expired_));
    }


    private void initViewPager() {
        // Pages are added in the same order as the captions so each caption lines up with its
        // page; the child fragment manager is used because the pages live inside this fragment.
        BaseFragmentPagerAdapter.Buider buider = new BaseFragmentPagerAdapter.Buider(getChildFragmentManager(), getActivity());
        noUsedFragment = new NoUsedFragment();
        buider.addFragment(noUsedFragment);
        buider.addFragment(new HaveBeenUsedFragment());
        buider.addFragment(new HaveExporedFragment());
        // Copies the captions into an array, e.g. three titles give a three-element array shared
        // by the adapter and the tab strip.
        String[] strings = new String[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            strings[i] = titles.get(i);
        }
        BaseFragmentPagerAdapter adapter = buider.build(strings);
        // The limit equals the page count (3), so every page stays alive while swiping instead of
        // being recreated.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // Starts the tab strip at index 0, the unused-coupons page.
        pagerTitle.initData(strings, viewPager, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_toolbar_sideslip:
                // Requires the host to be a MainActivity, otherwise this cast throws
                // ClassCastException.
                MainActivity mainActivity = (MainActivity) getActivity();
                if (getActivity() != null){
                    mainActivity.openDrawer();
                }
                break;
        }
    }

    @Subscribe
    public void operationCode(String code){
        try {
            if ("666".equals(code)){
                noUsedFragment.registerBusAsync();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
