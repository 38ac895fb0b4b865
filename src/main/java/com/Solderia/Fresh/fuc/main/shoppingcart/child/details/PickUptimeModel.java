/*
 * Carries the pick-up time response: a success flag, a code string, a message and one DataBean per
 * delivery date, each holding its list of key/value slots. The nested beans implement
 * Serializable.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Pick-up time slots per date; a slot's key is sent as pickUpDoodsTime and its value is shown.
 */
public class PickUptimeModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String code;
    private String message;
    private List<DataBean> data;

    /**
     * getCode returns the boolean success flag rather than the code field; the code string is read
     * through getTokenOutCode instead.
     */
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

        private String deliveryDate;
        private List<SlotDateBean> slotDate;

        public String getDeliveryDate() {
            return deliveryDate;
        }

        /**
         * Returned as parsed, so null when the reply had no slotDate.
         */
        public List<SlotDateBean> getSlotDate() {
            return slotDate;
        }

        public static class SlotDateBean implements Serializable {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
