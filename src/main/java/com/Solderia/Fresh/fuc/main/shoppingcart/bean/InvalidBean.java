package com.Solderia.Fresh.fuc.main.shoppingcart.bean;

import com.Solderia.Fresh.common.weight.cartlayout.bean.CartItemBean;

import java.util.List;

/**
 * The cart's last row: every line that is deleted, out of stock or out of its sale time.
 */
public class InvalidBean extends CartItemBean {

    private List<UserCartDetailsBean> inValidList;

    public List<UserCartDetailsBean> getInValidList() {
        return inValidList;
    }

    public void setInValidList(List<UserCartDetailsBean> inValidList) {
        this.inValidList = inValidList;
    }
}
