/*
 * Response for the agreement pages. getCode returns the success flag as the Boolean the base class
 * is typed with, and getTokenOutCode returns the raw code string. data holds one DataBean per
 * page.
 */
package com.Solderia.Fresh.fuc;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Agreement pages of a market (getAgreement). Ids: 1 service, 2 privacy, 3 VIP, 4 shopping notice,
 * 5 disclaimer, 6 sign-in rules (its name is shown too).
 */
public class AgreementModel extends BaseResponseModel<Boolean> {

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
     * id tells which agreement the entry is, and url is the address of its page. It is
     * Serializable, so a whole entry can go into an Intent extra.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String url;
        private String name;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
