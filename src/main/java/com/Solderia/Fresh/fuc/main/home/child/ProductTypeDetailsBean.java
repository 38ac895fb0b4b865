/*
 * Carries one entry of a multi-type list. getItemType reports the itemType set on the entry so a
 * multi-item adapter can pick a layout, and the other fields hold display text, an image URL and
 * an optional product list.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.common.frame.common.adapter.entity.MultiItemEntity;

import java.util.List;

public class ProductTypeDetailsBean implements MultiItemEntity {

    /**
     * Defaults to 0 until setItemType runs, so an entry left unset reports type 0.
     */
    private int itemType;//类型
    private String imageUrl;//图片
    private String title;//标题
    private String subtitle;//副标题
    /**
     * The price is kept as text and returned unchanged, with no number formatting.
     */
    private String price;//金额
    private String unit;//单位
    /**
     * This class offers no setter for sectionIndex or unit, unlike the other fields.
     */
    private int sectionIndex;
    public int getSectionIndex() {
        return sectionIndex;
    }
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    private List<ProductBean> products;

    public String getUnit() {
        return unit;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getItemType() {
        return itemType ;
    }
}
