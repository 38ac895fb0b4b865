/*
 * Response for the estate search. getCode gives the success flag as the Boolean the base class is
 * typed with, getTokenOutCode gives the raw code string, and data lists the matching estates.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Housing estates of a region matching a keyword. A picked DataBean is returned as the "houseBean" extra.
 */
public class HouseSearchModel extends BaseResponseModel<Boolean> {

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

    /**
     * Only id and name are kept. Unlike the other list beans in these models, it has setters, so
     * an entry can also be filled in by hand before it is passed on as a Serializable extra.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
