/*
 * Builds the project's dialogs from the parent's helpers. Each method assembles a vertical content
 * layout of a message or an input field, adds a horizontal row of buttons, and passes it to
 * showContent with the cancel settings.
 */
package com.Solderia.Fresh.common.weight;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.Solderia.Fresh.R;

/**
 * 项目弹窗：提示、输入与结果弹窗
 */
public class CustomProgress extends com.common.frame.common.weight.CustomProgress {

    public CustomProgress(Context context) {
        super(context);
    }

    /**
     * 提示弹窗，取消文字为空时只有确认按钮
     */
    public void showDialog(String message, String title, String cancelText, String okText, View.OnClickListener cancelListener, View.OnClickListener okListener, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        LinearLayout content = newMessage(message, title);
        LinearLayout buttons = newContent(LinearLayout.HORIZONTAL);
        // When cancelText is null or empty, the cancel button is left out and only the confirm
        // button remains.
        if (!TextUtils.isEmpty(cancelText)) {
            buttons.addView(newButton(cancelText, cancelListener));
        }
        // The confirm button is always added, and always after cancel, so it sits on the right.
        buttons.addView(newButton(okText, okListener));
        content.addView(buttons);
        showContent(content, cancelable, onCancelListener);
    }

    /**
     * 输入弹窗，确认时回调输入内容
     */
    public void showEditDialog(String hint, View.OnClickListener cancelListener, boolean cancelable, DialogInterface.OnCancelListener onCancelListener, OnEditGetClickListener editGetClickListener) {
        LinearLayout content = newContent(LinearLayout.VERTICAL);
        EditText editText = new EditText(context);
        editText.setHint(hint);
        content.addView(editText);
        LinearLayout buttons = newContent(LinearLayout.HORIZONTAL);
        buttons.addView(newButton(context.getString(R.string.common_cancel), cancelListener));
        // The text is trimmed before it is passed on, so "  12 " arrives as "12".
        // editGetClickListener must be non-null when the button is clicked.
        buttons.addView(newButton(context.getString(R.string.common_ensure), v -> editGetClickListener.onEditGet(v, editText.getText().toString().trim())));
        content.addView(buttons);
        showContent(content, cancelable, onCancelListener);
    }

    /**
     * 结果弹窗：成功或失败
     */
    public void showResult(boolean success, View.OnClickListener cancelListener, View.OnClickListener okListener, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        // The result dialog has an empty title and always shows both buttons, since its cancel
        // text is never empty.
        showDialog(context.getString(success ? R.string.progress_result_success : R.string.progress_result_failure), "",
                context.getString(R.string.common_cancel), context.getString(R.string.common_ensure), cancelListener, okListener, cancelable, onCancelListener);
    }

    public interface OnEditGetClickListener {
        void onEditGet(View v, String value);
    }
}
