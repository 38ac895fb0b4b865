package com.Solderia.Fresh.fuc.main.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.home.child.ProductTypeActivity;
import com.Solderia.Fresh.fuc.main.my.Shopper;
import com.google.gson.JsonArray;

import java.time.Duration;

/** What the home area's tests share. */
public abstract class HomeTestCase extends AppTestCase {

    /** Shows the tab with this title: a tap on its item of the bottom bar, the view around the title that takes taps. */
    protected static void tab(MainActivity main, int title) {
        tap(Shopper.withText(main.findViewById(R.id.tabLayout), main.getString(title)));
        ViewPager pager = main.findViewById(R.id.vp_container);
        assertEquals(main.getString(title), pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    /** Taps the home page's category at this position and opens the screen it starts. */
    protected static ProductTypeActivity category(MainActivity main, int position) {
        RecyclerView strip = ((ViewGroup) main.findViewById(R.id.banner_home).getParent()).findViewById(R.id.recyclerView);
        row(strip, position).performClick();
        return launch(ProductTypeActivity.class, nextStarted());
    }

    /** Lets an animation that moves as the screen is drawn (the drawer's slide) run, drawing frames as a device does. */
    protected static void drawFrames(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Waits out the app's guard against double taps (one tap a second). */
    protected static void nextTap() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The row at this adapter position, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** How many products the signed-in user's wish list holds at the stand-in. */
    protected static int wishes() {
        return Shopper.call("api/appusercollection/get", null).getAsJsonObject("data").get("totalCount").getAsInt();
    }

    /** The signed-in user's cart lines at the stand-in (product ids and remarks). */
    protected static String cart() {
        JsonArray lines = new JsonArray();
        Shopper.call("api/cart/usercart-get", null).getAsJsonArray("data")
                .forEach(market -> lines.addAll(market.getAsJsonObject().getAsJsonArray("userCartDetails")));
        StringBuilder text = new StringBuilder();
        lines.forEach(line -> text.append(line.getAsJsonObject().get("productId").getAsString()).append(' ')
                .append(line.getAsJsonObject().get("productRemark").getAsString()).append(';'));
        return text.toString();
    }
}
