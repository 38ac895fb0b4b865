/*
 * Exercises the gesture lock with a stored pattern and a logged-in flag set before each test. draw
 * turns dot numbers into one touch gesture over the lock view: the right pattern opens the main
 * screen. Five wrong patterns or the use-password link open the login screen. The fifth wrong
 * pattern also switches the gesture lock off, and the use-password link clears the login flag.
 */
package com.Solderia.Fresh.fuc.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.common.frame.common.utils.SpCacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GestureLockActivityTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Stores the pattern 0-1-2-4 that rightPatternOpensMain draws, marks the user as logged in and
     * turns the lock on, so each test starts locked.
     */
    @Before
    public void gestureOn() {
        new SpCacheUtil.Builder().setContext(context).setKey("gesture_password").setValue("0124").commit();
        new SpCacheUtil.Builder().setContext(context).setKey("isLogin").setValue("true").commit();
        AppSettingUtil.setGestureEnabled(context, true);
    }

    /** Drags a finger over the dots (0-8, row by row) of the lock view. */
    private static void draw(View lock, int... dots) {
        // The dots are taken as a centred 3 by 3 square sized by the shorter side. For a 480 by
        // 600 view, cell is 160 and the square starts 60 down, so dot 4 (row 1, column 1) is
        // touched at x 240, y 300.
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = (lock.getWidth() - cell * 3) / 2 + cell * (dots[i] % 3 + 0.5f);
            float y = (lock.getHeight() - cell * 3) / 2 + cell * (dots[i] / 3 + 0.5f);
            // The first dot is a DOWN, later dots are MOVEs, and an UP at the last dot ends the
            // gesture. All events share one time stamp.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            if (i == dots.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Lets the lock's handling of the finished pattern run before the caller checks the
        // result.
        settle();
    }

    @Test
    public void rightPatternOpensMain() {
        GestureLockActivity lock = launch(GestureLockActivity.class);
        draw(lock.findViewById(R.id.lockview), 0, 1, 2, 4);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Five wrong patterns, or "use password": the gesture lock goes off and the login opens. */
    @Test
    public void wrongPatternsOrPasswordGoToLogin() {
        GestureLockActivity lock = launch(GestureLockActivity.class);
        // Four wrong tries leave the screen in place, and the hint counts the tries left as 5 - i:
        // 4, 3, 2, then 1.
        for (int i = 1; i < 5; i++) {
            draw(lock.findViewById(R.id.lockview), 8, 7, 6, 3);
            assertEquals(lock.getString(R.string.login_gesture_hint, 5 - i), text(lock, R.id.tv_hint_draw));
        }
        assertNull(nextStarted());
        // The fifth wrong try opens the login screen and turns the gesture setting off.
        draw(lock.findViewById(R.id.lockview), 8, 7, 6, 3);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(AppSettingUtil.isGestureEnabled(context, false));

        // The lock is turned back on so that the use-password path can be tested on a fresh
        // screen.
        AppSettingUtil.setGestureEnabled(context, true);
        lock = launch(GestureLockActivity.class);
        click(lock, R.id.use_password_tv);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", stored("isLogin"));
    }
}
