/*
 * Sends the screen's three requests through the base presenter's execute, namely the combo groups,
 * one product's options and the cart add, and hands every result to the view's onRequestSuccess,
 * which sorts them by model class.
 */
package com.Solderia.Fresh.fuc.main.home.child.other;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.util.ArrayList;
import java.util.Map;

public class ProductOtherTypePresenter extends BaseChildPresenter {

    /**
     * Every request's result, whatever its type, goes to the view's single onRequestSuccess.
     */
    @Override
    protected void onSuccess(BaseResponseModel pResult, ProgressStyle pProgressStyle, RequestMode pRequestMode) {
        view.onRequestSuccess(pResult, pRequestMode);
    }

    /**  请求加入购物车
     * @param purchaseList 加入购物车的商品数据源
     **/
    public void addToCart(ArrayList<Map<String, Object>> purchaseList) {
        RequestParamsManager requestBody = new RequestParamsManager();
        // The list of maps becomes list params and then a request body; this is the only request
        // here using PROGRESS style.
        execute(ProgressStyle.PROGRESS, retrofit2.addToCart(toRequestBody(requestBody.buildListParams(purchaseList))), RequestMode.FIRST);
    }

    /**  查看商品关联的产品套餐组
     * @param productId 当前商品的id
     **/
    public void requestProductGroup(int productId) {
        // productId is the combo product's id; onRetry calls this too.
        execute(ProgressStyle.VIEW, retrofit2.getProductGroup(productId), RequestMode.FIRST);
    }

    /**  查看套餐组选中的商品的规格信息
     * @param productId 当前商品的id
     **/
    public void requestSpecification(int productId) {
        // productId here is a content row's id, and the answer goes to onSpecificationLoaded.
        execute(ProgressStyle.NONE, retrofit2.getProductSpecification(productId), RequestMode.FIRST);
    }
}
