/*
 * Holds a response whose data is a list of entries, each with a description, an image URL, a
 * record id, a language type, a main flag and a sort value. The base response contract is answered
 * from the parsed fields. getCode reports the success flag rather than the code string, and
 * getTokenOutCode hands back the code string. There is no setter for code in this class.
 */
package com.Solderia.Fresh.fuc.main.common.draw.dite_magazine;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class DiteMagazineDetailsModel extends BaseResponseModel<Boolean> {

    /**
     * Read only through getTokenOutCode and never returned by getCode.
     */
    private String code;
    private String message;
    private String api_version;

    /**
     * Stays null until setData runs or the field is written some other way, so callers must check
     * it before iterating.
     */
    private List<DataBean> data;
    private boolean success;

    @Override
    public String getTokenOutCode() {
        return code;
    }

    /**
     * Fills the Boolean type argument of BaseResponseModel with the success flag, so callers of
     * getCode get true or false and never the code string.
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
     * One element of the data list. Because it is Serializable, an entry can be written with Java
     * serialization on its own or as part of the list.
     */
    public static class DataBean implements Serializable{
        private String description;
        private int dietaryRecordId;
        private String imageUrl;
        private int languageType;
        private boolean main;
        private int sort;

        public String getDescription() {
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
