/*
 * Robolectric tests of the coupons area: the logged-in coupons tab with its three pages and the
 * member's unused coupons, and the coupon type details screen launched on its own. It builds on
 * HomeTestCase for tab switching.
 */
package com.Solderia.Fresh.fuc.main.coupons;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.coupons.child.CouponsTypeDetailsActivity;
import com.Solderia.Fresh.fuc.main.home.HomeTestCase;

import org.junit.Test;

public class CouponsFragmentTest extends HomeTestCase {

    /** The coupons tab: unused, used and expired pages; the unused one lists the member's coupons. */
    @Test
    public void couponsTab() {
        login();
        MainActivity main = start();
        tab(main, R.string.home_coupon);
        // By their titles, page 0 is the unused page and page 2 the expired one.
        PagerAdapter pages = ((ViewPager) main.findViewById(R.id.my_coupons_viewpager)).getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals(main.getString(R.string.no_used_1), pages.getPageTitle(0));
        assertEquals(main.getString(R.string.have_expired_), pages.getPageTitle(2));
        // Polls because the unused coupons load after the tab shows; three are expected.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.no_used_recycleView)).getAdapter().getItemCount() == 3);
    }

    /** The coupon type details, as written (nothing opens it): its title and QR code. */
    @Test
    public void couponTypeDetails() {
        CouponsTypeDetailsActivity details = launch(CouponsTypeDetailsActivity.class);
        assertEquals(details.getString(R.string.coupon_details), text(details, R.id.tv_activity_back_title));
        // Polls until the QR image view holds a bitmap drawable, which need not be there at
        // launch.
        waitFor(() -> ((ImageView) details.findViewById(R.id.coupons_type_details_iv_qrcode)).getDrawable() instanceof BitmapDrawable);
    }
}
