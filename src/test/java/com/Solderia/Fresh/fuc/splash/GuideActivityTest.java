/*
 * Opens the intro pages directly and checks that there are two pages. It then moves to the last
 * page and taps the use-now control, which must start the main screen.
 */
package com.Solderia.Fresh.fuc.splash;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.MainActivity;

import org.junit.Test;

/** Nothing in the app starts the intro pages, so the test opens them itself. */
public class GuideActivityTest extends AppTestCase {

    @Test
    public void pagesThenUseNowOpensMain() {
        GuideActivity guide = launch(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        click(guide, R.id.ll_immediate_use);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
