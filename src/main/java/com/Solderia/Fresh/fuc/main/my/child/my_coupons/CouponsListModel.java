/*
 * Wraps the user's coupons. Success, code and message back the base response accessors, and each
 * entry carries its texts, validity window, status and coupon code. The entry's own code field is
 * separate from the response's code.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The user's coupons of one status (0 unused, 1 used, 2 expired). Times are "yyyy-MM-dd HH:mm:ss"; code
 * is the coupon code shown as a QR.
 */
public class CouponsListModel extends BaseResponseModel<Boolean> {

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

        private String title;
        private String subheading;
        private String name;
        /**
         * Both times are kept as strings. Because the pattern is fixed-width, two values in that
         * form compare in time order as plain text.
         */
        private String startTime;
        private String endTime;
        private int status;
        private String description;
        private String code;

        public String getTitle() {
            return title;
        }

        public String getSubheading() {
            return subheading;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the coupon's own code, not the response code that getTokenOutCode returns.
         */
        public String getCode() {
            return code;
        }
    }
}
