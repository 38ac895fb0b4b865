package com.Solderia.Fresh.fuc.main.home.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.bgabanner.BGABanner;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.home.HomeTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ProductTypeActivityTest extends HomeTestCase {

    /** Taps the home page's category at this position and opens the screen it starts. */
    private ProductTypeActivity category(int position) {
        MainActivity main = start();
        RecyclerView strip = ((ViewGroup) main.findViewById(R.id.banner_home).getParent()).findViewById(R.id.recyclerView);
        row(strip, position).performClick();
        return launch(ProductTypeActivity.class, nextStarted());
    }

    /** The names in the product list, in order. */
    private static String products(ProductTypeActivity screen) {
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
        ProductTypeActivity screen = category(0);
        assertEquals("Fruit & vegetables", text(screen, R.id.tv_activity_back_title));
        RecyclerView types = screen.findViewById(R.id.product_rv_type);
        assertEquals(2, types.getAdapter().getItemCount());
        assertEquals("Fuji apple;Banana;", products(screen));
        click(screen, R.id.product_type_activity_tv_the_price);
        assertEquals("Banana;Fuji apple;", products(screen));
        row(types, 1).performClick();
        settle();
        assertEquals("Vegetables", text(screen, R.id.product_type_activity_tv_title));
        assertEquals("Pak choi;Broccoli;", products(screen));
    }

    /** The restaurants category is bound to a store: its title picks one of the market's restaurants. */
    @Test
    public void storeBoundCategoryPicksARestaurant() {
        ProductTypeActivity screen = category(3);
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
}
