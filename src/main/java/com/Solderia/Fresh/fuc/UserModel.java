/*
 * Response model carrying one user record. getCode reports the success flag, getTokenOutCode the
 * separate string code, and getData a nested DataBean holding the card number, names in _EN and
 * _ZH variants, and four binding flags. The record is Serializable, so it can be stored or passed
 * on wherever that interface is required.
 */
package com.Solderia.Fresh.fuc;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;

public class UserModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private String message;
    private boolean success;
    /**
     * A single nested object, not a list; it stays null when the response carries no data.
     */
    private DataBean data;
    /**
     * String code kept apart from the Boolean code contract; only getTokenOutCode exposes it.
     */
    private String code;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getTokenOutCode() {
        return code;
    }

    /**
     * Boxes the primitive success field directly, which gives the same value as isSuccess; an
     * absent success reads as false.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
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
     * Plain holder of the user fields; every field has a getter and a setter with no logic, so
     * each value is exactly what was set.
     */
    public static class DataBean implements Serializable {

        private String cardNo;
        private String firstName_EN;
        private String firstName_ZH;
        /**
         * The id is a String here, unlike the int id in ConfigurationModel.DataBean.
         */
        private String id;
        /**
         * The four flags are primitives, so any flag left unset reads as false; their getters are
         * spelled isIs..., pairing an is prefix with field names that already start with is.
         */
        private boolean isBindingEmailNotice;
        private boolean isBindingFaceBook;
        private boolean isBindingPhoneNotice;
        private boolean isBindingVIPCard;
        private String lastName_EN;
        private String lastName_ZH;


        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getFirstName_EN() {
            return firstName_EN;
        }

        public void setFirstName_EN(String firstName_EN) {
            this.firstName_EN = firstName_EN;
        }

        public String getFirstName_ZH() {
            return firstName_ZH;
        }

        public void setFirstName_ZH(String firstName_ZH) {
            this.firstName_ZH = firstName_ZH;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsBindingEmailNotice() {
            return isBindingEmailNotice;
        }

        public void setIsBindingEmailNotice(boolean isBindingEmailNotice) {
            this.isBindingEmailNotice = isBindingEmailNotice;
        }

        public boolean isIsBindingFaceBook() {
            return isBindingFaceBook;
        }

        public void setIsBindingFaceBook(boolean isBindingFaceBook) {
            this.isBindingFaceBook = isBindingFaceBook;
        }

        public boolean isIsBindingPhoneNotice() {
            return isBindingPhoneNotice;
        }

        public void setIsBindingPhoneNotice(boolean isBindingPhoneNotice) {
            this.isBindingPhoneNotice = isBindingPhoneNotice;
        }

        public boolean isIsBindingVIPCard() {
            return isBindingVIPCard;
        }

        public void setIsBindingVIPCard(boolean isBindingVIPCard) {
            this.isBindingVIPCard = isBindingVIPCard;
        }

        public String getLastName_EN() {
            return lastName_EN;
        }

        public void setLastName_EN(String lastName_EN) {
            this.lastName_EN = lastName_EN;
        }

        public String getLastName_ZH() {
            return lastName_ZH;
        }

        public void setLastName_ZH(String lastName_ZH) {
            this.lastName_ZH = lastName_ZH;
        }

    }
}
