/*
 * Robolectric tests that open each screen reachable from the side drawer and check what it shows
 * or starts. They use the AppTestCase helpers to launch activities, click views, read the next
 * started intent and poll with waitFor. Screens that list one shop's data are launched after
 * chooseShop writes shop code "1" into the preference store. Each list check follows the same
 * order: waitFor the adapter count to reach the expected size, settle, then read a row, because a
 * row only exists once it is laid out.
 */
package com.Solderia.Fresh.fuc.main.common.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.Solderia.Fresh.fuc.main.common.draw.contactus.ContactUsActivity;
import com.Solderia.Fresh.fuc.main.common.draw.dite_magazine.DiteMagazineActivity;
import com.Solderia.Fresh.fuc.main.common.draw.dite_magazine.DiteMagazineDetailsActivity;
import com.Solderia.Fresh.fuc.main.common.draw.memberplan.InviteFriendsActivity;
import com.Solderia.Fresh.fuc.main.common.draw.memberplan.MemberOfThePlanActivity;
import com.Solderia.Fresh.fuc.main.common.draw.promotion.PromotionActivity;
import com.Solderia.Fresh.fuc.main.common.draw.reward_for.RewardForActivity;
import com.Solderia.Fresh.fuc.main.common.draw.storesinformation.StoresInformationActivity;
import com.Solderia.Fresh.fuc.main.common.draw.tutorial.TutorialActivity;
import com.Solderia.Fresh.fuc.main.common.draw.wish_list.WishListActivity;
import com.Solderia.Fresh.fuc.main.home.child.AdvertisingActivity;
import com.common.frame.common.utils.SpCacheUtil;
import com.facebook.FacebookActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class DrawerScreensTest extends AppTestCase {

    /** The shop chosen at start. */
    private static void chooseShop(String shop) {
        // Writes the shop code under the same preference key the home tests read back. An empty
        // value makes the wish list item refuse with the shop_select_no toast, as
        // drawerItemsAskForALoginAndAShop checks.
        new SpCacheUtil.Builder().setContext(RuntimeEnvironment.getApplication()).setKey("marketstor_shop_code_key").setValue(shop).commit();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so
     * callers settle() first; otherwise this line throws a NullPointerException.
     */
    private static TextView row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void drawerItemsAskForALoginAndAShop() {
        // Logged out, both the reward item and the wish list item start LoginActivity instead of
        // their own screens.
        MainActivity main = start();
        for (int item : new int[]{R.id.frame_draw_tv_reward_for, R.id.frame_draw_tv_wish_list}) {
            click(main, item);
            assertNotNull(nextStarted(LoginActivity.class));
        }
        // Logged in but with an empty shop code, the wish list item only shows a toast and starts
        // nothing.
        login();
        chooseShop("");
        click(main, R.id.frame_draw_tv_wish_list);
        assertEquals(main.getString(R.string.shop_select_no), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(WishListActivity.class));
    }

    @Test
    public void promotionsListTheShopsCurrentOnesAndOpenOne() {
        chooseShop("1");
        PromotionActivity activity = launch(PromotionActivity.class);
        RecyclerView list = activity.findViewById(R.id.promation_rv);
        // The promotions load asynchronously, so waitFor polls until both of shop 1's promotions
        // are in the adapter. settle then lays the rows out so row 1 has a view holder.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        settle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 opens the advertising screen, and its title extra carries that promotion's title.
        assertEquals("Prawn weekend", nextStarted(AdvertisingActivity.class).getStringExtra("title"));
    }

    @Test
    public void theMemberPlanInvitesFriendsByLinkAndWhatsApp() {
        // The same invitation text, built from the backend's base URL plus page/download, is
        // expected both on the clipboard and in the WhatsApp share.
        String invitation = "Shop fresh food with the Fresh app: " + backend.url() + "page/download";
        MemberOfThePlanActivity plan = launch(MemberOfThePlanActivity.class);
        click(plan, R.id.member_of_the_plan_btn_invite);
        // The started intent is passed to launch so the invite screen is created from the exact
        // intent the plan screen started.
        InviteFriendsActivity invite = launch(InviteFriendsActivity.class, nextStarted(InviteFriendsActivity.class));
        click(invite, R.id.invite_friends_btn_go);
        // The popup is fetched once and reused for the WhatsApp and Facebook steps, so the test
        // relies on invite_friends_btn_go showing the same PopupWindow each time.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_invite_url).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(invitation, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the link also dismisses the popup, which is why the button is tapped again
        // before each later option.
        assertFalse(popup.isShowing());

        click(invite, R.id.invite_friends_btn_go);
        popup.getContentView().findViewById(R.id.tv_invite_whatsapp).performClick();
        Intent whatsapp = nextStarted();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(invitation, whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        // INTERNET is granted before the Facebook option is tapped; with it, the share is expected
        // to start FacebookActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        click(invite, R.id.invite_friends_btn_go);
        popup.getContentView().findViewById(R.id.tv_invite_facebook).performClick();
        assertNotNull(nextStarted(FacebookActivity.class));
    }

    @Test
    public void rewardsHaveTheirSevenTabs() {
        RewardForActivity activity = launch(RewardForActivity.class);
        ViewPager pager = activity.findViewById(R.id.reward_for_viewpager);
        // Seven pages are expected, and the pager's first child is a TextView showing
        // reward_for_empty, so the first page shows the empty text.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.reward_for_empty), ((TextView) pager.getChildAt(0)).getText().toString());
    }

    @Test
    public void theDietMagazineListsTheShopsIssuesAndOpensOne() {
        chooseShop("1");
        DiteMagazineActivity magazines = launch(DiteMagazineActivity.class);
        RecyclerView list = magazines.findViewById(R.id.dite_magazine_rv);
        // Shop 1 has two issues. The title read from row 1 is also expected as the details
        // screen's title, which shows the clicked issue is passed on.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        settle();
        assertEquals("Seafood basics", row(list, 1, R.id.home_diet_magazine_tv_titile).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The details screen loads its own parts list after launch, so it gets the same waitFor
        // and settle before row 1 is read.
        DiteMagazineDetailsActivity details = launch(DiteMagazineDetailsActivity.class, nextStarted(DiteMagazineDetailsActivity.class));
        assertEquals("Seafood basics", text(details, R.id.tv_activity_back_title));
        RecyclerView parts = details.findViewById(R.id.dite_magazine_details_rv);
        waitFor(() -> parts.getAdapter().getItemCount() == 2);
        settle();
        assertEquals("Pan-fried salmon.", row(parts, 1, R.id.dite_magazine_details_item_tv).getText().toString());
    }

    @Test
    public void contactUsSendsTheMessageAndSaysWhatIsMissing() {
        ContactUsActivity activity = launch(ContactUsActivity.class);
        // With a name and an email but no message, submit answers with a toast naming the missing
        // field, and the screen stays open.
        type(activity, R.id.contact_us_et_name, "Tai Man Chan");
        type(activity, R.id.contact_us_et_email, "taiman@mail.example");
        click(activity, R.id.contact_us_btn_submit);
        waitFor(() -> "Please write your message".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // With the message filled in, submit finishes the activity and shows the thanks toast;
        // waitFor covers the asynchronous send.
        type(activity, R.id.contact_us_et_opinion, "More fish, please");
        click(activity, R.id.contact_us_btn_submit);
        waitFor(activity::isFinishing);
        assertEquals("Thank you, we will contact you soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storesInformationListsTheShopsStores() {
        chooseShop("1");
        StoresInformationActivity activity = launch(StoresInformationActivity.class);
        RecyclerView list = activity.findViewById(R.id.stores_information_rv);
        // Shop 1 lists three stores, and row 2's name is checked after settle lays the rows out.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        settle();
        assertEquals("Kowloon Noodle Bar", row(list, 2, R.id.stores_information_item_tv_name).getText().toString());
    }

    @Test
    public void theTutorialShowsAndCloses() {
        TutorialActivity activity = launch(TutorialActivity.class);
        // The tutorial's toolbar title is the introducing_the_book string, and its back arrow
        // finishes the activity.
        assertEquals(activity.getString(R.string.introducing_the_book), text(activity, R.id.tv_activity_back_title));
        click(activity, R.id.iv_activity_back_toolbar_back);
        assertTrue(activity.isFinishing());
    }
}
