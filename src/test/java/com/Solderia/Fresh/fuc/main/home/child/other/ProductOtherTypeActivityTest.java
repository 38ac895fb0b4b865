/*
 * Builds a set meal from the first row of category 3. It checks the option rows, the one-per-group
 * limit, the refusal of an incomplete meal, the running total, the list of chosen items and the
 * cart entry the meal produces.
 */
package com.Solderia.Fresh.fuc.main.home.child.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.home.HomeTestCase;
import com.Solderia.Fresh.fuc.main.home.child.ProductTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProductOtherTypeActivityTest extends HomeTestCase {

    /** Taps + on the set meal's option at this row. */
    private static void add(ProductOtherTypeActivity meal, int position) {
        // Each option row has its own + view. settle() lets the total and any toast update before
        // the caller asserts.
        row(meal.findViewById(R.id.rv_other_type_recyclerView), position).findViewById(R.id.av_item_other_content_add).performClick();
        settle();
    }

    /** A set meal from the restaurants' list: one main and one drink are required; the total follows the choices. */
    @Test
    public void buildASetMeal() {
        login();
        ProductTypeActivity restaurants = category(start(), 3);
        // The add-cart icon on this row opens the set meal screen instead of adding the product
        // directly.
        row(restaurants.findViewById(R.id.product_type_rv), 0).findViewById(R.id.product_type_fragment_iv_add_cart).performClick();
        ProductOtherTypeActivity meal = launch(ProductOtherTypeActivity.class, nextStarted());
        assertEquals("Set lunch A", text(meal, R.id.tv_other_type_title));
        RecyclerView options = meal.findViewById(R.id.rv_other_type_recyclerView);
        assertEquals(6, options.getAdapter().getItemCount());
        // Row 0 is a group header whose title carries the group's limits. The options and further
        // headers fill the rest of the 6 rows.
        assertEquals("Main(必選1項,最多選擇1項)", ((TextView) row(options, 0).findViewById(R.id.tv_item_type_title)).getText().toString());
        add(meal, 1);
        assertEquals("$83.00", text(meal, R.id.tv_other_type_total_money));
        add(meal, 2);
        // Row 2 sits in the same group as row 1, so this second pick is refused with the limit
        // toast.
        assertEquals("最多選擇1項", ShadowToast.getTextOfLatestToast());
        click(meal, R.id.tv_activity_other_type_add);
        // Only one group is filled so far, so confirming is refused with this toast.
        assertEquals("請選擇正確的套餐", ShadowToast.getTextOfLatestToast());
        add(meal, 4);
        // The total goes from 83.00 to 95.00 after row 4, so that option adds 12.00.
        assertEquals("$95.00", text(meal, R.id.tv_other_type_total_money));
        // The second list shows the two chosen items.
        assertEquals(2, ((RecyclerView) meal.findViewById(R.id.mrv_other_type_recyclerView)).getAdapter().getItemCount());
        click(meal, R.id.tv_activity_other_type_add);
        assertEquals(meal.getString(R.string.wish_added), ShadowToast.getTextOfLatestToast());
        assertTrue(meal.isFinishing());
        // The cart entry lists the chosen options after the product id, separated by a comma.
        assertEquals("1009 Fried rice, Lemon tea;", cart());
    }
}
