/*
 * Serializable bundle for a product specification choice. It holds the DataBean list, product,
 * market and store ids, three nullable flags, a specificationDetaileId, and price and quantity
 * strings. It shares its id and quantity fields with AddProductBean but uses boxed Boolean flags
 * and a String price in place of totalPrice. Every getter and setter only stores or returns a
 * value.
 */
package com.Solderia.Fresh.fuc.main.home.bean;

import com.Solderia.Fresh.fuc.main.home.child.ProductSpecificationModel;

import java.io.Serializable;
import java.util.List;

public class SpecificationBean implements Serializable {

    /**
     * The list reference is kept as given, so a caller that later changes its list also changes
     * what getDataBeanList returns.
     */
    private List<ProductSpecificationModel.DataBean> dataBeanList;
    private String productId;
    private String marketId;
    private String storeId;
    /**
     * The three flags are Boolean objects, so each may be null: getGroup, getParentProduct and
     * getSpecification return that null, and unboxing it to a boolean throws a
     * NullPointerException. Their get-prefix names make bean tools see the properties "group",
     * "parentProduct" and "specification".
     */
    private Boolean isGroup;
    private Boolean isParentProduct;
    private Boolean isSpecification;
    /**
     * A primitive int that is 0 until set, unlike the String specification ids in
     * ProductCartDetaile.
     */
    private int specificationDetaileId;
    /**
     * price and quantity are strings, so callers parse them before doing arithmetic; no format is
     * checked here.
     */
    private String price;
    private String quantity;

    public List<ProductSpecificationModel.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    public Boolean getGroup() {
        return isGroup;
    }

    public String getMarketId() {
        return marketId;
    }

    public Boolean getParentProduct() {
        return isParentProduct;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public Boolean getSpecification() {
        return isSpecification;
    }

    public int getSpecificationDetaileId() {
        return specificationDetaileId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setDataBeanList(List<ProductSpecificationModel.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public void setGroup(Boolean group) {
        isGroup = group;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setParentProduct(Boolean parentProduct) {
        isParentProduct = parentProduct;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSpecification(Boolean specification) {
        isSpecification = specification;
    }

    public void setSpecificationDetaileId(int specificationDetaileId) {
        this.specificationDetaileId = specificationDetaileId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
