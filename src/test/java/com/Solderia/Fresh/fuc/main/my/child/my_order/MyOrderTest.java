/*
 * Drives the order list screen against the test backend: paid orders are created through Shopper,
 * MyOrderActivity is launched, and its view pager's pages are read through their list adapters.
 * The first test checks which tab holds which orders and how load-more and refresh change the
 * loaded count. The second follows a meal row of a catering order into its detail screen. Counts
 * are awaited with waitFor rather than asserted right after launch.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.common.SetMealDetailsActivity;
import com.Solderia.Fresh.fuc.main.my.Shopper;
import com.common.frame.common.adapter.BaseFragmentPagerAdapter;
import com.common.frame.common.adapter.BaseQuickAdapter;

import org.junit.Test;

public class MyOrderTest extends AppTestCase {

    /** Each tab's title names its page: paid orders wait under pick-up, none is completed; pages of ten, pull to refresh. */
    @Test
    public void ordersAreListedByTabPagedAndRefreshed() {
        login();
        // Eleven orders is one more than a page of ten, so the first load stops at 10 and one
        // load-more reaches 11.
        for (int i = 0; i < 11; i++) {
            Shopper.paidOrder(backend, "1001");
        }
        MyOrderActivity orders = launch(MyOrderActivity.class);
        BaseFragmentPagerAdapter pages = (BaseFragmentPagerAdapter) ((ViewPager) orders.findViewById(R.id.my_order_viewpager)).getAdapter();
        assertEquals(orders.getString(R.string.pick_up_), pages.getPageTitle(1));
        assertTrue(pages.getItem(1) instanceof MyOrderUnderwayFragment);
        assertEquals(orders.getString(R.string.complete_), pages.getPageTitle(2));
        assertTrue(pages.getItem(2) instanceof MyOrderCompletedFragment);
        MyOrderAllFragment all = (MyOrderAllFragment) pages.getItem(0);
        waitFor(() -> listed(all) == 10);
        waitFor(() -> listed(pages.getItem(1)) == 10);
        assertEquals(0, listed(pages.getItem(2)));

        all.onLoadMoreRequested();
        waitFor(() -> listed(all) == 11);
        // A twelfth order is made after the load. Refresh drops back to the first page of ten, and
        // this new order must head it.
        String newest = Shopper.paidOrder(backend, "1002");
        all.onRefresh();
        waitFor(() -> listed(all) == 10);
        assertEquals(newest, ((MyOrderListModel.DataBean.ItemsBean) list(all).getData().get(0)).getOrderNo());
    }

    @Test
    public void setMealOfACateringOrderOpensItsDetail() {
        login();
        Shopper.paidOrder(backend, "1009");
        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.frame_recycleView);
        waitFor(() -> list.getChildCount() == 1);
        // Each order row holds its own nested list of meals, and the click goes to child 1 of that
        // list, not child 0.
        RecyclerView meals = list.getChildAt(0).findViewById(R.id.my_deli_order_rv);
        meals.getChildAt(1).performClick();
        Intent meal = nextStarted();
        assertEquals(SetMealDetailsActivity.class.getName(), meal.getComponent().getClassName());
        assertEquals("Set lunch A", meal.getStringExtra("name"));
        assertEquals(45.0, meal.getDoubleExtra("price", 0), 0.001);
    }

    /**
     * Both helpers go through page.getView(), so they expect the fragment's view to exist.
     */
    private static BaseQuickAdapter list(Fragment page) {
        return (BaseQuickAdapter) ((RecyclerView) page.getView().findViewById(R.id.frame_recycleView)).getAdapter();
    }

    private static int listed(Fragment page) {
        return list(page).getData().size();
    }
}
