/*
 * Serializable holder for one product line to be added to a cart. It carries the product, market
 * and store ids, two flags, a total price and quantity kept as strings, and an optional list of
 * ProductCartDetaile entries. userCardListAdd wraps a list of these for a batch.
 */
package com.Solderia.Fresh.fuc.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class AddProductBean implements Serializable {

    private String productId;
    private String marketId;
    private String storeId;
    /**
     * The getter is isGroup() and the setter is setGroup(), so bean tools that read accessor names
     * see the property as "group", not "isGroup"; the same holds for isSpecification.
     */
    private boolean isGroup;
    private boolean isSpecification;
    /**
     * totalPrice and quantity are strings, so any arithmetic needs parsing by the caller, and no
     * range or format is enforced here.
     */
    private String totalPrice;
    private String quantity;
    /**
     * This is null until setProductCartDetaile is called, and the list reference is stored as
     * given, so later changes to the caller's list show up here.
     */
    private List<ProductCartDetaile> productCartDetaile;

    public String getMarketId() {
        return marketId;
    }

    public List<ProductCartDetaile> getProductCartDetaile() {
        return productCartDetaile;
    }

    public String getProductId() {
        return productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isSpecification() {
        return isSpecification;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setProductCartDetaile(List<ProductCartDetaile> productCartDetaile) {
        this.productCartDetaile = productCartDetaile;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSpecification(boolean specification) {
        isSpecification = specification;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
