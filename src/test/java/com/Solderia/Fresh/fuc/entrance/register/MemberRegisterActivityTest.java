/*
 * Registers a physical member card from the login screen's member link. The test picks the first
 * market, fills in the card number, phone and passwords, and accepts the agreement. Mismatched
 * passwords must be refused locally before a matching pair goes through. On success the screen
 * finishes, shows the re-login toast and leaves a VIP URL in storage.
 */
package com.Solderia.Fresh.fuc.entrance.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.entrance.EntranceTestCase;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MemberRegisterActivityTest extends EntranceTestCase {

    @Test
    public void registersAPhysicalMemberCard() {
        LoginActivity login = openLogin("login");
        click(login, R.id.login_tv_member_register);
        waitFor(() -> dialog() != null && dialog().isShowing());
        // Row 0 of the market list decides which market the card is registered under.
        tapRow(dialog().findViewById(R.id.dialog_select_rv), 0);
        MemberRegisterActivity activity = launch(MemberRegisterActivity.class, nextStarted());

        type(activity, R.id.member_register_ed_member_number, "88000002");
        type(activity, R.id.member_register_ed_phone, "92345678");
        type(activity, R.id.member_register_ed_password, "card1234");
        type(activity, R.id.member_register_ed_confirm_password, "card4321");
        ((CheckBox) activity.findViewById(R.id.member_register_cb_agreement)).setChecked(true);
        click(activity, R.id.member_register_btn_register);
        // The mismatch is caught on the device: the error toast shows and the screen stays open.
        assertEquals(activity.getString(R.string.register_password_different_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        type(activity, R.id.member_register_ed_confirm_password, "card1234");
        click(activity, R.id.member_register_btn_register);
        waitFor(activity::isFinishing);
        assertEquals("Member card registered, please log in", ShadowToast.getTextOfLatestToast());
        // Registration also stores a VIP URL, so the key must be non-empty afterwards.
        assertFalse(stored("vip_url_key").isEmpty());
    }
}
