/*
 * Wraps the category list of a market. Success, code and message back the base response accessors,
 * and data holds one entry per category with its numeric id, name, picture URL and product count.
 */
package com.Solderia.Fresh.fuc.main.home;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level product categories of a market. A category with productCategoryNum 0 has no products, and
 * the message is shown instead.
 */
public class HomeItemTypeModel extends BaseResponseModel<Boolean> {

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

        private int id;
        private String categoryName;
        private String imgUrl;
        /**
         * A missing value leaves the int default of 0, which reads the same as a category without
         * products.
         */
        private int productCategoryNum;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getProductCategoryNum() {
            return productCategoryNum;
        }
    }
}
