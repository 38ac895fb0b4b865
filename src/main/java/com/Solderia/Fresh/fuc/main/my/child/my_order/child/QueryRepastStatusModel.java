/*
 * Holds an order's repast status: envelope fields plus a DataBean with an integer order status and
 * the list of bills. The list screen reads an instance from the PickUpRepast Intent extra when
 * type is 1 and shows its product list directly.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class QueryRepastStatusModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private String code;
    private String message;
    private boolean success;
    private DataBean data;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    /**
     * This returns the success flag as the code to fit the base contract, whose type argument is
     * Boolean.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is Serializable and is also reused as the data of QueryRepastListModel.
     */
    public static class DataBean implements Serializable {
        private int orderStatus;
        /**
         * The list screen replaces its rows only when this list is non-empty, and it reads the
         * size without a null check.
         */
        private List<QueryRepastBean> productList;

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public List<QueryRepastBean> getProductList() {
            return productList;
        }

        public void setProductList(List<QueryRepastBean> productList) {
            this.productList = productList;
        }
    }
}
