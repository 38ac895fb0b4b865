/*
 * Covers the home screen's subject entry points. One test opens the subject list from the title
 * row and pages a subject's products. The other opens a subject from the home grid as a signed-in
 * user and collects, adds to the cart (directly and through the specification dialog) and opens a
 * product. Changes that arrive asynchronously are awaited with settle() before they are checked.
 */
package com.Solderia.Fresh.fuc.main.home.child.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.home.HomeTestCase;
import com.Solderia.Fresh.fuc.main.home.child.ProductTypeDetailsActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SubjectDetailsActivityTest extends HomeTestCase {

    /** The subjects' title row lists the featured subjects; a subject shows its products ten at a time. */
    @Test
    public void subjectsAndTheirProductsByPage() {
        MainActivity main = start();
        // Home row 1 is the subjects' title row, and clicking it opens the list of subjects.
        row(main.findViewById(R.id.home_recycleView), 1).performClick();
        SubjectListActivity subjects = launch(SubjectListActivity.class, nextStarted());
        assertEquals(main.getString(R.string.choiceness_subject), text(subjects, R.id.tv_activity_back_title));
        RecyclerView list = subjects.findViewById(R.id.subject_rv);
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 2).performClick();
        Intent weekly = nextStarted();
        // The subject id travels as the string extra "speciano", and the third subject carries
        // "5".
        assertEquals("5", weekly.getStringExtra("speciano"));
        SubjectDetailsActivity details = launch(SubjectDetailsActivity.class, weekly);
        assertEquals("Weekly picks", text(details, R.id.tv_activity_back_title));
        RecyclerView products = details.findViewById(R.id.frame_recycleView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) products.getAdapter();
        assertEquals(10, adapter.getData().size());
        // Binding the last row triggers the adapter's load-more. After settle(), the size goes
        // from 10 to 12, so the second page holds only 2 products.
        row(products, adapter.getItemCount() - 1);
        settle();
        assertEquals(12, adapter.getData().size());
    }

    /** From a subject's list a product is collected and uncollected, put into the cart as it is or with its options, or opened. */
    @Test
    public void collectFromASubject() {
        login();
        MainActivity main = start();
        // Home row 2 is itself a RecyclerView of subjects, and its row 1 opens that subject.
        RecyclerView grid = (RecyclerView) row(main.findViewById(R.id.home_recycleView), 2);
        row(grid, 1).performClick();
        SubjectDetailsActivity details = launch(SubjectDetailsActivity.class, nextStarted());
        RecyclerView products = details.findViewById(R.id.frame_recycleView);
        // The collect box toggles: the first click adds a wish, and the second click on the same
        // row removes it.
        row(products, 1).findViewById(R.id.subject_product_ll_collect).performClick();
        settle();
        assertEquals(1, wishes());
        row(products, 1).findViewById(R.id.subject_product_ll_collect).performClick();
        settle();
        assertEquals(0, wishes());
        // Row 3's product has no options, so it goes straight into the cart as "1006 ;".
        row(products, 3).findViewById(R.id.subject_product_btn_go_add).performClick();
        settle();
        assertEquals("1006 ;", cart());
        // Row 2's product has specifications, so a dialog opens first. Confirming without changing
        // the selection yields "1005 Thin;".
        row(products, 2).findViewById(R.id.subject_product_btn_go_add).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_specifications_btn_ensure).performClick();
        settle();
        // The dialog must close once the choice is confirmed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(details.getString(R.string.wish_added), ShadowToast.getTextOfLatestToast());
        assertEquals("1006 ;1005 Thin;", cart());
        // A click on the row itself, outside its buttons, opens the product details screen.
        row(products, 1).performClick();
        assertEquals(ProductTypeDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
