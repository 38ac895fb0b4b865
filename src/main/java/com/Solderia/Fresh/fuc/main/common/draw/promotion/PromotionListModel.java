/*
 * Maps the promotion list reply: a success flag, a message, an API version and a list of
 * promotions. Each promotion carries a name, description, start and end times, a status, a
 * promotion number and its images. Like the other response models, getCode reports the success
 * flag to the base class. Each image has a URL, a home flag and a language type. PromotionActivity
 * splits images by that flag, and PromotionAdapter shows the first one.
 */
package com.Solderia.Fresh.fuc.main.common.draw.promotion;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class PromotionListModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private boolean success;
    private String message;
    /**
     * Stays null until setData is called or the field is filled; PromotionActivity passes it
     * straight to the adapter and indexes it on click.
     */
    private List<DataBean> data;

    public String getApi_version() {
        return api_version;
    }

    /**
     * Returns the success flag boxed as Boolean, matching the base's type parameter; this model
     * has no separate code field.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }


    @Override
    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {

        private String description;
        /**
         * Start and end times are kept as strings; nothing in these files parses them.
         */
        private String endTime;
        private String name;
        private String promotionNO;
        private String startTime;
        /**
         * An int with no meaning assigned in these files; it is 0 when never set.
         */
        private int status;
        private List<ImagesBean> images;

        public String getDescription() {
            return description;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
        }

        public String getPromotionNO() {
            return promotionNO;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPromotionNO(String promotionNO) {
            this.promotionNO = promotionNO;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public static class ImagesBean implements Serializable {

            private String imageUrl;
            /**
             * Home images become the small picture in PromotionActivity, all others the big
             * picture.
             */
            private boolean isHomeImg;
            private int languageType;

            public String getImageUrl() {
                return imageUrl;
            }

            public boolean isHomeImg() {
                return isHomeImg;
            }

            public int getLanguageType() {
                return languageType;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            /**
             * The setter drops the is prefix while the field keeps it, so isHomeImg() and
             * setHomeImg form the accessor pair.
             */
            public void setHomeImg(boolean homeImg) {
                isHomeImg = homeImg;
            }

            public void setLanguageType(int languageType) {
                this.languageType = languageType;
            }
        }
    }
}
