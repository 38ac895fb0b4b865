/*
 * One cell of the stamp grid: whether a stamp is filled, and the image url to show for a filled
 * cell.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing.child;

import java.io.Serializable;

public class PrintingItemBean implements Serializable {

    private String url;
    /**
     * When false, the url is not used and PrintingListAdapter shows the local gray stamp.
     */
    private boolean isShow;

    public String getUrl() {
        return url;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
