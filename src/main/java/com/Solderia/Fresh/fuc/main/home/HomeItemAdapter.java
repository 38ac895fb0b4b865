/*
 * Binds the home screen's mixed list: each HomeItemBean's type picks one of the layouts registered
 * in the constructor, and convert fills that row by type. Title-style rows get a text and an icon.
 * Topic, coupon and diet-magazine rows each build a horizontal nested RecyclerView whose adapter
 * is fed from the bean's own list. Clicks on topic and magazine entries start detail activities
 * with extras read from the clicked entry. A topic click first checks the shop code and, if it is
 * missing, hands control back to the owning HomeFragment through registerBus instead of
 * navigating.
 */
package com.Solderia.Fresh.fuc.main.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.weight.smartrefresh_horizontal.SmartRefreshHorizontal;
import com.Solderia.Fresh.fuc.main.common.draw.dite_magazine.DiteMagazineDetailsActivity;
import com.Solderia.Fresh.fuc.main.common.draw.dite_magazine.DiteMagazineModel;
import com.Solderia.Fresh.fuc.main.home.child.subject.SubjectDetailsActivity;
import com.Solderia.Fresh.fuc.main.home.child.subject.SubjectListModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.frame.common.adapter.BaseMultiItemQuickAdapter;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HomeItemAdapter extends BaseMultiItemQuickAdapter<HomeItemBean,BaseViewHolder>{
    /**
     * Owning fragment; it is used only to call registerBus when a topic click finds the shop code
     * missing.
     */
    protected HomeFragment fragment;

    /**
     * Registers seven item types. Three of them (COMMEND_TITLE, RECOMMEND_CENTER and
     * RECOMMENT_TOPIC) share the title layout, which is why convert binds them in one branch.
     */
    HomeItemAdapter(List<HomeItemBean> data, HomeFragment fragment) {
        super(data);
        this.fragment = fragment;
        addItemType(HomeItemBean.HOME_ITEM_COMMEND_TITLE, R.layout.item_home_item_type_title_list);
        addItemType(HomeItemBean.HOME_ITEM_SPECIAL_RECOMMEND, R.layout.item_home_selected_topics_rv_list);
        addItemType(HomeItemBean.HOME_ITEM_ADVERTISE, R.layout.item_home_advertising_list);
        addItemType(HomeItemBean.HOME_ITEM_FAVOURABLE_GOOD, R.layout.item_home_coupon_rv_list);
        addItemType(HomeItemBean.HOME_ITEM_DITE_ZHAZHI, R.layout.item_home_diet_magazine_rv_list);
        addItemType(HomeItemBean.HOME_ITEM_RECOMMEND_CENTER,R.layout.item_home_item_type_title_list);
        addItemType(HomeItemBean.HOME_ITEM_RECOMMENT_TOPIC, R.layout.item_home_item_type_title_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemBean item) {
        // Any view type without a case here leaves its row unbound.
        switch (helper.getItemViewType()){
            case HomeItemBean.HOME_ITEM_COMMEND_TITLE:
            case HomeItemBean.HOME_ITEM_RECOMMEND_CENTER:
            case HomeItemBean.HOME_ITEM_RECOMMENT_TOPIC:
                helper.setText(R.id.item_home_item_type_title_tv, item.getTitleName());
                ImageView iv=helper.getView(R.id.item_home_item_type_title_iv);
                // titleUrl is an int, so Glide treats it as a drawable resource id rather than a
                // URL.
                Glide.with(mContext).load(item.getTitleUrl()).into(iv);
                break;
            case HomeItemBean.HOME_ITEM_SPECIAL_RECOMMEND:
                RecyclerView selected_topics_rv=helper.getView(R.id.selected_topics_rv);
                // A new layout manager and adapter are created on every bind, so a recycled row
                // always shows this item's subject list and never the one from a previous item.
                LinearLayoutManager layoutManager1=new LinearLayoutManager(mContext);
                layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                selected_topics_rv.setLayoutManager(layoutManager1);
                BaseQuickAdapter adapter=new HomeSelectedTopicsAdapter(R.layout.item_home_subject_list, item.getSubjectList());
                selected_topics_rv.setAdapter(adapter);
                helper.addOnClickListener(R.id.selected_topics_rv);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // When the shop code is missing, the fragment's registerBus is called and
                        // the rest of the handler, including navigation, is skipped.
                        if(AppSettingUtil.isShopCodeMissing(mContext,"")){
                            fragment.registerBus();
                            return;
                        }
                        // Prefers the second image when there are at least two, otherwise the
                        // first. For example, three images give index 1 and one image gives index
                        // 0, while a null or empty list keeps the empty string.
                        String imgurl="";
                        // The nested adapter was built from this same list, so the click position
                        // maps directly to the clicked subject.
                        SubjectListModel.DataBean dataBean=item.getSubjectList().get(position);
                        if(dataBean.getImages()!=null&&dataBean.getImages().size()>0){
                            imgurl=dataBean.getImages().get(0).getImageUrl();
                            if(dataBean.getImages().size()>1){
                                imgurl=dataBean.getImages().get(1).getImageUrl();
                            }
                        }
                        // Intent extras are looked up by key, so these key spellings must match
                        // whatever the detail screen reads.
                        Intent intent=new Intent(mContext,SubjectDetailsActivity.class);
                        intent.putExtra("speciaUrl", imgurl);
                        intent.putExtra("speciano", dataBean.getId());
                        intent.putExtra("titleMsg", dataBean.getName());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case HomeItemBean.HOME_ITEM_ADVERTISE:
                 ImageView home_item_advertising_iv=helper.getView(R.id.home_item_advertising_iv);
                 RequestOptions requestOptions=new RequestOptions();
                 requestOptions.placeholder(R.mipmap.iv_home_advertising_logo);
                 requestOptions.error(R.mipmap.iv_home_advertising_logo);
                 requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                 Glide.with(mContext).load(item.getImageUrl()).into(home_item_advertising_iv);
                break;
            case HomeItemBean.HOME_ITEM_FAVOURABLE_GOOD:
                // The horizontal refresh layout wraps the coupon list and gets a classic header
                // before its listener is attached.
                SmartRefreshHorizontal refreshLayout = helper.getView(R.id.refreshLayout);
                ClassicsHeader mClassicsHeader = new ClassicsHeader(mContext);
                refreshLayout.setRefreshHeader(mClassicsHeader);
                RecyclerView home_item_coupon_rv=helper.getView(R.id.home_item_coupon_rv);
                LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                home_item_coupon_rv.setLayoutManager(layoutManager);
                BaseQuickAdapter homeCouponAdapter=new HomeCouponAdapter(R.layout.item_home_coupon_item_list, item.getHomeCouponBeanList());
                home_item_coupon_rv.setAdapter(homeCouponAdapter);

                refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        // Stops any fling in the coupon list, then simply closes the load-more
                        // indicator after 2000 ms; no coupons are fetched.
                        home_item_coupon_rv.stopScroll();
                        home_item_coupon_rv.stopNestedScroll();
                        refreshlayout.getLayout().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshlayout.finishLoadMore();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        // Likewise ends the refresh 2000 ms later without reloading anything.
                        refreshlayout.getLayout().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshlayout.finishRefresh();
                            }
                        }, 2000);
                    }
                });
                // Coupon items do nothing on click
                homeCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                break;
            case HomeItemBean.HOME_ITEM_DITE_ZHAZHI:
                RecyclerView diet_magazine_rv=helper.getView(R.id.diet_magazine_rv);
                LinearLayoutManager diet_magagine_layoutManager=new LinearLayoutManager(mContext);
                diet_magagine_layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                diet_magazine_rv.setLayoutManager(diet_magagine_layoutManager);
                BaseQuickAdapter homeDietMagazineAdapter=new HomeDietMagazineAdapter(R.layout.item_home_diet_magazine_list, item.getHomeDietMagazineBeanList());
                diet_magazine_rv.setAdapter(homeDietMagazineAdapter);
                homeDietMagazineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the clicked magazine from the bean's list at the nested adapter
                        // position. Its id and detail URL are passed to the details screen,
                        // together with the localized magazine title.
                        DiteMagazineModel.DataBean dataBean=item.getHomeDietMagazineBeanList().get(position);
                        Intent intent=new Intent(mContext, DiteMagazineDetailsActivity.class);
                        intent.putExtra("titleMsg", mContext.getResources().getString(R.string.dite_magazine));
                        intent.putExtra("diteNo", dataBean.getId());
                        intent.putExtra("url", dataBean.getDetailUrl());
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }

}
