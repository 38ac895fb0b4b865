/*
 * Cart row that also holds its child rows; setChilds stores the given list reference as is, with
 * no copy or null check.
 */
package com.Solderia.Fresh.common.weight.cartlayout.bean;

import java.io.Serializable;
import java.util.List;

public class GroupItemBean extends CartItemBean implements IGroupItem<ChildItemBean>, Serializable {


    private List<ChildItemBean> childs;

    @Override
    public List<ChildItemBean> getChilds() {
        return childs;
    }

    @Override
    public void setChilds(List<ChildItemBean> nodes) {
        childs = nodes;
    }
}
