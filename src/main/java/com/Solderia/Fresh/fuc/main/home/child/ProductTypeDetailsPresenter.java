/*
 * Wraps retrofit2 endpoints in execute calls. Each call chooses a progress style and, apart from
 * loadAll, the FIRST request mode. Request bodies are JSON, built either by Gson from a
 * userCardListAdd or by toRequestBody from RequestParamsManager product params. onSuccess hands
 * each result to the view with its request mode but drops the progress style.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.Solderia.Fresh.fuc.main.home.bean.userCardListAdd;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each method only sends a request. Every successful response goes to view.onRequestSuccess, which
 * must tell them apart by model type.
 */
public class ProductTypeDetailsPresenter extends BaseChildPresenter {

    public void requestDetailsByType(int parseCategoryId) {
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getProductSpecification(parseCategoryId), BasePresenter.RequestMode.FIRST);
    }

    public void addToCard(userCardListAdd car) {
        // A new Gson serializes the cart object to JSON, which is sent as an application/json body
        // to addToCart.
        execute(BasePresenter.ProgressStyle.NONE,
                retrofit2.addToCart(
                        RequestBody.create(
                                MediaType.parse("application/json"), new Gson().toJson(car))),
                BasePresenter.RequestMode.FIRST);
    }

    @Override
    protected void onSuccess(BaseResponseModel baseResponseModel, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        // The progress style is not passed on, so the view sees only the model and the request
        // mode.
        view.onRequestSuccess(baseResponseModel, requestMode);
    }

    public void loadAll(BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode request) {
        // The only method whose progress style and request mode come from the caller; it calls
        // getAddess.
        execute(progressStyle, retrofit2.getAddess(), request);
    }

    public void loadPage(String shopId, String userId, int pageNum, int pageSize, String keyword) {
        // Shows a PROGRESS indicator and passes the paging values and keyword on unchanged.
        // loadProductsByType below passes the two boolean flags the other way round.
        execute(BasePresenter.ProgressStyle.PROGRESS, false, true, retrofit2.getProductRecommendList(shopId, userId, pageNum, pageSize, keyword), BasePresenter.RequestMode.FIRST);
    }

    public void loadFavorites(String userId, String shopId, String marketStorShopCodeKey) {
        // Posts to addCollection. The params are built from userId, shopId and the market code in
        // that order, whereas the three methods below pass shopId first.
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.addCollection(toRequestBody(new RequestParamsManager().buildProductParams(userId, shopId, marketStorShopCodeKey))), BasePresenter.RequestMode.FIRST);
    }


    public void loadProductsByType(String shopId, String fresh_user_id_key, String typeId, String marketStorShopCodeKey) {
        execute(BasePresenter.ProgressStyle.PROGRESS, true, false, retrofit2.getProductDetailByCode(shopId, fresh_user_id_key, typeId, marketStorShopCodeKey), BasePresenter.RequestMode.FIRST);
    }

    public void loadSpecs(int id) {
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getChildProductSpecification(id), BasePresenter.RequestMode.FIRST);
    }

    public void loadSpecifications(String shopId, String fresh_user_id_key, String marketStorShopCodeKey) {
        // Posts to addChildCollection. deleteItem posts to deleteCollection and loadSearch to
        // deleteChildCollection, all through the same param builder.
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.addChildCollection(toRequestBody(new RequestParamsManager().buildProductParams(shopId, fresh_user_id_key, marketStorShopCodeKey))), BasePresenter.RequestMode.FIRST);
    }

    public void deleteItem(String shopId, String fresh_user_id_key, String marketStorShopCodeKey) {
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.deleteCollection(toRequestBody(new RequestParamsManager().buildProductParams(shopId, fresh_user_id_key, marketStorShopCodeKey))), BasePresenter.RequestMode.FIRST);
    }

    public void loadSearch(String shopId, String fresh_user_id_key, String marketStorShopCodeKey) {
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.deleteChildCollection(toRequestBody(new RequestParamsManager().buildProductParams(shopId, fresh_user_id_key, marketStorShopCodeKey))), BasePresenter.RequestMode.FIRST);
    }
}
