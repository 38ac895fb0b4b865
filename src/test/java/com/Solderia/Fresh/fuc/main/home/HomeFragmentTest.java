package com.Solderia.Fresh.fuc.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.bgabanner.BGABanner;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.my.Shopper;
import com.Solderia.Fresh.fuc.main.common.OpenImageActivity;
import com.Solderia.Fresh.fuc.main.home.child.AdvertisingActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.utils.SpCacheUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeFragmentTest extends HomeTestCase {

    /** Banners, the category strip, featured subjects, the ad and the diet magazines; a pull reloads them. */
    @Test
    public void homePageShowsItsRowsAndRefreshes() {
        MainActivity main = start();
        BGABanner banner = main.findViewById(R.id.banner_home);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView strip = ((ViewGroup) banner.getParent()).findViewById(R.id.recyclerView);
        assertEquals(4, strip.getAdapter().getItemCount());
        RecyclerView list = main.findViewById(R.id.home_recycleView);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(5, rows.getData().size());
        Object before = rows.getData();
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertNotSame(before, rows.getData());
        assertEquals(5, rows.getData().size());
    }

    /** Picks the second market in the title's list, which shows with the drawer shut. */
    private static void pickIslandMarket(MainActivity main) {
        click(main, R.id.tv_activity_home_title);
        drawFrames(main);
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(popup.getContentView().findViewById(R.id.recyclerView), 1).performClick();
        settle();
    }

    /** Logged out, the pick switches the shop at once: the home page reloads for the new market. */
    @Test
    public void pickMarketLoggedOut() {
        MainActivity main = start();
        pickIslandMarket(main);
        assertEquals("2", stored("marketstor_shop_code_key"));
        assertEquals("21", stored("shop_code_key"));
        waitFor(() -> "Fresh Island Market".equals(text(main, R.id.tv_activity_home_title)));
    }

    /** Logged in, the pick becomes the user's default market first (the island market has no daily sign-in). */
    @Test
    public void pickMarketLoggedIn() {
        login();
        MainActivity main = start();
        pickIslandMarket(main);
        assertEquals("2", stored("marketstor_shop_code_key"));
        assertFalse(Shopper.call("api/appuser/signin", null).get("success").getAsBoolean());
        waitFor(() -> "Fresh Island Market".equals(text(main, R.id.tv_activity_home_title)));
    }

    /** A banner and the ad row open the advertising screen; its image opens full screen. */
    @Test
    public void bannerAndAdOpenTheAdvertisingScreen() {
        MainActivity main = start();
        RecyclerView list = main.findViewById(R.id.home_recycleView);
        row(list, 0);
        ((ViewPager) ((BGABanner) main.findViewById(R.id.banner_home)).getChildAt(0)).getChildAt(0).performClick();
        Intent banner = nextStarted();
        assertEquals(AdvertisingActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("Summer fruit", banner.getStringExtra("title"));
        row(list, 3).performClick();
        AdvertisingActivity ad = launch(AdvertisingActivity.class, nextStarted());
        assertEquals("Lunch sets", text(ad, R.id.tv_activity_back_title));
        assertTrue(ad.findViewById(R.id.advertising_activity_iv_big).isShown());
        click(ad, R.id.advertising_activity_iv_big);
        Intent image = nextStarted();
        assertEquals(OpenImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(backend.url() + "img/e9c46a-360x640.png", image.getStringExtra("imageUrl"));
    }

    /** The toolbar's cart asks a logged-out user to log in, else shows the cart tab; its menu button opens the drawer. */
    @Test
    public void toolbarCartAndDrawer() {
        MainActivity main = start();
        click(main, R.id.cl_activity_home_toolbar_card);
        assertEquals("home", nextStarted().getStringExtra("activity_key"));
        click(main, R.id.iv_activity_toolbar_sideslip);
        drawFrames(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        login();
        MainActivity signedIn = start();
        click(signedIn, R.id.cl_activity_home_toolbar_card);
        assertEquals(1, ((ViewPager) signedIn.findViewById(R.id.vp_container)).getCurrentItem());
    }

    /** With no market stored, a tap on a featured subject picks the nearest market and its grocery first. */
    @Test
    public void marketPickedAutomaticallyWhenNoneIsStored() {
        MainActivity main = start();
        new SpCacheUtil.Builder().setContext(main).setKey("marketstor_shop_code_key").setValue("").commit();
        new SpCacheUtil.Builder().setContext(main).setKey("shop_code_key").setValue("").commit();
        RecyclerView subjects = (RecyclerView) row(main.findViewById(R.id.home_recycleView), 2);
        row(subjects, 0).performClick();
        settle();
        assertNull(nextStarted());
        assertEquals("1", stored("marketstor_shop_code_key"));
        assertEquals("11", stored("shop_code_key"));
        assertEquals("Fresh Kowloon Market", text(main, R.id.tv_activity_home_title));
    }
}
