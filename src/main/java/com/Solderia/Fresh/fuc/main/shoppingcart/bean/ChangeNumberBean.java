/*
 * Mutable, serializable holder filled field by field through setters. Its five values match the
 * arguments that the cart presenter's checkCart and changeCart take.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.bean;

import java.io.Serializable;

/**
 * A quantity change of one cart line, as strings ready for the request.
 */
public class ChangeNumberBean implements Serializable {

    private String quantity;
    private String productId;
    private String productoldId;
    private String cartDetailId;
    private boolean isParentProduct;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * There is no getter, so the value set here cannot be read back from this object.
     */
    public void setProductoldId(String productoldId) {
        this.productoldId = productoldId;
    }

    public String getCartDetailId() {
        return cartDetailId;
    }

    public void setCartDetailId(String cartDetailId) {
        this.cartDetailId = cartDetailId;
    }

    /**
     * Has no setter, so on an object built through the setters it stays false.
     */
    public boolean isParentProduct() {
        return isParentProduct;
    }
}
