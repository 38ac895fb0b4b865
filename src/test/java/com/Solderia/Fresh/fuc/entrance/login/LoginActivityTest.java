/*
 * Exercises the login screen end to end. The first test switches the country code, toggles
 * password visibility and signs in, then checks the values the app keeps in storage and the start
 * of MainActivity. The second test shows the order in which input is validated and that a server
 * refusal leaves the user signed out. Stored values are read back through the stored helper by
 * key.
 */
package com.Solderia.Fresh.fuc.entrance.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.entrance.EntranceTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends EntranceTestCase {

    @Test
    public void logsInThenStoresTheStateTheAppReads() {
        LoginActivity activity = openLogin("login");
        click(activity, R.id.login_tv_phone_type);
        // Row 1 of the country-code list reads "+86"; picking row 0 afterwards sets the code back,
        // and the stored value "852" later confirms it.
        pick(1);
        assertEquals("+86", text(activity, R.id.login_tv_phone_type));
        click(activity, R.id.login_tv_phone_type);
        pick(0);
        type(activity, R.id.login_ed_phone, PHONE);
        type(activity, R.id.login_ed_password, PASSWORD);
        EditText password = activity.findViewById(R.id.login_ed_password);
        // Tapping the eye icon once must drop the password mask, and tapping it again must restore
        // it, so the toggle works in both directions.
        click(activity, R.id.login_iv_visibility);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity, R.id.login_iv_visibility);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(activity, R.id.login_btn_login);
        waitFor(activity::isFinishing);

        // These keys are what the rest of the app reads after login, so each one is checked for
        // the account that just signed in.
        assertEquals("true", stored("isLogin"));
        assertEquals("852", stored("fresh_countrycode_key"));
        // The token comes from the backend and varies, so only its presence is checked.
        assertFalse(stored("fresh_token_key").isEmpty());
        assertEquals("88000001", stored("fresh_cardid_key"));
        assertEquals("Chan", stored("fresh_name_key"));
        assertEquals("1", stored("marketstor_shop_code_key"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        LoginActivity activity = openLogin("login");
        // Validation runs in a fixed order: an empty phone is reported first, then an empty
        // password, and only then is the server asked.
        click(activity, R.id.login_btn_login);
        assertEquals(activity.getString(R.string.input_phoneformat_null), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.login_ed_phone, PHONE);
        click(activity, R.id.login_btn_login);
        assertEquals(activity.getString(R.string.hint_phone_password_null), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.login_ed_password, "wrong123");
        click(activity, R.id.login_btn_login);
        // The refusal text comes from the server response, so the test waits for it instead of
        // comparing a local string resource.
        waitFor(() -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused login the isLogin key must read back empty, not "true".
        assertEquals("", stored("isLogin"));
        assertFalse(activity.isFinishing());
    }
}
