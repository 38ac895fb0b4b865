/*
 * Response body for the redemption history request. getCode reports the success flag as the
 * Boolean code of the base response type, and getMessage returns the server message. data holds
 * DataBean records. Each record has a title, a creation time as text, a stamp count as text and an
 * integer type. PrintingConversionAdapter and PrintingConversionFragment read the type, where 1
 * selects the minus sign, the arrow and navigation to the coupons screen.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing.child;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class PrintingConversionModel extends BaseResponseModel<Boolean> {


    /**
     * The same flag is exposed both as isSuccess and, boxed, as getCode.
     */
    private boolean success;
    private String api_version;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    private String message;
    private List<DataBean> data;

    /**
     * Autoboxing a primitive, so the code is never null; an absent field reads as false.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One history record. It is Serializable, so instances can be put into a Bundle or an Intent.
     */
    public static class DataBean implements Serializable {

        private String redemptionTitle;
        /**
         * Expected as "yyyy-MM-dd HH:mm:ss"; any other format shows an empty time in the list.
         */
        private String credateTime;
        /**
         * Kept as text and shown after the sign without being parsed.
         */
        private String redemptionStampNum;
        /**
         * 1 selects the minus sign, the arrow and navigation to the coupons screen; any other
         * value shows a plus sign.
         */
        private int redemptionType;


        public String getCredateTime() {
            return credateTime;
        }

        public void setCredateTime(String credateTime) {
            this.credateTime = credateTime;
        }

        public String getRedemptionStampNum() {
            return redemptionStampNum;
        }

        public void setRedemptionStampNum(String redemptionStampNum) {
            this.redemptionStampNum = redemptionStampNum;
        }

        public String getRedemptionTitle() {
            return redemptionTitle;
        }

        public void setRedemptionTitle(String redemptionTitle) {
            this.redemptionTitle = redemptionTitle;
        }

        public int getRedemptionType() {
            return redemptionType;
        }

        public void setRedemptionType(int redemptionType) {
            this.redemptionType = redemptionType;
        }
    }
}
