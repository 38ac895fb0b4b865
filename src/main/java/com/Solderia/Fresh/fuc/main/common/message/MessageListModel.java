/*
 * Holds a message-list reply: a success flag, a code string, a message, an api_version and a
 * Serializable DataBean with totalCount and untyped items. MessagePresenter forwards it to
 * onRequestSuccess with the request mode, as it does MessageModel.
 */
package com.Solderia.Fresh.fuc.main.common.message;

import com.common.frame.common.base.baseModel.BaseListResponseModel;

import java.io.Serializable;
import java.util.List;

public class MessageListModel extends BaseListResponseModel<Boolean> {

    private DataBean data;
    private String code;
    private String message;
    private String api_version;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String getMessage() {
        return message;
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

    /**
     * Returns the boolean success, not the code string, which goes out through getTokenOutCode.
     */
    @Override
    public Object getCode() {
        return success;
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

    public static class DataBean implements Serializable {

        private int totalCount;
        /**
         * Items are kept as plain Objects, so callers must cast each entry themselves.
         */
        private List<Object> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }
    }
}
