package com.Solderia.Fresh.fuc.main.shoppingcart.bean;

import com.common.frame.common.base.baseModel.BaseResponseModel;

/**
 * Result of a cart line change; the cart is reloaded after it.
 */
public class ChangeCartItemModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String code;
    private String message;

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
}
