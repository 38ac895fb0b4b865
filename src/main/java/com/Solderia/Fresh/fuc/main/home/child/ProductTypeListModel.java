/*
 * Response model for a list of categories, each a DataBean with an id, a name, a cover URL and a
 * check flag. The base class's Boolean code is served by the success flag, while the code string
 * is exposed through getTokenOutCode.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class ProductTypeListModel extends BaseResponseModel<Boolean> {
    private String api_version;
    private String code;
    private String message;//失败的返回信息
    private boolean success;
    private List<DataBean> data;

    public String getApi_version() {
        return api_version;
    }

    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getTokenOutCode() {
        return this.code;
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Serializable, so entries can be put into an Intent or Bundle as extras.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String categoryName;//分类名称
        private String imgUrl;//分类封面
        /**
         * Defaults to false and changes here only through setCheck.
         */
        private boolean isCheck;
        public String getCategoryName() {
            return categoryName;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
