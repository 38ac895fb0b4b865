/*
 * Holds the parsed sign-in response: a success flag, a message, an api_version string and a
 * DataBean with the reward and streak details that SigninActivity renders. getCode reports the
 * success flag, so this response's code is a Boolean rather than a numeric status. getMessage
 * returns this class's own message field.
 */
package com.Solderia.Fresh.fuc.main.my.child.signin;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;

public class SignInDataModel extends BaseResponseModel<Boolean> {

    /**
     * Null when the response carries no data; SigninActivity then returns without touching the
     * screen.
     */
    private DataBean data;
    private String message;
    private String api_version;

    @Override
    public String getMessage() {
        return message;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }


    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Autoboxes the primitive success flag, so the result is never null; until set, the flag is
     * false.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable. SigninActivity shows name either as the coupon name or as the line under the
     * points, depending on rewardType, and shows days as the coupon validity. It shows singIn as
     * the start-time text and meaasge, subheading and title as labels, and feeds signInNumber and
     * consecutiveDays into the day grid.
     */
    public static class DataBean implements Serializable {

        private String name;
        private int days;
        private String subheading;
        /**
         * Expected to hold some prefix followed by '-', since SigninActivity drops everything up
         * to the first '-' before showing it.
         */
        private String singIn;
        private String meaasge;
        private int point;
        private boolean signInToday;
        private int consecutiveDays;
        private int signInNumber;
        private String title;
        private String rewardType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getSubheading() {
            return subheading;
        }

        public void setSubheading(String subheading) {
            this.subheading = subheading;
        }

        public String getSingIn() {
            return singIn;
        }

        public void setSingIn(String singIn) {
            this.singIn = singIn;
        }

        public String getMeaasge() {
            return meaasge;
        }

        public void setMeaasge(String meaasge) {
            this.meaasge = meaasge;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public boolean isSignInToday() {
            return signInToday;
        }

        public void setSignInToday(boolean signInToday) {
            this.signInToday = signInToday;
        }

        public int getConsecutiveDays() {
            return consecutiveDays;
        }

        public void setConsecutiveDays(int consecutiveDays) {
            this.consecutiveDays = consecutiveDays;
        }

        public int getSignInNumber() {
            return signInNumber;
        }

        public void setSignInNumber(int signInNumber) {
            this.signInNumber = signInNumber;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRewardType() {
            return rewardType;
        }

        public void setRewardType(String rewardType) {
            this.rewardType = rewardType;
        }
    }
}
