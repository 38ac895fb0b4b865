package com.Solderia.Fresh.fuc.main.shoppingcart.bean;

import java.util.List;

/**
 * Event carrying the cart detail ids to delete.
 */
public class DelPositionBean {

    private List<Integer> delPositionList;

    public List<Integer> getDelPositionList() {
        return delPositionList;
    }
}
