/*
 * Each public method builds one cart request and hands it to execute with a progress style and the
 * FIRST request mode. Write requests turn their arguments into a request body through
 * RequestParamsManager, while reads pass ids straight to the retrofit2 call. Every success is
 * forwarded unchanged to the view whatever the call, so the view must tell the responses apart
 * itself.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.List;

/**
 * Cart requests: the cart itself, quantity changes, deletes and the offers for the rows to settle.
 */
public class ShoppingCartPresenter extends BaseChildPresenter {

    @Override
    protected void onSuccess(BaseResponseModel model, BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(model, requestMode);
    }

    public void loadCart() {
        // This is the only call here using the VIEW progress style; all the others use PROGRESS.
        execute(BasePresenter.ProgressStyle.VIEW, retrofit2.getShoppingCart(), BasePresenter.RequestMode.FIRST);
    }

    public void deleteCartItems(List<Integer> cartDetailIds) {
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.deleteCartItem(toRequestBody(new RequestParamsManager().buildCartIdsParams(cartDetailIds))), BasePresenter.RequestMode.FIRST);
    }

    /** A failure comes back to the view's showProgressError with the token "offer". */
    public void loadOffer(String detailIds) {
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.getCartOffer(detailIds), BasePresenter.RequestMode.FIRST, "offer");
    }

    public void checkCart(String quantity, String productoldId, String productId, boolean isParentProduct, String cartDetailId) {
        // Takes the same parameters and builds the same body as changeCart; only the endpoint
        // differs, changeCartNum here against changeCartItem there.
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.changeCartNum(toRequestBody(new RequestParamsManager().buildCartItemParams(quantity, productoldId, productId, isParentProduct, cartDetailId))), BasePresenter.RequestMode.FIRST);
    }

    public void changeCart(String quantity, String productoldId, String productId, boolean isParentProduct, String cartDetailId) {
        execute(BasePresenter.ProgressStyle.PROGRESS, retrofit2.changeCartItem(toRequestBody(new RequestParamsManager().buildCartItemParams(quantity, productoldId, productId, isParentProduct, cartDetailId))), BasePresenter.RequestMode.FIRST);
    }
}
