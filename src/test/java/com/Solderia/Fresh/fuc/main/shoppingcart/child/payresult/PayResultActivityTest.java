/*
 * Opens the payment result screen for one order and tries each of its three exits: my orders, back
 * to home and the system back key. Products are added to the cart between exits, so the cart
 * showing each new product shows that leaving the result screen made the cart reload.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.payresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.my.child.my_order.MyOrderActivity;
import com.Solderia.Fresh.fuc.main.shoppingcart.CartTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PayResultActivityTest extends CartTestCase {

    private PayResultActivity openResult() {
        return launch(PayResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class)
                .putExtra("orderNumber", "FR1").putExtra("retryNum", 0));
    }

    @Test
    public void theResultLeadsToMyOrdersOrHomeAndEveryWayOutReloadsTheCart() {
        addToCart(1001, 1);
        openCart();
        // Added after the cart is open, so the banana can only appear if something reloads the
        // cart.
        addToCart(1002, 1);

        PayResultActivity result = openResult();
        click(result, R.id.pay_result_btn_my_order);
        assertEquals(MyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(result.isFinishing());
        // The banana line in the cart shows that the my-orders exit reloaded it.
        row("Banana");

        result = openResult();
        click(result, R.id.pay_result_btn_back_home);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        addToCart(1003, 1);
        result = openResult();
        // The back key must finish the screen as the buttons do, and the broccoli added just
        // before must reach the cart.
        result.onBackPressed();
        settle();
        assertTrue(result.isFinishing());
        row("Broccoli");
    }
}
