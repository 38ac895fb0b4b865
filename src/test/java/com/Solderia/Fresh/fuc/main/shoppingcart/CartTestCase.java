/*
 * Base for the cart tests. Each test signs in and fills the server cart through service() before
 * any screen exists, then opens the cart tab with openCart() and finds rows by product name. host
 * and cart are set only by openCart, so list(), row() and settleCart() need it to run first.
 * quantityOnServer reads the cart back from the service, while settleCart and clickDialogButton
 * drive the two ways an action leaves the cart screen. Intents started along the way are drained,
 * so a test's nextStarted() sees only what its own action started.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.Solderia.Fresh.common.weight.cartlayout.bean.ICartItem;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.ShoppingCardListModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.UserCartDetailsBean;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.details.OrderFormDetailsActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A logged-in user whose cart is filled through the app's own service, and the cart tab of the
 * main screen.
 */
@Config(qualifiers = "h1200dp")
public abstract class CartTestCase extends AppTestCase {
    /**
     * The main activity opened by openCart; it is null until then.
     */
    protected MainActivity host;
    /**
     * The last ShoppingCartFragment found among host's fragments after the tab tap.
     */
    protected ShoppingCartFragment cart;

    @Before
    public void signIn() {
        // Logs in, then the loop below empties the started-intent queue so that each test starts
        // with none pending.
        login();
        while (nextStarted() != null) ;
    }

    /** Puts a product in the cart as the product screens do (usercart-add). */
    protected static void addToCart(int productId, int quantity) {
        // One cart line: productId is sent as a number and quantity as a string.
        Map<String, Object> line = new HashMap<>();
        line.put("productId", productId);
        line.put("quantity", String.valueOf(quantity));
        ArrayList<Map<String, Object>> lines = new ArrayList<>();
        lines.add(line);
        // The single line goes through buildListParams, is turned into JSON and sent as an
        // application/json body to addToCart; blockingFirst holds the test until the call's first
        // result arrives.
        String json = new Gson().toJson(new RequestParamsManager().buildListParams(lines));
        service().addToCart(RequestBody.create(MediaType.parse("application/json"), json)).blockingFirst();
    }

    /** The quantity of the product in the server's cart, 0 if it is not there. */
    protected static int quantityOnServer(String productName) {
        // Walks every market's lines and returns the quantity of the first line whose product name
        // matches. A name found in two markets gives the first market's quantity.
        for (ShoppingCardListModel.DataBean market : service().getShoppingCart().blockingFirst().getData()) {
            for (UserCartDetailsBean line : market.getUserCartDetails()) {
                if (line.getProduct().getProductName().equals(productName)) return line.getQuantity();
            }
        }
        return 0;
    }

    /** The program's start: the splash, the main screen, then a tap on its cart tab. */
    protected void openCart() {
        host = start();
        ArrayList<View> tabs = new ArrayList<>();
        // findViewsWithText matches the tab text as a case-insensitive substring, and the first
        // match is the one tapped.
        host.findViewById(R.id.tabLayout).findViewsWithText(tabs, host.getString(R.string.home_cart), View.FIND_VIEWS_WITH_TEXT);
        tap(tabs.get(0));
        // If several fragments are ShoppingCartFragment, the last one in the manager's list is
        // kept.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShoppingCartFragment) cart = (ShoppingCartFragment) fragment;
        }
        while (nextStarted() != null) ;
    }

    protected RecyclerView list() {
        return cart.getView().findViewById(R.id.recycler);
    }

    /** The cart row showing this product. */
    protected View row(String productName) {
        RecyclerView list = list();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ICartItem item = ((ShoppingCartAdapter) list.getAdapter()).getData().get(i);
            if (item instanceof UserCartDetailsBean && ((UserCartDetailsBean) item).getProduct().getProductName().equals(productName)) {
                // findViewHolderForAdapterPosition gives null for positions that are not laid out;
                // the tall h1200dp configuration keeps the cart rows on screen. Entries that are
                // not UserCartDetailsBean are skipped by the scan.
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError(productName + " is not in the cart");
    }

    protected void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        // settle() runs after each click so the next lookup sees the click's result.
        settle();
    }

    /** Checks the products' rows and settles them: the order form's intent. */
    protected Intent settleCart(String... productNames) {
        while (nextStarted() != null) ;
        // Each named row's checkbox is clicked once, so a row that is already checked would become
        // unchecked.
        for (String name : productNames) clickIn(row(name), R.id.checkbox);
        cart.getView().findViewById(R.id.btn_go_to_pay).performClick();
        // The start is awaited rather than expected at once. Any screen other than the order form
        // fails the helper, with the intent in the message.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        if (!intent.getComponent().getClassName().equals(OrderFormDetailsActivity.class.getName())) throw new AssertionError(intent);
        return intent;
    }

    /** Clicks the button with this text in the dialog on top. */
    protected static void clickDialogButton(String text) {
        // Uses the newest dialog. The contentEquals check keeps only a TextView whose whole text
        // equals the given text, because the search also returns partial, case-insensitive
        // matches.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }
}
