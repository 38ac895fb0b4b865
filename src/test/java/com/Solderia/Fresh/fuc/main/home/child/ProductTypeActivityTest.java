/*
 * Robolectric tests of the product category screen, reached through HomeTestCase.category() from
 * the home page's category strip. The products helper reads every product name through row(),
 * which lays the list out at 480 by 4000 so each position gets a view holder. The cart helper
 * reads the backend cart as "productId remark;" pairs. The tests cover sorting, the restaurant
 * picker of store-bound categories, the checks before browsing and adding, adding from the list,
 * and the option dialog's limits, whose choices are made with the option helper.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.home.HomeTestCase;
import com.Solderia.Fresh.fuc.main.my.Shopper;
import com.common.frame.common.utils.SpCacheUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProductTypeActivityTest extends HomeTestCase {

    /** The names in the product list, in order. */
    private static String products(ProductTypeActivity screen) {
        // Joins every product name with a trailing semicolon, so the order of the list can be
        // compared as one string, for example "Fuji apple;Banana;".
        RecyclerView list = screen.findViewById(R.id.product_type_rv);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(((TextView) row(list, i).findViewById(R.id.product_type_fragment_tv_name)).getText()).append(';');
        }
        return names.toString();
    }

    /** A category lists its sub-categories, the first one's products by price from the highest; the price box turns the order; another sub-category shows its own. */
    @Test
    public void browseCategoryAndSortByPrice() {
        ProductTypeActivity screen = category(start(), 0);
        assertEquals("Fruit & vegetables", text(screen, R.id.tv_activity_back_title));
        RecyclerView types = screen.findViewById(R.id.product_rv_type);
        assertEquals(2, types.getAdapter().getItemCount());
        // The first sub-category starts sorted by price from the highest; one tap on the price box
        // turns it to lowest first.
        assertEquals("Fuji apple;Banana;", products(screen));
        click(screen, R.id.product_type_activity_tv_the_price);
        assertEquals("Banana;Fuji apple;", products(screen));
        // Picking the second sub-category changes the heading and lists that sub-category's own
        // products.
        row(types, 1).performClick();
        settle();
        assertEquals("Vegetables", text(screen, R.id.product_type_activity_tv_title));
        assertEquals("Pak choi;Broccoli;", products(screen));
    }

    /** The restaurants category is bound to a store: its title picks one of the market's restaurants. */
    @Test
    public void storeBoundCategoryPicksARestaurant() {
        // Category 3 opens with the market's first restaurant and shows the restaurant picker
        // popup at once. Row 1 switches to the second restaurant, with its heading and its
        // products.
        ProductTypeActivity screen = category(start(), 3);
        assertEquals("Kowloon Rice House", text(screen, R.id.tv_activity_back_title));
        assertEquals("Rice and sets", text(screen, R.id.product_type_activity_tv_title));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        row(picker.getContentView().findViewById(R.id.recyclerView), 1).performClick();
        settle();
        assertEquals("Kowloon Noodle Bar", text(screen, R.id.tv_activity_back_title));
        assertEquals("Noodles", text(screen, R.id.product_type_activity_tv_title));
        assertEquals("Beef brisket noodles;Wonton noodles;", products(screen));
    }

    /**
     * Returns the latest dialog shown by the app, whichever screen opened it.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** An option of the dialog's group at this row of its list. */
    private static void option(int group, int option) {
        // Each row of the dialog's list is a group holding its own RecyclerView of options, so the
        // group row is cast and its option row tapped; option(1, 1) taps the second option of the
        // second group. settle lets the resulting toast or selection change land.
        RecyclerView groups = dialog().findViewById(R.id.dialog_select_specification_rv);
        row((RecyclerView) row(groups, group), option).performClick();
        settle();
    }

    /** A category needs a market (else the market list shows) and one with no products tells so; adding needs a login. */
    @Test
    public void checksBeforeBrowsingAndAdding() {
        MainActivity main = start();
        RecyclerView strip = ((ViewGroup) main.findViewById(R.id.banner_home).getParent()).findViewById(R.id.recyclerView);
        // Category 2 has no products: a dialog says so, and no screen starts.
        row(strip, 2).performClick();
        assertNull(nextStarted());
        assertNotNull(Shopper.withText(dialog().getWindow().getDecorView(), "No products in this category yet"));
        // With the market code cleared, a category tap shows the market list popup instead of
        // starting a screen.
        new SpCacheUtil.Builder().setContext(main).setKey("marketstor_shop_code_key").setValue("").commit();
        row(strip, 0).performClick();
        settle();
        assertNull(nextStarted());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        new SpCacheUtil.Builder().setContext(main).setKey("marketstor_shop_code_key").setValue("1").commit();
        // With market 1 back, a logged-out add tap starts a screen whose activity_key is "other"
        // instead of adding the product.
        ProductTypeActivity screen = category(main, 0);
        row(screen.findViewById(R.id.product_type_rv), 0).findViewById(R.id.product_type_fragment_iv_add_cart).performClick();
        assertEquals("other", nextStarted().getStringExtra("activity_key"));
    }

    /** From the list: a plain product goes straight into the cart, one with options through the option dialog, a set meal to its own screen. */
    @Test
    public void addToCartFromTheList() {
        login();
        ProductTypeActivity screen = category(start(), 1);
        RecyclerView list = screen.findViewById(R.id.product_type_rv);
        // Row 1 is a plain product: one tap adds it with an empty remark, read back as "1006 ;".
        row(list, 1).findViewById(R.id.product_type_fragment_iv_add_cart).performClick();
        settle();
        assertEquals(screen.getString(R.string.wish_added), ShadowToast.getTextOfLatestToast());
        assertEquals("1006 ;", cart());
        // The second add comes less than a second after the first, so without this wait the
        // double-tap guard would drop it.
        nextTap();
        row(list, 0).findViewById(R.id.product_type_fragment_iv_add_cart).performClick();
        settle();
        // Row 0 has options; accepting the dialog's default choice adds it with the remark "Thin".
        dialog().findViewById(R.id.dialog_select_specifications_btn_ensure).performClick();
        settle();
        assertEquals("1006 ;1005 Thin;", cart());
    }

    /** The option dialog keeps each group between its least and most choices. */
    @Test
    public void optionDialogKeepsTheGroupLimits() {
        login();
        // Picks the second restaurant, then opens the option dialog of its first product.
        ProductTypeActivity screen = category(start(), 3);
        row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView), 1).performClick();
        settle();
        row(screen.findViewById(R.id.product_type_rv), 0).findViewById(R.id.product_type_fragment_iv_add_cart).performClick();
        settle();
        // Group 1 already holds its most choices, so a second option is refused with the
        // over-limit toast. Tapping its chosen option would leave fewer than one, which is refused
        // with the minimum toast.
        option(1, 1);
        assertEquals("選擇數量大於限制。", ShadowToast.getTextOfLatestToast());
        option(1, 0);
        assertEquals("選擇數量最少为1", ShadowToast.getTextOfLatestToast());
        // Group 3 accepts two options, and the cart remark lists every chosen option joined by
        // commas.
        option(3, 0);
        option(3, 1);
        dialog().findViewById(R.id.dialog_select_specifications_btn_ensure).performClick();
        settle();
        assertEquals("1010 Thin noodles, Egg, Fish balls;", cart());
    }
}
