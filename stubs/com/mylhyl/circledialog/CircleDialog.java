// Stand-in for CircleDialog (com.mylhyl.circledialog): a list of items with a negative button, shown as an androidx AlertDialog.
package com.mylhyl.circledialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;

/**
 * An androidx AlertDialog here, not the library's own rounded dialog.
 */
public class CircleDialog {

    public static class Builder {

        private final FragmentActivity activity;
        private final DialogParams dialogParams = new DialogParams();
        private final ButtonParams negativeParams = new ButtonParams();
        private String[] items;
        private AdapterView.OnItemClickListener itemClickListener;
        private String negativeText;
        private View.OnClickListener negativeListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(dialogParams);
            return this;
        }

        /**
         * A tap on an item closes the dialog and reaches the listener with the list, the item's view and its position.
         */
        public Builder setItems(String[] items, AdapterView.OnItemClickListener listener) {
            this.items = items;
            itemClickListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton configButton) {
            configButton.onConfig(negativeParams);
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (items != null) {
                builder.setItems(items, (dialog, which) -> {
                    ListView listView = ((AlertDialog) dialog).getListView();
                    itemClickListener.onItemClick(listView, listView.getChildAt(which - listView.getFirstVisiblePosition()), which, which);
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, (dialog, which) -> {
                    if (negativeListener != null) {
                        negativeListener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                });
            }
            AlertDialog dialog = builder.create();
            // Only the window animation is applied; the library's dialog parameters also cover
            // such things as gravity and width.
            if (dialogParams.animStyle != 0) {
                dialog.getWindow().setWindowAnimations(dialogParams.animStyle);
            }
            dialog.show();
            // Only the negative button's text colour is applied; the library's button parameters
            // also cover its text size and background.
            if (negativeParams.textColor != 0 && negativeText != null) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(negativeParams.textColor);
            }
            return dialog;
        }
    }
}
