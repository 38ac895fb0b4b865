package com.Solderia.Fresh.fuc.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.bgabanner.BGABanner;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.my.Shopper;
import com.common.frame.common.adapter.BaseQuickAdapter;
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

    /** Picks the second market in the title's list. */
    private static void pickIslandMarket(MainActivity main) {
        click(main, R.id.tv_activity_home_title);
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
}
