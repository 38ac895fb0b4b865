/*
 * Wraps the user's saved cards. Success, code and message back the base response accessors, and
 * each entry holds an id, number, type, holder name, expiry, security code and a selection flag.
 * Card type and expiry stay strings.
 */
package com.Solderia.Fresh.fuc.main.my.child.pay_type;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bank cards. cardType "1" Visa, "2" MasterCard, "3" JCB; expiry is "YYMM"; check marks the
 * chosen card.
 */
public class CardListModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String cardNumber;
        private String cardType;
        private String userName;
        /**
         * The year digits come first, so the month is the last two of the four characters.
         */
        private String expiry;
        private String securityCode;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardType() {
            return cardType;
        }

        public String getUserName() {
            return userName;
        }

        public String getExpiry() {
            return expiry;
        }

        public String getSecurityCode() {
            return securityCode;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * This is the only setter, so the chosen card is marked on the loaded entry itself.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
