/*
 * Holds the parsed club card details response: a top-level status wrapper whose DataBean carries
 * the card's point totals, holder details and the list of purchase transactions. In the shown
 * code, the activity reads only getData and getPurchaseTransaction, and the adapter reads date,
 * time, shop id and point from each transaction. getCode and getTokenOutCode both return the same
 * code field, so both report one value. Both nested classes are Serializable and hold plain values
 * with no checks in their setters.
 */
package com.Solderia.Fresh.fuc.main.clubcard.child;

import com.common.frame.common.base.baseModel.BaseListResponseModel;

import java.io.Serializable;
import java.util.List;

public class ClubCardDetailsListModel extends BaseListResponseModel<String> {

    private String api_version;
    /**
     * Returned by both getCode and getTokenOutCode.
     */
    private String code;
    /**
     * Null when the response has no data section, in which case the activity shows its empty view
     * instead of a list.
     */
    private DataBean data;
    private String message;
    private boolean success;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Reports the same code field as getCode, so the token-out value and the status code can never
     * differ.
     */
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

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Card summary for the holder; most numeric totals are doubles, while availablePoint and
     * expireDate are kept as strings.
     */
    public static class DataBean implements Serializable {

        private String availablePoint;
        private String expireDate;
        private double expirePoint;
        private boolean isCardValid;
        private boolean isVip;
        private boolean memberLevel;
        /**
         * Typed Object and separate from the outer String message, so getMessage on the wrapper
         * and getMessage on DataBean return different fields.
         */
        private Object message;
        private String pMsg;
        private String phoneNumber;
        private double todayEarnPoint;
        private double todayTransactionAmount;
        private double todayusedPoint;
        private String userName;
        /**
         * Read by the activity and handed to the adapter as the row list; it may be null.
         */
        private List<PurchaseTransactionBean> purchaseTransaction;

        public String getAvailablePoint() {
            return availablePoint;
        }

        public void setAvailablePoint(String availablePoint) {
            this.availablePoint = availablePoint;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public double getExpirePoint() {
            return expirePoint;
        }

        public void setExpirePoint(double expirePoint) {
            this.expirePoint = expirePoint;
        }

        /**
         * The getter carries an is prefix twice because the field itself is named isCardValid.
         */
        public boolean isIsCardValid() {
            return isCardValid;
        }

        public void setIsCardValid(boolean isCardValid) {
            this.isCardValid = isCardValid;
        }

        public boolean isIsVip() {
            return isVip;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public boolean isMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(boolean memberLevel) {
            this.memberLevel = memberLevel;
        }

        public Object getMessage() {
            return message;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public String getPMsg() {
            return pMsg;
        }

        public void setPMsg(String pMsg) {
            this.pMsg = pMsg;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public double getTodayEarnPoint() {
            return todayEarnPoint;
        }

        public void setTodayEarnPoint(double todayEarnPoint) {
            this.todayEarnPoint = todayEarnPoint;
        }

        public double getTodayTransactionAmount() {
            return todayTransactionAmount;
        }

        public void setTodayTransactionAmount(double todayTransactionAmount) {
            this.todayTransactionAmount = todayTransactionAmount;
        }

        public double getTodayusedPoint() {
            return todayusedPoint;
        }

        public void setTodayusedPoint(double todayusedPoint) {
            this.todayusedPoint = todayusedPoint;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<PurchaseTransactionBean> getPurchaseTransaction() {
            return purchaseTransaction;
        }

        public void setPurchaseTransaction(List<PurchaseTransactionBean> purchaseTransaction) {
            this.purchaseTransaction = purchaseTransaction;
        }

        /**
         * One earned-points entry. The adapter shows shopId, date, time and point, while
         * purchaseTransactionDateTime and totalAmount are carried but not displayed by the
         * adapter.
         */
        public static class PurchaseTransactionBean implements Serializable {

            private String date;
            /**
             * Because this is a double, the adapter's string concatenation prints it with a
             * decimal part; for example, 12 becomes 12.0 followed by the suffix.
             */
            private double point;
            private String purchaseTransactionDateTime;
            private String shopId;
            private String time;
            private double totalAmount;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public double getPoint() {
                return point;
            }

            public void setPoint(double point) {
                this.point = point;
            }

            public String getPurchaseTransactionDateTime() {
                return purchaseTransactionDateTime;
            }

            public void setPurchaseTransactionDateTime(String purchaseTransactionDateTime) {
                this.purchaseTransactionDateTime = purchaseTransactionDateTime;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }
        }
    }
}
