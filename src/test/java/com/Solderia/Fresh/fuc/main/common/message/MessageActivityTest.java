/*
 * Robolectric tests of a logged-in user's message list, which holds three messages. The first test
 * follows a message into its detail screen and full-screen picture, hands the detail screen's
 * result back to the list by hand, and checks that the read row is dimmed. The second dismisses
 * rows the way the swipe helper does and checks the deletions, then checks that refreshes of the
 * empty list keep it empty.
 */
package com.Solderia.Fresh.fuc.main.common.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.common.OpenImageActivity;
import com.Solderia.Fresh.fuc.main.common.message.detail.MessageDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class MessageActivityTest extends AppTestCase {

    /**
     * Counts the adapter's data list, which holds the loaded messages.
     */
    private static int rows(RecyclerView list) {
        return ((MessageAdapter) list.getAdapter()).getData().size();
    }

    @Test
    public void readingAMessageShowsItsPictureFullScreenAndDimsItsRow() {
        login();
        MessageActivity messages = launch(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.frame_recycleView);
        waitFor(() -> rows(list) == 3);
        settle();
        assertEquals("New noodle bar", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message_tv_title)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The same intent is kept so the result can later be returned against it.
        Intent open = nextStarted(MessageDetailActivity.class);
        MessageDetailActivity detail = launch(MessageDetailActivity.class, open);
        waitFor(() -> text(detail, R.id.tv_activity_message_detail_title).equals("New noodle bar"));
        click(detail, R.id.iv_activity_message_detail_icon);
        Intent image = nextStarted(OpenImageActivity.class);
        // The picture URL passed to the image viewer ends with the message's image file name.
        assertTrue(image.getStringExtra("imageUrl").endsWith("bb3e03-360x200.png"));
        OpenImageActivity viewer = launch(OpenImageActivity.class, image);
        click(viewer, R.id.open_image_iv_back);
        assertTrue(viewer.isFinishing());

        // Robolectric does not pass a finished activity's result to its caller. The code and
        // intent set by back are therefore read from the detail's shadow and delivered to the list
        // with the original intent.
        detail.onBackPressed();
        ShadowActivity shadowDetail = shadowOf(detail);
        shadowOf(messages).receiveResult(open, shadowDetail.getResultCode(), shadowDetail.getResultIntent());
        settle();
        // The read message drops to alpha 0.3 while the other stays at 1; the delta of 0.01 covers
        // float rounding.
        assertEquals(0.3f, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_activity_message_bg).getAlpha(), 0.01f);
        assertEquals(1f, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_activity_message_bg).getAlpha(), 0.01f);
    }

    @Test
    public void aSwipedAwayMessageIsDeletedAndEmptyListsRefreshThePromotions() {
        login();
        MessageActivity messages = launch(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.frame_recycleView);
        waitFor(() -> rows(list) == 3);
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();
        // The middle id is kept to check which message survives.
        String middle = adapter.getData().get(1).getId();
        // what the list's swipe helper calls, twice before the first reply
        adapter.onItemDismiss(0);
        // If the first dismissal had already shortened the list, position 2 would not exist. The
        // surviving middle message shows that both positions address the original three rows.
        adapter.onItemDismiss(2);
        waitFor(() -> rows(list) == 1);
        assertEquals(middle, adapter.getData().get(0).getId());
        adapter.onItemDismiss(0);
        waitFor(() -> rows(list) == 0);
        // Neither a pull refresh nor the empty view's refresh button brings the deleted messages
        // back.
        messages.onRefresh();
        settle();
        assertEquals(0, rows(list));
        messages.findViewById(R.id.nodata_btn_refresh).performClick();
        settle();
        assertEquals(0, rows(list));
    }
}
