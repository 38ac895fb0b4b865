/*
 * Covers the stamp screen: its grid of cells, the reward buttons under it, the terms text, and a
 * second pager page that lists exchanges. The test exchanges the first reward through a confirm
 * dialog. It follows the dialog shown afterwards to the coupons screen, then checks the exchange
 * record on page 1.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.fuc.main.my.Shopper;
import com.Solderia.Fresh.fuc.main.my.child.my_coupons.MyCouponsActivity;
import com.Solderia.Fresh.fuc.main.my.child.printing.child.PrintingItemBean;
import com.Solderia.Fresh.fuc.main.my.child.printing.child.PrintingListAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PrintingTest extends AppTestCase {

    /** Six welcome stamps: the grid, the reward they reach, the terms; the reward is exchanged and recorded. */
    @Test
    public void rewardIsExchangedForStampsAndRecorded() {
        login();
        PrintingActivity printing = launch(PrintingActivity.class);
        RecyclerView stamps = printing.findViewById(R.id.printing_fragment_rv);
        // The grid has nine cells, and earned() counts the six whose isShow flag is set.
        waitFor(() -> stamps.getAdapter().getItemCount() == 9);
        assertEquals(6, earned((PrintingListAdapter) stamps.getAdapter()));
        assertEquals("Terms", text(printing, R.id.printing_fragment_tv_hint_title));
        assertTrue(text(printing, R.id.printing_fragment_tv_hint_content).startsWith("1One stamp for every $50 spent."));
        RecyclerView rewards = printing.findViewById(R.id.printing_fragment_rv_btn);
        // Clicking the second reward must open no new dialog, so the latest dialog must stay the
        // same object it was before the click.
        Dialog before = ShadowDialog.getLatestDialog();
        rewards.getChildAt(1).findViewById(R.id.printing_btn_cl).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        rewards.getChildAt(0).findViewById(R.id.printing_btn_cl).performClick();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Shopper.withText(confirm, "$20 coupon"));
        Shopper.withText(confirm, printing.getString(R.string.common_ensure)).performClick();
        // After the confirm, a CustomDialog becomes the latest dialog. Clicking its image opens
        // the coupons screen and closes the dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        CustomDialog ad = (CustomDialog) ShadowDialog.getLatestDialog();
        ad.getView(R.id.dialog_advertising_iv_url).performClick();
        assertEquals(MyCouponsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(ad.isShowing());

        ((ViewPager) printing.findViewById(R.id.printing_viewpager)).setCurrentItem(1);
        RecyclerView records = printing.findViewById(R.id.printint_conversion_rv_record);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        // The single record shows its amount as "- 5", and tapping it also leads to the coupons
        // screen.
        assertEquals("- 5", ((TextView) records.getChildAt(0).findViewById(R.id.converson_item_tv_num)).getText().toString());
        records.getChildAt(0).performClick();
        assertEquals(MyCouponsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Counts the grid cells whose isShow is true; an empty grid gives 0.
     */
    private static int earned(PrintingListAdapter grid) {
        int earned = 0;
        for (PrintingItemBean cell : grid.getData()) {
            earned += cell.isShow() ? 1 : 0;
        }
        return earned;
    }
}
