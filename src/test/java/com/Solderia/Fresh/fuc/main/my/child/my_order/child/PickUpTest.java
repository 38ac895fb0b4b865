/*
 * Checks the pick-up screens that an order's footer buttons lead to. footer() opens the order
 * list, presses a button in its single row and returns the intent that press started; each test
 * then launches that intent as the real screen. The retail test checks the shop, address, order
 * code and QR image. The catering test signs the order in, confirms its two meal bills over two
 * visits to the bill list, and finally looks the order up on the server.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.Solderia.Fresh.fuc.main.my.Shopper;
import com.Solderia.Fresh.fuc.main.my.child.my_order.MyOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PickUpTest extends AppTestCase {

    @Test
    public void retailOrderShowsItsPickUpCodeAndStore() {
        login();
        String orderNo = Shopper.paidOrder(backend, "1001");
        PickUpGoodsActivity pickUp = launch(PickUpGoodsActivity.class, footer(R.id.item_retail_order_tv_sign_in));
        waitFor(() -> text(pickUp, R.id.pick_up_goods_tv_shopname).equals("Fresh Kowloon Grocery"));
        assertTrue(text(pickUp, R.id.pick_up_goods_tv_address).endsWith("1 Nathan Road, Kowloon"));
        assertEquals(View.VISIBLE, pickUp.findViewById(R.id.pick_up_goods_tv_pickup_time_hint).getVisibility());
        assertEquals(orderNo, text(pickUp, R.id.pick_up_goods_tv_qrcode));
        waitFor(() -> ((ImageView) pickUp.findViewById(R.id.pick_up_goods_iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        click(pickUp, R.id.tv_btn);
        assertTrue(pickUp.isFinishing());
    }

    /** A catering order is signed in from its pick-up screen; its meal bills are then confirmed one by one until it is completed. */
    @Test
    public void cateringOrderSignsInAndItsMealsArePickedUp() {
        login();
        // Two products are ordered, so the bill list later has two rows, one for each confirmation
        // round.
        String orderNo = Shopper.paidOrder(backend, "1011", "1013");
        PickUpGoodsActivity pickUp = launch(PickUpGoodsActivity.class, footer(R.id.item_deli_order_tv_sign_in));
        waitFor(() -> text(pickUp, R.id.pick_up_goods_tv_shopname).equals("Kowloon Rice House"));
        assertEquals(pickUp.getString(R.string.sign_in_), text(pickUp, R.id.tv_btn));
        click(pickUp, R.id.tv_btn);
        // Signing in finishes the pick-up screen and starts the bill list, whose intent
        // nextStarted then supplies.
        waitFor(pickUp::isFinishing);
        PickUpRepastListActivity bills = launch(PickUpRepastListActivity.class, nextStarted());
        confirmFirstOpenBill(bills);

        // The second visit goes straight from the order row, and its intent carries type "2".
        Intent fromOrder = footer(R.id.item_deli_order_tv_sign_in);
        assertEquals("2", fromOrder.getStringExtra("type"));
        bills = launch(PickUpRepastListActivity.class, fromOrder);
        confirmFirstOpenBill(bills);
        // Queries the server's order list through Shopper.call and expects this order first in the
        // statusType=0 list once both bills are confirmed.
        assertEquals(orderNo, Shopper.call("api/order/order-get?pageIndex=1&pageSize=10&statusType=0", null)
                .getAsJsonObject("data").getAsJsonArray("items").get(0).getAsJsonObject().get("orderNo").getAsString());
    }

    /** The intent the first order's footer button starts. */
    private static Intent footer(int button) {
        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.frame_recycleView);
        waitFor(() -> list.getChildCount() == 1);
        // Waits for exactly one order row, so each test that uses this helper creates a single
        // order.
        list.getChildAt(0).findViewById(button).performClick();
        return nextStarted();
    }

    /**
     * Opens each of the two bills in turn and confirms the first one whose dialog hides
     * pick_up_repast_iv_ll; a bill that shows that view is dismissed and the next row is tried.
     * For example, if row 0 was confirmed earlier and its dialog now shows that view, the round
     * moves on to row 1. Confirming finishes the list and shows the "Meal picked up" toast. If
     * neither bill qualifies, the helper fails with "no open bill".
     */
    private static void confirmFirstOpenBill(PickUpRepastListActivity bills) {
        RecyclerView list = bills.findViewById(R.id.rv_pick_up_repast_list);
        waitFor(() -> list.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).findViewById(R.id.item_pick_up_repast_tv_get).performClick();
            CustomDialog bill = (CustomDialog) ShadowDialog.getLatestDialog();
            if (bill.getView(R.id.pick_up_repast_iv_ll).getVisibility() != View.VISIBLE) {
                bill.getView(R.id.pick_up_repast_tv_end).performClick();
                waitFor(bills::isFinishing);
                assertTrue(ShadowToast.showedToast("Meal picked up"));
                return;
            }
            bill.dismiss();
        }
        throw new AssertionError("no open bill");
    }
}
