package com.Solderia.Fresh.fuc.bean;

import java.io.Serializable;

/**
 * Result of the daily sign-in submit. Like SignStatusModel, getCode is the code string ("401" = token
 * out).
 */
public class SignPoinStatusModel implements Serializable {

    private boolean success;
    private String code;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
