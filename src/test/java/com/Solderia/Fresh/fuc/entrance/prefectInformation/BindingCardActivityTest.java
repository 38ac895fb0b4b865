/*
 * Binds a member card by scanning it. The test signs in, opens the bind screen as the My tab does,
 * and checks that the scan button starts QrcodeActivity. It then feeds the scanned code back as an
 * activity result and confirms the success dialog. It finally logs in again, to show that the
 * backend kept the new card number.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.entrance.EntranceTestCase;
import com.Solderia.Fresh.fuc.main.common.qrcode.QrcodeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BindingCardActivityTest extends EntranceTestCase {

    @Test
    public void scansAndBindsAMemberCard() {
        // The binding belongs to a signed-in account, so the test logs in before the screen opens.
        logIn(PHONE_USER, PASSWORD);
        // Camera permission is granted up front, so the scan tap goes straight to the QR screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingCardActivity.class);
        intent.putExtra("activity_key", "myFragment");
        BindingCardActivity activity = launch(BindingCardActivity.class, intent);
        // The bind button starts disabled, before any member number has been read.
        assertFalse(activity.findViewById(R.id.bindingcard_bt_bindingcard).isEnabled());

        click(activity, R.id.bindingcard_iv_scan);
        Intent scan = nextStarted();
        assertEquals(QrcodeActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("bindingcar", scan.getStringExtra("activity_key"));
        // the QR screen answers with the code it read, as QrcodeActivity does for "bindingcar"
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codeResult", "88000003"));
        assertEquals("88000003", text(activity, R.id.bindingcard_tv_memberid));

        click(activity, R.id.bindingcard_bt_bindingcard);
        // The success dialog appears only after the bind request returns, hence the wait before
        // its confirm button is tapped.
        waitFor(() -> dialogShows(activity.getString(R.string.progress_result_success)));
        tapInDialog(activity.getString(R.string.common_ensure));
        assertTrue(activity.isFinishing());

        // Logging in again reloads the account from the backend, so the stored card id shows that
        // the binding was saved server-side.
        logIn(PHONE_USER, PASSWORD);
        assertEquals("88000003", stored("fresh_cardid_key"));
    }
}
