/*
 * Runs the app's main screen: a bottom tab bar over a view pager, a locked side drawer with
 * account and navigation items, and the handling of every server response this screen requests.
 * init reads the cached shop code and calls onRetry, which fires requests according to login
 * state. Later responses drive the rest: ConfigurationModel builds the tabs through buildTabs,
 * setupViewPager, setupTabLayout and loadCouponsNum; LocationModel rewrites the cached shop and
 * calls switchShop. Nearly all state passes between methods through spCacheBuilder keys rather
 * than fields. Bus strings received in operationCode trigger refreshes, tab switches and logout
 * prompts.
 */
package com.Solderia.Fresh.fuc;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.GoApplyUtils;
import com.Solderia.Fresh.common.util.LoginOut;
import com.Solderia.Fresh.common.util.RepetitionUtil;
import com.Solderia.Fresh.common.util.SPUtil;
import com.Solderia.Fresh.common.util.upgrade.VersionUpdateUtil;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.common.weight.tab.BottomTab;
import com.Solderia.Fresh.common.weight.tab.BottomTabLayout;
import com.Solderia.Fresh.common.weight.tab.CustomScrollViewPager;
import com.Solderia.Fresh.fuc.bean.SiginconfigureModel;
import com.Solderia.Fresh.fuc.db.PersonBean;
import com.Solderia.Fresh.fuc.db.SQLiteUtils;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.main.clubcard.ClubCardFragment;
import com.Solderia.Fresh.fuc.main.clubcard.child.ClubCardDetailsListModel;
import com.Solderia.Fresh.fuc.main.common.VersionUpdateDialog;
import com.Solderia.Fresh.fuc.main.common.draw.contactus.ContactUsActivity;
import com.Solderia.Fresh.fuc.main.common.draw.dite_magazine.DiteMagazineActivity;
import com.Solderia.Fresh.fuc.main.common.draw.memberplan.MemberOfThePlanActivity;
import com.Solderia.Fresh.fuc.main.common.draw.promotion.PromotionActivity;
import com.Solderia.Fresh.fuc.main.common.draw.reward_for.RewardForActivity;
import com.Solderia.Fresh.fuc.main.common.draw.setting.DrawSettingActivity;
import com.Solderia.Fresh.fuc.main.common.draw.setting.UpdateModel;
import com.Solderia.Fresh.fuc.main.common.draw.storesinformation.StoresInformationActivity;
import com.Solderia.Fresh.fuc.main.common.draw.tutorial.TutorialActivity;
import com.Solderia.Fresh.fuc.main.common.draw.wish_list.WishListActivity;
import com.Solderia.Fresh.fuc.main.common.message.MessageNumModel;
import com.Solderia.Fresh.fuc.main.coupons.CouponsFragment;
import com.Solderia.Fresh.fuc.main.home.HomeFragment;
import com.Solderia.Fresh.fuc.main.home.MarketstoreIListModel;
import com.Solderia.Fresh.fuc.main.home.bean.LocationModel;
import com.Solderia.Fresh.fuc.main.my.MyFragment;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;
import com.Solderia.Fresh.fuc.main.shoppingcart.ShoppingCartFragment;
import com.Solderia.Fresh.fuc.splash.AppConfigModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.bus.AppBus;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jaeger.library.StatusBarUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: a bottom tab pager whose tabs come from a server configuration, plus a side drawer.
 * Every response arrives in onRequestSuccess and is routed by model type. Most results are written to
 * the shared-preference cache rather than kept in fields.
 */
public class MainActivity extends BaseRequestActivity<MainPresenter, BaseResponseModel> {

    /**
     * Locked closed in setupViewPager, so only openDrawer opens it; onBackPressed closes it before
     * any exit logic runs.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout                  drawer;
    /**
     * Placeholder shown by refreshLoginState when logged out; tapping it opens LoginActivity.
     */
    @BindView(R.id.frame_draw_rl_user_null)
    RelativeLayout                mRlNull;
    /**
     * User block shown only when logged in; it holds mTvUserName and mTvCardNo.
     */
    @BindView(R.id.frame_draw_ll_user)
    LinearLayout                  mLlUser;
    /**
     * Filled by refreshUserInfo from fresh_cardid_key; when that is empty it shows a prompt string
     * instead of a number.
     */
    @BindView(R.id.frame_draw_card_tv_number)
    TextView                      mTvCardNo;
    /**
     * Set by refreshUserInfo only when fresh_name_key is non-empty, so a blank cached name keeps
     * the previous text.
     */
    @BindView(R.id.frame_draw_card_tv_name)
    TextView                      mTvUserName;
    /**
     * Visible only while logged in; its click closes the drawer and opens the logout confirmation.
     */
    @BindView(R.id.frame_draw_btn_logout)
    Button                        mBtnLogout;
    /**
     * Receives the tabs list in setupTabLayout; its selection drives mViewPager, and the coupons
     * badge is set on it by position.
     */
    @BindView(R.id.tabLayout)
    BottomTabLayout               mBottomTabLayout;
    /**
     * Gets a new MyPagerAdapter each time setupViewPager runs.
     */
    @BindView(R.id.vp_container)
    CustomScrollViewPager         mViewPager;

    /**
     * Cached shop code read once in init. checkUpdate requests by it when non-empty, and the
     * LocationModel branch requests by the located shop only when it is empty.
     */
    private String                marketId;
    /**
     * Value of the "goCart" intent extra; any non-empty value selects tab 1 after the tabs are
     * built, unless switchShop has already cleared shouldSwitchToCart.
     */
    private String                  goCartExtra;
    /**
     * Rebuilt on every ConfigurationModel response; its order matches tabs entry for entry, and
     * the adapter indexes both by pager position.
     */
    private ArrayList<Fragment>   fragments;
    private MyPagerAdapter        pagerAdapter;
    /**
     * Starts at 0, so the first back press always gives a difference far above 2000 ms and only
     * shows the toast.
     */
    private long                  lastBackPressTime = 0;
    /**
     * Color resource ids, not color values, passed as-is into each BottomTab.
     */
    private int                   tabTextColorNormal = R.color.color_b3b3b3;
    private int                   tabTextColorSelected = R.color.color_0D4A45;
    /**
     * All three icon arrays are indexed by tab kind, not pager position: 0 home, 1 cart, 2 club
     * card, 3 my, 4 coupons. buildTabs picks the index from the configuration id minus one.
     */
    private int[]                 tabIconsNormal = {R.mipmap.tab_home_normal,R.mipmap.tab_cart_normal,R.mipmap.tab_club_card_normal,R.mipmap.tab_my_normal,R.mipmap.tab_coupons_normal};
    private int[]                 tabIconsNormalCopy = {R.mipmap.tab_home_normal,R.mipmap.tab_cart_normal,R.mipmap.tab_club_card_normal,R.mipmap.tab_my_normal,R.mipmap.tab_coupons_normal};
    private int[]                 tabIconsPressed = {R.mipmap.tab_home_press,R.mipmap.tab_cart_press,R.mipmap.tab_club_card_press,R.mipmap.tab_my_press,R.mipmap.tab_coupons_press};
    /**
     * Parallel to fragments; MyPagerAdapter.getPageTitle reads it by pager position, so the two
     * lists must stay the same length.
     */
    private List<BottomTab>       tabs;
    /**
     * Replaced by a new dialog each time an advertisement image finishes loading.
     */
    private CustomDialog          adDialog;
    /**
     * Created in init before anything can open the logout confirmation, and reused for it.
     */
    private CustomProgress        progressDialog;
    /**
     * Index of the coupons entry in the configuration list, as a string; null until a
     * configuration with id 5 arrives. The index counts every entry, including ids buildTabs
     * skips. Badge updates act only on "2" or "3", and buildTabs never resets it when a later
     * configuration lacks id 5.
     */
    private String                couponsTabIndex;
    /**
     * Starts true; switchShop sets it false, so a shop switch before the tabs are built stops the
     * goCart jump to the cart tab.
     */
    private boolean               shouldSwitchToCart  = true;
    /**
     * 检查版本更新
     */
    private void checkUpdate() {
        /*是否应该检测更新*/
        if (AppSettingUtil.isUpdateEnabled(getActivityContext(), false)) {
            // Cleared before anything else, so this block runs once until the update flag is
            // enabled again.
            AppSettingUtil.setUpdateEnabled(getActivityContext(), false);
            // is_update_key is also read by the LocationModel branch of onRequestSuccess, which
            // requests by the located shop's id when marketId is empty.
            spCacheBuilder.setKey("is_update_key");
            spCacheBuilder.setValue(true);
            spCacheBuilder.commit();
            // Download info cached elsewhere under updateBeanKey; a missing object or a null
            // version skips the dialog.
            AppConfigModel.DataBean.DownLoadInfoBean updateBean = (AppConfigModel.DataBean.DownLoadInfoBean) SPUtil.getObject(getActivityContext(), "updateBeanKey");
            if (updateBean != null && updateBean.getVersio() != null) {
                String   updateVersion = updateBean.getVersio();
                spCacheBuilder.setKey("update_version_key");
                // The dialog appears only when the cached version differs from update_version_key;
                // with nothing stored the empty default differs from any real version.
                if (!updateVersion.equals(spCacheBuilder.getString(""))) {
                    new VersionUpdateDialog(this).checkUpdate(false, updateBean, true);
                }
            }
            spCacheBuilder.setKey("is_update_key");
            // With a cached shop code the request is made here; without one, the LocationModel
            // branch makes it once a location result arrives.
            if (spCacheBuilder.getBoolean(false) && !TextUtils.isEmpty(marketId)) {
                Log.d("MainActivity",marketId+"+marketId");
                presenter.requestById(marketId);
            }
        }
    }

    private boolean unusedFlag = false;

    private void setupViewPager(ArrayList<Fragment> fragments) {
        // Each configuration response gets a fresh adapter over the new list; the old one is
        // simply replaced.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, five pages for a full configuration, so every tab stays
        // alive instead of being destroyed when off screen.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        pagerAdapter.notifyDataSetChanged();
        // Runs after the adapter is set, so the tab layout and pager describe the same tabs list.
        setupTabLayout();
        // The drawer cannot be swiped open; it opens only through openDrawer, from the tabs' menu
        // icons.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        // Read again on every rebuild, so a later configuration response can repeat the jump while
        // shouldSwitchToCart is still true.
        goCartExtra = getIntent().getStringExtra("goCart");
        if (!TextUtils.isEmpty(goCartExtra) && shouldSwitchToCart) {
            mBottomTabLayout.setCurrentTab(1);
            mViewPager.setCurrentItem(1, true);
        }
        // Placed last because loadCouponsNum needs couponsTabIndex, which buildTabs set just
        // before this method was called.
        loadCouponsNum();
    }

    /**
     * Serves the fragments built by buildTabs directly, never creating new ones in getItem.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer tabs list, which relies on buildTabs adding to tabs and fragments in
            // the same branch.
            return tabs.get(position).getTitle();
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the fragment's view from the container; the base class's destroyItem
            // is not called, so no fragment transaction runs here.
            container.removeView(fragments.get(position).getView());
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches a pager child to its page by comparing it with the fragment's own view.
            return view == ((Fragment) object).getView();
        }
    }

    private void setupTabLayout() {
        mBottomTabLayout.setBottomTabData(tabs);
        // Tab taps move the pager with smooth scrolling; tapping the selected tab again does
        // nothing.
        mBottomTabLayout.setOnTabChangeListener(new BottomTabLayout.OnTabChangeListener() {
            @Override
            public void onTabReselected(int position) {
            }
            @Override
            public void onTabSelected(int position) {
                mViewPager.setCurrentItem(position, true);
            }
        });
    }

    /**
     * Maps each configuration id to one page: 1 home, 2 cart, 3 club card, 4 my, 5 coupons.
     * Unknown ids add nothing, and server order sets pager order; ids 1, 2, 5, 4 give home, cart,
     * coupons, my with couponsTabIndex "2".
     */
    private void buildTabs(List<ConfigurationModel.DataBean> dataBeans) {
        tabs = new ArrayList<>();
        fragments = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            ConfigurationModel.DataBean dataBean = dataBeans.get(i);
            if (dataBean.getId() == 1) {
                HomeFragment homeFragment = new HomeFragment();
                fragments.add(homeFragment);
                tabs.add(new BottomTab(dataBean.getId(), getResources().getString(R.string.home_main), tabTextColorNormal, tabTextColorSelected, tabIconsNormal[0], tabIconsNormal[0], tabIconsNormalCopy[0], tabIconsPressed[0]));
            }else if (dataBean.getId() == 2) {
                ShoppingCartFragment cartFragment = new ShoppingCartFragment();
                fragments.add(cartFragment);
                tabs.add(new BottomTab(dataBean.getId(), getResources().getString(R.string.home_cart), tabTextColorNormal, tabTextColorSelected, tabIconsNormal[1],tabIconsNormal[1], tabIconsNormalCopy[1], tabIconsPressed[1]));
            }else if (dataBean.getId() == 3) {
                ClubCardFragment clubCardFragment = new ClubCardFragment();
                fragments.add(clubCardFragment);
                tabs.add(new BottomTab(dataBean.getId(), getResources().getString(R.string.home_card), tabTextColorNormal, tabTextColorSelected, tabIconsNormal[2],tabIconsNormal[2], tabIconsNormalCopy[2], tabIconsPressed[2]));
            }else if (dataBean.getId() == 4) {
                MyFragment myFragment = new MyFragment();
                fragments.add(myFragment);
                tabs.add(new BottomTab(dataBean.getId(), getResources().getString(R.string.home_my_tab), tabTextColorNormal, tabTextColorSelected, tabIconsNormal[3],tabIconsNormal[3], tabIconsNormalCopy[3], tabIconsPressed[3]));
            }else if (dataBean.getId() == 5) {
                // Uses i, the entry's index in the configuration list, so an unknown id earlier in
                // the list makes this differ from the tab's pager position.
                couponsTabIndex = i + "";
                CouponsFragment cartFragment = new CouponsFragment();
                fragments.add(cartFragment);
                tabs.add(new BottomTab(dataBean.getId(), getResources().getString(R.string.home_coupon), tabTextColorNormal, tabTextColorSelected, tabIconsNormal[4],tabIconsNormal[4], tabIconsNormalCopy[4], tabIconsPressed[4]));
            }
        }
        // Builds the pager from the new lists; this is the only call to setupViewPager.
        setupViewPager(fragments);
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_main;
    }

    /**
     * Exit needs two presses less than 2000 ms apart. A press at 10000 ms stores it and toasts;
     * 11500 gives 1500 and finishes; a press at 12500 instead gives 2500, so it toasts and stores
     * the new time.
     */
    @Override
    protected void onBackPressedClick() {
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            finish();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            showToast("再按一次退出");
        }
    }

    /**
     * Issues this screen's startup requests and also serves as the retry handler. The shop code
     * may be empty while logged in, and the two shop requests are still sent with it.
     */
    @Override
    protected void onRetry() {
        // Sent on every path, regardless of login state or shop.
        presenter.requestSecondDefault();
        spCacheBuilder.setKey("marketstor_shop_code_key");
        String         shopCode = spCacheBuilder.getString("");
        if (!AppSettingUtil.isLoggedOut(getActivityContext(), "")) {//已登录
            presenter.requestSimple();
            //签到
            spCacheBuilder.setKey("isSignIn_key");
            // The sign-in request goes out only when the cached shop allows sign-in, as stored by
            // the LocationModel branch.
            if (spCacheBuilder.getBoolean(false)) {
                presenter.requestByKey(shopCode);
            }
            presenter.requestWithProgressDialog(shopCode);
            presenter.requestWithProgress(shopCode);
        } else {
            // A logged-out user with no cached shop sends only this request, with two empty
            // arguments, and no shop requests.
            if (TextUtils.isEmpty(shopCode)) {//无商店
                presenter.requestWithPair("", "");
            } else {
                presenter.requestWithProgressDialog(shopCode);
                presenter.requestWithProgress(shopCode);
            }
        }
    }

    @Override
    protected void setStatusBarColor() {
        // Makes the status bar transparent; the null argument passes no view to offset.
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    /**
     * Lock mode blocks only the user's swipe, so this programmatic open still works on the locked
     * drawer.
     */
    public void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }
    /**
     * 数据处理
     */
    @Override
    public void onRequestSuccess(BaseResponseModel result, BasePresenter.RequestMode mode) {
        // Each branch matches one response model type; a type with no branch is ignored.
        if (result instanceof UserModel) {//用户信息
            UserModel userModel = (UserModel) result;
            spCacheBuilder.setKey("fresh_user_id_key");
            spCacheBuilder.setValue(userModel.getData().getId());
            spCacheBuilder.commit();
            // An empty card number is stored as "", which makes refreshUserInfo show the bind
            // prompt instead of a card number.
            if (CommonUtil.isEmpty(userModel.getData().getCardNo())) {
                spCacheBuilder.setKey("fresh_cardid_key");
                spCacheBuilder.setValue("");
                spCacheBuilder.commit();
            }else{
                spCacheBuilder.setKey("fresh_cardid_key");
                spCacheBuilder.setValue(userModel.getData().getCardNo());
                spCacheBuilder.commit();
            }
            spCacheBuilder.setKey("fresh_name_key");
            spCacheBuilder.setValue(userModel.getData().getLastName_EN());
            spCacheBuilder.commit();
            spCacheBuilder.setKey("generalize_phone_key");
            spCacheBuilder.setValue(userModel.getData().isIsBindingPhoneNotice());
            spCacheBuilder.commit();
            spCacheBuilder.setKey("generalize_email_key");
            spCacheBuilder.setValue(userModel.getData().isIsBindingEmailNotice());
            spCacheBuilder.commit();
            // Posted after all commits, so the "103" handler in operationCode, refreshUserInfo,
            // reads the values just stored.
            AppBus.getInstance().post("103");
        } else if (result instanceof UpdateModel) {//联网版本更新
            new VersionUpdateUtil(this).checkUpdate(false, (UpdateModel) result);
        } else if (result instanceof ProblemModel) {//问题
            ProblemModel problemModel = (ProblemModel) result;
            spCacheBuilder.setKey("problem_url_key");
            // Read by the FAQ drawer item, which opens an empty URL if this response has not
            // arrived yet.
            spCacheBuilder.setValue(problemModel.getData());
            spCacheBuilder.commit();
        } else if (result instanceof AgreementModel) {//协议
            AgreementModel agreementModel = (AgreementModel) result;
            if (agreementModel.getData() != null) {
                // Ids 1 to 6 each fill one URL key, and id 6 also stores its name. Other ids are
                // ignored, and a repeated id overwrites the earlier URL.
                for (AgreementModel.DataBean bean : agreementModel.getData()) {
                    if (bean.getId() == 1) {
                        spCacheBuilder.setKey("serve_url_key");
                        spCacheBuilder.setValue(bean.getUrl());
                        spCacheBuilder.commit();
                    } else if (bean.getId() == 2) {
                        spCacheBuilder.setKey("privacy_url_key");
                        spCacheBuilder.setValue(bean.getUrl());
                        spCacheBuilder.commit();
                    } else if (bean.getId() == 3) {
                        spCacheBuilder.setKey("vip_url_key");
                        spCacheBuilder.setValue(bean.getUrl());
                        spCacheBuilder.commit();
                    } else if (bean.getId() == 4) {
                        spCacheBuilder.setKey("shopping_url_key");
                        spCacheBuilder.setValue(bean.getUrl());
                        spCacheBuilder.commit();
                    } else if (bean.getId() == 5) {
                        spCacheBuilder.setKey("relief_url_key");
                        spCacheBuilder.setValue(bean.getUrl());
                        spCacheBuilder.commit();
                    } else if (bean.getId() == 6) {
                        spCacheBuilder.setKey("signin_url_key");
                        spCacheBuilder.setValue(bean.getUrl());
                        spCacheBuilder.commit();
                        spCacheBuilder.setKey("signin_name_key");
                        spCacheBuilder.setValue(bean.getName());
                        spCacheBuilder.commit();
                    }
                }
            }
        } else if (result instanceof MessageNumModel) {//消息数量
            MessageNumModel messageNumModel = (MessageNumModel) result;
            spCacheBuilder.setKey("fresh_message_num_key");
            // Stored as a string, then announced with "109" after the commit.
            spCacheBuilder.setValue(messageNumModel.getData() + "");
            spCacheBuilder.commit();
            AppBus.getInstance().post("109");
        } else if (result instanceof SiginconfigureModel) {//签到次数
            // Keeps one local SQLite row per cached user id. A new row is saved inactive; an
            // existing row is updated with its old personId and active flag, and the point value
            // goes through setPhone and the count through setAge.
            spCacheBuilder.setKey("fresh_user_id_key");
            String user_id = spCacheBuilder.getString("");
            PersonBean personBean = SQLiteUtils.getInstance().queryByName(user_id);
            PersonBean personBean1 = new PersonBean();
            personBean1.setName(user_id);
            personBean1.setPhone(((SiginconfigureModel) result).getData().getPoint());
            personBean1.setAge(((SiginconfigureModel) result).getData().getNumber());
            personBean1.setActive(false);
            if (personBean==null)
            {
                SQLiteUtils.getInstance().save(personBean1);
            }else{
                personBean1.setPersonId(personBean.getPersonId());
                personBean1.setActive(personBean.isActive());
                SQLiteUtils.getInstance().update(personBean1);
            }
        } else if (result instanceof LocationModel) {//定位信息
            LocationModel locationModel = (LocationModel) result;
            // An empty list returns before touching the cache; only the first entry is used.
            if (locationModel.getData().size() <= 0) return;
            LocationModel.DataBean ownerInfo = locationModel.getData().get(0);
            spCacheBuilder.setKey("is_update_key");
            // Requests by the located shop only when the update flag is set and init found no
            // cached shop code.
            if (spCacheBuilder.getBoolean(false)&&TextUtils.isEmpty(marketId)) {
                Log.d("MainActivity",ownerInfo.getId());
                presenter.requestById(ownerInfo.getId());
            }

            // Cleared here; only the MarketstoreIListModel branch fills it again.
            spCacheBuilder.setKey("shop_code_key");
            spCacheBuilder.setValue("");
            spCacheBuilder.commit();
            spCacheBuilder.setKey("marketstor_shop_code_key");
            spCacheBuilder.setValue(ownerInfo.getId());
            spCacheBuilder.commit();
            spCacheBuilder.setKey("shop_name_key");
            spCacheBuilder.setValue(ownerInfo.getName());
            spCacheBuilder.commit();
            spCacheBuilder.setKey("isShopCar_key");
            spCacheBuilder.setValue(ownerInfo.isShopCar());
            spCacheBuilder.commit();
            spCacheBuilder.setKey("isSignIn_key");
            spCacheBuilder.setValue(ownerInfo.isSignIn());
            spCacheBuilder.commit();
            // switchShop runs after the cache is rewritten, so its sign-in request reads this
            // result's isSignIn_key and marketstor_shop_code_key.
            switchShop(ownerInfo.getId());
        } else if (result instanceof MarketstoreIListModel) {//商店列表
            // Stores the id of the entry with storeType 0; if several match, the last one wins,
            // and if none match the key keeps its previous value.
            List<MarketstoreIListModel.DataBean> dataList = ((MarketstoreIListModel) result).getData();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getStoreType() == 0) {
                    spCacheBuilder.setKey("shop_code_key");
                    spCacheBuilder.setValue(dataList.get(i).getId());
                    spCacheBuilder.commit();
                }
            }
        } else if (result instanceof ConfigurationModel) {//获取标签列表
            ConfigurationModel configurationModel = (ConfigurationModel) result;
            // A null list leaves the existing tabs as they are.
            if (configurationModel.getData() != null) {
                buildTabs(configurationModel.getData());
            }
        } else if (result instanceof PopUpsModel) {//弹窗
            PopUpsModel popUpsModel = (PopUpsModel) result;
            // The data is an image URL; an empty one shows no popup.
            if (!TextUtils.isEmpty(popUpsModel.getData())) {
                showAdPopup(popUpsModel.getData());
            }
        } else if (result instanceof ClubCardDetailsListModel) {//会员总
            ClubCardDetailsListModel clubCardDetailsListModel = (ClubCardDetailsListModel) result;
            // Null data returns before the cache or the bus is touched.
            if (clubCardDetailsListModel.getData() == null) return;
            // Stored as a string and announced with "116" after the commit.
            String integralNum = clubCardDetailsListModel.getData().getAvailablePoint() + "";
            spCacheBuilder.setKey("integral_key");
            spCacheBuilder.setValue(integralNum);
            spCacheBuilder.commit();
            AppBus.getInstance().post("116");
        } else if (result instanceof CouponsNumModel) {
            // The badge is set only when the coupons tab sits at index 2 or 3. A positive count is
            // shown as is and anything else is set to 0: with index "3", a count of 4 gives
            // setBottomTabNum(3, 4), and 0 or a negative count gives setBottomTabNum(3, 0).
            if (!TextUtils.isEmpty(couponsTabIndex)) {
                CouponsNumModel couponsNumModel = (CouponsNumModel) result;
                if (couponsNumModel.getData() > 0) {
                    if (couponsTabIndex.equals("2")) {
                        mBottomTabLayout.setBottomTabNum(2, couponsNumModel.getData());
                    } else if (couponsTabIndex.equals("3")) {
                        mBottomTabLayout.setBottomTabNum(3, couponsNumModel.getData());
                    }
                } else {
                    if (couponsTabIndex.equals("2")) {
                        mBottomTabLayout.setBottomTabNum(2, 0);
                    } else if (couponsTabIndex.equals("3")) {
                        mBottomTabLayout.setBottomTabNum(3, 0);
                    }
                }
            }
        }
    }


    /**
     * 初始化
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // marketId is read here for checkUpdate. progressDialog exists before the logout dialog
        // can need it.
        spCacheBuilder.setKey("marketstor_shop_code_key");
        marketId = spCacheBuilder.getString("");
        // The remaining calls follow: startup requests, drawer state, a token check, then
        // checkUpdate.
        progressDialog = new CustomProgress(this);
        onRetry();
        // Sets the drawer to the cached login state before any user response arrives.
        refreshLoginState();
        // Requests the Firebase instance id only to log success or failure; the token value is not
        // used here.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.d("FirebaseService", "getInstanceId failed", task.getException());
                return;
            }
            Log.d("FirebaseService", "token received");
        });
        // Runs after onRetry and uses marketId.
        checkUpdate();
    }
    /**
     * 切换店铺
     */
    public void switchShop(String shopCode) {
        // Cleared first so a later setupViewPager run no longer jumps to the cart tab.
        shouldSwitchToCart = false;
        spCacheBuilder.setKey("isSignIn_key");
        // The sign-in request uses the cached marketstor_shop_code_key, not the shopCode argument;
        // the LocationModel caller has just written the two to the same value.
        if (spCacheBuilder.getBoolean(false)) {
            spCacheBuilder.setKey("marketstor_shop_code_key");
            presenter.requestByKey(spCacheBuilder.getString(""));
        }
        // Only this path sends requestByName; loadHomeData otherwise sends the same requests.
        presenter.requestByName(shopCode);
        presenter.requestWithProgressDialog(shopCode);
        presenter.requestWithProgress(shopCode);
    }
    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Reads values cached by the UserModel branch of onRequestSuccess.
        spCacheBuilder.setKey("fresh_cardid_key");
        String cardNo = spCacheBuilder.getString("");
        spCacheBuilder.setKey("fresh_name_key");
        String userName = spCacheBuilder.getString("");
        if (!CommonUtil.isEmpty(userName)) {
            mTvUserName.setText(getResources().getString(R.string.hi_) + " " + userName);
        }
        if (!CommonUtil.isEmpty(cardNo)) {
            mTvCardNo.setText(getResources().getString(R.string.card_no_) + cardNo);
        } else
            mTvCardNo.setText(getResources().getString(R.string.prefect_information_to_bind_no));
    }
    /**
     * 刷新登录信息
     */
    private void refreshLoginState() {
        // Shows exactly one of the placeholder and the user block, and the logout button only
        // while logged in; user text is refreshed only on the logged-in path.
        if (AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
            mLlUser.setVisibility(View.GONE);
            mRlNull.setVisibility(View.VISIBLE);
            mBtnLogout.setVisibility(View.GONE);
        } else {
            mLlUser.setVisibility(View.VISIBLE);
            mRlNull.setVisibility(View.GONE);
            mBtnLogout.setVisibility(View.VISIBLE);
            refreshUserInfo();
        }
    }
    /**
     * 退出确认
     */
    private void showLogoutDialog() {
        // Cancel, the back key and the confirm button all dismiss the shared dialog; only confirm
        // also calls LoginOut.logout with this screen's cache builder.
        progressDialog.showDialog(getResources().getString(R.string.hint_logout_title), getResources().getString(R.string.remind_),
                getResources().getString(R.string.common_cancel), getResources().getString(R.string.common_ensure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressDialog.dismiss();
                        LoginOut.getInstance().logout(MainActivity.this, true, spCacheBuilder);
                    }
                }, false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        //取消事件监听，dialog默认消失
                        progressDialog.dismiss();
                    }
                });
    }
    /**
     * 用户登录时的token过期
     */
    @Override
    public synchronized void onTokenOut() {
        // Shows the dialog only when RepetitionUtil.isClickAllowed() returns true. The method is
        // synchronized, so concurrent expiry notices pass that check one at a time.
        if (RepetitionUtil.isClickAllowed()) {
            // A new dialog each time with an empty cancel label and no cancel listener, so its
            // confirm button, which logs out, is the only listener supplied.
            CustomProgress progress = new CustomProgress(getActivityContext());
            progress.showDialog(getResources().getString(R.string.token_out_hint_), getResources().getString(R.string.remind_), "",
                    getResources().getString(R.string.common_ensure), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            progress.dismiss();
                            LoginOut.getInstance().logout(MainActivity.this, true, spCacheBuilder);
                        }
                    }, false, null);
        }
    }
    /**
     * 加载优惠券数量
     */
    private void loadCouponsNum() {
        // Sends the coupon count request only when logged in and a coupons tab exists; both
        // setupViewPager and the "665" event come through here.
        if (AppSettingUtil.isLoggedOut(getActivityContext(), "") || TextUtils.isEmpty(couponsTabIndex))
            return;
        presenter.requestNoArgs();
    }

    /**
     * Same requests as switchShop without requestByName and without clearing shouldSwitchToCart;
     * it serves the "999" login change event.
     */
    private void loadHomeData(String shopCode) {
        spCacheBuilder.setKey("isSignIn_key");
        if (spCacheBuilder.getBoolean(false)) {
            spCacheBuilder.setKey("marketstor_shop_code_key");
            presenter.requestByKey(spCacheBuilder.getString(""));
        }
        presenter.requestWithProgressDialog(shopCode);
        presenter.requestWithProgress(shopCode);
    }

    /**
     * Each recognized string triggers one action and any other value is ignored. "122" jumps to
     * tab 1 without animation, "999" refreshes login state and reloads the shop, and "664" clears
     * the coupons badge.
     */
    @Subscribe
    public void operationCode(Object obj) {
        // Any exception in a branch is caught and logged with a fixed message, leaving that action
        // unfinished without reaching the caller.
        try {
            if ("122".equals(obj)) {

                mBottomTabLayout.setCurrentTab(1);
                mViewPager.setCurrentItem(1, false);
            } else if ("103".equals(obj)) {
                refreshUserInfo();
            } else if ("111".equals(obj)) {
                onTokenOut();
            } else if ("999".equals(obj)) {
                refreshLoginState();
                spCacheBuilder.setKey("marketstor_shop_code_key");
                String shopCode = spCacheBuilder.getString("");
                loadHomeData(shopCode);
            } else if ("567".equals(obj)) {
                closeDrawer();
            } else if ("115".equals(obj)) {
                presenter.requestFinal();
            } else if ("665".equals(obj)) {
                loadCouponsNum();
            } else if ("664".equals(obj)) {
                if (!TextUtils.isEmpty(couponsTabIndex)) {
                    if (couponsTabIndex.equals("2")) {
                        mBottomTabLayout.setBottomTabNum(2, 0);
                    } else if (couponsTabIndex.equals("3")) {
                        mBottomTabLayout.setBottomTabNum(3, 0);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("error", "islogin");
        }
    }
    /**
     * 显示广告
     */
    private void showAdPopup(String url) {
        // The placeholder and full disk caching apply to this one load; a load that never
        // completes creates no dialog.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.iv_home_banner);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(url);
        requestBuilder.apply(options);
        requestBuilder.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The dialog is built only once the image is ready, so it never shows an empty
                // image view.
                adDialog = new CustomDialog(getActivityContext(), R.layout.dialog_popups_advertising_view);
                final ImageView imageView = (ImageView) adDialog.getView(R.id.dialog_advertising_iv_url);
                final Button closeButton = (Button) adDialog.findViewById(R.id.dialog_advertising_btn_cancel);
                closeButton.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(resource);
                // The close button only dismisses the dialog; no click handling is set on the
                // image.
                adDialog.setOnViewClickListener(R.id.dialog_advertising_btn_cancel, new CustomDialog.OnDialogListener() {
                    @Override
                    public void onClick(CustomDialog customDialog, View v) {
                        adDialog.dismiss();
                    }
                });
                adDialog.show();
            }
        });
    }
    /**
     * 侧滑栏点击
     */
    @OnClick({R.id.frame_draw_rl_user_null, R.id.frame_draw_tv_home, R.id.frame_draw_tv_faq, R.id.frame_draw_tv_member_dite_magazine, R.id.frame_draw_tv_reward_for,
            R.id.frame_draw_tv_wish_list, R.id.frame_draw_tv_member_of_the_plan, R.id.frame_draw_btn_logout, R.id.frame_draw_tv_promotion,
            R.id.frame_draw_tv_contact_us, R.id.frame_draw_tv_stores_information, R.id.frame_draw_tv_setting, R.id.frame_draw_iv_go_facebook, R.id.frame_draw_iv_go_Instagram,
            R.id.frame_draw_tv_introducing_the_book})
    public void onClick(View v) {
        Intent intent;
        // Most items start an activity and then close the drawer; the login-gated items leave it
        // open when they redirect to login.
        switch (v.getId()) {
            case R.id.frame_draw_rl_user_null:
                // The "home" extra goes to LoginActivity, as for the other login redirects here.
                intent = new Intent(getActivityContext(), LoginActivity.class);
                intent.putExtra("activity_key", "home");
                startActivity(intent);
                closeDrawer();
                break;
            case R.id.frame_draw_tv_home:
                // Sets the tab and the pager separately, keeping the tab highlight and the page in
                // step.
                mBottomTabLayout.setCurrentTab(0);
                mViewPager.setCurrentItem(0, true);
                closeDrawer();
                break;
            case R.id.frame_draw_tv_faq:
                intent = new Intent(this, ProtocolWebViewActivity.class);
                intent.putExtra("titleMsg", getResources().getString(R.string.faq));
                spCacheBuilder.setKey("problem_url_key");
                intent.putExtra("url", spCacheBuilder.getString(""));
                startActivity(intent);
                closeDrawer();
                break;
            case R.id.frame_draw_tv_member_dite_magazine:
                intent = new Intent(this, DiteMagazineActivity.class);
                startActivity(intent);
                closeDrawer();
                break;
            case R.id.frame_draw_tv_promotion:
                intent = new Intent(this, PromotionActivity.class);
                startActivity(intent);
                closeDrawer();
                break;
            case R.id.frame_draw_tv_reward_for:
                // A logged-out user is sent to login and returns early, so the drawer stays open.
                if (AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
                    intent = new Intent(getActivityContext(), LoginActivity.class);
                    intent.putExtra("activity_key", "home");
                    startActivity(intent);
                    return;
                }
                intent = new Intent(this, RewardForActivity.class);
                startActivity(intent);
                closeDrawer();
                break;
            case R.id.frame_draw_tv_wish_list:
                if (AppSettingUtil.isLoggedOut(getActivityContext(), "")) {
                    intent = new Intent(getActivityContext(), LoginActivity.class);
                    intent.putExtra("activity_key", "home");
                    startActivity(intent);
                    return;
                }
                spCacheBuilder.setKey("marketstor_shop_code_key");
                String shopCode = spCacheBuilder.getString("");
                // The wish list also needs a cached shop code; without one a toast is shown and
                // the drawer stays open.
                if (CommonUtil.isEmpty(shopCode)) {
                    showToast(getResources().getString(R.string.shop_select_no));
                } else {
                    intent = new Intent(this, WishListActivity.class);
                    startActivity(intent);
                    closeDrawer();
                }
                break;
            case R.id.frame_draw_tv_member_of_the_plan:
                intent = new Intent(this, MemberOfThePlanActivity.class);
                startActivity(intent);
                closeDrawer();
                break;
            case R.id.frame_draw_tv_contact_us:
                intent = new Intent(this, ContactUsActivity.class);
                startActivity(intent);
                closeDrawer();
                break;
            case R.id.frame_draw_tv_stores_information:
                intent = new Intent(this, StoresInformationActivity.class);
                startActivity(intent);
                closeDrawer();
                break;
            case R.id.frame_draw_tv_setting:
                intent = new Intent(this, DrawSettingActivity.class);
                startActivity(intent);
                closeDrawer();
                break;
            case R.id.frame_draw_tv_introducing_the_book:
                intent = new Intent(this, TutorialActivity.class);
                startActivity(intent);
                closeDrawer();
                break;
            case R.id.frame_draw_btn_logout:
                // The drawer closes first, then the confirmation dialog appears over the main
                // screen.
                closeDrawer();
                showLogoutDialog();
                break;
            case R.id.frame_draw_iv_go_facebook:
                GoApplyUtils.goFacebook(this);
                closeDrawer();
                break;
            case R.id.frame_draw_iv_go_Instagram:
                GoApplyUtils.goInstagram(this);
                closeDrawer();
                break;
            case R.id.main_iv_sign:
                submitSignPoint();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * An open drawer takes the back press first, so it needs one extra press before the two-press
     * exit check.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            onBackPressedClick();
        }
    }


}
