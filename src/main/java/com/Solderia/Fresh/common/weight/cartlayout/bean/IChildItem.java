package com.Solderia.Fresh.common.weight.cartlayout.bean;

/**
 * Child item definition.
 */

public interface IChildItem extends ICartItem {

    /**
     * Get the group id
     */
    int getGroupId();

    /**
     * Setting the group id
     * @param groudId
     */
    void setGroupId(int groudId);

}
