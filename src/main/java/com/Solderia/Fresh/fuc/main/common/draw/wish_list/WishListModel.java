/*
 * Holds the wish-list reply: a success flag, a code string, a message, an api_version and a
 * DataBean page of ProductBean items. The base list framework reads it through the overrides.
 * getCode gives the success flag, getTokenOutCode gives the code string, and getPageInfo returns
 * the same DataBean, whose getList returns its items.
 */
package com.Solderia.Fresh.fuc.main.common.draw.wish_list;

import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.common.frame.common.base.baseModel.BaseListResponseModel;
import com.common.frame.common.base.baseModel.PageInfoBean;

import java.util.List;

public class WishListModel extends BaseListResponseModel<WishListModel.DataBean> {

    private DataBean data;
    private String code;
    private String message;
    private String api_version;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Returns the boolean success field boxed, not the code string; the string goes out through
     * getTokenOutCode.
     */
    @Override
    public Object getCode() {
        return success;
    }

    @Override
    public String getTokenOutCode() {
        return code;
    }

    @Override
    public PageInfoBean<WishListModel.DataBean> getPageInfo() {
        return data;
    }
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean extends PageInfoBean {

        private int totalCount;
        private List<ProductBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ProductBean> getItems() {
            return items;
        }

        public void setItems(List<ProductBean> items) {
            this.items = items;
        }

        @Override
        public List getList() {
            return items;
        }

        /**
         * Returns true whatever totalCount or the size of items is, so this flag never signals
         * that the last page has been reached.
         */
        @Override
        public boolean isHasNextPage() {
            return true;
        }
    }
}
