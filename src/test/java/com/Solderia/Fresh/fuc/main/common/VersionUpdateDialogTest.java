/*
 * Checks the version-update dialog from the draw-settings screen. The first test has the backend
 * release a newer version than 1.3.7, shows the dialog with the download info from the app config
 * and checks that both buttons have room for their whole word. It then expects the positive button
 * to start a VIEW intent on the backend's download page. The second test shows that a check with
 * nothing cached only toasts an error, and that cached info for the same version shows a remind
 * dialog.
 */
package com.Solderia.Fresh.fuc.main.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.SPUtil;
import com.Solderia.Fresh.fuc.main.common.draw.setting.DrawSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VersionUpdateDialogTest extends AppTestCase {

    /**
     * Depth-first search through a view tree for a TextView whose text equals the given string;
     * the loop condition re-checks for a ViewGroup, so a leaf view skips the loop and returns
     * false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The dialog is wide enough for the button's whole word. */
    private static void showsWholeWord(TextView button) {
        // The word is read from the button's text layout, so the button must already be laid out,
        // which is why settle runs first.
        String word = button.getLayout().getText().toString();
        // The button width must cover the measured word plus the left and right padding. For
        // example, a 100 px word with 16 px of padding on each side needs a width of at least 132.
        assertTrue(button.getWidth() >= button.getPaint().measureText(word) + button.getTotalPaddingLeft() + button.getTotalPaddingRight());
    }

    @Test
    public void theUpdateShowsItsButtonsAndGoingToItOpensTheDownload() {
        // A released version 1.4.0 is newer than the 1.3.7 passed to getAppConfig, so the config
        // reports an update.
        backend.releaseVersion("1.4.0");
        DrawSettingActivity activity = launch(DrawSettingActivity.class);
        // as the home screen does with the download info the start screen cached
        new VersionUpdateDialog(activity).checkUpdate(false, service().getAppConfig(0, "1.3.7").blockingFirst().getData().getDownLoadInfo(), true);
        settle();
        showsWholeWord(ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton));
        showsWholeWord(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download link is the backend's base URL followed by "page/download".
        assertEquals(backend.url() + "page/download", download.getDataString());
    }

    @Test
    public void theSettingsCheckSaysWhenNothingIsKnownAndWhenUpToDate() {
        DrawSettingActivity activity = launch(DrawSettingActivity.class);
        // Without cached download info under updateBeanKey, the update check only shows this error
        // toast.
        click(activity, R.id.draw_setting_tv_update);
        assertEquals("系統錯誤", ShadowToast.getTextOfLatestToast());

        // the download info as the start screen caches it: the same version as this one
        SPUtil.putObject(activity, "updateBeanKey", service().getAppConfig(0, "1.3.7").blockingFirst().getData().getDownLoadInfo());
        click(activity, R.id.draw_setting_tv_update);
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind.isShowing());
        // The message is looked for anywhere in the dialog's decor view, so the test does not
        // depend on a particular view id.
        assertTrue(shows(remind.getWindow().getDecorView(), "You have the latest version"));
    }
}
