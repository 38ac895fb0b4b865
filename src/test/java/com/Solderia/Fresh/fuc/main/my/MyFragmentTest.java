/*
 * Checks the My tab that MainActivity shows at pager index 3. It covers the greeting and points,
 * the sign-in label, the notice switches stored through SpCacheUtil, the intents that the tab's
 * links start, the side drawer, and the login redirect a guest gets from the cart icon. myTab()
 * waits for the pager's five tabs and for the store-driven rows before any test touches the view.
 * open() clicks a view and returns the intent it started.
 */
package com.Solderia.Fresh.fuc.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.PrefectInformationActivity;
import com.Solderia.Fresh.fuc.main.clubcard.child.ClubCardDetailsActivity;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;
import com.common.frame.common.utils.SpCacheUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyFragmentTest extends AppTestCase {

    /** Greeting, points, today's sign-in and the rows the store turns on; each notice switch is saved with the other's shown value. */
    @Test
    public void myTabShowsTheAccountAndSavesNoticeSwitches() {
        login();
        // The order is paid before MainActivity launches, so the points the tab loads include it.
        // waitFor polls until "10" appears.
        Shopper.paidOrder(backend, "1001");
        View tab = myTab(launch(MainActivity.class));
        assertEquals("Hi, Chan", text(tab, R.id.mt_frafment_tv_name));
        waitFor(() -> "10".equals(text(tab, R.id.my_tv_integral)));
        assertEquals("My orders", text(tab, R.id.my_fragment_tv_my_order));
        assertEquals(tab.getContext().getString(R.string.issign_show_no), text(tab, R.id.my_fragment_tv_sign));

        // The notice row reveals the panel holding the email and phone switches.
        tab.findViewById(R.id.my_fragment_tv_my_notice).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.my_fragment_ll_notice).getVisibility());
        tab.findViewById(R.id.my_fragment_cb_email).performClick();
        // Each switch click is confirmed by polling the stored flag: email becomes true, then
        // phone becomes false.
        waitFor(() -> flag("generalize_email_key"));
        tab.findViewById(R.id.my_fragment_cb_phone).performClick();
        waitFor(() -> !flag("generalize_phone_key"));
        // Logging in again and re-reading both flags checks that the values saved by the switches
        // survive a new login.
        login();
        assertTrue(flag("generalize_email_key"));
        assertFalse(flag("generalize_phone_key"));
    }

    /** As at the program's start: the guest's first run caches the shop's pages, then the user logs in. */
    @Test
    public void myTabLinksOpenTheirScreens() {
        // The first launch runs as a guest, as at a real first start. The second launch, after
        // login, is the one under test.
        launch(MainActivity.class);
        login();
        MainActivity main = launch(MainActivity.class);
        View tab = myTab(main);
        Intent personal = open(tab, R.id.my_fragment_tv_my_personal_data);
        assertEquals(PrefectInformationActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals("myfragment", personal.getStringExtra("activity"));
        // The member card row is hidden, but performClick ignores visibility, so its click and
        // extra can still be checked.
        assertEquals(View.GONE, tab.findViewById(R.id.my_fragment_tv_bingding_member_card).getVisibility());
        assertEquals("myFragment", open(tab, R.id.my_fragment_tv_bingding_member_card).getStringExtra("activity_key"));
        assertEquals(ClubCardDetailsActivity.class.getName(), open(tab, R.id.my_fragment_btn_query_balance).getComponent().getClassName());
        Intent rules = open(tab, R.id.my_fragment_tv_my_rule);
        assertEquals(ProtocolWebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra("url").endsWith("page/terms"));
        assertTrue(open(tab, R.id.my_fragment_tv_my_policy).getStringExtra("url").endsWith("page/privacy"));
        // A one-element array lets the anonymous listener write a value that the test reads
        // afterwards.
        int[] drawerState = {DrawerLayout.STATE_IDLE};
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        tab.findViewById(R.id.iv_activity_toolbar_sideslip).performClick();
        // The toolbar button starts opening the drawer. Without running the animation, the state
        // stops at STATE_SETTLING.
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
    }

    @Test
    public void cartIconAsksAGuestToLogIn() {
        View tab = myTab(launch(MainActivity.class));
        // No login precedes this, so the toolbar cart icon sends the guest to LoginActivity,
        // tagged with the "home" origin.
        Intent login = open(tab, R.id.cl_activity_home_toolbar_card);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("home", login.getStringExtra("activity_key"));
    }

    /** The My tab's view once MainActivity has built its tabs and the store's rows arrived. */
    private static View myTab(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vp_container);
        // The adapter is set only after MainActivity builds its tabs, so the wait checks for it
        // first and then for all five pages.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        pager.setCurrentItem(3);
        View tab = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(3).getView();
        // The printing row turns visible only once the store's rows have arrived, so it marks the
        // tab as ready.
        waitFor(() -> tab.findViewById(R.id.my_fragment_tv_my_printing).getVisibility() == View.VISIBLE);
        return tab;
    }

    private static Intent open(View tab, int id) {
        tab.findViewById(id).performClick();
        // The returned intent is whatever the click started, or null if it started nothing.
        return nextStarted();
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private static boolean flag(String key) {
        // Reads the same preference the tab writes, treating a missing key as false.
        return new SpCacheUtil.Builder().setContext(RuntimeEnvironment.getApplication()).setKey(key).getBoolean(false);
    }
}
