/*
 * Wraps the repast list reply. Its data reuses QueryRepastStatusModel.DataBean, so the list screen
 * reads the product list the same way on both of its paths.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import com.common.frame.common.base.baseModel.BaseResponseModel;

public class QueryRepastListModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private String code;
    private String message;
    private boolean success;
    private QueryRepastStatusModel.DataBean data;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    /**
     * This returns the success flag rather than the code string, because the base type argument is
     * Boolean. The string code is returned by getTokenOutCode.
     */
    @Override
    public Boolean getCode() {
        return success;
    }


    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getTokenOutCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * This can be null, and the list screen checks for that before reading the product list.
     */
    public QueryRepastStatusModel.DataBean getData() {
        return data;
    }

    public void setData(QueryRepastStatusModel.DataBean data) {
        this.data = data;
    }


}
