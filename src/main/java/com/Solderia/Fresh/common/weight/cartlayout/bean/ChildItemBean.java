package com.Solderia.Fresh.common.weight.cartlayout.bean;

/**
 * Child row of a cart group; groupId is the item id of its group row.
 */
public class ChildItemBean extends CartItemBean implements IChildItem {

    private int groupId;

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
