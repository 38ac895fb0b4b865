/*
 * Reply to the contact-us request. It has no data, only the success flag, the raw code string and
 * the message that ContactUsActivity toasts.
 */
package com.Solderia.Fresh.fuc.main.common.draw.contactus;

import com.common.frame.common.base.baseModel.BaseResponseModel;

/**
 * Result of sending a contact-us message.
 */
public class ContactUsModel extends BaseResponseModel<Boolean> {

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
