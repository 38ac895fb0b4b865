package com.Solderia.Fresh.fuc.main.shoppingcart;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Offers for the checked cart lines (getCartOffer). Each entry is one order type with its net amount and
 * the net amount per product code. The list is sent back with the payment as JSON.
 */
public class ShoppingCartOfferModel extends BaseResponseModel<Boolean> {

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

        private String orderType;
        private double netAmount;
        private List<ItemsBean> items;

        public String getOrderType() {
            return orderType;
        }

        public double getNetAmount() {
            return netAmount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {

            private String code;
            private double netAmount;

            public String getCode() {
                return code;
            }

            public double getNetAmount() {
                return netAmount;
            }
        }
    }
}
