/*
 * Walks the order form that settling cart rows opens: its item and price lines, the remark screen,
 * the pick-up type screen with its table QR scan, the time dialog, and placing the order. Screens
 * started for a result are launched as real activities, and answer() hands their results back, so
 * each sub-screen's outcome is checked on the form that started it. A catering order with no
 * chosen pick-up type must stay on the form, and a seat number passed in an intent must show as
 * given.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.shoppingcart.CartTestCase;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.pay.PayTheOderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderFormDetailsActivityTest extends CartTestCase {

    /**
     * Needs the cart already filled on the server, since it opens the cart and settles the named
     * rows straight away.
     */
    private OrderFormDetailsActivity openForm(String... productNames) {
        openCart();
        return launch(OrderFormDetailsActivity.class, settleCart(productNames));
    }

    /** Hands the result of the screen started for it back to the screen that started it. */
    private static void answer(Activity from, IntentForResult request, Activity started) {
        // Robolectric does not pass results between activities by itself. The started activity's
        // result code and intent are therefore handed to receiveResult together with the original
        // request intent.
        shadowOf(from).receiveResult(request.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        settle();
    }

    @Test
    public void theOrderFormTakesRemarkEatInTableAndPickUpTimeThenPlacesTheOrder() {
        addToCart(1001, 3);
        addToCart(1011, 1);
        OrderFormDetailsActivity form = openForm("Fuji apple", "Fried rice");
        RecyclerView items = form.findViewById(R.id.rv_product_list);
        // Adapter position 1 of the product list shows $24.0. The form's payable total is $62.0,
        // below the $68.0 the cart passed as totalPrice.
        assertEquals("$24.0", ((TextView) items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cart_order_item_tv_total_price)).getText().toString());
        assertEquals("$62.0", text(form, R.id.order_form_details_tv_total_price));
        assertEquals("$68.0", text(form, R.id.order_form_details_tv_old_total_price));

        click(form, R.id.order_details_rl_select_comment);
        IntentForResult remarkRequest = shadowOf(form).getNextStartedActivityForResult();
        OrderFormRemarkActivity remark = launch(OrderFormRemarkActivity.class, remarkRequest.intent);
        type(remark, R.id.order_remark_ed_remark, "No bag please");
        click(remark, R.id.order_remark_btn_ensure);
        answer(form, remarkRequest, remark);
        assertEquals("No bag please", text(form, R.id.order_details_tv_comment));

        click(form, R.id.order_details_rl_select_get_type);
        IntentForResult typeRequest = shadowOf(form).getNextStartedActivityForResult();
        OrderFormGetTpyeActivity getType = launch(OrderFormGetTpyeActivity.class, typeRequest.intent);
        // The camera permission is granted before the scan button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(getType, R.id.get_type_ll_go_qrcode);
        IntentForResult scanRequest = shadowOf(getType).getNextStartedActivityForResult();
        EatinQrcodeActivity scanner = launch(EatinQrcodeActivity.class, scanRequest.intent);
        // The scanner is fed a URL whose SeatNumber is 0107, and the type screen is then expected
        // to show A07.
        scanner.onScanQRCodeSuccess("https://shop.example/table?SeatNumber=0107");
        answer(getType, scanRequest, scanner);
        assertEquals("A07", text(getType, R.id.get_type_tv_qrcode));
        click(getType, R.id.get_type_btn_ensure);
        answer(form, typeRequest, getType);
        // Confirming the type screen returns the in-store pick-up choice to the form.
        assertEquals(form.getString(R.string.goods_pick_up_in_a_store), text(form, R.id.order_details_tv_get_type));

        click(form, R.id.order_details_rl_select_time);
        Dialog times = ShadowDialog.getLatestDialog();
        RecyclerView slots = times.findViewById(R.id.rec_right);
        // The second time slot's text is read before it is clicked, so the form can be checked for
        // the same text after the dialog's confirm.
        String slot = ((TextView) slots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.right_text)).getText().toString();
        slots.findViewHolderForAdapterPosition(1).itemView.performClick();
        times.findViewById(R.id.dialog_select_time_btn_ensure).performClick();
        assertEquals(slot, text(form, R.id.order_details_tv_time));

        click(form, R.id.order_datails_tv_go_pay);
        // Paying starts PayTheOderActivity with 62.0, the payable total rather than 68.0. It also
        // finishes the form and empties the cart on the server.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent pay = nextStarted();
        assertEquals(PayTheOderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(62.0, pay.getDoubleExtra("totalPriceMsg", 0), 0.001);
        assertTrue(form.isFinishing());
        assertEquals(0, quantityOnServer("Fuji apple"));
    }

    @Test
    public void aCateringOrderCannotGoToPaymentBeforeItsPickUpTypeIsChosen() {
        addToCart(1011, 1);
        OrderFormDetailsActivity form = openForm("Fried rice");
        // With no pick-up type chosen, the go-pay click only shows the hint toast: no screen
        // starts and Fried rice stays in the cart.
        click(form, R.id.order_datails_tv_go_pay);

        assertEquals(form.getString(R.string.pick_up_the_goods_get_type_hint), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals(1, quantityOnServer("Fried rice"));
    }

    @Test
    public void aThreeDigitSeatNumberShowsAsScanned() {
        // Launches the type screen directly with a three-digit qrcodeMsg, and 123 must appear
        // unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderFormGetTpyeActivity.class)
                .putExtra("activity_key", "get_type").putExtra("receiptStatus", "1").putExtra("qrcodeMsg", "123");
        assertEquals("123", text(launch(OrderFormGetTpyeActivity.class, intent), R.id.get_type_tv_qrcode));
    }
}
