/*
 * Wraps a market's store list. The success flag, code and message back the base response
 * accessors, and each data entry gives a store's string id, name and type.
 */
package com.Solderia.Fresh.fuc.main.home;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Stores of a market. storeType 0 is the market's own store, 1 a store picked under category 8; check
 * is the picker's selection.
 */
public class MarketstoreIListModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private int storeType;
        /**
         * Defaults to false unless set. setCheck is the only setter on an entry, so the selection
         * is kept on the loaded objects themselves.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStoreType() {
            return storeType;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
