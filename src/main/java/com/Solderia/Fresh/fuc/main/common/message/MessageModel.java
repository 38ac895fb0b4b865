/*
 * Holds one deserialized page of promotion messages and gives its rows to the list base class
 * through the generic type ItemsBean. The response's success flag, code and text are mapped onto
 * the base class's status accessors, and the rows sit under data.
 */
package com.Solderia.Fresh.fuc.main.common.message;

import com.common.frame.common.base.baseModel.BaseListResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of promotion messages. openType 1 opens the detail; status true means read.
 */
public class MessageModel extends BaseListResponseModel<MessageModel.DataBean.ItemsBean> {

    private boolean success;
    private String code;
    private String message;
    private DataBean data;

    /**
     * The base contract's success check is answered from the boolean success field, boxed to
     * Boolean, while the string code is reported separately as the token-out code.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getTokenOutCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {

            private String id;
            private String title;
            private String createTime;
            private String introduction;
            private boolean status;
            private int openType;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIntroduction() {
                return introduction;
            }

            public boolean isStatus() {
                return status;
            }

            /**
             * This is the only setter on a row, so the read flag can be changed in place on an
             * item already loaded.
             */
            public void setStatus(boolean status) {
                this.status = status;
            }

            public int getOpenType() {
                return openType;
            }
        }
    }
}
