/*
 * Response holder for a list of products: ProductBean entries together with a success flag, a
 * message, and version and code strings, mapped onto the base response accessors.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.util.List;

public class ProductListModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private String code;
    private List<ProductBean> data;
    private String message;
    private boolean success;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    /**
     * getCode yields the success flag; the code string comes back from getTokenOutCode.
     */
    @Override
    public  Boolean getCode() {
        return success;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * model.
     */
    public List<ProductBean> getData() {
        return data;
    }

    public void setData(List<ProductBean> data) {
        this.data = data;
    }

    @Override
    public  String getMessage() {
        return message;
    }

    @Override
    public  String getTokenOutCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
