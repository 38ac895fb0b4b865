/*
 * Exercises the account security screens for a signed-in user. It sets a gesture pattern through
 * SetGesturePasswordActivity and closes it through CloseGestureLockActivity, calling
 * onGestureDrawn directly instead of drawing. It changes the login password, which ends the local
 * session, and confirms the pay password dialog. Results that Robolectric does not route between
 * activities are fed back by hand, and the gesture state is read through AppSettingUtil.
 */
package com.Solderia.Fresh.fuc.main.my.child.account_security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.Md5Utils;
import com.Solderia.Fresh.fuc.main.my.Shopper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountSecurityTest extends AppTestCase {

    /** The switch opens the set screen, the pattern drawn twice must match; then the stored pattern closes it, five wrong tries end it. */
    @Test
    public void gestureSwitchSetsAndClosesThePattern() {
        login();
        AccountSecurityActivity security = launch(AccountSecurityActivity.class);
        // This device has no fingerprint hardware (no AndroidKeyStore): the fingerprint switch is hidden.
        assertEquals(View.GONE, security.findViewById(R.id.account_security_rl_fingerprint_login).getVisibility());
        click(security, R.id.account_security_iv_gesture_login);
        // The switch starts the set screen for a result. The test takes that intent and launches
        // the screen itself.
        Intent setIntent = shadowOf(security).getNextStartedActivityForResult().intent;
        SetGesturePasswordActivity set = launch(SetGesturePasswordActivity.class, setIntent);
        // A null drawing counts as too short and shows the safe_pointless hint.
        set.onGestureDrawn(null);
        assertEquals(set.getString(R.string.safe_pointless), text(set, R.id.tv_hint_draw));
        set.onGestureDrawn("0124");
        assertEquals(set.getString(R.string.safe_again), text(set, R.id.tv_hint_draw));
        // The first valid pattern asks for a repeat. The mismatching 0125 resets the sequence, so
        // 0124 must be drawn twice more, and the second drawing confirms it.
        set.onGestureDrawn("0125");
        assertEquals(set.getString(R.string.safe_reset), text(set, R.id.tv_hint_draw));
        set.onGestureDrawn("0124");
        set.onGestureDrawn("0124");
        waitFor(set::isFinishing);
        assertTrue(AppSettingUtil.isGestureEnabled(security, false));
        // Robolectric does not deliver the result between these activities, so the set screen's
        // result is passed to the security screen by hand to trigger its success toast.
        shadowOf(security).receiveResult(setIntent, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        assertEquals(security.getString(R.string.safe_setgesture_success), ShadowToast.getTextOfLatestToast());

        // With the gesture on, the same switch now starts CloseGestureLockActivity.
        click(security, R.id.account_security_iv_gesture_login);
        Intent closeIntent = shadowOf(security).getNextStartedActivityForResult().intent;
        assertEquals(CloseGestureLockActivity.class.getName(), closeIntent.getComponent().getClassName());
        CloseGestureLockActivity close = launch(CloseGestureLockActivity.class, closeIntent);
        // Each of tries 1 to 4 is wrong, and the hint shows the attempts left as 5 minus tries (4,
        // 3, 2, 1).
        for (int tries = 1; tries < 5; tries++) {
            close.onGestureDrawn("4210");
            assertEquals(close.getString(R.string.login_gesture_hint, 5 - tries), text(close, R.id.close_gesture_tv_hint_draw));
        }
        // The fifth wrong drawing finishes the screen but leaves the gesture enabled.
        close.onGestureDrawn("4210");
        assertTrue(close.isFinishing());
        assertTrue(AppSettingUtil.isGestureEnabled(security, false));

        // A new close screen from the same intent starts with a fresh count of attempts. The
        // stored pattern then finishes it with "success" and turns the gesture off.
        close = launch(CloseGestureLockActivity.class, closeIntent);
        close.onGestureDrawn("0124");
        assertTrue(close.isFinishing());
        assertEquals("success", shadowOf(close).getResultIntent().getStringExtra("closeGesturePassword"));
        assertFalse(AppSettingUtil.isGestureEnabled(security, false));
    }

    @Test
    public void loginPasswordChangeNeedsTheOldPassword() {
        login();
        AlterPasswordActivity alter = launch(AlterPasswordActivity.class);
        // Only the new password is typed, so the empty old password is refused before any request
        // is made.
        type(alter, R.id.alter_password_ed_new_password, "xyz67890");
        click(alter, R.id.alter_password_btn_accomplish);
        assertEquals(alter.getString(R.string.hint_alter_old_password_null), ShadowToast.getTextOfLatestToast());

        type(alter, R.id.alter_password_ed_old_password, "abc99999");
        click(alter, R.id.alter_password_btn_accomplish);
        // A wrong old password reaches the server, which refuses it with this toast.
        waitFor(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));

        type(alter, R.id.alter_password_ed_old_password, PASSWORD);
        click(alter, R.id.alter_password_btn_accomplish);
        waitFor(() -> alter.getString(R.string.alter_password_success_).equals(ShadowToast.getTextOfLatestToast()));
        // After a successful change, isLogin is cleared to an empty string, which ends the local
        // session.
        assertEquals("", stored("isLogin"));
        // The login endpoint accepting the MD5 of the new password shows that the change reached
        // the server.
        assertTrue(Shopper.call("api/appuser/login", "{\"phone\":\"" + PHONE + "\",\"password\":\"" + Md5Utils.md5("xyz67890") + "\"}")
                .get("success").getAsBoolean());
    }

    @Test
    public void payPasswordScreenConfirmsAsWritten() {
        AlterPayPasswordActivity pay = launch(AlterPayPasswordActivity.class);
        // Runs without login. Confirming shows a dialog whose success title is found by its text.
        click(pay, R.id.alter_pay_password_btn_ensure);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Shopper.withText(dialog, pay.getString(R.string.alter_password_success_title)));
    }
}
