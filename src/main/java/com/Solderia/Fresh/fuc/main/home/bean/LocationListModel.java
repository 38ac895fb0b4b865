/*
 * Wraps the list of markets returned for a position. Success, code and message back the base
 * response accessors, and each entry gives a market's id, name, address and two feature flags.
 */
package com.Solderia.Fresh.fuc.main.home.bean;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Markets near a position, listed for the user to pick one.
 * isShopCar shows the cart, isSignIn enables the daily sign-in.
 */
public class LocationListModel extends BaseResponseModel<Boolean> {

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
        private String address;
        /**
         * The is prefix stays in both flag names, so the accessors are isShopCar and isSignIn, and
         * each flag defaults to false when absent.
         */
        private boolean isShopCar;
        private boolean isSignIn;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public boolean isShopCar() {
            return isShopCar;
        }

        public boolean isSignIn() {
            return isSignIn;
        }
    }
}
