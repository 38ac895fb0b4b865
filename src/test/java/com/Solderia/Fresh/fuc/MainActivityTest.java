package com.Solderia.Fresh.fuc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.SignActivity;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.main.common.draw.contactus.ContactUsActivity;
import com.Solderia.Fresh.fuc.main.common.draw.dite_magazine.DiteMagazineActivity;
import com.Solderia.Fresh.fuc.main.common.draw.memberplan.MemberOfThePlanActivity;
import com.Solderia.Fresh.fuc.main.common.draw.promotion.PromotionActivity;
import com.Solderia.Fresh.fuc.main.common.draw.reward_for.RewardForActivity;
import com.Solderia.Fresh.fuc.main.common.draw.setting.DrawSettingActivity;
import com.Solderia.Fresh.fuc.main.common.draw.storesinformation.StoresInformationActivity;
import com.Solderia.Fresh.fuc.main.common.draw.wish_list.WishListActivity;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;
import com.Solderia.Fresh.fuc.splash.FlashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestCase {

    /** The program's start: the splash, then the main screen it opens. */
    private MainActivity start() {
        FlashActivity flash = launch(FlashActivity.class);
        waitFor(flash::isFinishing);
        MainActivity main = launch(MainActivity.class, nextStarted());
        waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_container)).getAdapter() != null);
        settle();
        return main;
    }

    private static Dialog shownDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) return dialog;
        }
        return null;
    }

    /** The view showing this text under root, or null. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tapInDialog(String text) {
        withText(shownDialog().getWindow().getDecorView(), text).performClick();
        settle();
    }

    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Logged out, no shop: the first market is picked, its tabs, agreements, FAQ and pop-up ad come in. */
    @Test
    public void loggedOutStartPicksShopAndBuildsTabs() {
        MainActivity main = start();
        assertEquals("1", stored("marketstor_shop_code_key"));
        assertEquals("11", stored("shop_code_key"));
        assertEquals(backend.url() + "page/terms", stored("serve_url_key"));
        assertEquals(backend.url() + "page/faq", stored("problem_url_key"));
        ViewPager pager = main.findViewById(R.id.vp_container);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(main.getString(R.string.home_coupon), pager.getAdapter().getPageTitle(4));
        withText(main.findViewById(R.id.tabLayout), main.getString(R.string.home_card)).performClick();
        assertEquals(2, pager.getCurrentItem());
        waitFor(() -> shownDialog() != null);
        Dialog ad = shownDialog();
        assertTrue(ad.findViewById(R.id.dialog_advertising_iv_url).isShown());
        ad.findViewById(R.id.dialog_advertising_btn_cancel).performClick();
        assertFalse(ad.isShowing());
        assertTrue(main.findViewById(R.id.frame_draw_rl_user_null).isShown() || !main.findViewById(R.id.frame_draw_ll_user).isShown());
    }

    /** Signed in: the drawer greets the user with the card number. */
    @Test
    public void signedInUserInDrawer() {
        login();
        MainActivity main = start();
        assertEquals(main.getString(R.string.hi_) + " Chan", text(main, R.id.frame_draw_card_tv_name));
        assertEquals(main.getString(R.string.card_no_) + "88000001", text(main, R.id.frame_draw_card_tv_number));
        assertEquals(View.GONE, main.findViewById(R.id.frame_draw_rl_user_null).getVisibility());
    }

    /** Each drawer item opens its screen and the drawer closes. */
    @Test
    public void drawerItemsOpenTheirScreens() {
        login();
        MainActivity main = start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        int[] items = {R.id.frame_draw_tv_faq, R.id.frame_draw_tv_member_dite_magazine, R.id.frame_draw_tv_promotion,
                R.id.frame_draw_tv_reward_for, R.id.frame_draw_tv_wish_list, R.id.frame_draw_tv_member_of_the_plan,
                R.id.frame_draw_tv_contact_us, R.id.frame_draw_tv_stores_information, R.id.frame_draw_tv_setting};
        Class<?>[] screens = {ProtocolWebViewActivity.class, DiteMagazineActivity.class, PromotionActivity.class,
                RewardForActivity.class, WishListActivity.class, MemberOfThePlanActivity.class,
                ContactUsActivity.class, StoresInformationActivity.class, DrawSettingActivity.class};
        nextStarted();
        for (int i = 0; i < items.length; i++) {
            main.openDrawer();
            animate();
            click(main, items[i]);
            animate();
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        main.openDrawer();
        click(main, R.id.frame_draw_iv_go_facebook);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
    }

    /** Logout asks first, then clears the login and opens the login screen. */
    @Test
    public void logoutAfterConfirm() {
        login();
        MainActivity main = start();
        nextStarted();
        main.openDrawer();
        click(main, R.id.frame_draw_btn_logout);
        tapInDialog(main.getString(R.string.common_ensure));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", stored("isLogin"));
    }

    /** A token the server no longer knows: the expiry dialog leads back to login. */
    @Test
    public void expiredTokenBackToLogin() {
        login();
        new com.common.frame.common.utils.SpCacheUtil.Builder().setContext(main()).setKey("fresh_token_key").setValue("expired").commit();
        MainActivity main = start();
        assertTrue(withText(shownDialog().getWindow().getDecorView(), main.getString(R.string.token_out_hint_)) != null);
        tapInDialog(main.getString(R.string.common_ensure));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static android.content.Context main() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** The tab request's progress dialog closes when the tabs are in; a newer app version is offered. */
    @Test
    public void updatePromptAndNoProgressLeft() {
        backend.releaseVersion("1.4.0");
        MainActivity main = start();
        Dialog update = shownDialog();
        assertEquals("New version", ((TextView) update.findViewById(R.id.title)).getText().toString());
        update.findViewById(R.id.negativeButton).performClick();
        assertEquals("1.4.0", stored("update_version_key"));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && dialog.findViewById(android.R.id.content) != null
                    && withProgress(dialog.getWindow().getDecorView()));
        }
    }

    private static boolean withProgress(View root) {
        if (root instanceof ProgressBar) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (withProgress(((ViewGroup) root).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** The shop's daily check-in is sent on the fourth screen opened (its configured number is 3). */
    @Test
    public void dailyCheckInAfterConfiguredOpens() {
        login();
        MainActivity main = start();
        nextStarted();
        for (int i = 0; i < 3; i++) {
            main.openDrawer();
            click(main, R.id.frame_draw_tv_faq);
            launch(ProtocolWebViewActivity.class, nextStarted());
        }
        waitFor(() -> {
            Intent next = nextStarted();
            return next != null && SignActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** Back closes an open drawer; otherwise two presses leave. */
    @Test
    public void backKey() {
        MainActivity main = start();
        main.openDrawer();
        animate();
        main.onBackPressed();
        animate();
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
