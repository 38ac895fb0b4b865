package com.Solderia.Fresh.common.util.upgrade;

import android.app.Dialog;


public class MyDownloadDialog extends Dialog {

    /**
     * Protected, so only this package or subclasses can create one.
     */
    protected MyDownloadDialog() {
        super(null);
    }

}
