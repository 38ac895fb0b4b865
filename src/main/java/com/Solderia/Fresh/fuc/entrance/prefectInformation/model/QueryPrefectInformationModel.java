/*
 * Response carrying one profile object rather than a list. getCode returns the success flag, and
 * getTokenOutCode returns the raw code string. DataBean holds read-only fields that mix plain
 * strings, int codes and KeyValueBean pairs for the choice fields.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation.model;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;

/**
 * The signed-in user's profile that prefills the profile form. gender: 0 man, 1 woman, 2 other;
 * birthMoth 13 = other. The choice fields are key/value pairs.
 */
public class QueryPrefectInformationModel extends BaseResponseModel<Boolean> {

    private boolean success;
    private String code;
    private String message;
    /**
     * A single DataBean, unlike the list-shaped picker responses beside it.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Each name comes in two forms, told apart only by the _ZH and _EN suffixes.
         */
        private String firstName_ZH;
        private String lastName_ZH;
        private String firstName_EN;
        private String lastName_EN;
        private String email;
        /**
         * gender and birthMoth are primitive ints, so they can never be null and their codes are
         * compared as numbers.
         */
        private int gender;
        private int birthMoth;
        private String buildingName;
        private String floor;
        private String units;
        private String cardNo;
        /**
         * The choice fields are KeyValueBean with an int key, while the picker beans in
         * AgeRangeModel, JobModel and FamilyincomModel carry String keys. Matching a stored choice
         * such as key 3 to a picker row therefore needs a conversion, for example
         * String.valueOf(3) equals "3".
         */
        private KeyValueBean ageRange;
        private KeyValueBean job;
        private KeyValueBean familyIncomeRange;
        /**
         * areaName, regionName and housingEstate use the same int-key and text pair. housingEstate
         * has the same id and name shape as HouseSearchModel.DataBean.
         */
        private KeyValueBean areaName;
        private KeyValueBean regionName;
        private KeyValueBean housingEstate;

        public String getFirstName_ZH() {
            return firstName_ZH;
        }

        public String getLastName_ZH() {
            return lastName_ZH;
        }

        public String getFirstName_EN() {
            return firstName_EN;
        }

        public String getLastName_EN() {
            return lastName_EN;
        }

        public String getEmail() {
            return email;
        }

        public int getGender() {
            return gender;
        }

        public int getBirthMoth() {
            return birthMoth;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getFloor() {
            return floor;
        }

        public String getUnits() {
            return units;
        }

        public String getCardNo() {
            return cardNo;
        }

        public KeyValueBean getAgeRange() {
            return ageRange;
        }

        public KeyValueBean getJob() {
            return job;
        }

        public KeyValueBean getFamilyIncomeRange() {
            return familyIncomeRange;
        }

        public KeyValueBean getAreaName() {
            return areaName;
        }

        public KeyValueBean getRegionName() {
            return regionName;
        }

        public KeyValueBean getHousingEstate() {
            return housingEstate;
        }

        /**
         * key is an int code and value is its display text. Because DataBean holds these pairs as
         * fields, KeyValueBean must be Serializable for Java serialization of the whole profile to
         * succeed.
         */
        public static class KeyValueBean implements Serializable {

            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
