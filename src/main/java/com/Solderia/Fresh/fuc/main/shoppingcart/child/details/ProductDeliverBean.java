/*
 * Carries a store id and a list of integer cart detail entries;
 * OrderFormDetailsPresenter.loadPickUpTime serializes it with Gson as the JSON body of the pick-up
 * time request.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import java.io.Serializable;
import java.util.List;

public class ProductDeliverBean implements Serializable {

    private String storeId;
    private List<Integer> userCartDetailList;

    public String getStoreId() {
        return storeId;
    }

    public List<Integer> getUserCartDetailList() {
        return userCartDetailList;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserCartDetailList(List<Integer> userCartDetailList) {
        this.userCartDetailList = userCartDetailList;
    }

}
