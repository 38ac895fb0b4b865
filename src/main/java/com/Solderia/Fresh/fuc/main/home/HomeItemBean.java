/*
 * Carries one row of the home list. The type field holds one of the seven HOME_ITEM_* constants
 * and is returned from getItemType, which the multi-item adapter uses to choose the row's layout
 * and binding. During binding, only the fields matching that type are read: subjectList for
 * special recommend, homeCouponBeanList for favourable goods, homeDietMagazineBeanList for the
 * magazine row, imageUrl for the advertise row, and titleName with titleUrl for the three
 * title-style types.
 */
package com.Solderia.Fresh.fuc.main.home;

import com.Solderia.Fresh.fuc.main.common.draw.dite_magazine.DiteMagazineModel;
import com.Solderia.Fresh.fuc.main.home.child.subject.SubjectListModel;
import com.common.frame.common.adapter.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HomeItemBean implements MultiItemEntity, Serializable {
    /**
     * Values 0 to 6 serve as view types; they must stay distinct because both the layout
     * registration and the adapter's switch key on them.
     */
    public static final int HOME_ITEM_COMMEND_TITLE=0;
    public static final int HOME_ITEM_SPECIAL_RECOMMEND=1;
    public static final int HOME_ITEM_ADVERTISE=2;
    public static final int HOME_ITEM_FAVOURABLE_GOOD=3;
    public static final int HOME_ITEM_DITE_ZHAZHI=4;
    public static final int HOME_ITEM_RECOMMEND_CENTER=5;
    public static final int HOME_ITEM_RECOMMENT_TOPIC=6;

    private int type;
    private List<SubjectListModel.DataBean> subjectList;
    private List<DiteMagazineModel.DataBean> homeDietMagazineBeanList;
    private List<HomeCouponBean> homeCouponBeanList;
    private String imageUrl;
    private String titleName;//每个地方的标题名称
    private int titleUrl;//每个地方的标题图标

    public List<HomeCouponBean> getHomeCouponBeanList() {
        return homeCouponBeanList;
    }

    public void setHomeCouponBeanList(List<HomeCouponBean> homeCouponBeanList) {
        this.homeCouponBeanList = homeCouponBeanList;
    }

    public List<DiteMagazineModel.DataBean> getHomeDietMagazineBeanList() {
        return homeDietMagazineBeanList;
    }

    public void setHomeDietMagazineBeanList(List<DiteMagazineModel.DataBean> homeDietMagazineBeanList) {
        this.homeDietMagazineBeanList = homeDietMagazineBeanList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<SubjectListModel.DataBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectListModel.DataBean> subjectList) {
        this.subjectList = subjectList;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getTitleUrl() {
        return titleUrl;
    }

    /**
     * The value is handed to Glide as a drawable resource id, so it must be a valid resource
     * rather than a URL.
     */
    public void setTitleUrl(int titleUrl) {
        this.titleUrl = titleUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same value as getType; this is the value the adapter reads to pick the row
     * layout.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
