/*
 * Holds a pick-up goods response: the common envelope fields plus a nested DataBean with store
 * name, delivery time, address, QR code content and store business text. The base type argument is
 * String, so getCode and getTokenOutCode can return the same code string. The class has only plain
 * getters and setters and no logic.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;

public class PickUpGoodsModel extends BaseResponseModel<String> {

    private String api_version;
    private String code;
    private String message;
    private boolean success;
    private DataBean data;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    /**
     * This returns a String to match the base type argument, unlike the list models here, which
     * return their success flag as the code.
     */
    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This reads the same code field as getCode, so both checks see one value.
     */
    @Override
    public String getTokenOutCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is Serializable, so it can be stored in a Bundle or Intent extra. Every field is a
     * String and stays null until set.
     */
    public static class DataBean implements Serializable{
        private String storeName;
        private String deliveryTime;
        private String address;
        private String qrCode;
        private String storeBusiness;

        public String getAddress() {
            return address;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getStoreBusiness() {
            return storeBusiness;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setStoreBusiness(String storeBusiness) {
            this.storeBusiness = storeBusiness;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
