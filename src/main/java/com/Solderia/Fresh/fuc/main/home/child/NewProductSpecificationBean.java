/*
 * Row model for the specification list. itemType chooses between a title row and an option-grid
 * row; title fills title rows, while minSelect, maxSelect and the specification list set a grid
 * row's options and selection limits.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import com.common.frame.common.adapter.entity.MultiItemEntity;

import java.util.List;

public class NewProductSpecificationBean implements MultiItemEntity {
    /**
     * Must be 0 or 1 to match the layouts registered by NewProductSpecificationApadter;
     * getLayoutType and getItemType both return it.
     */
    private int itemType;
    private String title;
    private String subtitle;
    private int minSelect;
    private int maxSelect;
    /**
     * The list is stored by reference, so check flags the adapter sets on its option beans stay
     * here and a later bind sees them.
     */
    private List<ProductSpecificationModel.DataBean.SpecificationDetaileBean> specifications;

    public String getSubtitle() {
        return subtitle;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSpecifications(List<ProductSpecificationModel.DataBean.SpecificationDetaileBean> specifications) {
        this.specifications = specifications;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public void setMinSelect(int minSelect) {
        this.minSelect = minSelect;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getMinSelect() {
        return minSelect;
    }

    public void setTitle(String title) {
        this.title = title;

    }

    public List<ProductSpecificationModel.DataBean.SpecificationDetaileBean> getSpecifications() {
        return specifications;
    }




    public String getTitle() {
        return title;
    }

    public int getLayoutType() {
        return itemType;
    }

    // 布局类型 为0时是标题布局 为1时是规格列表布局
    @Override
    public int getItemType() {
        return itemType;
    }

}
