/*
 * Starts home-screen network requests and relays their results. Every fetch method hands a call
 * built by retrofit2 to the inherited execute, always with RequestMode.FIRST. Each successful
 * response is forwarded unchanged to the view's onRequestSuccess, so the mode the view receives is
 * the same for every request. Only fetchHomeItemsWithProgress asks for a progress indicator; all
 * the others use ProgressStyle.NONE.
 */
package com.Solderia.Fresh.fuc.main.home;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;

public class HomePresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel mode, ProgressStyle style, RequestMode requestType) {
        // The response and mode are passed straight through, and the style argument is not
        // forwarded.
        view.onRequestSuccess(mode,requestType);
    }

    public void fetchHomeItems(String url) {
        execute(ProgressStyle.NONE, retrofit2.changeMarket(url),RequestMode.FIRST);
    }
    public void fetchHomeItemsForPair(String id,String goodsIdList){
        execute(ProgressStyle.NONE,retrofit2.getLocation(id,goodsIdList),RequestMode.FIRST);
    }

    public void fetchSubjectList(String subscribe){
        execute(ProgressStyle.NONE,retrofit2.getSubjectList(subscribe),RequestMode.FIRST);
    }
    public void fetchHomeItemsWithProgress(String url,String marketId){
        execute(ProgressStyle.PROGRESS, retrofit2.getLocationList(url, marketId),RequestMode.FIRST);
    }

    public void fetchTypeList(String url) {
        execute(ProgressStyle.NONE, retrofit2.getHomeItemTypes(url),RequestMode.FIRST);

    }

    public void fetchBannerList(String url){
        execute(ProgressStyle.NONE, retrofit2.getBanners(url), RequestMode.FIRST);
    }

    public void fetchDetailList(String subscribe){
        execute(ProgressStyle.NONE, retrofit2.getMarketstoreList(subscribe),RequestMode.FIRST);
    }

    public void fetchMarketList(String subscribe){
        execute(ProgressStyle.NONE, retrofit2.getDiteMagazine(subscribe),RequestMode.FIRST);
    }
}
