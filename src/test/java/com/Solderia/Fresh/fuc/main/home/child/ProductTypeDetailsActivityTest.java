/*
 * Drives the product details screen the way a user reaches it, from the first row of category 0 on
 * the home screen, using the helpers HomeTestCase provides. apple() and liked() find the screen
 * and its recommendation grid, and each test builds on them. Collecting and adding to the cart are
 * read back through wishes() and cart() for the signed-in user. Each click whose effect arrives
 * asynchronously is followed by settle() before the result is checked. The share test runs without
 * logging in and checks the clipboard and the intents each share choice starts.
 */
package com.Solderia.Fresh.fuc.main.home.child;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.bgabanner.BGABanner;
import com.Solderia.Fresh.fuc.main.home.HomeTestCase;
import com.facebook.FacebookActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ProductTypeDetailsActivityTest extends HomeTestCase {

    /** Opens the first fruit from its category's list. */
    private ProductTypeDetailsActivity apple() {
        // Category 0, row 0 is the first product. The click only records a started intent, so
        // launch() builds the details activity from nextStarted().
        ProductTypeActivity list = category(start(), 0);
        row(list.findViewById(R.id.product_type_rv), 0).performClick();
        return launch(ProductTypeDetailsActivity.class, nextStarted());
    }

    /** The "you may also like" product at this place of the grid. */
    private static View liked(ProductTypeDetailsActivity details, int position) {
        RecyclerView rows = details.findViewById(R.id.product_type_details_rv);
        // Row 3 of the details list holds a nested RecyclerView of recommended products, and
        // position indexes inside that grid, not the outer list.
        return row(row(rows, 3).findViewById(R.id.product_rv), position);
    }

    /** Images, name, price with its unit and six products to like; the star collects and uncollects, as do the grid's boxes. */
    @Test
    public void detailsAndCollect() {
        // Login comes first because the wish list and cart being checked belong to the signed-in
        // user.
        login();
        ProductTypeDetailsActivity details = apple();
        assertEquals("Fuji apple", text(details, R.id.tv_activity_back_title));
        // The banner's first child is its ViewPager, so an adapter count of 2 means two product
        // images were bound.
        assertEquals(2, ((ViewPager) ((BGABanner) details.findViewById(R.id.banner_product)).getChildAt(0)).getAdapter().getCount());
        View info = row(details.findViewById(R.id.product_type_details_rv), 1);
        assertEquals("$10.0/each", ((TextView) info.findViewById(R.id.product_type_details_tv_price)).getText().toString());
        assertEquals(6, ((RecyclerView) row(details.findViewById(R.id.product_type_details_rv), 3).findViewById(R.id.product_rv)).getAdapter().getItemCount());
        // The star is a toggle on the same view: the first click adds the product (count 1) and
        // the second click removes it (count 0).
        click(details, R.id.product_details_iv_product_collect);
        assertEquals("Added to your wish list", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wishes());
        click(details, R.id.product_details_iv_product_collect);
        assertEquals(0, wishes());
        liked(details, 0).findViewById(R.id.product_recommend_item_cb_collect).performClick();
        // The grid box's collect request completes asynchronously, so wishes() is read only after
        // settle().
        settle();
        assertEquals(1, wishes());
    }

    /** The add button and the grid's add put the product into the cart. */
    @Test
    public void addToCartFromDetailsAndGrid() {
        login();
        ProductTypeDetailsActivity details = apple();
        click(details, R.id.product_details_btn_add_choose);
        // cart() renders each entry as id, options, then ';', so "1001 ;" is product 1001 with no
        // options.
        assertEquals("1001 ;", cart());
        nextTap();
        liked(details, 0).findViewById(R.id.product_recommend_item_ll_add).performClick();
        settle();
        assertEquals(details.getString(R.string.wish_added), ShadowToast.getTextOfLatestToast());
        // The grid's first recommendation is product 1002, appended after the entry from the add
        // button.
        assertEquals("1001 ;1002 ;", cart());
    }

    /** Picks this way to share in the share popup. */
    private static void share(ProductTypeDetailsActivity details, int choice) {
        click(details, R.id.product_details_iv_product_share);
        // The share popup is the application's latest PopupWindow, and choice is a view id inside
        // its content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        settle();
    }

    /** Share: copy the invitation, the Facebook share dialog, WhatsApp with the invitation text. */
    @Test
    public void share() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        ProductTypeDetailsActivity details = apple();
        // The expected text is built from backend.url(), so it follows whatever base address the
        // test backend serves.
        String invitation = "Shop fresh food with the Fresh app: " + backend.url() + "page/download";
        share(details, R.id.tv_invite_url);
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(invitation, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        share(details, R.id.tv_invite_facebook);
        // The Facebook choice starts FacebookActivity rather than an external app.
        assertEquals(FacebookActivity.class.getName(), nextStarted().getComponent().getClassName());
        share(details, R.id.tv_invite_whatsapp);
        Intent whatsapp = nextStarted();
        // The WhatsApp intent is pinned to its package and carries the same invitation text that
        // was copied to the clipboard.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(invitation, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
    }
}
