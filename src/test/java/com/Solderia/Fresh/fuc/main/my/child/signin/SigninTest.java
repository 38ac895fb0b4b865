/*
 * Signs in through the service before opening the sign-in screen, so the screen shows today's
 * sign-in as already done. It then checks the reward text, the start date, the seven-day record
 * and the rules link.
 */
package com.Solderia.Fresh.fuc.main.my.child.signin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.my.Shopper;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class SigninTest extends AppTestCase {

    @Test
    public void recordShowsTodayRewardStartAndStreak() {
        login();
        // Calling the sign-in API directly means the screen loads a state that is already signed
        // in.
        Shopper.call("api/appuser/signin", null);
        SigninActivity signin = launch(SigninActivity.class);
        waitFor(() -> text(signin, R.id.sign_in_tv_status).equals(signin.getString(R.string.day_sign_in_yes)));
        assertEquals("10" + signin.getString(R.string.integral_no_), text(signin, R.id.sign_in_tv_content));
        // Today's date in the device's default time zone, in the yyyy-MM-dd form the screen must
        // show after the start-time label and a line break.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(signin.getString(R.string.day_sign_in_start_time) + "\n" + today, text(signin, R.id.sign_in_tv_starttime));
        // The record holds seven days: day 0 has type 1 and day 6 has type 3.
        SignInRecordAdapter days = (SignInRecordAdapter) ((RecyclerView) signin.findViewById(R.id.sing_in_rv)).getAdapter();
        assertEquals(7, days.getData().size());
        assertEquals(1, days.getData().get(0).getType());
        assertEquals(3, days.getData().get(6).getType());

        click(signin, R.id.sign_in_tv_go_url);
        Intent rules = nextStarted();
        assertEquals(ProtocolWebViewActivity.class.getName(), rules.getComponent().getClassName());
        // The rules page must open with the URL stored under signin_url_key.
        assertEquals(stored("signin_url_key"), rules.getStringExtra("url"));
    }
}
