/*
 * Contract for each row in the flat cart list: an id, a type code compared against the constants
 * below, and a mutable checked state.
 */
package com.Solderia.Fresh.common.weight.cartlayout.bean;

import java.io.Serializable;

public interface ICartItem extends Serializable {

    int TYPE_NORMAL = 0; //普通item

    int TYPE_GROUP = 1; //group

    int TYPE_CHILD = 2; //普通子item(可变)

    /**
     * Rows of this type are not matched by any case in the check dispatch.
     */
    int TYPE_INVALID = 3; //失效item

    /***
     * 获取item的id，用来唯一标识此item
     *
     * @return 返回此条目的唯一ID
     */
    long getItemId();

    /**
     * 获取条目的类型
     */
    int getItemType();

    /**
     * 此条目选中状态
     */
    boolean isChecked();

    void setChecked(boolean checked);

    void setItemId(long itemId);

    void setItemType(int itemType);

}
