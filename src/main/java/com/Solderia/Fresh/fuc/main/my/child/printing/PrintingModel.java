/*
 * Holds the printing activity description returned by the server: success flag, message, API
 * version and a DataBeanX payload. DataBeanX carries the title, image URLs, the user's stamp
 * count, the terms and the reward list, with terms and rewards as further nested beans.
 * PrintingActivity.bindActivityInfo reads the title and background URL from the payload. The
 * payload and all nested beans implement Serializable, so they can be stored in a Bundle or an
 * Intent extra as Serializable values.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class PrintingModel extends BaseResponseModel<Boolean> {
    /**
     * Stays null until setData runs; bindActivityInfo calls getData() with no null check, so the
     * payload must be present before the model is bound.
     */
    private DataBeanX data;
    private String api_version;
    private boolean success;
    private String message;

    public String getApi_version() {
        return api_version;
    }

    /**
     * Exposes the boxed success flag as the base model's code, as PrintingExchangeModel does.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    public DataBeanX getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Activity payload; every field keeps Java's default (null, or 0 for userStampNum) if its
     * setter is never called.
     */
    public static class DataBeanX implements Serializable {
        private String activityName;
        private String backGroundImgUrl;
        private String stampImgUrl;
        private TermsBean terms;
        /**
         * A newline here makes PrintingActivity centre the title and colour everything from the
         * newline onward; without one the title is left-aligned.
         */
        private String activityTitle;
        private String couponButtonImgUrl;
        /**
         * A primitive int, so an absent value reads as 0 rather than null.
         */
        private int userStampNum;
        /**
         * List of rewards, each with its own id, name, stamp count and image URL; it may be null
         * if never set.
         */
        private List<RewardDtoBean> rewardDto;

        public String getActivityName() {
            return activityName;
        }

        public String getBackGroundImgUrl() {
            return backGroundImgUrl;
        }

        public String getStampImgUrl() {
            return stampImgUrl;
        }

        public TermsBean getTerms() {
            return terms;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getCouponButtonImgUrl() {
            return couponButtonImgUrl;
        }

        public int getUserStampNum() {
            return userStampNum;
        }

        public List<RewardDtoBean> getRewardDto() {
            return rewardDto;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setBackGroundImgUrl(String backGroundImgUrl) {
            this.backGroundImgUrl = backGroundImgUrl;
        }

        public void setStampImgUrl(String stampImgUrl) {
            this.stampImgUrl = stampImgUrl;
        }

        public void setTerms(TermsBean terms) {
            this.terms = terms;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public void setCouponButtonImgUrl(String couponButtonImgUrl) {
            this.couponButtonImgUrl = couponButtonImgUrl;
        }

        public void setUserStampNum(int userStampNum) {
            this.userStampNum = userStampNum;
        }

        public void setRewardDto(List<RewardDtoBean> rewardDto) {
            this.rewardDto = rewardDto;
        }

        /**
         * Terms section: a heading name plus a list of numbered detail entries.
         */
        public static class TermsBean implements Serializable {
            private String name;
            private List<DataBean> data;

            public String getName() {
                return name;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One terms entry pairing an int number with its detail text; num defaults to 0 if
             * unset.
             */
            public static class DataBean implements Serializable {
                private int num;
                private String detail;

                public int getNum() {
                    return num;
                }

                public String getDetail() {
                    return detail;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }
            }
        }

        /**
         * One reward with an int id, display name, stamp count and image URL; the int fields read
         * 0 when absent.
         */
        public static class RewardDtoBean implements Serializable {
            private int id;
            private String name;
            private int stampNum;
            private String receiveImgUrl;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getStampNum() {
                return stampNum;
            }

            public String getReceiveImgUrl() {
                return receiveImgUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStampNum(int stampNum) {
                this.stampNum = stampNum;
            }

            public void setReceiveImgUrl(String receiveImgUrl) {
                this.receiveImgUrl = receiveImgUrl;
            }
        }
    }
}
