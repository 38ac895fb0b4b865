/*
 * Covers the personal-data screen as the My tab opens it. The openPersonalData helper launches the
 * screen with the tab's extras, waits until the profile has filled in and closes the dialog left
 * open at that point. The test reads the loaded fields, changes the job and submits. Submitting
 * opens a change dialog that needs an SMS code sent to the account's phone. Reopening the screen
 * afterwards shows whether the change was stored.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.entrance.EntranceTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PrefectInformationActivityTest extends EntranceTestCase {

    /** The personal-data screen as the My tab opens it. */
    private static PrefectInformationActivity openPersonalData() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrefectInformationActivity.class);
        // The "myfragment" value puts the screen in edit mode for an existing account, not the
        // new-user flow started with "new".
        intent.putExtra("activity", "myfragment");
        intent.putExtra("title", RuntimeEnvironment.getApplication().getString(R.string.personal_data));
        PrefectInformationActivity activity = launch(PrefectInformationActivity.class, intent);
        // The job field fills in only after the profile request returns, so its non-empty text is
        // the signal that loading is done.
        waitFor(() -> !text(activity, R.id.tv_activity_prefect_information_job).isEmpty());
        // The dialog still showing at this point is closed, so it does not sit over the screen for
        // the clicks that follow.
        dialog().dismiss();
        return activity;
    }

    @Test
    public void showsThePersonalDataAndUpdatesItWithAnSmsCode() {
        logIn(PHONE_USER, PASSWORD);
        PrefectInformationActivity activity = openPersonalData();
        assertEquals("Ka Ming", text(activity, R.id.et_activity_prefect_information_english_name));
        assertEquals("Park Avenue", text(activity, R.id.tv_activity_prefect_information_hosing_estate));
        // In this mode the email is shown but cannot be edited.
        assertFalse(activity.findViewById(R.id.ed_activity_prefect_information_email).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.pi_login_ll_gone).getVisibility());

        assertEquals("Student", text(activity, R.id.tv_activity_prefect_information_job));
        click(activity, R.id.tv_activity_prefect_information_job);
        // Whatever row 0 of the job list reads is recorded as the new value, so the test does not
        // depend on the list's wording.
        pick(0);
        String job = text(activity, R.id.tv_activity_prefect_information_job);
        click(activity, R.id.btn_prefect_information_submit);
        Dialog change = dialog();
        // The change dialog comes pre-filled with the signed-in account's phone, which is where
        // the SMS code is sent.
        assertEquals(PHONE_USER, text(change, R.id.dialog_change_userinfo_ed_phone));
        change.findViewById(R.id.dialog_change_userinfo_tv_phone_code).performClick();
        waitFor(() -> backend.smsCode(PHONE_USER) != null);
        settle();
        type(change, R.id.dialog_change_userinfo_ed_phone_code, backend.smsCode(PHONE_USER));
        change.findViewById(R.id.dialog_change_userinfo_tv_ensure).performClick();
        waitFor(() -> "Personal data updated".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog closes only after the update succeeds, alongside the toast.
        assertFalse(change.isShowing());

        // A freshly opened screen reloads from the backend, so seeing the same job again proves
        // that the update was saved.
        assertEquals(job, text(openPersonalData(), R.id.tv_activity_prefect_information_job));
    }
}
