/*
 * Describes one pick-up bill: store and product names, bill number, whether it is already picked
 * up, the QR content and a specification text. It is Serializable, so lists of bills can travel
 * inside Intent extras.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import java.io.Serializable;

public class QueryRepastBean implements Serializable {

    private String storeName;
    private String productName;
    private String billNo;
    /**
     * true marks a bill that is already picked up. The row and the dialog then switch to the
     * finished style, and the confirm action is skipped.
     */
    private boolean billNoStatus;
    /**
     * This value is used twice: it is encoded into the dialog's QR image, and it is sent with the
     * order number to confirm the pick-up.
     */
    private String pickUpOrderQRCode;
    private String specificationDescription;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public boolean isBillNoStatus() {
        return billNoStatus;
    }

    public void setBillNoStatus(boolean billNoStatus) {
        this.billNoStatus = billNoStatus;
    }

    public String getPickUpOrderQRCode() {
        return pickUpOrderQRCode;
    }

    public void setPickUpOrderQRCode(String pickUpOrderQRCode) {
        this.pickUpOrderQRCode = pickUpOrderQRCode;
    }

    public String getSpecificationDescription() {
        return specificationDescription;
    }

    public void setSpecificationDescription(String specificationDescription) {
        this.specificationDescription = specificationDescription;
    }
}
