/*
 * Holds the reply to a failed-order report; getCode gives the success flag, getTokenOutCode the
 * code string, and no data is parsed.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import com.common.frame.common.base.baseModel.BaseResponseModel;

/**
 * Result of reporting a failed order push.
 */
public class FailPushModel extends BaseResponseModel<Boolean> {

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
