package com.Solderia.Fresh.common.weight.tab;

/**
 * One item of the BottomTabLayout: its title, the text colours and the icons of the normal and
 * the selected state (colour and icon resource ids).
 */
public class BottomTab {

    private String title;
    private int textColorNormal;
    private int textColorSelected;
    private int iconNormal;
    private int iconPressed;

    /**
     * The bar uses neither id (the tab's configuration id) nor the other normal icons iconNormal2
     * and iconNormalCopy; it shows iconNormal.
     */
    public BottomTab(int id, String title, int textColorNormal, int textColorSelected, int iconNormal,
                     int iconNormal2, int iconNormalCopy, int iconPressed) {
        this.title = title;
        this.textColorNormal = textColorNormal;
        this.textColorSelected = textColorSelected;
        this.iconNormal = iconNormal;
        this.iconPressed = iconPressed;
    }

    public String getTitle() {
        return title;
    }

    public int getTextColorNormal() {
        return textColorNormal;
    }

    public int getTextColorSelected() {
        return textColorSelected;
    }

    public int getIconNormal() {
        return iconNormal;
    }

    public int getIconPressed() {
        return iconPressed;
    }
}
