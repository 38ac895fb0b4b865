/*
 * Holds a two-level list of areas, each with the regions under it, read from a JSON reply shaped
 * as the block comment shows. Both nested beans implement IPickerViewData, so their lists can be
 * handed straight to a picker: an area shows its areaName and a region shows its regionName.
 * Status handling matches the other reply models: getCode returns the success flag boxed as a
 * Boolean, and getTokenOutCode returns the code string. Neither the area list nor any region list
 * is guaranteed to be non-null, so callers must check before iterating.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation.model;

import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class AreaModel extends BaseResponseModel<Boolean> {

    /**
     * api_version : string
     * code : string
     * data : [{"areaName":"string","id":0,"regionList":[{"id":0,"regionName":"string"}]}]
     * message : string
     * success : true
     */

    private String api_version;
    private String message;
    private boolean success;
    /**
     * Has no setter; getTokenOutCode is its only reader.
     */
    private String code;
    /**
     * One entry per area, in reply order; null unless set.
     */
    private List<DataBean> data;

    public String getApi_version() {
        return api_version;
    }


    /**
     * Returns success rather than code, boxed to Boolean.
     */
    public Boolean getCode() {
        return success;
    }

    public String getTokenOutCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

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


    /**
     * One area, with its id and the regions beneath it. The picker label is areaName, so an area
     * with no name shows a null label.
     */
    public static class DataBean implements Serializable, IPickerViewData {
        /**
         * areaName : string
         * id : 0
         * regionList : [{"id":0,"regionName":"string"}]
         */

        private String areaName;
        private int id;
        /**
         * Regions belonging to this area; null when the reply omits regionList, empty when it
         * sends an empty array.
         */
        private List<RegionListBean> regionList;

        public String getAreaName() {
            return areaName;
        }

        public int getId() {
            return id;
        }

        /**
         * What a picker displays for this area; it is the same value getAreaName returns.
         */
        @Override
        public String getPickerViewText() {
            return areaName;
        }

        public List<RegionListBean> getRegionList() {
            return regionList;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRegionList(List<RegionListBean> regionList) {
            this.regionList = regionList;
        }

        /**
         * A single region, identified by id; the picker shows its regionName.
         */
        public static class RegionListBean implements Serializable, IPickerViewData {
            /**
             * id : 0
             * regionName : string
             */

            private int id;
            private String regionName;

            public int getId() {
                return id;
            }

            /**
             * Picker label for this region; the same value getRegionName returns.
             */
            @Override
            public String getPickerViewText() {
                return regionName;
            }

            public String getRegionName() {
                return regionName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }
        }
    }
}
