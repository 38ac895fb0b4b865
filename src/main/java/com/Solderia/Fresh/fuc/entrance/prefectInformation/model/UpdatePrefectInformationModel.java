/*
 * Reply to a profile update, with only the success flag, the raw code string and the message.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation.model;

import com.common.frame.common.base.baseModel.BaseResponseModel;

/**
 * Result of a profile update; the message is shown either way.
 */
public class UpdatePrefectInformationModel extends BaseResponseModel<Boolean> {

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

    /**
     * Reads the same field as getCode, but as a primitive boolean that needs no unboxing.
     */
    public boolean isSuccess() {
        return success;
    }
}
