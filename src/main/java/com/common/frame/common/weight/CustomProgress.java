/*
 * Builds three dialogs in code, a loading spinner with optional text, a message with cancel and OK
 * buttons, and a message with one button, and shows them one at a time. Each public show method
 * assembles a LinearLayout from the newContent, newText, newMessage and newButton helpers and
 * passes it to showContent, which closes any dialog still open before creating a fresh untitled
 * Dialog.
 */
package com.common.frame.common.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载弹窗与提示弹窗
 */
public class CustomProgress {
    protected final Context context;
    protected Dialog dialog;

    public CustomProgress(Context context) {
        this.context = context;
    }

    /**
     * 加载中弹窗
     */
    public void show(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        LinearLayout content = newContent(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(new ProgressBar(context));
        // An empty or null message leaves only the spinner.
        if (!TextUtils.isEmpty(message)) {
            content.addView(newText(message));
        }
        showContent(content, cancelable, cancelListener);
    }

    /**
     * 提示弹窗：确认与取消按钮
     */
    public void showMessageDialog(String message, String title, View.OnClickListener cancelListener, View.OnClickListener okListener, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        LinearLayout content = newMessage(message, title);
        LinearLayout buttons = newContent(LinearLayout.HORIZONTAL);
        // Labels come from the platform's cancel and OK strings; a null listener makes that button
        // just dismiss the dialog.
        buttons.addView(newButton(context.getString(android.R.string.cancel), cancelListener));
        buttons.addView(newButton(context.getString(android.R.string.ok), okListener));
        content.addView(buttons);
        showContent(content, cancelable, onCancelListener);
    }

    /**
     * 提示弹窗：一个确认按钮
     */
    public void showMessage(String message, String title, String okText, View.OnClickListener okListener, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        LinearLayout content = newMessage(message, title);
        content.addView(newButton(okText, okListener));
        showContent(content, cancelable, onCancelListener);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    protected LinearLayout newMessage(String message, String title) {
        LinearLayout content = newContent(LinearLayout.VERTICAL);
        // The title is skipped when empty and drawn larger than the body text, 18 against 15.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = newText(title);
            titleView.setTextSize(18);
            content.addView(titleView);
        }
        content.addView(newText(message));
        return content;
    }

    protected LinearLayout newContent(int orientation) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(orientation);
        // 16 dp converted by density and truncated: density 1.33 gives 21.28, so 21 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        return content;
    }

    protected TextView newText(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(15);
        // This padding is raw pixels, not dp, so it looks smaller on dense screens.
        textView.setPadding(16, 16, 16, 16);
        return textView;
    }

    protected Button newButton(String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        // With no listener the button closes the dialog; with one, that listener must dismiss it
        // if closing is wanted.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            } else {
                dismiss();
            }
        });
        return button;
    }

    protected void showContent(View content, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Dismissing first keeps one open dialog per instance, since the dialog field is replaced
        // next and an older window could no longer be closed through it.
        dismiss();
        dialog = new Dialog(context);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        // cancelListener fires on a cancel, such as the back key when cancelable is true, not on a
        // dismiss from a button.
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }
}
