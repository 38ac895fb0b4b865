package com.Solderia.Fresh.fuc.main.shoppingcart.bean;

import com.Solderia.Fresh.common.weight.cartlayout.bean.CartItemBean;

/**
 * Notice row of the cart showing how many lines were marked down.
 */
public class NormalBean extends CartItemBean {

    private int markdownNumber;

    public int getMarkdownNumber() {
        return markdownNumber;
    }
}
