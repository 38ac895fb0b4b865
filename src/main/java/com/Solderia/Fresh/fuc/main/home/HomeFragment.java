/*
 * Builds the home screen: a header with a banner carousel and a horizontal category strip, above a
 * vertical list assembled from subject, promotional image and magazine data. initView creates the
 * views, adapters, refresh listener and market popup, then calls onReady to attach the click
 * handlers, so onReady depends on every object made before it. A pull to refresh, started
 * automatically once the adapters exist, runs onRetry, which issues four presenter requests keyed
 * by the market code held in spCache. onRequestSuccess branches on the response class, updates the
 * fields and rebuilds the list. Market choice is shared with MainActivity through spCache keys,
 * which several branches rewrite.
 */
package com.Solderia.Fresh.fuc.main.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseHomeFragment;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.FirebaseAnalyticsUtils;
import com.Solderia.Fresh.common.util.RepetitionUtil;
import com.Solderia.Fresh.common.weight.RecyclerViewDivider;
import com.Solderia.Fresh.common.weight.bgabanner.BGABanner;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.main.common.draw.dite_magazine.DiteMagazineActivity;
import com.Solderia.Fresh.fuc.main.common.draw.dite_magazine.DiteMagazineModel;
import com.Solderia.Fresh.fuc.main.home.bean.LocationListModel;
import com.Solderia.Fresh.fuc.main.home.bean.LocationModel;
import com.Solderia.Fresh.fuc.main.home.child.AdvertisingActivity;
import com.Solderia.Fresh.fuc.main.home.child.ProductTypeActivity;
import com.Solderia.Fresh.fuc.main.home.child.subject.SubjectListActivity;
import com.Solderia.Fresh.fuc.main.home.child.subject.SubjectListModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.bus.AppBus;
import com.common.frame.common.manager.PopupWindowManager;
import com.common.frame.common.weight.CustomProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**主页
 *
 */
public class HomeFragment extends BaseHomeFragment<HomePresenter, BaseResponseModel> implements OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Both are private and never assigned elsewhere in this class, so every location-based request
     * sent from here passes these initial empty strings.
     */
    private String longitude = "";
    private String latitude = "";

    private ImageView sideslipView;
    private ImageView cartView;
    private TextView titleView;

    private View shadowView;
    private Toolbar toolbar2;
    private View locationPopupView;
    private View headView;
    private RecyclerView recyclerView;
    private RecyclerView typeRecyclerView;
    private SmartRefreshLayout refreshLayout2;

    /**
     * Set only when the user picks an entry in the market popup; the ChangeMarketModel branch of
     * onRequestSuccess reads it, so that branch assumes a popup choice was made first.
     */
    private LocationListModel.DataBean selectedLocation;
    /**
     * Created first in initView and used only by showTipDialog.
     */
    private CustomProgress progressDialog2;

    private PopupWindowManager popupWindowManager;
    private HomeSelectMarketAdapter marketAdapter;
    /**
     * banner
     */
    private BGABanner banner;
    /**
     * Holds only banners with position 0, capped at seven entries, and is what the carousel shows.
     */
    private List<BannerModel.DataBean> bannerList;


    /**
     * subject
     */
    private List<SubjectListModel.DataBean> subjectList;

    /**
     * Type
     */
    private List<HomeItemTypeModel.DataBean> typeList;

    /**
     * magazine
     */
    private List<DiteMagazineModel.DataBean> magazineList;
    /**
     * Id of the market picked in the popup; it is later passed to switchShop.
     */
    private String selectedShopCode;
    /**
     * Re-read from the cache on every onRetry, so a market switch made elsewhere takes effect on
     * the next refresh.
     */
    private String marketCode;
    /**
     * Name and description of the position-1 banner, passed on when the promotional image row is
     * tapped.
     */
    private String bannerTitle;
    private String bannerDescription;
    /**
     * Server message from the category response, shown when a tapped category has no products.
     */
    private String typeMessage;

    /**
     * Filled from the position-1 banner: the image flagged as home image becomes the small URL,
     * any other image the big one. They are not reset when a later response lacks a position-1
     * banner, so the old values stay.
     */
    private String homeImageUrl = "";
    private String homeImageBigUrl = "";

    /**
     * Rebuilt on every refreshHomeItems call; the list click handler indexes into it by adapter
     * position.
     */
    private List<HomeItemBean> homeItems;
    private HomeItemAdapter homeItemAdapter;
    private HomeItemTypeAdapter typeAdapter;

    /**
     * 初始化popwindow
     */
    private void initPopupWindow() {
        // The popup is triggered from the title view and uses shadowView, so initViews must run
        // before this method.
        popupWindowManager = new PopupWindowManager(R.style.popup_deploy_animStyle, true, PopupWindowManager.ShowStyle.UP, getActivity(), shadowView);
        popupWindowManager.setTriggerView(titleView);
        // The popup content is inflated once and reused; marketAdapter starts empty and is filled
        // only by a LocationListModel response.
        locationPopupView = LayoutInflater.from(activity).inflate(R.layout.layout_location_list_popupwindow, null);
        RecyclerView recyclerView = locationPopupView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.color_ececec)));
        marketAdapter = new HomeSelectMarketAdapter(R.layout.item_home_location_layout, new ArrayList<>());
        recyclerView.setAdapter(marketAdapter);
    }

    /**
     * 初始View
     */
    private void initViews() {
        // These lookups must happen before initAdapters and initProgress, which use cartView,
        // recyclerView and refreshLayout2.
        sideslipView = (ImageView) getRootView().findViewById(R.id.iv_activity_toolbar_sideslip);
        cartView = (ImageView) getRootView().findViewById(R.id.cl_activity_home_toolbar_card);
        titleView = (TextView) getRootView().findViewById(R.id.tv_activity_home_title);
        toolbar2 = (Toolbar) getRootView().findViewById(R.id.home_toolbar);
        shadowView = getRootView().findViewById(R.id.layout_default_shadowView);

        recyclerView = (RecyclerView) getRootView().findViewById(R.id.home_recycleView);
        refreshLayout2 = (SmartRefreshLayout) getRootView().findViewById(R.id.refreshLayout);
    }

    /**
     * Rebuilds the list in a fixed order: a type 0 title row and a type 1 subject row only when
     * subjects exist, then the type 2 image row, the type 6 magazine title and the type 4 magazine
     * row. With three subjects the list has five items; with none, three. It runs after banner,
     * subject and magazine responses, each time using whatever the other fields hold, so the
     * magazine row may carry null before its response arrives.
     */
    private void refreshHomeItems() {

        homeItems = new ArrayList<>();
        HomeItemBean homeItemBean;

        if (subjectList != null && subjectList.size() > 0) {
            homeItemBean = new HomeItemBean();
            homeItemBean.setType(0);
            homeItemBean.setTitleName(getResources().getString(R.string.sift_special));
            homeItemBean.setTitleUrl(R.mipmap.iv_home_collect);
            homeItems.add(homeItemBean);

            homeItemBean = new HomeItemBean();
            homeItemBean.setType(1);
            homeItemBean.setSubjectList(subjectList);
            homeItems.add(homeItemBean);
        }
        homeItemBean = new HomeItemBean();
        homeItemBean.setType(2);
        homeItemBean.setImageUrl(homeImageUrl);
        homeItems.add(homeItemBean);

        homeItemBean = new HomeItemBean();
        homeItemBean.setType(6);
        homeItemBean.setTitleName(getResources().getString(R.string.dite_magazine));
        homeItemBean.setTitleUrl(R.mipmap.iv_home_diet);
        homeItems.add(homeItemBean);

        homeItemBean = new HomeItemBean();
        homeItemBean.setType(4);
        homeItemBean.setHomeDietMagazineBeanList(magazineList);
        homeItems.add(homeItemBean);

        homeItemAdapter.setNewData(homeItems);

        // Ends both indicators, which closes the pull started by onRetry whichever of the three
        // responses arrives first.
        refreshLayout2.finishRefresh();
        refreshLayout2.finishLoadMore();
    }

    /**
     * 刷新主页顶部Title
     */
    private void refreshToolbarTitle() {
        // spCache works as a single-key cursor: setKey chooses the key and the following get or
        // set acts on it, so every read or write needs its own setKey. A missing name reads as
        // empty and shows the placeholder text.
        spCache.setKey("shop_name_key");
        String shopName = spCache.getString("");
        setTitle(CommonUtil.isEmpty(shopName) ? getResources().getString(R.string.location_manual_operation_select_null) : shopName);
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.toolbar_glide), null);
        titleView.setCompoundDrawablePadding(4);
    }

    /**
     * 适配器设置
     */
    private void initAdapters() {
        // The cart button follows the cached flag, which defaults to false; the flag is rewritten
        // whenever a market is chosen.
        spCache.setKey("isShopCar_key");
        if (spCache.getBoolean(false)) {
            cartView.setVisibility(View.VISIBLE);
        } else {
            cartView.setVisibility(View.GONE);
        }
        // Inflated against the list's parent for layout params but not attached, then added as the
        // adapter header; it holds the banner and the category strip.
        headView = LayoutInflater.from(activity).inflate(R.layout.layout_home_adapter_head_view, (ViewGroup) recyclerView.getParent(), false);
        banner = headView.findViewById(R.id.banner_home);
        typeRecyclerView = headView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        typeRecyclerView.setLayoutManager(layoutManager);
        typeAdapter = new HomeItemTypeAdapter(R.layout.item_home_title_type_list, new ArrayList<>());
        typeRecyclerView.setAdapter(typeAdapter);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        homeItemAdapter = new HomeItemAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(homeItemAdapter);
        homeItemAdapter.addHeaderView(headView);

        // The empty view's retry reads the cached market code and asks MainActivity to switch to
        // it; the cast means the fragment must be hosted by MainActivity.
        View empty_view = LayoutInflater.from(getContext()).inflate(R.layout.view_pager_no_data, (ViewGroup) recyclerView.getParent(), false);
        empty_view.findViewById(R.id.nodata_btn_refresh).setOnClickListener(view -> {
            MainActivity activity = (MainActivity) getActivity();
            spCache.setKey("marketstor_shop_code_key");
            activity.switchShop(spCache.getString(""));
        });
        homeItemAdapter.setEmptyView(empty_view);

        // The title is set from the cache before any response arrives.
        refreshToolbarTitle();
        // Starts the refresh that calls onRetry through the listener registered in initProgress,
        // later in the same initView pass.
        refreshLayout2.autoRefresh();
    }

    private void setTitle(String name) {
        titleView.setText(name);
    }

    /**
     * Tip
     *
     * @param message
     */
    private void showTipDialog(String message) {
        // Both the confirm button and cancelling the dialog only dismiss it.
        progressDialog2.showMessage(message,
                getResources().getString(R.string.remind_),
                getResources().getString(R.string.common_ensure),
                new View.OnClickListener() {//确认
                    @Override
                    public void onClick(View v) {
                        progressDialog2.dismiss();
                    }
                }, true, new DialogInterface.OnCancelListener() {//取消
            @Override
            public void onCancel(DialogInterface dialog) {
                progressDialog2.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onReady() {

        // Each image flagged as home image is loaded into the same item view, so when several are
        // flagged the later request replaces the earlier one. Banners without images keep the
        // view's previous content.
        banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                BannerModel.DataBean dataBean = (BannerModel.DataBean) model;
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.iv_home_banner);
                options.error(R.mipmap.iv_home_banner);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
                    for (BannerModel.DataBean.ImagesBean imagesBean : dataBean.getImages()) {
                        if (imagesBean.isHomeImg()) {
                            RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(imagesBean.getImageUrl());
                            requestBuilder.apply(options);
                            requestBuilder.into((ImageView) itemView);
                        }
                    }

                }
            }
        });
        // Scans the banner's images so that the last flagged image becomes the small URL and the
        // last unflagged one the big URL. Both stay empty when the banner has no images.
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                BannerModel.DataBean dataBean = (BannerModel.DataBean) model;
                String smallUrl = "";
                String bigUrl = "";
                if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
                    for (BannerModel.DataBean.ImagesBean imagesBean : dataBean.getImages()) {
                        if (imagesBean.isHomeImg()) {
                            smallUrl = imagesBean.getImageUrl();
                        } else {
                            bigUrl = imagesBean.getImageUrl();
                        }
                    }
                }
                Intent intent = new Intent(getContext(), AdvertisingActivity.class);
                intent.putExtra("smallUrl", smallUrl);
                intent.putExtra("bigUrl", bigUrl);
                intent.putExtra("title", dataBean.getName());
                intent.putExtra("content", dataBean.getDescription());
                startActivity(intent);
            }
        });

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Analytics is logged only for a signed-in user, using the cached phone and name.
                if (!AppSettingUtil.isLoggedOut(getContext(), "")) {
                    FirebaseAnalyticsUtils analyticsUtils = FirebaseAnalyticsUtils.getInstance(getContext());
                    spCache.setKey("fresh_phone_key");
                    String phone = spCache.getString("");
                    spCache.setKey("fresh_name_key");
                    analyticsUtils.logEvent("productCategory_event", "productCategory_event", phone, spCache.getString(""), System.currentTimeMillis());
                }
                // With no cached shop code, a tap refetches location-based items with a progress
                // indicator instead of opening the category.
                if (AppSettingUtil.isShopCodeMissing(activity, "")) {
                    presenter.fetchHomeItemsWithProgress(latitude, longitude);
                    return;
                }
                // typeAdapter only receives data together with typeList, so position indexes
                // typeList directly. A category whose product count is zero shows typeMessage in a
                // dialog.
                if (typeList.get(position).getProductCategoryNum() > 0) {
                    Intent intent = new Intent(getActivity(), ProductTypeActivity.class);
                    intent.putExtra("produtcNo", "" + typeList.get(position).getId());
                    intent.putExtra("titleMsg", typeList.get(position).getCategoryName());
                    startActivity(intent);
                } else {
                    showTipDialog(typeMessage);
                }
            }
        });

        homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Types 0, 2 and 6 open screens and type 5 posts a bus message; the other types do
                // nothing in this handler.
                HomeItemBean homeItemBean = homeItems.get(position);
                if (homeItemBean.getType() == 0) {// subject
                    Intent intent = null;
                    // Uses the same missing-shop-code guard as the category strip.
                    if (AppSettingUtil.isShopCodeMissing(activity, "")) {
                        presenter.fetchHomeItemsWithProgress(latitude, longitude);
                        return;
                    } else {
                        intent = new Intent(getActivity(), SubjectListActivity.class);
                        startActivity(intent);
                    }

                } else if (homeItemBean.getType() == 5) {

                    AppBus.getInstance().post("102");

                } else if (homeItemBean.getType() == 6) {
                   Intent intent = new Intent(getActivity(), DiteMagazineActivity.class);
                   startActivity(intent);
                } else if (homeItemBean.getType() == 2) {
                    Intent intent = new Intent(getContext(), AdvertisingActivity.class);
                    intent.putExtra("smallUrl", homeImageUrl);
                    intent.putExtra("bigUrl", homeImageBigUrl);
                    intent.putExtra("title", bannerTitle);
                    intent.putExtra("content", bannerDescription);
                    startActivity(intent);
                }

            }
        });

        marketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Writes the new market code, clears shop_code_key and stores the name. A
                // signed-in user goes through presenter.fetchHomeItems. A signed-out user gets the
                // cart and sign-in flags stored and switches shop at once, the same writes the
                // ChangeMarketModel branch performs.
                selectedLocation = locationList.get(position);
                setTitle(selectedLocation.getName());
                selectedShopCode = selectedLocation.getId();
                spCache.setKey("marketstor_shop_code_key");
                spCache.setValue(selectedShopCode);
                spCache.commit();
                spCache.setKey("shop_code_key");
                spCache.setValue("");
                spCache.commit();
                spCache.setKey("shop_name_key");
                spCache.setValue(selectedLocation.getName());
                spCache.commit();
                if (!AppSettingUtil.isLoggedOut(getContext(), "")) {
                    presenter.fetchHomeItems(selectedShopCode);
                } else {
                    spCache.setKey("isShopCar_key");
                    spCache.setValue(selectedLocation.isShopCar());
                    spCache.commit();
                    spCache.setKey("isSignIn_key");
                    spCache.setValue(selectedLocation.isSignIn());
                    spCache.commit();
                    ((MainActivity) getActivity()).switchShop(selectedShopCode);
                }
                popupWindowManager.dismiss();
            }
        });
    }

    @Override
    protected void onRetry() {
        // The four requests run independently; each response handler updates only its own fields
        // and, where relevant, rebuilds the list.
        spCache.setKey("marketstor_shop_code_key");
        marketCode = spCache.getString("");
        presenter.fetchBannerList(marketCode);
        presenter.fetchMarketList(marketCode);
        presenter.fetchTypeList(marketCode);
        presenter.fetchSubjectList(marketCode);
    }

    /**
     * 当前这个Fragment可见的时候
     */
    @Override
    protected void lazyLoad() {
        // Only logs; no loading happens here.
        Log.e("fragment", "homeFragment可见,可以加载数据了");
    }

    public void registerBus() {
        // Requests home items with two empty arguments.
        presenter.fetchHomeItemsForPair("", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater,container, savedInstanceState);
    }


    private List<LocationListModel.DataBean> locationList;

    @Override
    public void onRequestSuccess(BaseResponseModel response, BasePresenter.RequestMode requestMode) {
        // A single-market response takes the first entry, requests its detail list and caches its
        // id, name and flags. shop_code_key is cleared here, and the MarketstoreIListModel branch
        // is the only place in this class that fills it again.
        if (response instanceof LocationModel) {//获取一个市场
            LocationModel model = (LocationModel) response;
            if (model.getData().size() > 0) {
                LocationModel.DataBean dataBean = model.getData().get(0);
                presenter.fetchDetailList(dataBean.getId());

                spCache.setKey("shop_code_key");
                spCache.setValue("");
                spCache.commit();
                spCache.setKey("marketstor_shop_code_key");
                spCache.setValue(dataBean.getId());
                spCache.commit();
                spCache.setKey("shop_name_key");
                spCache.setValue(dataBean.getName());
                spCache.commit();
                spCache.setKey("isShopCar_key");
                spCache.setValue(dataBean.isShopCar());
                spCache.commit();
                spCache.setKey("isSignIn_key");
                spCache.setValue(dataBean.isSignIn());
                spCache.commit();
                titleView.setText(dataBean.getName());
            }
        } else if (response instanceof LocationListModel) {// 获取多个市场时
            // The popup toggles: if it is already showing, the new list closes it instead of
            // reopening it. An empty response clears the adapter and leaves the popup as it was.
            LocationListModel model = (LocationListModel) response;
            if (model.getData().size() > 0) {
                locationList = model.getData();
                marketAdapter.setNewData(locationList);
                if (popupWindowManager.isShowing()) {
                    popupWindowManager.dismiss();
                } else {
                    popupWindowManager.show(locationPopupView, toolbar2);
                }
                AppBus.getInstance().post("567");
            } else {
                marketAdapter.setNewData(new ArrayList<LocationListModel.DataBean>());
            }
        }else if (response instanceof BannerModel) {

            // Every entry is scanned: position-1 entries supply the promotional image fields, with
            // later ones overriding earlier ones, and position-0 entries go to the carousel.
            bannerList = new ArrayList<>();

            List<BannerModel.DataBean> list = ((BannerModel) response).getData();
            if (list != null && list.size() > 0) {
                for (BannerModel.DataBean dataBean : list) {

                    if(dataBean.getPosition() == 1){

                        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
                            for (BannerModel.DataBean.ImagesBean imagesBean : dataBean.getImages()) {
                                if (imagesBean.isHomeImg()) {
                                    homeImageUrl = imagesBean.getImageUrl();
                                } else {
                                    homeImageBigUrl = imagesBean.getImageUrl();
                                }
                            }
                        }
                        bannerTitle = dataBean.getName();
                        bannerDescription = dataBean.getDescription();
                    }

                    if (dataBean.getPosition() == 0) {
                        bannerList.add(dataBean);
                    }
                }
            }

            // Only the first seven carousel entries are kept; with ten position-0 banners, entries
            // eight to ten are dropped.
            if(bannerList.size() > 7){
                bannerList = bannerList.subList(0,7);
            }

            if(banner == null){ return; }
            if(bannerList == null){ return;}

            // A single banner disables auto-play. An empty or multi-entry list enables it.
            if (bannerList.size() == 1) {
                banner.setAutoPlayAble(false);
            } else {
                banner.setAutoPlayAble(true);
            }
            banner.setData(bannerList, null);

            refreshHomeItems();
        } else if (response instanceof SubjectListModel) {
            // Subjects with sort 0 are skipped and the rest are capped at eight. Twelve entries
            // with no zero sort keep the first eight; ten entries with two zero sorts keep all
            // eight remaining.
            subjectList = new ArrayList<>();
            SubjectListModel subjectListModel = (SubjectListModel) response;
            if(subjectListModel.getData() != null && subjectListModel.getData().size() > 0){
                for (SubjectListModel.DataBean dataBean : subjectListModel.getData()) {
                    if(dataBean.getSort() == 0){
                        continue;
                    }
                    subjectList.add(dataBean);
                }
            }
            if(subjectList != null && subjectList.size() > 8){
                subjectList = subjectList.subList(0, 8);
            }


            refreshHomeItems();

        } else if (response instanceof HomeItemTypeModel) {
            List<HomeItemTypeModel.DataBean> types = ((HomeItemTypeModel) response).getData();
            // typeMessage is replaced on every response. typeList and the adapter are updated only
            // when the list is non-empty.
            typeMessage = response.getMessage();
            // typeMessage is replaced on every response. typeList and the adapter are updated only
            // when the list is non-empty. typeMessage is the text shown when a category has no
            // products.
            if (types != null && types.size() > 0) {
                typeList = types;
                typeAdapter.setNewData(typeList);
            }
        } else if (response instanceof DiteMagazineModel) {
            // Uses the same filtering as subjects: sort 0 entries are dropped, then the list is
            // capped at eight.
            magazineList = new ArrayList<>();
            DiteMagazineModel magazineModel = (DiteMagazineModel) response;
            if(magazineModel.getData() != null && magazineModel.getData().size() > 0){
                for (DiteMagazineModel.DataBean dataBean : magazineModel.getData()) {
                    if(dataBean.getSort() == 0){
                        continue;
                    }
                    magazineList.add(dataBean);
                }
            }
            if(magazineList != null && magazineList.size() > 8){
                magazineList = magazineList.subList(0, 8);
            }


            refreshHomeItems();

        } else if (response instanceof MarketstoreIListModel) {
            MarketstoreIListModel marketItems = (MarketstoreIListModel) response;
            List<MarketstoreIListModel.DataBean> list = marketItems.getData();

            // Every store with type 0 writes its id, so with several the last one wins; with none,
            // the key keeps its earlier value.
            for (int i = 0; i < list.size(); i++) {
               if( list.get(i).getStoreType()==0){
                   spCache.setKey("shop_code_key");
                   spCache.setValue(list.get(i).getId());
                   spCache.commit();
               }
            }
        } else if (response instanceof ChangeMarketModel) {
            // Copies the flags of the popup selection and switches shop, so selectedLocation and
            // selectedShopCode must already be set.
            spCache.setKey("isShopCar_key");
            spCache.setValue(selectedLocation.isShopCar());
            spCache.commit();
            spCache.setKey("isSignIn_key");
            spCache.setValue(selectedLocation.isSignIn());
            spCache.commit();
            ((MainActivity) getActivity()).switchShop(selectedShopCode);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Every pull, including the automatic one, reloads all four sections.
        onRetry();
    }

    public void initProgress() {
        sideslipView.setOnClickListener(this);
        cartView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        // Only the refresh listener is registered here.
        refreshLayout2.setOnRefreshListener((OnRefreshListener) this);
    }

    @Override
    public synchronized void onTokenOut() {
        // Posts a bus message when the token expires.
        AppBus.getInstance().post("111");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The order matters: initPopupWindow needs shadowView and titleView from initViews, and
        // onReady needs banner, typeAdapter and marketAdapter created by the earlier calls.
        progressDialog2 = new CustomProgress(getActivity());
        initViews();
        initAdapters();
        initProgress();
        initPopupWindow();

        onReady();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_activity_home_title:
                // Repeated taps are filtered by RepetitionUtil before the location request with
                // progress is sent.
                if (RepetitionUtil.isClickAllowed()) {
                    presenter.fetchHomeItemsWithProgress(latitude, longitude);
                }
                break;
            case R.id.iv_activity_toolbar_sideslip:
                // The cast happens before the null check, and the drawer opens only when an
                // activity is attached.
                MainActivity mainActivity = (MainActivity) getActivity();
                if (getActivity() != null) {
                    mainActivity.openDrawer();
                }
                break;
            case R.id.cl_activity_home_toolbar_card:
                // A signed-out user is sent to login with a home marker; a signed-in user triggers
                // a bus message and a cart analytics event.
                if (AppSettingUtil.isLoggedOut(activity, "")) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("activity_key", "home");
                    activity.startActivity(intent);
                } else {
                    AppBus.getInstance().post("122");
                    FirebaseAnalyticsUtils analyticsUtils = FirebaseAnalyticsUtils.getInstance(getContext());
                    spCache.setKey("fresh_phone_key");
                    String phone = spCache.getString("");
                    spCache.setKey("fresh_name_key");
                    analyticsUtils.logEvent("shoppingCart_event", "shoppingCart_event", phone, spCache.getString(""), System.currentTimeMillis());
                }
                break;
        }
    }

}
