package com.Solderia.Fresh.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.common.message.MessageActivity;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;
import com.Solderia.Fresh.fuc.splash.FlashActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NotificationReceiverTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The system hands the tapped notification's extras to the receiver. */
    private void tap(int type, String url, String page) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("type", type).putExtra("url", url).putExtra("apppagename", page);
        context.sendBroadcast(intent);
        settle();
    }

    /** The two screens started for a tap, by class name (Robolectric gives them back top first). */
    private static Map<String, Intent> startedPair() {
        Map<String, Intent> started = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            Intent intent = nextStarted();
            started.put(intent.getComponent().getClassName(), intent);
        }
        return started;
    }

    /** App alive: the main screen, then the notification's own screen (type 2 a web page, 3 a named screen). */
    @Test
    public void tapWhileAliveOpensItsScreenOverMain() {
        tap(2, backend.url() + "page/faq", "");
        Map<String, Intent> started = startedPair();
        assertTrue(started.containsKey(MainActivity.class.getName()));
        assertEquals(backend.url() + "page/faq", started.get(ProtocolWebViewActivity.class.getName()).getStringExtra("url"));
        tap(3, "", MessageActivity.class.getName());
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(), MessageActivity.class.getName())), startedPair().keySet());
    }

    /** App dead: the launcher screen starts with the notification's extras. */
    @Test
    public void tapWhileDeadStartsTheApp() {
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        tap(2, backend.url() + "page/faq", "");
        Intent launch = nextStarted();
        assertEquals(FlashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(2, launch.getIntExtra("type", 0));
    }
}
