/*
 * Checks the club-card tab and the member-rank screen. The first test signs in, records a daily
 * sign-in and one paid order, then opens the card tab on MainActivity. It compares the shown
 * member name, card number, points and their expiry, checks the sign-in state and the QR image,
 * and opens the points history, which must list exactly one row. The second test launches the rank
 * screen directly and checks its title, its six rows and the spending bar.
 */
package com.Solderia.Fresh.fuc.main.clubcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.clubcard.child.ClubCardDetailsActivity;
import com.Solderia.Fresh.fuc.main.clubcard.child.MemberRankActivity;
import com.Solderia.Fresh.fuc.main.home.HomeTestCase;
import com.Solderia.Fresh.fuc.main.my.Shopper;

import java.util.Calendar;

import org.junit.Test;

public class ClubCardFragmentTest extends HomeTestCase {

    /** Signed in today and one purchase: the card shows the member, the card number and its QR, points and their expiry; the history lists the purchase. */
    @Test
    public void clubCardTabAndPointsHistory() {
        login();
        // The sign-in is recorded before MainActivity starts, so the tab shows the signed-in
        // label.
        Shopper.call("api/appuser/signin", null);
        // One paid order is what gives the account its points and the single history row.
        Shopper.paidOrder(backend, "1001");
        MainActivity main = start();
        tab(main, R.string.home_card);
        assertEquals("Chan", text(main, R.id.card_fragment_iv_name));
        assertEquals("88000001", text(main, R.id.card_fragment_tv_qcode));
        // The QR image is drawn after the screen appears, so the test waits until a bitmap is in
        // place.
        waitFor(() -> ((ImageView) main.findViewById(R.id.card_fragment_iv_qcode)).getDrawable() instanceof BitmapDrawable);
        assertEquals("20", text(main, R.id.card_fragment_tv_number));
        assertEquals("20.0" + main.getString(R.string.integral_no_), text(main, R.id.card_fragment_tv_end_integral));
        // Points shown here expire on the last day of the current year, so the expected text is
        // built from today's year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "-12-31" + main.getString(R.string.integral_end_balance), text(main, R.id.card_fragment_tv_end_time));
        assertEquals(main.getString(R.string.issign_show_yes), text(main, R.id.coupons_fragment_tv_sign));
        click(main, R.id.card_fragment_btn_query_balance);
        // The history opens from the intent the balance button started.
        ClubCardDetailsActivity history = launch(ClubCardDetailsActivity.class, nextStarted());
        RecyclerView rows = history.findViewById(R.id.club_card_recycleView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Only the points figure of the single row is compared, taken from the first row's view.
        assertEquals("10.0分", ((TextView) row(rows, 0).findViewById(R.id.list_intergral_details_tv_intergral_num)).getText().toString());
    }

    /** The member rank screen, as written (nothing opens it): the spending bar and its rows. */
    @Test
    public void memberRank() {
        MemberRankActivity rank = launch(MemberRankActivity.class);
        // The toolbar must show the membership-grade title somewhere among its views.
        assertNotNull(Shopper.withText(rank.findViewById(R.id.frame_toolbar), rank.getString(R.string.grade_of_membership)));
        assertEquals(6, ((RecyclerView) rank.findViewById(R.id.member_rank_rv)).getAdapter().getItemCount());
        assertTrue(rank.findViewById(R.id.member_rank_progressbar_arch).isShown());
    }
}
