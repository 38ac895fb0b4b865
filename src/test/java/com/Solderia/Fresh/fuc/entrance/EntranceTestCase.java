package com.Solderia.Fresh.fuc.entrance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Screen helpers of the entrance tests: pickers, dialogs, list rows, the login screen. */
public abstract class EntranceTestCase extends AppTestCase {

    /** A phone user of the stand-in's seed with no member card (password PASSWORD). */
    protected static final String PHONE_USER = "51234567";

    /** The login screen as the app opens it, with this activity_key. */
    protected static LoginActivity openLogin(String activityKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("activity_key", activityKey);
        return launch(LoginActivity.class, intent);
    }

    /** Logs in through the login screen, as a user does. */
    protected static void logIn(String phone, String password) {
        LoginActivity login = openLogin("other");
        type(login, R.id.login_ed_phone, phone);
        type(login, R.id.login_ed_password, password);
        click(login, R.id.login_btn_login);
        waitFor(login::isFinishing);
    }

    /** Turns the wheel of the picker that is showing to this row and submits it. */
    protected static void pick(int row) {
        ViewGroup root = dialog().findViewById(android.R.id.content);
        find(root, NumberPicker.class, null).setValue(row);
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and taps this row. */
    protected static void tapRow(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the dialog on top is showing this text. */
    protected static boolean dialogShows(String text) {
        return dialog() != null && dialog().isShowing() && find(dialog().getWindow().getDecorView(), TextView.class, text) != null;
    }

    /** Taps the view showing this text in the dialog on top. */
    protected static void tapInDialog(String text) {
        find(dialog().getWindow().getDecorView(), TextView.class, text).performClick();
        settle();
    }

    protected static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The dialog on top, or null. */
    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
