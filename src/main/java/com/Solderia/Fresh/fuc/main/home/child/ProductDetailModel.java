/*
 * Response holder for a single product: a success flag, a message, version and code strings, and a
 * DataBean with the product's fields. getCode reports the success flag. Unlike the list, cart and
 * collect models, it does not override getTokenOutCode, and no method here returns the code
 * string.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import com.common.frame.common.base.baseModel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class ProductDetailModel extends BaseResponseModel<Boolean> {

    private String api_version;
    private String code;
    private DataBean data;
    private String message;
    private boolean success;

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    /**
     * Reports the boolean success flag, so a caller checking the code gets true or false, never
     * the code string.
     */
    @Override
    public  Boolean getCode() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The bean is stored as given, with no copy, so later changes to it show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public  String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Implements Serializable, so a product can be written out with Java serialization along with
     * the objects its fields refer to.
     */
    public static class DataBean implements Serializable {

        /**
         * Declared as Object, so a reader must inspect or cast whatever value is stored here.
         */
        private Object component;
        private int id;
        /**
         * The getter is isIsGroup, because the field name already starts with is and the accessor
         * adds another is prefix.
         */
        private boolean isGroup;
        private int marketId;
        /**
         * Both prices are doubles, so decimal amounts are binary approximations; for example, 0.1
         * + 0.2 gives 0.30000000000000004, so format them before display or comparison.
         */
        private double price;
        private double price2;
        private ProductCategoryBean productCategory;
        private String productCode;
        private String productDetails;
        private String productName;
        private int productType;
        private int storeId;
        /**
         * Defaults to false when never set.
         */
        private boolean userIsCollection;
        private String uintName;
        /**
         * The element type is unspecified, so each entry must be checked or cast before use.
         */
        private List<?> productImage;

        public Object getComponent() {
            return component;
        }

        public void setComponent(Object component) {
            this.component = component;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsGroup() {
            return isGroup;
        }

        public void setIsGroup(boolean isGroup) {
            this.isGroup = isGroup;
        }

        public int getMarketId() {
            return marketId;
        }

        public void setMarketId(int marketId) {
            this.marketId = marketId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPrice2() {
            return price2;
        }

        public void setPrice2(double price2) {
            this.price2 = price2;
        }

        public ProductCategoryBean getProductCategory() {
            return productCategory;
        }

        public void setProductCategory(ProductCategoryBean productCategory) {
            this.productCategory = productCategory;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductDetails() {
            return productDetails;
        }

        public void setProductDetails(String productDetails) {
            this.productDetails = productDetails;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public boolean isUserIsCollection() {
            return userIsCollection;
        }

        public void setUserIsCollection(boolean userIsCollection) {
            this.userIsCollection = userIsCollection;
        }

        public String getUintName() {
            return uintName;
        }

        public void setUintName(String uintName) {
            this.uintName = uintName;
        }

        public List<?> getProductImage() {
            return productImage;
        }

        public void setProductImage(List<?> productImage) {
            this.productImage = productImage;
        }

        /**
         * Declares no fields, so an instance holds no category values.
         */
        public static class ProductCategoryBean {
        }
    }
}
