/*
 * Runs one full app start inside a single test. start() hands the launch intent to build, then
 * settle keeps polling the main looper and feeds each newly started intent back into build until
 * the screen stops changing. The field current holds the controller of the screen in front, so
 * each build first winds the previous one down. visibleTexts serves settle's change detection and
 * also produces the printed report. savePng renders the final decor view. The test passes only
 * when the screen reached is exactly MainActivity.
 */
package com.Solderia.Fresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Solderia.Fresh.common.config.Config;
import com.Solderia.Fresh.fuc.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shopbackend.ShopBackend;

/**
 * The start command (README "Start"): the host's part of a program start. It starts the backend
 * stand-in, points Config.ConnectUrl.url at it, launches the manifest's LAUNCHER activity, builds
 * each activity the app starts (as the system would) until the screen settles, then prints the
 * activity reached with its visible texts and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Providers are created first, as at a real process start, before the backend runs or any
        // activity is built.
        AppTestCase.installProviders();
        ShopBackend backend = ShopBackend.start();
        // Set before the launch intent is built, so the first screen already reads the backend's
        // address.
        Config.ConnectUrl.url = backend.url();
        try {
            Application application = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage returns null when the manifest has no LAUNCHER activity;
            // build would then throw a NullPointerException on getComponent.
            Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            // settle follows the chain of started screens and returns the last one built, so
            // activity is where the app ended up, not the launcher.
            Activity activity = settle(build(launch));
            System.out.println("Activity reached: " + activity.getClass().getName());
            for (String text : visibleTexts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            // getShownDialogs also lists dialogs that were dismissed, so isShowing keeps only
            // those still on screen.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("Dialog over it: " + visibleTexts(dialog.getWindow().getDecorView()));
                }
            }
            // The PNG is written before the assertion, so a failing run still leaves its
            // screenshot behind.
            System.out.println("Screen saved: " + savePng(activity.getWindow().getDecorView(), new File("target/start.png")));
            // The classes are compared exactly, so a subclass of MainActivity would fail this
            // check.
            assertEquals(MainActivity.class, activity.getClass());
        } finally {
            // The backend is stopped even when the launch, the report or the assertion throws.
            backend.stop();
        }
    }

    /**
     * Null until the first build; after that it always holds the controller of the newest screen.
     */
    private ActivityController<? extends Activity> current;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Activity build(Intent intent) throws ClassNotFoundException {
        // Skipped on the first call, when no screen is in front yet.
        if (current != null) {
            // The screen left behind pauses and stops; one that finished is destroyed.
            current.pause().stop();
            if (current.get().isFinishing()) {
                current.destroy();
            }
        }
        // A raw Class is used because the name is only known at run time. The intent must carry a
        // component: settle passes only such intents, and start passes the launch intent.
        Class type = Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // resumed and attached to its window.
        current = Robolectric.buildActivity(type, intent).setup();
        return current.get();
    }

    /** Runs the main looper, building each screen the app starts, until nothing changes for 1.5 s (30 s at most). */
    private Activity settle(Activity activity) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // deadline caps the whole run at 30 s, and quietSince marks the last change; the loop ends
        // at whichever limit comes first.
        long deadline = System.currentTimeMillis() + 30_000, quietSince = System.currentTimeMillis();
        // now always includes the class name, so the first pass never equals seen and always
        // resets quietSince.
        String seen = "";
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 1500) {
            // Runs all posted main-thread work, such as results delivered back to the screen,
            // before checking for a new screen.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(application).getNextStartedActivity();
            // Computed before any build, so it describes the screen that was in front during this
            // pass.
            String now = activity.getClass().getName() + visibleTexts(activity.getWindow().getDecorView());
            if (started != null && started.getComponent() != null) {
                // Only one started intent is taken per pass; any others wait for later passes, 20
                // ms or more apart.
                activity = build(started);
                quietSince = System.currentTimeMillis();
            } else if (!now.equals(seen)) {
                seen = now;
                quietSince = System.currentTimeMillis();
            }
            // A real sleep lets background threads, such as network calls, make progress between
            // idles.
            Thread.sleep(20);
        }
        return activity;
    }

    /** Texts of the TextViews that show on screen, in layout order. */
    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown requires this view and all its ancestors to be visible; a false
        // getGlobalVisibleRect means the view is clipped or off-screen. Either way the whole
        // subtree is skipped.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        // Buttons and EditTexts count too, since they are TextViews; null or empty texts are
        // dropped.
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first, with each parent before its children, so the list follows the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static File savePng(View view, File file) throws Exception {
        // createBitmap throws IllegalArgumentException for a zero width or height, so the view
        // must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // mkdirs creates the target directory if it is missing and does nothing if it already
        // exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
