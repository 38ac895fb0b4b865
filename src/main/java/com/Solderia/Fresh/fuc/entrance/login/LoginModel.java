/*
 * Holds the login response: a top-level success flag, message, code string and API version, plus a
 * DataBean with token details and market, store and sign-in flags. getCode reports the success
 * flag as a Boolean, which is why the class is typed BaseResponseModel<Boolean>. The code string
 * is read only through getTokenOutCode.
 */
package com.Solderia.Fresh.fuc.entrance.login;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;

public class LoginModel extends BaseResponseModel<Boolean> {

    private boolean         success;
    private String          message;
    /**
     * Has no setter; it is read only through getTokenOutCode.
     */
    private String          code;
    private DataBean        data;
    private String          api_version;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the success flag, not the code field: with success true and code holding any string,
     * this yields Boolean.TRUE.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getTokenOutCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    /**
     * Serializable, so an instance can be stored whole in an Intent or Bundle.
     */
    public static class DataBean implements Serializable {

        private String access_Token;
        private String token_Type;
        private double expires_In;
        private String marketId;
        private String marketName;
        private String storeID;
        /**
         * isSignIn and isShopCar keep the is prefix on the fields themselves, so their getters are
         * isSignIn() and isShopCar() and their setters are setSignIn and setShopCar.
         */
        private boolean isSignIn;
        private boolean isShopCar;
        /**
         * Separate from the outer success field; LoginModel.isSuccess and getCode read only the
         * outer one.
         */
        private boolean success;

        public String getAccess_Token() {
            return access_Token;
        }

        public void setAccess_Token(String access_Token) {
            this.access_Token = access_Token;
        }

        public String getToken_Type() {
            return token_Type;
        }

        public void setToken_Type(String token_Type) {
            this.token_Type = token_Type;
        }

        public double getExpires_In() {
            return expires_In;
        }

        public void setExpires_In(double expires_In) {
            this.expires_In = expires_In;
        }

        public String getMarketId() {
            return marketId;
        }

        public void setMarketId(String marketId) {
            this.marketId = marketId;
        }

        public String getMarketName() {
            return marketName;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        public String getStoreID() {
            return storeID;
        }

        public void setStoreID(String storeID) {
            this.storeID = storeID;
        }

        public boolean isSignIn() {
            return isSignIn;
        }

        public void setSignIn(boolean signIn) {
            isSignIn = signIn;
        }

        public boolean isShopCar() {
            return isShopCar;
        }

        public void setShopCar(boolean shopCar) {
            isShopCar = shopCar;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
