/*
 * Dialog subclass with no behaviour of its own; its constructor only passes the context on to
 * Dialog.
 */
package com.Solderia.Fresh.common.util.upgrade;

import android.app.Dialog;
import android.content.Context;


public class MyDownloadDialog extends Dialog {

    protected MyDownloadDialog(Context context) {
        super(context);
    }

}
