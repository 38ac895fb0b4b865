/*
 * Checks the coupon screens for a signed-in user. The list screen fills three tabs from the
 * backend, and only unused coupons open a detail screen. The detail screen, launched with a coupon
 * read straight from the backend, shows its codes and QR image. Redeeming goes through a dialog
 * whose input and button are found by text. A wrong password keeps the screen open; the right one
 * finishes it and moves the coupon to the used list.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.my.Shopper;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyCouponsTest extends AppTestCase {

    @Test
    public void tabsListUnusedUsedAndExpiredCoupons() {
        login();
        MyCouponsActivity coupons = launch(MyCouponsActivity.class);
        RecyclerView unused = coupons.findViewById(R.id.no_used_recycleView);
        // The wait covers the unused tab. The used and expired tabs are expected to be filled by
        // the time it ends, with 2 each.
        waitFor(() -> unused.getAdapter().getItemCount() == 3);
        assertEquals(2, ((RecyclerView) coupons.findViewById(R.id.have_been_used_recycleView)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) coupons.findViewById(R.id.have_expored_recycleView)).getAdapter().getItemCount());

        // getChildAt(0) is the first laid-out row. Its click passes the coupon to the detail
        // screen as the serializable extra "couponsBean".
        unused.getChildAt(0).performClick();
        Intent details = nextStarted();
        assertEquals(CouponsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("CP1001", ((CouponsListModel.DataBean) details.getSerializableExtra("couponsBean")).getCode());
        ((RecyclerView) coupons.findViewById(R.id.have_been_used_recycleView)).getChildAt(0).performClick();
        // A used coupon's row starts no activity, so nextStarted() returns null.
        assertNull(nextStarted());
    }

    /** A coupon's detail shows its QR and codes; a wrong password is refused by the stand-in, the right one redeems it. */
    @Test
    public void couponIsRedeemedWithItsPassword() {
        login();
        // The first unused coupon (status=0) is read from the backend and placed in the extra that
        // the list screen would set.
        CouponsListModel.DataBean coupon = new Gson().fromJson(
                Shopper.call("api/coupon/GetCouponByUser?status=0", null).getAsJsonArray("data").get(0), CouponsListModel.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponsDetailsActivity.class);
        intent.putExtra("couponsBean", coupon);
        CouponsDetailsActivity details = launch(CouponsDetailsActivity.class, intent);
        assertTrue(text(details, R.id.coupons_details_tv_security_code).endsWith("CP1001"));
        assertTrue(text(details, R.id.coupons_details_tv_vip_number).endsWith("88000001"));
        // The QR image is generated asynchronously, so the test waits until a bitmap drawable is
        // set.
        waitFor(() -> ((ImageView) details.findViewById(R.id.coupons_details_iv_qrcode)).getDrawable() instanceof BitmapDrawable);

        redeem(details, "111111");
        // The server refuses the wrong password with a toast, and the screen stays open for
        // another try.
        waitFor(() -> "Wrong coupon password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());

        redeem(details, "123456");
        waitFor(details::isFinishing);
        assertTrue(ShadowToast.showedToast(details.getString(R.string.coupons_use_succeed)));
        // Redeeming moves the coupon into the used list, which grows from 2 to 3.
        assertEquals(3, Shopper.call("api/coupon/GetCouponByUser?status=1", null).getAsJsonArray("data").size());
    }

    private static void redeem(CouponsDetailsActivity details, String password) {
        click(details, R.id.coupons_details_tv_btn);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's input field is found by its hint, so it must keep that hint text.
        EditText input = (EditText) Shopper.withText(dialog, details.getString(R.string.input_coupons_title_hint));
        assertNotNull(input);
        input.setText(password);
        // The ensure button is found by its label, and settle() lets the redeem request finish
        // before the caller checks.
        Shopper.withText(dialog, details.getString(R.string.common_ensure)).performClick();
        settle();
    }
}
