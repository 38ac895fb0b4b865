/*
 * Bridges the order-list fragments and the order-list request: loadPage sends one page request,
 * and onSuccess hands the parsed response back to the view with the same request mode.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class MyOrderAllPresenter extends BaseChildPresenter{

    @Override
    protected void onSuccess(BaseResponseModel data, BasePresenter.ProgressStyle style, BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(data,requestMode);
    }

    /**
     * 获取订单列表
     * @param orderType 订单类型
     */
    public void loadPage(BasePresenter.ProgressStyle progressStyle,
                         BasePresenter.RequestMode requestMode, int pageIndex, int orderType) {
        // Requests 10 orders per page with an empty string as the third argument; orderType is
        // passed through as given, 3 from the all-orders page and 0 from the completed page.
        execute(progressStyle, retrofit2.getOrderList(pageIndex,10,"",orderType),requestMode);
    }

}
