/*
 * Wraps the featured subjects of a market. Success, code and message back the base response
 * accessors, and each subject has a string id, a name, a sort value and an ordered image list.
 */
package com.Solderia.Fresh.fuc.main.home.child.subject;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Featured subjects of a market. Subjects with sort 0 stay off the home page; image 0 is the card,
 * image 1 the header.
 */
public class SubjectListModel extends BaseResponseModel<Boolean> {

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
        private String name;
        /**
         * An int that is 0 when absent, which puts the subject in the group kept off the home
         * page.
         */
        private int sort;
        private List<ImagesBean> images;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        /**
         * Images are read by position, so a list with fewer than two entries has no header
         * picture; check the size before reading index 1.
         */
        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean implements Serializable {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
