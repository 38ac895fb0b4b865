/*
 * Builds this screen's network requests and passes their results on to its view. Each public
 * method picks a progress style and a call on retrofit2, then hands both to the inherited execute.
 * onSuccess forwards every successful response to view.onRequestSuccess.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.fuc.main.home.bean.userCardListAdd;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProductTypePresenter extends BaseChildPresenter {

    public void requestProductsByType(int id) {
        execute(
                BasePresenter.ProgressStyle.NONE,
                retrofit2.getProductSpecification(id),
                BasePresenter.RequestMode.FIRST);
    }

    public void searchProductsByPrice(String firstCondition, String secondCondition, String thirdCondition, String ordertype, boolean isasc) {
        execute(
                ProgressStyle.PROGRESS,
                retrofit2.getProductList(firstCondition, secondCondition, thirdCondition, ordertype, "price", isasc),
                RequestMode.FIRST);
    }

    public void addUserCard(userCardListAdd add) {
        // The cart entry is sent as JSON: Gson serializes the bean, and RequestBody tags the text
        // with the application/json media type.
        String jsonBodyStr = new Gson().toJson(add);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBodyStr);

        execute(
                ProgressStyle.PROGRESS,
                retrofit2.addToCart(body),
                RequestMode.FIRST);
    }

    @Override
    protected void onSuccess(BaseResponseModel iBaseSoaModel, ProgressStyle progressStyle, RequestMode requestMode) {
        // The progress style is dropped here. All three requests pass RequestMode.FIRST, so the
        // mode alone does not tell the responses apart.
        view.onRequestSuccess(iBaseSoaModel, requestMode);
    }
}
