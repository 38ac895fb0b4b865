package com.Solderia.Fresh.fuc.main.shoppingcart.bean;

import com.Solderia.Fresh.common.weight.cartlayout.bean.CartItemBean;
import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.util.List;

/**
 * The user's cart, one entry per market with its cart lines. An entry is the group row of its market.
 */
public class ShoppingCardListModel extends BaseResponseModel<Boolean> {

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

    public static class DataBean extends CartItemBean {

        private int marketId;
        private List<UserCartDetailsBean> userCartDetails;

        public int getMarketId() {
            return marketId;
        }

        public List<UserCartDetailsBean> getUserCartDetails() {
            return userCartDetails;
        }

        /**
         * The group row's id, matched against its lines' group id.
         */
        public void setId(int id) {
            setItemId(id);
        }
    }
}
