/*
 * Shows a layout resource as a full-width dialog without a title, and lets callers find its views
 * and attach click handlers by id.
 */
package com.Solderia.Fresh.common.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义布局弹窗，按控件id设置点击事件
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layoutResId) {
        super(context);
        // The title feature must be requested before setContentView; Android rejects it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public View getView(int viewId) {
        return findViewById(viewId);
    }

    public void setOnViewClickListener(int viewId, final OnDialogListener listener) {
        // viewId must exist in the layout, since the view is used without a null check. The
        // listener receives both the dialog and the clicked view.
        getView(viewId).setOnClickListener(v -> listener.onClick(CustomDialog.this, v));
    }

    public interface OnDialogListener {
        void onClick(CustomDialog dialog, View view);
    }
}
