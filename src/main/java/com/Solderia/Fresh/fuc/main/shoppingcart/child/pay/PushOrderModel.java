/*
 * Holds the reply to an order push; the success flag is exposed twice, through getCode for the
 * base response handling and through isSuccess for direct checks.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import com.common.frame.common.base.baseModel.BaseResponseModel;

/**
 * Result of pushing a paid order.
 */
public class PushOrderModel extends BaseResponseModel<Boolean> {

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

    public boolean isSuccess() {
        return success;
    }
}
