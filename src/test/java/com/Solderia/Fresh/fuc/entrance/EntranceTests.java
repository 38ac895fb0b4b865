package com.Solderia.Fresh.fuc.entrance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

/** Screen helpers shared by the entrance tests. */
public final class EntranceTests {

    private EntranceTests() {
    }

    /** Turns the wheel of the picker that is showing to this row and submits it. */
    public static void pick(int row) {
        ViewGroup root = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        find(root, NumberPicker.class).setValue(row);
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and taps this row. */
    public static void tapRow(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on top, or null. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
