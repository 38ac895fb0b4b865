/*
 * Exercises the payment-method screen, with cards added through Shopper before launch. The first
 * test moves the default between wxpay, zfb and a card, reads the choice back from
 * stored("card_default_key") and from the check boxes, and then follows the bind button's type
 * dialog to the add-card screen. The second test opens a card's edit screen and saves a new holder
 * name. It then unbinds the card from a second launch of the same intent and resumes the list to
 * see it empty.
 */
package com.Solderia.Fresh.fuc.main.my.child.pay_type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.my.Shopper;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.pay.AddVisaMasterCardActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayTypeTest extends AppTestCase {

    @Test
    public void defaultIsAlipayWeChatOrOneCard() {
        login();
        // The value addCard returns is what gets stored under card_default_key when that card is
        // selected.
        String first = Shopper.addCard("4111111111111111");
        Shopper.addCard("5555555555554444");
        PayTypeActivity payType = launch(PayTypeActivity.class);
        RecyclerView cards = payType.findViewById(R.id.pay_type_rv);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);

        click(payType, R.id.pay_type_rl_wxpay);
        assertEquals("wxpay", stored("card_default_key"));
        // Selecting the first card replaces "wxpay" with that card's value and unchecks the wxpay
        // box. Choosing zfb afterwards unchecks the card again, so only one choice is checked at a
        // time.
        cards.getChildAt(0).performClick();
        settle();
        assertEquals(first, stored("card_default_key"));
        assertTrue(((CheckBox) cards.getChildAt(0).findViewById(R.id.pay_type_item_cb)).isChecked());
        assertFalse(((CheckBox) payType.findViewById(R.id.pay_type_item_cb_wxpay)).isChecked());
        click(payType, R.id.pay_type_rl_zfb);
        assertEquals("zfb", stored("card_default_key"));
        assertFalse(((CheckBox) cards.getChildAt(0).findViewById(R.id.pay_type_item_cb)).isChecked());

        click(payType, R.id.pay_type_btn_binding);
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the card-type list is the one that opens the add-card screen titled Visa.
        types.performItemClick(types.getChildAt(1), 1, 1);
        Intent add = nextStarted();
        assertEquals(AddVisaMasterCardActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("Visa", add.getStringExtra("titleMsg"));
    }

    /** A card's edit saves what was typed with the expiry it had, and its unbind leaves the list on return. */
    @Test
    public void cardIsEditedThenUnbound() {
        login();
        Shopper.addCard("4111111111111111");
        // Built with a controller rather than launch, so the list can be paused and stopped while
        // the edit screen runs and later restarted to show the reload on return.
        ActivityController<PayTypeActivity> list = Robolectric.buildActivity(PayTypeActivity.class).setup();
        RecyclerView cards = list.get().findViewById(R.id.pay_type_rv);
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
        cards.getChildAt(0).findViewById(R.id.pay_type_tv_edit).performClick();
        Intent edit = nextStarted();
        list.pause().stop();

        EditCreditCardDetailsActivity details = launch(EditCreditCardDetailsActivity.class, edit);
        // The expiry is shown as 30/12 and is saved back unchanged as 3012, together with the new
        // holder name.
        assertEquals("30/12", text(details, R.id.edit_visa_master_tv_due_date));
        type(details, R.id.edit_visa_master_ed_name_of_cardholder, "Siu Ming Wong");
        click(details, R.id.edit_card_btn_ensure);
        waitFor(details::isFinishing);
        assertTrue(ShadowToast.showedToast("Card updated"));
        JsonObject card = Shopper.call("api/bankcard/multi-get", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Siu Ming Wong", card.get("userName").getAsString());
        assertEquals("3012", card.get("expiry").getAsString());

        // The same edit intent is launched a second time, now to unbind the card.
        EditCreditCardDetailsActivity unbind = launch(EditCreditCardDetailsActivity.class, edit);
        click(unbind, R.id.edit_card_btn_relieve);
        // Unbinding asks for confirmation; the button carrying the common_ensure text is found
        // among the dialog's views and clicked.
        Shopper.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), unbind.getString(R.string.common_ensure)).performClick();
        waitFor(unbind::isFinishing);
        assertTrue(ShadowToast.showedToast(unbind.getString(R.string.del_card_success)));
        // Restarting the list takes it back through restart, start and resume, after which the
        // card count must drop to 0.
        list.restart().start().resume();
        waitFor(() -> cards.getAdapter().getItemCount() == 0);
    }
}
