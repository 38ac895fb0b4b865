/*
 * Holds the server reply to an order request: a success flag, a message, a string code, an API
 * version and a DataBean with the order number and total price. It adapts these to
 * BaseResponseModel<Boolean>: getCode reports the success flag rather than the code field, and the
 * string code is exposed only through getTokenOutCode. The code field has no setter in this class.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;

public class FoundOrderModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String message;
    private String code;
    private DataBean data;
    private String api_version;

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Returns success rather than code, so the base class's Boolean code is true exactly when the
     * request succeeded.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getTokenOutCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public static class DataBean implements Serializable {

        private String orderNo;
        /**
         * Total as a double, unlike the BigDecimal line prices in the cart beans.
         */
        private double totalPrice;

        public String getOrderNo() {
            return orderNo;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
