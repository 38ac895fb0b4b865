/*
 * Holds the parsed recommended-product response: the product list plus the version, code, message
 * and success flag. It fits the base response model by reporting the success flag as the Boolean
 * code and the raw code string as the token-out code.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.util.List;

public class ProductRecommendListModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private String code;
    private List<ProductBean> data;
    private String message;
    private boolean success;

    public String getApi_version() {
        return api_version;
    }

    public List<ProductBean> getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getTokenOutCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public void setData(List<ProductBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The base type's Boolean code is the success flag, so a caller checking the code sees true
     * exactly when success is set.
     */
    @Override
    public Boolean getCode() {

        return success;
    }
}
