/*
 * Walks both forgot-password paths from the login screen, then proves each reset by logging in
 * with the new password. The forgot helper opens the user-type list, taps a row and returns the
 * started intent, and each test launches its own reset screen from that intent. Row 0 leads to the
 * SMS-code reset and row 1 to the card-member reset. SMS codes are read from the test backend
 * rather than from the screen.
 */
package com.Solderia.Fresh.fuc.entrance.forgetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.entrance.EntranceTestCase;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordActivityTest extends EntranceTestCase {

    /** Opens the login screen's "forgot password" list and taps the user type. */
    private Intent forgot(int type) {
        LoginActivity login = openLogin("login");
        click(login, R.id.login_tv_forget_password);
        // The row index is the user type: the tests pass 0 for the phone user and 1 for the card
        // member.
        tapRow(dialog().findViewById(R.id.dialog_select_type_rv), type);
        // The intent is returned rather than launched, because each test opens a different
        // activity class from it.
        return nextStarted();
    }

    @Test
    public void phoneUserResetsThePasswordWithAnSmsCode() {
        ForgetPasswordActivity activity = launch(ForgetPasswordActivity.class, forgot(0));
        type(activity, R.id.forgetpassword_ed_phone, PHONE);
        click(activity, R.id.forgetpassword_tv_phone_code);
        // The code only exists on the backend once the request has gone out, so the test waits for
        // it and settles before typing it.
        waitFor(() -> backend.smsCode(PHONE) != null);
        settle();
        type(activity, R.id.forgetpassword_ed_phone_code, backend.smsCode(PHONE));
        type(activity, R.id.forgetpassword_ed_password, "reset123");
        click(activity, R.id.forgetpassword_btn_accomplish);
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.hint_forget_password_success), ShadowToast.getTextOfLatestToast());
        // A successful login with the new password is the proof that the reset reached the
        // backend, not just the toast.
        logIn(PHONE, "reset123");
    }

    @Test
    public void cardMemberResetsThePasswordWithTheNameOnTheCard() {
        MemberForgetPasswordActivity activity = launch(MemberForgetPasswordActivity.class, forgot(1));
        type(activity, R.id.member_forgetpassword_ed_phone, PHONE);
        type(activity, R.id.member_forgetpassword_ed_firstName, "Tai Man");
        type(activity, R.id.menber_forgetpassword_ed_lastName, "Chan");
        type(activity, R.id.member_forgetpassword_ed_password, "card1234");
        type(activity, R.id.member_forgetpassword_ed_new_password, "card9999");
        click(activity, R.id.member_forgetpassword_btn_accomplish);
        // The new password and its confirmation differ here, so the screen must refuse locally
        // with the mismatch toast and stay open.
        assertEquals(activity.getString(R.string.register_password_different_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Once the confirmation matches the new password, the same submit must go through and
        // finish the screen.
        type(activity, R.id.member_forgetpassword_ed_new_password, "card1234");
        click(activity, R.id.member_forgetpassword_btn_accomplish);
        waitFor(activity::isFinishing);
        logIn(PHONE, "card1234");
    }
}
