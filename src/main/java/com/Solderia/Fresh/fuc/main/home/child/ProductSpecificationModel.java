/*
 * Wraps a product's option groups. Success, code and message back the base response accessors, and
 * each group carries an id, a name, its quantity bounds and its option list. Option prices are
 * BigDecimal, so totals built from them keep exact decimal amounts.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Option groups of a product (an empty list means none). A group allows minQty to maxQty of its
 * options; each option adds its price, and check is the dialog's selection.
 */
public class ProductSpecificationModel extends BaseResponseModel<Boolean> {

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
         * Together with minQty this bounds how many options of the group may be checked. For
         * example, minQty 1 and maxQty 2 allow one or two checked options, while zero or three
         * fall outside the range.
         */
        private int maxQty;
        private int minQty;
        private List<SpecificationDetaileBean> specificationDetaile;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getMaxQty() {
            return maxQty;
        }

        public int getMinQty() {
            return minQty;
        }

        public List<SpecificationDetaileBean> getSpecificationDetaile() {
            return specificationDetaile;
        }

        public static class SpecificationDetaileBean implements Serializable {

            private int id;
            private String name;
            private BigDecimal price;
            private boolean check;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * Each option keeps its own selection, so a group's checked count comes from counting
             * the options whose check is true, and that count is what the quantity bounds are
             * compared against.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
