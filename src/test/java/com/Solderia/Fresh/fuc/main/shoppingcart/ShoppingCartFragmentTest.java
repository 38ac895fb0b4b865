/*
 * Tests the cart tab against carts prepared on the server: grouping by market with an unavailable
 * section at the end, quantity steps, check boxes with their count and total, deletion, and
 * settlement into the order form. Each test seeds the cart with addToCart and marks products out
 * of stock through backend where needed. It then calls openCart and checks both the screen and
 * quantityOnServer.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.cartlayout.bean.ICartItem;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.InvalidAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShoppingCartFragmentTest extends CartTestCase {

    /**
     * Two text helpers: this one reads a view inside a given row, and the next one reads inside
     * the cart fragment's view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return text(cart.getView(), id);
    }

    /** The unavailable section's own list: its header, then one row per item. */
    private RecyclerView unavailable() {
        // The unavailable section is the last adapter entry and holds its own RecyclerView.
        // Position 0 in that list is its header, so the first unavailable product is at position
        // 1.
        return list().findViewHolderForAdapterPosition(list().getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.item_shopcat_invalid_list_rv);
    }

    @Test
    public void cartShowsEachMarketsProductsThenTheUnavailableOnesAndRefreshes() {
        addToCart(1001, 2);
        addToCart(2001, 1);
        addToCart(1002, 1);
        // Product 1002 is seeded and then made out of stock, so it shows in the unavailable
        // section instead of under its market.
        backend.outOfStock("1002");
        openCart();

        List<Integer> types = new ArrayList<>();
        for (ICartItem item : ((ShoppingCartAdapter) list().getAdapter()).getData()) types.add(item.getItemType());
        // The types read as two market groups, each a type 1 entry followed by a type 2 product,
        // then the single type 3 unavailable section.
        assertEquals(Arrays.asList(1, 2, 1, 2, 3), types);
        assertEquals("$10.0/each", text(row("Fuji apple"), R.id.tv_price));
        assertEquals("2", text(row("Fuji apple"), R.id.tv_num));
        View banana = unavailable().findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Banana", text(banana, R.id.tv));
        assertEquals(host.getString(R.string.common_stockout), text(banana, R.id.tv_type));

        // A product added on the server after the screen loaded appears only after onRefresh
        // reloads the cart.
        addToCart(1003, 1);
        cart.onRefresh();
        settle();
        assertEquals("1", text(row("Broccoli"), R.id.tv_num));
    }

    @Test
    public void plusAndMinusChangeTheQuantityWhichNeverGoesBelowOne() {
        addToCart(1001, 1);
        openCart();
        // Reducing from 1 leaves both the row and the server at 1, so the minus button never
        // reaches zero.
        clickIn(row("Fuji apple"), R.id.tv_reduce);
        assertEquals("1", text(row("Fuji apple"), R.id.tv_num));
        assertEquals(1, quantityOnServer("Fuji apple"));

        clickIn(row("Fuji apple"), R.id.tv_add);
        // From 1, plus gives 2 and minus brings it back to 1, both on screen and on the server.
        waitFor(() -> "2".equals(text(row("Fuji apple"), R.id.tv_num)));
        assertEquals(2, quantityOnServer("Fuji apple"));
        clickIn(row("Fuji apple"), R.id.tv_reduce);
        waitFor(() -> "1".equals(text(row("Fuji apple"), R.id.tv_num)));
        assertEquals(1, quantityOnServer("Fuji apple"));
    }

    @Test
    public void checkedRowsGiveTheCountAndTotalAndEveryRowCheckedSetsSelectAllUntilAReload() {
        addToCart(1001, 2);
        addToCart(1002, 1);
        openCart();
        CheckBox all = cart.getView().findViewById(R.id.checkbox_all);

        // Fuji apple at $10.0 each with quantity 2 gives a count of 2 and a total of $20.0.
        // Checking the one banana line then brings the count to 3 and the total to $28.0, and with
        // every row checked, select-all turns on.
        clickIn(row("Fuji apple"), R.id.checkbox);
        assertEquals("Cart (2)", text(R.id.tv_title));
        assertEquals("Checkout (2)", text(R.id.btn_go_to_pay));
        assertEquals("$20.0", text(R.id.tv_total_price));
        assertFalse(all.isChecked());

        clickIn(row("Banana"), R.id.checkbox);
        assertEquals("Cart (3)", text(R.id.tv_title));
        assertEquals("$28.0", text(R.id.tv_total_price));
        assertTrue(all.isChecked());

        // Select-all toggles: the first click clears every row (count 0), and the second checks
        // them all again (checkout 3).
        clickIn(cart.getView(), R.id.checkbox_all);
        assertEquals("Cart (0)", text(R.id.tv_title));
        assertFalse(((CheckBox) row("Banana").findViewById(R.id.checkbox)).isChecked());
        clickIn(cart.getView(), R.id.checkbox_all);
        assertEquals("Checkout (3)", text(R.id.btn_go_to_pay));

        // a reload shows the rows unchecked, and the summary with them
        cart.onRefresh();
        settle();
        assertEquals("Cart (0)", text(R.id.tv_title));
        assertEquals("Checkout (0)", text(R.id.btn_go_to_pay));
        assertEquals("$0.0", text(R.id.tv_total_price));
        assertFalse(all.isChecked());
    }

    @Test
    public void checkedRowsAreDeletedAfterTheConfirmAndUnavailableOnesBySwiping() {
        addToCart(1001, 1);
        addToCart(1002, 1);
        addToCart(1003, 1);
        backend.outOfStock("1003");
        openCart();

        // Only Fuji apple is checked. tv_edit then asks to delete the checked rows, and the
        // confirm removes Fuji apple on the server while Banana keeps quantity 1.
        clickIn(row("Fuji apple"), R.id.checkbox);
        cart.getView().findViewById(R.id.tv_edit).performClick();
        clickDialogButton(host.getString(R.string.common_ensure));
        waitFor(() -> quantityOnServer("Fuji apple") == 0);
        settle();
        assertEquals(1, quantityOnServer("Banana"));
        // Three adapter entries are left, with the unavailable section still last.
        assertEquals(3, list().getAdapter().getItemCount());

        // what the swipe callback reports for the first item under the section's header
        ((InvalidAdapter) unavailable().getAdapter()).onItemDismiss(1);
        // Dismissing position 1, the first product under the section header, must delete Broccoli
        // from the server.
        waitFor(() -> quantityOnServer("Broccoli") == 0);
    }

    @Test
    public void settlingOneMarketsRowsOpensTheOrderFormWithTheirOffer() {
        // Three Fuji apples and one Fried rice are settled together. The intent carries shop 1,
        // the total 68.0, both cart ids, the catering flag and two offers.
        addToCart(1001, 3);
        addToCart(1011, 1);
        openCart();
        Intent form = settleCart("Fuji apple", "Fried rice");

        assertEquals("1", form.getStringExtra("shopId"));
        assertEquals("68.0", form.getStringExtra("totalPrice"));
        assertEquals(2, form.getIntegerArrayListExtra("cartIdList").size());
        assertTrue(form.getBooleanExtra("isCatering", false));
        assertEquals(2, ((ShoppingCartOfferModel) form.getSerializableExtra("shop_offer")).getData().size());
    }

    @Test
    public void settlingRowsOfTwoMarketsIsRefused() {
        // Fuji apple and Navel orange belong to two markets, so checkout is refused with a toast
        // and no screen starts.
        addToCart(1001, 1);
        addToCart(2001, 1);
        openCart();
        clickIn(row("Fuji apple"), R.id.checkbox);
        clickIn(row("Navel orange"), R.id.checkbox);
        cart.getView().findViewById(R.id.btn_go_to_pay).performClick();
        settle();

        assertEquals("暫不支持跨街市購買", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
