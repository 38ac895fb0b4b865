/*
 * Response listing family income ranges. getCode returns the success flag as the Boolean the base
 * class expects, getTokenOutCode the raw code string, and data the choices in server order.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation.model;

import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * Family income ranges for the profile picker: key is sent back, value is the label shown.
 */
public class FamilyincomModel extends BaseResponseModel<Boolean> {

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
     * Implementing IPickerViewData lets the contrarywind picker label each row through
     * getPickerViewText, which returns value. key stays a String.
     */
    public static class DataBean implements Serializable, IPickerViewData {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        @Override
        public String getPickerViewText() {
            return value;
        }
    }
}
