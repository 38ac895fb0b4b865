/*
 * Sends the wish-list screen's requests through the shared retrofit2 service and routes each reply
 * by its model type to WishListView. Each public method calls execute with a progress style, a
 * call and a RequestMode. onSuccess then picks the view callback: collect, uncollect, add-to-cart
 * and product-specification results go to their own show methods, while a WishListModel goes to
 * onRequestSuccess.
 */
package com.Solderia.Fresh.fuc.main.common.draw.wish_list;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.Solderia.Fresh.fuc.main.home.bean.userCardListAdd;
import com.Solderia.Fresh.fuc.main.home.child.AddCartResultModel;
import com.Solderia.Fresh.fuc.main.home.child.AddCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.DelCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.ProductSpecificationModel;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WishListPresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel model, ProgressStyle progressStyle, RequestMode requestMode) {
        if (model instanceof AddCollectModel) {
            ((WishListView) view).showAddCollect((AddCollectModel) model);
        }else if (model instanceof DelCollectModel) {
            ((WishListView) view).showDelCollect((DelCollectModel) model);
        }else if (model instanceof WishListModel) {
            // The list goes through the generic onRequestSuccess with requestMode, so the first-load,
            // refresh and load-more handling applies.
            view.onRequestSuccess(model, requestMode);
        }else if (model instanceof AddCartResultModel || model instanceof AddCartResultModel) {
            ((WishListView) view).showAddCartResult((AddCartResultModel) model);
        }else if (model instanceof ProductSpecificationModel) {
            ((WishListView) view).showProductSpecification((ProductSpecificationModel) model);
        }
    }

    /**
     * Serialises the userCardListAdd with Gson into a JSON request body and posts it through
     * addToCart with no progress shown; an AddCartResultModel reply is passed to
     * showAddCartResult.
     */
    public void saveUserCardList(userCardListAdd userCardListAdd) {
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(userCardListAdd));
        execute(ProgressStyle.NONE, retrofit2.addToCart(body), RequestMode.FIRST);
    }

    /**
     * Requests the product specification for the given id through getProductSpecification, as a
     * FIRST request with no progress shown.
     */
    public void loadWishListPage(int id) {
        execute(ProgressStyle.NONE, retrofit2.getProductSpecification(id), RequestMode.FIRST);
    }

    /**
     * Asks for one page of 10 items; style and mode come from the caller, so the same method
     * serves first load, refresh and load-more.
     */
    public void loadWishList(ProgressStyle style, RequestMode mode, int currentPage, String marketId, String sortField,
            String userId) {
        execute(style, retrofit2.getWishList(currentPage, 10, marketId, sortField, userId), mode);
    }

    /**
     * Builds a request body from params, pageSize and currentPage with RequestParamsManager and
     * sends it through deleteCollection, showing PROGRESS.
     */
    public void loadWishListByParams(String params,String pageSize,String currentPage) {
        RequestParamsManager manager = new RequestParamsManager();
        execute(ProgressStyle.PROGRESS,
                retrofit2.deleteCollection(toRequestBody(manager.buildProductParams(params,pageSize, currentPage))),
                RequestMode.FIRST);
    }
}
