/*
 * One cell of the sign-in day grid: the label shown in the cell and a type from 1 to 4.
 * SignInRecordAdapter maps the type to an icon and, for 3 and 4, to color_F95852.
 */
package com.Solderia.Fresh.fuc.main.my.child.signin;

import java.io.Serializable;

public class SignInItemBean implements Serializable{

    private String titleName;
    private int type;

    /***
     *  1：已签到
     *  2：未签到
     *  3：未签到(礼物)
     *  4：已签到（礼物）
     */
    public int getType() {
        return type;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
