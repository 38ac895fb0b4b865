/*
 * Robolectric test of the wish list screen. It logs in, wishes two products through the API
 * service, then drives the grid to add each one to the cart, remove one from the wish list and
 * open the other. The helpers find a row's child view, search a view tree for a text and count
 * cart lines through the service, so results are checked at the backend and not only in the
 * adapter. Taps that add to the cart are spaced a second apart to pass the double-tap guard.
 */
package com.Solderia.Fresh.fuc.main.common.draw.wish_list;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.Solderia.Fresh.fuc.main.home.child.ProductTypeDetailsActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WishListActivityTest extends AppTestCase {

    private static View row(RecyclerView grid, int position, int id) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals text, or null. It
     * is used to find the confirm dialog's ensure button by its label.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static int cartLines() {
        // Counts the lines of the first cart group. It throws IndexOutOfBoundsException if the
        // cart data list is empty, so it is only called after an add.
        return service().getShoppingCart().blockingFirst().getData().get(0).getUserCartDetails().size();
    }

    @Test
    public void wishedProductsGoToTheCartLeaveAfterAConfirmAndOpen() throws Exception {
        login();
        for (String id : new String[]{"1001", "1005"}) {
            // The product id is spliced into the JSON as a number. blockingFirst waits for each
            // call, so both wishes exist before the screen loads.
            service().addCollection(RequestBody.create(MediaType.parse("application/json"), "{\"productId\":" + id + "}")).blockingFirst();
        }
        WishListActivity activity = launch(WishListActivity.class);
        RecyclerView grid = activity.findViewById(R.id.frame_recycleView);
        // Waits until both wished products are in the adapter's data.
        waitFor(() -> ((WishListAdapter) grid.getAdapter()).getData().size() == 2);
        // each add waits out the double-click guard
        Thread.sleep(1000);
        row(grid, 0, R.id.wish_list_item_iv_add).performClick();
        waitFor(() -> activity.getString(R.string.wish_added).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cartLines());

        // the pork chop has options: they are chosen in a dialog
        Thread.sleep(1000);
        row(grid, 1, R.id.wish_list_item_iv_add).performClick();
        // Waits for both a dialog and its ensure button, since the dialog may not exist yet when
        // the tap returns.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_specifications_btn_ensure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_specifications_btn_ensure).performClick();
        waitFor(() -> cartLines() == 2);

        // The collect icon on row 0 asks for confirmation before the wish is removed.
        row(grid, 0, R.id.wish_list_item_iv_collect).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        withText(confirm.getWindow().getDecorView(), activity.getString(R.string.common_ensure)).performClick();
        waitFor(() -> ((WishListAdapter) grid.getAdapter()).getData().size() == 1);
        assertEquals(activity.getString(R.string.wish_removed), ShadowToast.getTextOfLatestToast());

        settle();
        // After the removal the pork chop has moved to position 0, so settle lays it out before it
        // is tapped.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Pork chop", ((ProductBean) nextStarted(ProductTypeDetailsActivity.class).getSerializableExtra("productBean")).getProductName());
        // The backend's list holds one item too, so the removal reached the server and not just
        // the adapter.
        assertEquals(1, service().getWishList(1, 10, "", "1", "").blockingFirst().getData().getItems().size());
    }
}
