/*
 * Holds a paged product list response and maps its fields onto the base list model's hooks. The
 * code string is returned as the token-out code, the success flag is returned as the code, and
 * data is returned as the page info. DataBean carries the items and total count and hands the
 * items to the paging base class.
 */
package com.Solderia.Fresh.fuc.main.home.child.subject;

import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.common.frame.common.base.baseModel.BaseListResponseModel;
import com.common.frame.common.base.baseModel.PageInfoBean;

import java.util.List;

public class SubjectProductListModel extends BaseListResponseModel<SubjectProductListModel.DataBean> {

    private String api_version;
    private DataBean data;

    private String code;
    private String message;
    private boolean success;

    @Override
    public String getTokenOutCode() {
        return code;
    }

    /**
     * Returns the boxed success flag, not the code string, which getTokenOutCode returns instead.
     */
    @Override
    public Object getCode() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public PageInfoBean<DataBean> getPageInfo() {
        return data;
    }


    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public void setMessage(String message) {
        this.message = message;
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

        /**
         * Returns the same list as getItems, so it is null when the response had no items.
         */
        @Override
        public List getList() {
            return items;
        }

        /**
         * Always true whatever totalCount or the item count is, so this bean never reports a last
         * page.
         */
        @Override
        public boolean isHasNextPage() {
            return true;
        }


    }
}
