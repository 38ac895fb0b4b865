/*
 * Base response with default accessors: the code is null, and the token-out code and the message
 * are empty strings.
 */
package com.common.frame.common.base.baseModel;

import java.io.Serializable;

/**
 * Description: 返回数据基类
 */
public class BaseResponseModel<T> implements Serializable {

    public T getCode() {
        return null;
    }

    public String getTokenOutCode(){
        return "";
    }

    public String getMessage() {
        return "";
    }
}
