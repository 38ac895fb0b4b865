/*
 * Checks the estate search screen. It opens for one region, waits for that region's estates to
 * load, filters them by typed text and taps the single match. The chosen estate must come back as
 * the activity result, serialized under "houseBean", with the screen finishing.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.entrance.EntranceTestCase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HouseSearchActivityTest extends EntranceTestCase {

    @Test
    public void typedSearchReturnsTheChosenEstate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseSearchActivity.class);
        // Region position 11 is the region whose estate list the test backend serves with two
        // entries.
        intent.putExtra("regionPosition", 11);
        HouseSearchActivity activity = launch(HouseSearchActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.house_search_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        type(activity, R.id.house_search_tv_content, "park");
        // The main looper is advanced 800 ms, so any search the typing scheduled with a delay runs
        // before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the whole estate bean, so both its name and its id are compared.
        HouseSearchModel.DataBean house = (HouseSearchModel.DataBean) shadowOf(activity).getResultIntent().getSerializableExtra("houseBean");
        assertEquals("Park Avenue", house.getName());
        // Id 2 pairs with the name above, which shows that the filtered row maps to the right
        // backend record.
        assertEquals(2, house.getId());
    }
}
