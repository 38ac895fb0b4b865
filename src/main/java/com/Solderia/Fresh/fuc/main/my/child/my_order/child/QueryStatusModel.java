/*
 * Wraps a pick-up order's detail. Success, code and message back the base response accessors, and
 * data holds the list of product lines. Each line carries a name, unit price, amount, quantity,
 * image URL and its set-meal fields.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Product lines of a pick-up order. A line with isParentProduct is a set meal itself; other lines name
 * their set meal in parentProductName.
 */
public class QueryStatusModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String code;
    private String message;
    private DataBean data;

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

        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean implements Serializable {

            private String productName;
            private double price;
            /**
             * Both money fields are doubles. Amount is stored alongside price and quantity rather
             * than derived from them here.
             */
            private double amount;
            private int quantity;
            private boolean isParentProduct;
            private String parentProductName;
            private String url;

            public String getProductName() {
                return productName;
            }

            public double getPrice() {
                return price;
            }

            public double getAmount() {
                return amount;
            }

            public int getQuantity() {
                return quantity;
            }

            /**
             * The doubled Is comes from the field being named isParentProduct, so callers must use
             * isIsParentProduct; an absent value reads as false.
             */
            public boolean isIsParentProduct() {
                return isParentProduct;
            }

            /**
             * Only lines that are not set meals themselves name a set meal here.
             */
            public String getParentProductName() {
                return parentProductName;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
