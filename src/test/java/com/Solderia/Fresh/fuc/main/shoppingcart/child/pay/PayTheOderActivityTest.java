/*
 * Drives the order payment screen under Robolectric and checks which screen each way of paying
 * opens. Most tests use openPayment, which puts an apple in the cart, settles it through the order
 * form and builds the payment screen from the intent the form starts. Card payments depend on the
 * backend's approveCardPayments switch. Alipay payments depend on PayTask's static result status,
 * which a test sets and the @After method resets, so a state set in one test does not reach the
 * next.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.Solderia.Fresh.fuc.main.my.child.pay_type.CardListModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.CartTestCase;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.details.OrderFormDetailsActivity;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.payresult.PayResultActivity;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;

import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayTheOderActivityTest extends CartTestCase {

    /**
     * The status is a static field that outlives a test, so without this reset the "9000" set in
     * the Alipay test would make any later payment succeed.
     */
    @After
    public void unpaid() {
        PayTask.setResultStatusForTests("4000");
    }

    /** An apple ordered from the cart: the payment screen as the order form opens it. */
    private ActivityController<PayTheOderActivity> openPayment() {
        addToCart(1001, 1);
        openCart();
        OrderFormDetailsActivity form = launch(OrderFormDetailsActivity.class, settleCart("Fuji apple"));
        click(form, R.id.order_datails_tv_go_pay);
        // The go-pay tap starts the payment screen only later, so the test polls until an activity
        // has been started before taking it.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // Built through a controller instead of launch so the caller can drive the screen's
        // lifecycle, as the Visa test does when it brings the screen back to the front.
        ActivityController<PayTheOderActivity> payment = Robolectric.buildActivity(PayTheOderActivity.class, nextStarted()).setup();
        // Lets the screen's first loads finish, so the card list is filled before a test reads it.
        settle();
        return payment;
    }

    /**
     * Polls the application for a started activity and pops it, so a result screen opened after an
     * asynchronous answer is not missed.
     */
    private static String nextScreen() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted().getComponent().getClassName();
    }

    /**
     * Reads the payment adapter's data directly; get(0) throws if the card list is empty, so call
     * it only after a card exists.
     */
    private static CardListModel.DataBean firstCard(PayTheOderActivity payment) {
        return ((PayTheOderAdapter) ((RecyclerView) payment.findViewById(R.id.rv_pay_type)).getAdapter()).getData().get(0);
    }

    @Test
    public void aCardPaysWithItsSixDigitPasswordOnlyWhenTheBankApproves() {
        // Builds the card body with the app's own params builder and posts it through the service.
        // blockingFirst waits for the answer, so the card already exists when the payment screen
        // loads its list.
        String card = new Gson().toJson(new RequestParamsManager().buildCardParams(2, "Tai Man Chan", "5500000000000004", "7", "30", "123"));
        service().addCard(RequestBody.create(MediaType.parse("application/json"), card)).blockingFirst();
        PayTheOderActivity payment = openPayment().get();
        assertEquals("5500000000000004", firstCard(payment).getCardNumber());
        ((RecyclerView) payment.findViewById(R.id.rv_pay_type)).findViewHolderForAdapterPosition(0).itemView.performClick();

        click(payment, R.id.pay_the_order_btn_ensure);
        // split("") turns "123456" into six one-digit strings, and each is tapped as a dialog
        // button to enter the password.
        for (String digit : "123456".split("")) clickDialogButton(digit);
        waitFor(() -> "The card payment was declined".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        assertFalse(payment.isFinishing());

        // Once the backend approves, the same taps and password open the result screen instead of
        // a toast.
        backend.approveCardPayments(true);
        click(payment, R.id.pay_the_order_btn_ensure);
        for (String digit : "123456".split("")) clickDialogButton(digit);
        assertEquals(PayResultActivity.class.getName(), nextScreen());
    }

    @Test
    public void alipayOpensTheResultOnlyWhenAlipayAnswersPaid() {
        PayTheOderActivity payment = openPayment().get();
        click(payment, R.id.pay_order_rl_zfb);
        click(payment, R.id.pay_the_order_btn_ensure);
        // With the reset status of "4000", the screen shows this error toast and starts nothing.
        waitFor(() -> "支付错误:支付码支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());

        // Answering "9000" is what makes the same button open the result screen.
        PayTask.setResultStatusForTests("9000");
        click(payment, R.id.pay_the_order_btn_ensure);
        assertEquals(PayResultActivity.class.getName(), nextScreen());
    }

    @Test
    public void aVisaCardAddedFromPaymentJoinsTheCardList() {
        ActivityController<PayTheOderActivity> payment = openPayment();
        click(payment.get(), R.id.pay_the_order_add_visa_mastercard_pay);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent intent = nextStarted();
        assertEquals("Visa", intent.getStringExtra("titleMsg"));

        AddVisaMasterCardActivity add = launch(AddVisaMasterCardActivity.class, intent);
        type(add, R.id.add_visa_master_ed_card_number, "4111111111111111");
        type(add, R.id.add_visa_master_ed_name_of_cardholder, "Tai Man Chan");
        type(add, R.id.add_visa_master_ed_cvv, "123");
        click(add, R.id.add_visa_master_rl_due_date);
        clickDialogButton(add.getString(R.string.common_ensure));
        Calendar now = Calendar.getInstance();
        // Accepting the picker unchanged gives the current month. The text is the year's last two
        // digits, a slash and the month with no zero padding, and 1 is added because Calendar
        // months count from 0.
        assertEquals(String.valueOf(now.get(Calendar.YEAR)).substring(2) + "/" + (now.get(Calendar.MONTH) + 1), text(add, R.id.add_visa_master_tv_due_date));
        click(add, R.id.add_visa_master_btn_ensure);
        waitFor(add::isFinishing);

        // Sending the payment screen through stop and restart brings it back to the front. The
        // assertions below depend on it reloading its card list there, and settle lets that
        // request finish.
        payment.pause().stop().restart().start().resume();
        settle();
        assertEquals("1", firstCard(payment.get()).getCardType());
        assertEquals("4111111111111111", firstCard(payment.get()).getCardNumber());
    }

    @Test
    public void theUnionPayScreenOpensAndPicksADueDate() {
        // Started without extras. Its due date reads month/four-digit year, the reverse of the
        // Visa screen's year/month.
        AddUnionpayActivity union = launch(AddUnionpayActivity.class);
        click(union, R.id.add_unionpay_rl_due_date);
        clickDialogButton(union.getString(android.R.string.ok));
        Calendar now = Calendar.getInstance();
        assertEquals((now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR), text(union, R.id.add_unionpay_tv_due_date));
    }
}
