/*
 * Checks that an ordered set meal lists its parts. The test signs in and uses the retrofit service
 * directly: it adds a group product with two sub-products in quantity 2, reads back the cart line
 * id and orders that line. It then opens the details screen with the extras the order list sends
 * and checks the total, the item names and their quantities.
 */
package com.Solderia.Fresh.fuc.main.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.retrofit.ConnectRetrofit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SetMealDetailsActivityTest extends AppTestCase {

    /**
     * Wraps raw text as a JSON request body for the service calls below.
     */
    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json"), text);
    }

    @Test
    public void anOrderedSetMealListsWhatIsInIt() {
        login();
        // a set lunch with fried rice and lemon tea, ordered
        ConnectRetrofit service = service();
        // isGroup marks the product as a set, and the two sub-product ids become the rows the
        // details screen later lists.
        service.addToCart(json("{\"list\":[{\"productId\":\"1009\",\"marketId\":\"1\",\"storeId\":\"12\",\"isGroup\":true,\"quantity\":\"2\","
                + "\"productCartDetaile\":[{\"productId\":1011},{\"productId\":1013}]}]}")).blockingFirst();
        // The id of the first detail line of the first cart is both what gets ordered and what the
        // details screen looks up.
        int line = service.getShoppingCart().blockingFirst().getData().get(0).getUserCartDetails().get(0).getId();
        // The amount 90 matches quantity 2 at 45 each, the same figures passed to the screen
        // below.
        service.addOrder(json("{\"marketId\":\"1\",\"cardNo\":\"88000001\",\"amount\":\"90\",\"userCartDetailList\":[" + line + "]}")).blockingFirst();

        // as the order list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetMealDetailsActivity.class);
        // The screen expects the line id as a String, so the int is converted.
        intent.putExtra("idMsg", String.valueOf(line));
        intent.putExtra("name", "Set lunch A");
        intent.putExtra("quantity", 2);
        intent.putExtra("price", 45.0);
        SetMealDetailsActivity activity = launch(SetMealDetailsActivity.class, intent);
        RecyclerView items = activity.findViewById(R.id.set_meal_details_rv);
        // Two rows means both sub-products have loaded; settle then lets the rows lay out, so
        // their view holders can be read.
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        settle();
        // The total text "$90" is 2 × 45.0 as passed in the extras.
        assertEquals("$90", text(activity, R.id.set_meal_details_tv_total_price));
        assertEquals("Fried rice", ((TextView) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sel_meal_item_tv_name)).getText().toString());
        assertEquals("x2", ((TextView) items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sel_meal_item_tv_number)).getText().toString());
    }
}
