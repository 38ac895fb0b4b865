/*
 * Drives new-user registration from the login screen. openRegister picks the second market, checks
 * that its id travels as "marketId" "2" and launches the register screen. getCode requests an SMS
 * code and waits until the backend holds it. The long test registers NEW_PHONE, fills in every
 * profile field and picks an estate through the search screen. It then binds a card through the
 * scan screen, returning each screen's result to the profile by hand with receiveResult. It
 * submits once the required agreement is ticked and finally logs in to check the saved name and
 * card. The second test shows that the server refuses a code that differs from the one it sent.
 */
package com.Solderia.Fresh.fuc.entrance.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.entrance.EntranceTestCase;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.BindingCardActivity;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.HouseSearchActivity;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.PrefectInformationActivity;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends EntranceTestCase {

    /**
     * The phone number both tests register as a new account.
     */
    private static final String NEW_PHONE = "61234567";

    /** From the login screen's register link through the market list to the register screen. */
    private RegisterActivity openRegister() {
        LoginActivity login = openLogin("login");
        click(login, R.id.login_tv_register);
        waitFor(() -> dialog() != null && dialog().isShowing());
        tapRow(dialog().findViewById(R.id.dialog_select_rv), 1);
        Intent register = nextStarted();
        assertEquals("2", register.getStringExtra("marketId"));
        return launch(RegisterActivity.class, register);
    }

    /**
     * The code is read from the backend, so the helper waits until the backend has one and then
     * settles the screen's own handling of the request.
     */
    private void getCode(RegisterActivity activity, String phone) {
        type(activity, R.id.register_ed_phone, phone);
        click(activity, R.id.register_tv_phone_code);
        waitFor(() -> backend.smsCode(phone) != null);
        settle();
    }

    @Test
    public void choosesAMarketRegistersAndCompletesTheProfile() {
        // The camera grant is needed later, when the profile's card binding opens the scan screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RegisterActivity register = openRegister();
        click(register, R.id.register_agreement);
        Intent agreement = nextStarted();
        assertEquals(ProtocolWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement link must open the web view on the privacy URL already kept in storage,
        // and that URL must not be empty.
        assertEquals(stored("privacy_url_key"), agreement.getStringExtra("url"));
        assertFalse(stored("privacy_url_key").isEmpty());

        getCode(register, NEW_PHONE);
        assertEquals(register.getString(R.string.get_phone_code_success), ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_ed_phone_code, backend.smsCode(NEW_PHONE));
        type(register, R.id.register_ed_password, "new12345");
        ((CheckBox) register.findViewById(R.id.register_cb_agreement)).setChecked(true);
        click(register, R.id.register_btn_register);
        waitFor(register::isFinishing);

        // A finished registration starts the profile screen with "activity" set to "new", the
        // new-user mode of the profile form.
        Intent next = nextStarted();
        assertEquals("new", next.getStringExtra("activity"));
        PrefectInformationActivity profile = launch(PrefectInformationActivity.class, next);
        dialog().dismiss();
        type(profile, R.id.et_activity_prefect_information_english_name, "Ka Yan");
        type(profile, R.id.et_activity_prefect_information_english_total_name, "Ho");
        type(profile, R.id.ed_activity_prefect_information_email, "kayan@mail.example");
        // Each choose call opens a field's picker and takes a fixed row. The area is set before
        // the district, and district row 1 is then checked by name.
        choose(profile, R.id.tv_activity_prefect_information_sex, 1);
        choose(profile, R.id.tv_activity_prefect_information_age, 1);
        choose(profile, R.id.tv_activity_prefect_information_birth_month, 2);
        choose(profile, R.id.tv_activity_prefect_information_area, 0);
        choose(profile, R.id.tv_activity_prefect_information_district, 1);
        choose(profile, R.id.tv_activity_prefect_information_job, 0);
        choose(profile, R.id.tv_activity_prefect_information_family, 0);
        assertEquals("Sham Shui Po", text(profile, R.id.tv_activity_prefect_information_district));

        click(profile, R.id.tv_activity_prefect_information_hosing_estate);
        Intent search = nextStarted();
        HouseSearchActivity houses = launch(HouseSearchActivity.class, search);
        tapRow(houses.findViewById(R.id.house_search_rv), 0);
        // The search screen's result intent is handed to the profile by hand, which is how the
        // chosen estate reaches the form here.
        shadowOf(profile).receiveResult(search, Activity.RESULT_OK, shadowOf(houses).getResultIntent());
        assertEquals("Lai Kok Estate", text(profile, R.id.tv_activity_prefect_information_hosing_estate));

        click(profile, R.id.rl_activity_memeber_binding_card);
        Intent card = nextStarted();
        BindingCardActivity binding = launch(BindingCardActivity.class, card);
        click(binding, R.id.bindingcard_iv_scan);
        // The scan screen's answer is faked with a fixed card number, which is read again from
        // storage after the final login.
        shadowOf(binding).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("codeResult", "88000003"));
        click(binding, R.id.bindingcard_bt_bindingcard);
        // The bind screen's result goes back to the profile, whose card row title must switch to
        // the bound state.
        shadowOf(profile).receiveResult(card, Activity.RESULT_OK, shadowOf(binding).getResultIntent());
        assertEquals(profile.getString(R.string.prefect_information_to_bind_success), text(profile, R.id.tv_activity_memeber_binding_card_title));

        ((CheckBox) profile.findViewById(R.id.pi_cb_phone_generalize)).setChecked(true);
        click(profile, R.id.btn_prefect_information_submit);
        // With only the phone-promotion box ticked, submit is refused with the agreement hint, so
        // the third agreement box is required.
        assertEquals(profile.getString(R.string.hint_agreement_select_null), ShadowToast.getTextOfLatestToast());
        ((CheckBox) profile.findViewById(R.id.cb_activity_member_add_agree_three)).setChecked(true);
        click(profile, R.id.btn_prefect_information_submit);
        waitFor(profile::isFinishing);
        assertEquals(profile.getString(R.string.hint_add_user_success), ShadowToast.getTextOfLatestToast());
        // A completed profile sends the user to the login screen, marked with activity_key
        // "login".
        assertEquals("login", nextStarted().getStringExtra("activity_key"));
        logIn(NEW_PHONE, "new12345");
        // Logging in as the new account shows that the surname and the scanned card were saved
        // with the profile.
        assertEquals("Ho", stored("fresh_name_key"));
        assertEquals("88000003", stored("fresh_cardid_key"));
    }

    /**
     * Opens the picker behind a profile field and selects the given row.
     */
    private static void choose(Activity activity, int field, int row) {
        click(activity, field);
        pick(row);
    }

    @Test
    public void aWrongSmsCodeIsRefusedByTheServer() {
        RegisterActivity register = openRegister();
        getCode(register, NEW_PHONE);
        // The typed code is "000000" unless that happens to be the real code, in which case it is
        // "111111", so it always differs from what the backend sent.
        type(register, R.id.register_ed_phone_code, "000000".equals(backend.smsCode(NEW_PHONE)) ? "111111" : "000000");
        type(register, R.id.register_ed_password, "new12345");
        ((CheckBox) register.findViewById(R.id.register_cb_agreement)).setChecked(true);
        click(register, R.id.register_btn_register);
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A refused registration starts no next screen and leaves the register screen open.
        assertNull(nextStarted());
        assertFalse(register.isFinishing());
    }
}
