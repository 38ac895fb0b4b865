/*
 * Wraps the advertisement list returned for a market, with success, code and message backing the
 * base response accessors. Each ad entry nests its own images, so reaching a URL goes from data to
 * an entry and then to its images.
 */
package com.Solderia.Fresh.fuc.main.home;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Advertisements of a market. position 0 goes to the carousel, 1 is the single ad row; an image with
 * isHomeImg is the small picture, any other the big one.
 */
public class BannerModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String code;
    private String message;
    private List<DataBean> data;

    /**
     * Reports the boolean success field, while the text code is reported as the token-out code.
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

        private String name;
        private String description;
        private int position;
        private List<ImagesBean> images;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getPosition() {
            return position;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean implements Serializable {

            private String imageUrl;
            /**
             * The field name keeps its is prefix, so the accessor is isHomeImg; a missing value
             * leaves the boolean default of false.
             */
            private boolean isHomeImg;

            public String getImageUrl() {
                return imageUrl;
            }

            public boolean isHomeImg() {
                return isHomeImg;
            }
        }
    }
}
