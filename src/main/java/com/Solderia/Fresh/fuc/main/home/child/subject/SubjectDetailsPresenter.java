/*
 * Builds the requests for subject product pages, collection add and delete, product specifications
 * and cart adds, and passes each one to execute. None of these methods returns data; replies come
 * back through onSuccess, which routes them by model type. Every request except loadProducts is
 * FIRST mode with no progress indicator.
 */
package com.Solderia.Fresh.fuc.main.home.child.subject;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.Solderia.Fresh.fuc.main.home.bean.userCardListAdd;
import com.Solderia.Fresh.fuc.main.home.child.AddCartResultModel;
import com.Solderia.Fresh.fuc.main.home.child.AddCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.DelCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.ProductSpecificationModel;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubjectDetailsPresenter extends BaseChildPresenter {


    @Override
    protected void onSuccess(BaseResponseModel responseModel, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        // Replies are routed by model type. Product lists use the generic onRequestSuccess, and the
        // other models use SubjectDetailsView callbacks. Any other type is dropped. The cast
        // requires the view to implement SubjectDetailsView.
        if (responseModel instanceof SubjectProductListModel) {
            view.onRequestSuccess(responseModel, requestMode);
        } else if (responseModel instanceof AddCartResultModel) {
            ((SubjectDetailsView)view).onAddCartResult((AddCartResultModel) responseModel);
        } else if (responseModel instanceof DelCollectModel) {
            ((SubjectDetailsView)view).onDelCollect((DelCollectModel) responseModel);
        } else if (responseModel instanceof AddCollectModel) {
            ((SubjectDetailsView)view).onAddCollect((AddCollectModel) responseModel);
        } else if (responseModel instanceof ProductSpecificationModel) {
            ((SubjectDetailsView)view).onProductSpecification((ProductSpecificationModel) responseModel);
        }
    }


    /**
     * Page size is fixed at 10, and pageNo starts at 1, as every caller sends 1 for the first
     * page. Callers pass "" for key.
     */
    public void loadProducts(BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode, String specialId, String userId, String shopId, int pageNo, String key) {
        execute(progressStyle, retrofit2.getSubjectProductList(specialId,userId,shopId,pageNo,10,key), requestMode);
    }
    public void addCollect(String shelfId,String shopId,String proId){
        // buildProductParams collects the three ids, and toRequestBody turns them into the request
        // body. delCollect sends the same body to the delete endpoint.
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.addCollection(toRequestBody(new RequestParamsManager().buildProductParams(shelfId,shopId,proId))), BasePresenter.RequestMode.FIRST);

    }

    public void delCollect(String shelfId,String shopId,String proId){
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.deleteCollection(toRequestBody(new RequestParamsManager().buildProductParams(shelfId,shopId,proId))), BasePresenter.RequestMode.FIRST);
    }

    /**
     * Takes the numeric id, unlike the collect methods, which take string ids.
     */
    public void requestSpecification(int productId) {
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.getProductSpecification(productId), BasePresenter.RequestMode.FIRST);
    }

    public void addCart(userCardListAdd body){
        Gson gson = new Gson();
        String route = gson.toJson(body);
        // Same JSON conversion as ProductTypePresenter.addCart, but with no progress indicator.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), route);
        execute(BasePresenter.ProgressStyle.NONE, retrofit2.addToCart(requestBody), BasePresenter.RequestMode.FIRST);

    }
}
