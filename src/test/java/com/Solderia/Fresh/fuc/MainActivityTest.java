/*
 * Drives MainActivity from the app's start, both logged out and after login. It checks what the
 * backend's data makes the app store and show: preferences, tabs, drawer, dialogs and the screens
 * it starts. Dialogs are found through ShadowDialog and scanned for text. Started screens are read
 * one at a time from the application's started-activity queue with nextStarted, and several tests
 * drain one entry first so later checks see only new intents. The drawer needs slide, which
 * advances the looper clock and calls computeScroll, before its open state is checked.
 */
package com.Solderia.Fresh.fuc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import com.Solderia.Fresh.fuc.main.common.draw.tutorial.TutorialActivity;
import com.Solderia.Fresh.fuc.main.common.draw.storesinformation.StoresInformationActivity;
import com.Solderia.Fresh.fuc.main.common.draw.wish_list.WishListActivity;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;
import com.common.frame.common.utils.SpCacheUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestCase {

    /** The dialog on top, or null. */
    private static Dialog shownDialog() {
        // Keeps the last showing dialog in shown order; dismissed ones stay in the list but are
        // skipped.
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) top = dialog;
        }
        return top;
    }

    /** The view showing this text under root, or null. */
    private static View withText(View root, String text) {
        // Only an exact match of the whole text counts; the first match in depth-first order wins,
        // and Buttons count, since they are TextViews.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view showing this text in a showing dialog, or null. */
    private static View inDialogs(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that were dismissed stay in getShownDialogs, so only showing ones are
            // searched.
            View view = dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
            if (view != null) return view;
        }
        return null;
    }

    private static void tapInDialog(String text) {
        // Throws a NullPointerException when no showing dialog has this text, which fails the test
        // there.
        inDialogs(text).performClick();
        settle();
    }

    /** Opens the drawer with the home toolbar's menu icon. */
    private static void openDrawer(MainActivity main) {
        // click settles after the tap, and slide then moves the drawer to its open position.
        click(main, R.id.iv_activity_toolbar_sideslip);
        slide(main);
    }

    /** Lets the drawer slide: the frames a device would draw, each running the drawer's computeScroll. */
    private static void slide(MainActivity main) {
        // Example: 10 frames of 50 ms move the looper clock 500 ms in all, with the drawer's
        // scroller stepped after each frame.
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.findViewById(R.id.drawer_layout).computeScroll();
        }
    }

    /** Logged out, no shop: the first market is picked, its tabs, agreements, FAQ and pop-up ad come in. */
    @Test
    public void loggedOutStartPicksShopAndBuildsTabs() {
        MainActivity main = start();
        // The market and shop codes picked are taken from the backend's data.
        assertEquals("1", stored("marketstor_shop_code_key"));
        assertEquals("11", stored("shop_code_key"));
        // The agreement and FAQ addresses are stored as absolute URLs under the backend's URL.
        assertEquals(backend.url() + "page/terms", stored("serve_url_key"));
        assertEquals(backend.url() + "page/faq", stored("problem_url_key"));
        ViewPager pager = main.findViewById(R.id.vp_container);
        // This shop has five tabs, and the coupons tab is at index 4.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(main.getString(R.string.home_coupon), pager.getAdapter().getPageTitle(4));
        // tap climbs from the tab's TextView up to the first parent that has a click listener.
        tap(withText(main.findViewById(R.id.tabLayout), main.getString(R.string.home_card)));
        // The card tab is index 2 of the pager.
        assertEquals(2, pager.getCurrentItem());
        // The pop-up ad can arrive after settle ends, so the test waits for it.
        waitFor(() -> shownDialog() != null);
        Dialog ad = shownDialog();
        assertTrue(ad.findViewById(R.id.dialog_advertising_iv_url).isShown());
        ad.findViewById(R.id.dialog_advertising_btn_cancel).performClick();
        // The cancel button dismisses the dialog at once, with no settle needed.
        assertFalse(ad.isShowing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.frame_draw_rl_user_null).getVisibility());
        // logged out, the cart tab loads no cart, and its select-all box takes a tap
        tap(withText(main.findViewById(R.id.tabLayout), main.getString(R.string.home_cart)));
        // With no cart loaded, tapping select-all must not crash, and the pager stays on the cart
        // tab at index 1.
        tap(main.findViewById(R.id.checkbox_all));
        assertEquals(1, pager.getCurrentItem());
    }

    /** Signed in: the drawer greets the user; in a shop without a cart the coupons tab is fourth and shows the unused count. */
    @Test
    public void signedInUserInDrawerAndCouponBadge() {
        login();
        MainActivity main = start();
        // The name and card number come from the backend's record for the account that login used.
        assertEquals(main.getString(R.string.hi_) + " Chan", text(main, R.id.frame_draw_card_tv_name));
        assertEquals(main.getString(R.string.card_no_) + "88000001", text(main, R.id.frame_draw_card_tv_number));
        assertEquals(View.GONE, main.findViewById(R.id.frame_draw_rl_user_null).getVisibility());
        // The preference and switchShop are both given "2", so code reading either one sees the
        // same market.
        new SpCacheUtil.Builder().setContext(main).setKey("marketstor_shop_code_key").setValue("2").commit();
        main.switchShop("2");
        ViewPager pager = main.findViewById(R.id.vp_container);
        // Without a cart the adapter drops to four tabs; the reload finishes later, so the test
        // waits.
        waitFor(() -> pager.getAdapter().getCount() == 4);
        // The coupon badge is a shown TextView under the tab layout whose text is the backend's
        // unused count.
        waitFor(() -> {
            View badge = withText(main.findViewById(R.id.tabLayout), "3");
            return badge != null && badge.isShown();
        });
    }

    /** Each drawer item opens its screen and the drawer closes. */
    @Test
    public void drawerItemsOpenTheirScreens() {
        login();
        MainActivity main = start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // items[i] opens screens[i], so the two arrays must keep the same length and order.
        int[] items = {R.id.frame_draw_tv_faq, R.id.frame_draw_tv_member_dite_magazine, R.id.frame_draw_tv_promotion,
                R.id.frame_draw_tv_reward_for, R.id.frame_draw_tv_wish_list, R.id.frame_draw_tv_member_of_the_plan,
                R.id.frame_draw_tv_contact_us, R.id.frame_draw_tv_stores_information, R.id.frame_draw_tv_setting,
                R.id.frame_draw_tv_introducing_the_book};
        Class<?>[] screens = {ProtocolWebViewActivity.class, DiteMagazineActivity.class, PromotionActivity.class,
                RewardForActivity.class, WishListActivity.class, MemberOfThePlanActivity.class,
                ContactUsActivity.class, StoresInformationActivity.class, DrawSettingActivity.class, TutorialActivity.class};
        // Takes one pending started intent off the queue, so each later check reads the intent its
        // own click started.
        nextStarted();
        for (int i = 0; i < items.length; i++) {
            openDrawer(main);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            // Each drawer item closes the drawer; slide lets the close finish before isDrawerOpen
            // is read.
            click(main, items[i]);
            slide(main);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            // Only the started class is checked; the screens themselves are never built.
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        openDrawer(main);
        // The Facebook icon starts an ACTION_VIEW intent instead of an app screen.
        click(main, R.id.frame_draw_iv_go_facebook);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
    }

    /** Logout asks first, then clears the login and opens the login screen. */
    @Test
    public void logoutAfterConfirm() {
        login();
        MainActivity main = start();
        // Drains one pending intent, so the next read is the one started by logout.
        nextStarted();
        openDrawer(main);
        click(main, R.id.frame_draw_btn_logout);
        // Logout only proceeds after the confirm button of its dialog is tapped.
        tapInDialog(main.getString(R.string.common_ensure));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // stored returns "" for a missing key, so this holds whether isLogin was cleared or
        // removed.
        assertEquals("", stored("isLogin"));
    }

    /** A token the server no longer knows: one expiry dialog, the coupons tab's pages included, leads back to login. */
    @Test
    public void expiredTokenBackToLogin() {
        login();
        // Only the token is overwritten after a real login; the token type stays as stored.
        new SpCacheUtil.Builder().setContext(RuntimeEnvironment.getApplication()).setKey("fresh_token_key").setValue("expired").commit();
        MainActivity main = start();
        String hint = main.getString(R.string.token_out_hint_);
        // Several requests get the token-out answer, yet exactly one showing dialog may carry the
        // hint.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && withText(dialog.getWindow().getDecorView(), hint) != null).count());
        // No loading dialog may stay showing behind the expiry dialog.
        assertNull(inDialogs(main.getString(R.string.request_loading)));
        tapInDialog(main.getString(R.string.common_ensure));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", stored("isLogin"));
    }

    /** A newer app version, also one with fewer parts ("2.0" after 1.3.7), is offered; "later" keeps it from being offered again. */
    @Test
    public void updatePrompt() {
        // Set before start, so the backend reports "2.0" as the latest version during the app's
        // check.
        backend.releaseVersion("2.0");
        start();
        // Read right after start; the update dialog must be the last showing dialog.
        Dialog update = shownDialog();
        assertEquals("New version", ((TextView) update.findViewById(R.id.title)).getText().toString());
        update.findViewById(R.id.negativeButton).performClick();
        // The declined version is stored under update_version_key.
        assertEquals("2.0", stored("update_version_key"));
    }

    /** The shop's daily check-in is sent on the fourth screen opened (its configured number is 3). */
    @Test
    public void dailyCheckInAfterConfiguredOpens() {
        login();
        MainActivity main = start();
        nextStarted();
        // Each pass launches the ProtocolWebViewActivity the drawer started, so it runs its full
        // lifecycle as a real screen would.
        for (int i = 0; i < 3; i++) {
            openDrawer(main);
            click(main, R.id.frame_draw_tv_faq);
            launch(ProtocolWebViewActivity.class, nextStarted());
        }
        // nextStarted inside the lambda drains intents until one for SignActivity appears or 10 s
        // pass.
        waitFor(() -> {
            Intent next = nextStarted();
            return next != null && SignActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** Back closes an open drawer; otherwise two presses leave. */
    @Test
    public void backKey() {
        MainActivity main = start();
        openDrawer(main);
        // The first press closes the open drawer, and slide completes the close.
        main.onBackPressed();
        slide(main);
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        // With the drawer closed, a single press does not finish the screen; the press right after
        // it does.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
