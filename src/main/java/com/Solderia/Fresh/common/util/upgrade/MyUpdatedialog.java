/*
 * Builds the app's update prompt: a Builder collects a title, a message and up to two button
 * labels with click listeners, and create() inflates the update_dialog_new layout into a dialog
 * styled with mAlertDialog. A button whose label was never set is hidden. A labelled button gets a
 * click handler only when a listener was given, and that handler calls CommonUtil.hideKeyboard
 * with the tapped view before passing the dialog and its BUTTON_POSITIVE or BUTTON_NEGATIVE code
 * to the listener. The finished dialog can't be cancelled by back or outside taps, so the code
 * here closes it only through those listeners.
 */
package com.Solderia.Fresh.common.util.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.CommonUtil;


public class MyUpdatedialog extends Dialog {

    public MyUpdatedialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters only store values and return the builder for chaining; no view is touched until
     * create() runs, so the setters may be called in any order.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private View customView;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }


        public Builder setNegativeButton(String negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }


        /**
         * Each call inflates a fresh layout and returns a new dialog, so one builder can produce
         * several independent dialogs.
         */
        public MyUpdatedialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final MyUpdatedialog dialog = new MyUpdatedialog(context, R.style.mAlertDialog);
            View layout = inflater.inflate(R.layout.update_dialog_new, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A null label hides the button, but an empty string still shows it with no text.
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveButtonText);
                // Without a listener the button is shown but has no click handler from this code,
                // and tapping it does not dismiss the dialog either.
                if (positiveListener != null) {
                    layout.findViewById(R.id.positiveButton).setOnClickListener(view -> {
                        CommonUtil.hideKeyboard(context,view);
                        positiveListener.onClick(dialog,
                        DialogInterface.BUTTON_POSITIVE);
                    });
                }
            } else {
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeButtonText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.negativeButton).setOnClickListener(view -> {
                        CommonUtil.hideKeyboard(context,view);
                        negativeListener.onClick(dialog,
                        DialogInterface.BUTTON_NEGATIVE);
                    });
                }
            } else {
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            if (title != null) {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            }
            // A message takes priority: customView is used only when message is null, and it then
            // replaces every child of the content container.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (customView != null) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(customView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(layout);
            // Together these block the back key and outside touches, so the button listeners must
            // dismiss the dialog themselves.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }


}
