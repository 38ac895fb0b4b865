/*
 * Serializable entry for one chosen configuration inside a cart line. It combines int group and
 * product ids with string specification ids and a specificatioStr text, and AddProductBean holds a
 * list of these.
 */
package com.Solderia.Fresh.fuc.main.home.bean;

import java.io.Serializable;

public class ProductCartDetaile implements Serializable {

    /**
     * Both int ids default to 0 when unset, and the class cannot tell that apart from a real id of
     * 0.
     */
    private int productGroupId;
    private int productId;
    /**
     * The specification ids are strings here, while SpecificationBean keeps specificationDetaileId
     * as an int, so a value passed between them needs converting.
     */
    private String specificationDetaileId;
    private String specificationId;
    private String specificatioStr;

    public int getProductGroupId() {
        return productGroupId;
    }

    public int getProductId() {
        return productId;
    }

    public String getSpecificatioStr() {
        return specificatioStr;
    }

    public String getSpecificationDetaileId() {
        return specificationDetaileId;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public void setProductGroupId(int productGroupId) {
        this.productGroupId = productGroupId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSpecificatioStr(String specificatioStr) {
        this.specificatioStr = specificatioStr;
    }

    public void setSpecificationDetaileId(String specificationDetaileId) {
        this.specificationDetaileId = specificationDetaileId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }
}
