/*
 * Sends product-list and cart requests for a product type, and every reply comes back through
 * onSuccess. The two list loads differ only in endpoint and in whether a progress indicator shows.
 * addCart turns its body into JSON before sending.
 */
package com.Solderia.Fresh.fuc.main.home.child.subject;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.fuc.main.home.bean.userCardListAdd;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for product lists by type; every reply, whatever its model type, goes to
 * view.onRequestSuccess with the request mode.
 */
public class ProductTypePresenter extends BaseChildPresenter {
    @Override
    protected void onSuccess(BaseResponseModel model, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(model, requestMode);
    }

    public void loadProductsByType(String productTypeId){
        // Only the type id is sent here, and a progress indicator shows; loadProductsByTypeAndShop
        // also sends the shop code and shows none.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getMarketstoreList(productTypeId), BasePresenter.RequestMode.FIRST);
    }
    public void loadProductsByTypeAndShop(String productTypeId,String shopCode){
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getProductTypeList(productTypeId,shopCode), BasePresenter.RequestMode.FIRST);
    }
    public void addCart(userCardListAdd body){
        // Gson writes the whole body, nested list included, as a JSON string, which is then sent
        // with an application/json content type.
        Gson gson = new Gson();
        String route = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), route);
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.addToCart(requestBody), BasePresenter.RequestMode.FIRST);
    }
}
