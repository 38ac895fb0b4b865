/*
 * Holds a response that lists magazines, each with an id, a name, a detail URL, a sort value, a
 * status and a nested list of record details. The nested entries carry the same fields as the
 * entries of DiteMagazineDetailsModel. As in that model, getCode answers with the success flag and
 * getTokenOutCode with the code string.
 */
package com.Solderia.Fresh.fuc.main.common.draw.dite_magazine;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class DiteMagazineModel extends BaseResponseModel<Boolean> {

    /**
     * Reached only through getTokenOutCode. No setter exists, and getCode does not use it.
     */
    private String code;
    private String message;
    private String api_version;

    private List<DataBean> data;
    private boolean success;

    @Override
    public String getTokenOutCode() {
        return code;
    }

    /**
     * Reports success as the Boolean code, so a false value here is how callers learn that the
     * request failed.
     */
    @Override
    public Boolean getCode() {
        return success;
    }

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One magazine in the data list. Its fields stay at their Java defaults (null, 0) when the
     * response leaves them out.
     */
    public static class DataBean implements Serializable{
        private String detailUrl;
        private int id;
        private String name;
        private int sort;
        private int status;

        /**
         * Null unless it is filled. Each element describes one record of this magazine.
         */
        private List<DietaryRecordDetailBean> dietaryRecordDetail;

        public String getDetailUrl() {
            return detailUrl;
        }

        public List<DietaryRecordDetailBean> getDietaryRecordDetail() {
            return dietaryRecordDetail;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public void setDietaryRecordDetail(List<DietaryRecordDetailBean> dietaryRecordDetail) {
            this.dietaryRecordDetail = dietaryRecordDetail;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * This must be Serializable because DataBean holds a list of these. Serializing a DataBean
         * also serializes every element, and that would throw NotSerializableException if the
         * element type were not Serializable.
         */
        public static class DietaryRecordDetailBean implements Serializable{
            private String description;
            private int dietaryRecordId;
            private String imageUrl;
            private int languageType;
            private boolean main;
            private int sort;

            /**
             * Declared to return Object even though the field is a String, so callers must cast
             * before they can use the text as a String.
             */
            public Object getDescription() {
                return description;
            }

            public int getDietaryRecordId() {
                return dietaryRecordId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getLanguageType() {
                return languageType;
            }

            public int getSort() {
                return sort;
            }

            public boolean isMain() {
                return main;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDietaryRecordId(int dietaryRecordId) {
                this.dietaryRecordId = dietaryRecordId;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setLanguageType(int languageType) {
                this.languageType = languageType;
            }

            public void setMain(boolean main) {
                this.main = main;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
