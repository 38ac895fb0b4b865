/*
 * Serializable wrapper for a list of AddProductBean cart lines; the list is stored and returned by
 * reference and is null until set.
 */
package com.Solderia.Fresh.fuc.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class userCardListAdd implements Serializable {

    private List<AddProductBean> list;

    public List<AddProductBean> getList() {
        return list;
    }

    public void setList(List<AddProductBean> list) {
        this.list = list;
    }
}
