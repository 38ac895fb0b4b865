/*
 * Response listing the contents of a set meal. getCode returns the success flag, getTokenOutCode
 * the raw code string, and data one DataBean per product.
 */
package com.Solderia.Fresh.fuc.main.common;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The products of a set meal in an order, each with its count.
 */
public class SetModelDetailsModel extends BaseResponseModel<Boolean> {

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

    /**
     * Each entry pairs a product name with an int count. For example, a set holding two of one
     * product gives count 2.
     */
    public static class DataBean implements Serializable {

        private String productName;
        private int count;

        public String getProductName() {
            return productName;
        }

        public int getCount() {
            return count;
        }
    }
}
