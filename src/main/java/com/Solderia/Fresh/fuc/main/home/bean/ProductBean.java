/*
 * Serializable description of one product, with its ids, two prices, name, code and detail text,
 * and flags for deletion, stock, a time window and whether the user has collected it. It also
 * holds a nested category and a list of images. The nested ProductCategoryBean and
 * ProductImageBean are static and also Serializable, so they can be created without an outer
 * instance and are serialized along with the product. Every accessor only stores or returns a
 * value, and nothing is validated, copied or derived.
 */
package com.Solderia.Fresh.fuc.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable {

    private String component;
    /**
     * The id is an int that defaults to 0 when never set, whereas AddProductBean and
     * SpecificationBean carry productId as a String, so moving an id between them needs a
     * conversion such as String.valueOf(id).
     */
    private int id;
    /**
     * Accessors follow the primitive boolean convention, isDelete()/setDelete() and
     * isOutOfStock()/setOutOfStock(), so bean tools see the properties "delete" and "outOfStock".
     */
    private boolean isDelete;
    private boolean isOutOfStock;
    private String marketId;
    /**
     * There are two separate double prices, both 0.0 until set; nothing here relates one to the
     * other, rounds them or formats them.
     */
    private double price;
    private double price2;
    private ProductCategoryBean productCategory;
    private String productCode;
    private String productDetails;
    private String productName;
    /**
     * The start and end times are plain strings, and productTimeStatus is a separate boolean; the
     * class neither parses the strings nor derives the status from them.
     */
    private String productTimeEndTime;
    private String productTimeStartTime;
    private boolean productTimeStatus;
    private String storeId;
    private String uintName;
    /**
     * Its getter is isUserIsCollection(), so the bean property name is "userIsCollection".
     */
    private boolean userIsCollection;
    /**
     * Unlike the primitive flags above, this is a boxed Boolean, so it can be null; getIsGroup()
     * returns that null, and unboxing it into a boolean would throw a NullPointerException.
     */
    private Boolean isGroup;
    /**
     * This is null until set, and the list is stored and returned by reference, so edits through
     * either side affect this product.
     */
    private List<ProductImageBean> productImage;

    public String getComponent() {
        return component;
    }

    public int getId() {
        return id;
    }

    /**
     * It is named getIsGroup rather than isGroup because the field is a Boolean object, and the
     * JavaBeans is-prefix applies only to the primitive boolean.
     */
    public Boolean getIsGroup() {
        return isGroup;
    }

    public String getMarketId() {
        return marketId;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice2() {
        return price2;
    }

    public ProductCategoryBean getProductCategory() {
        return productCategory;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public List<ProductImageBean> getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTimeEndTime() {
        return productTimeEndTime;
    }

    public String getProductTimeStartTime() {
        return productTimeStartTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUintName() {
        return uintName;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isOutOfStock() {
        return isOutOfStock;
    }

    public boolean isProductTimeStatus() {
        return productTimeStatus;
    }

    public boolean isUserIsCollection() {
        return userIsCollection;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsGroup(Boolean group) {
        isGroup = group;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setOutOfStock(boolean outOfStock) {
        isOutOfStock = outOfStock;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice2(double price2) {
        this.price2 = price2;
    }

    public void setProductCategory(ProductCategoryBean productCategory) {
        this.productCategory = productCategory;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public void setProductImage(List<ProductImageBean> productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTimeEndTime(String productTimeEndTime) {
        this.productTimeEndTime = productTimeEndTime;
    }

    public void setProductTimeStartTime(String productTimeStartTime) {
        this.productTimeStartTime = productTimeStartTime;
    }

    public void setProductTimeStatus(boolean productTimeStatus) {
        this.productTimeStatus = productTimeStatus;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUintName(String uintName) {
        this.uintName = uintName;
    }

    public void setUserIsCollection(boolean userIsCollection) {
        this.userIsCollection = userIsCollection;
    }

    /**
     * Category nested inside a product record, holding its own int id, a name and an image URL
     * string.
     */
    public static class ProductCategoryBean implements Serializable {

        private String categoryName;
        private int id;
        private String imgUrl;

        public String getCategoryName() {
            return categoryName;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Image entry whose productId is an int, matching the type of ProductBean.id rather than the
     * String ids used in the cart beans.
     */
    public static class ProductImageBean implements Serializable {

        private int id;
        private int productId;
        private String url;

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
