/*
 * Serializable cart row that keeps its id, its type code and its checked flag in fields, and reads
 * and writes them directly through the ICartItem accessors.
 */
package com.Solderia.Fresh.common.weight.cartlayout.bean;

import java.io.Serializable;

public class CartItemBean implements ICartItem, Serializable {


    protected long itemId;

    private int itemType;

    /**
     * Starts false, so a new row is unchecked until setChecked is called.
     */
    private boolean isChecked = false;

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


}
