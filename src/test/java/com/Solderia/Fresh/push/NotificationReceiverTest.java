package com.Solderia.Fresh.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.common.message.MessageActivity;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;
import com.Solderia.Fresh.fuc.splash.FlashActivity;

import java.util.Collections;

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

    private static String next() {
        return nextStarted().getComponent().getClassName();
    }

    /** App alive: the main screen, then the notification's own screen (type 1 main, 2 web page, 3 named screen). */
    @Test
    public void tapWhileAliveOpensItsScreenOverMain() {
        tap(1, "", "");
        assertEquals(MainActivity.class.getName(), next());
        assertEquals(MainActivity.class.getName(), next());
        tap(2, backend.url() + "page/faq", "");
        assertEquals(MainActivity.class.getName(), next());
        Intent web = nextStarted();
        assertEquals(ProtocolWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.url() + "page/faq", web.getStringExtra("url"));
        tap(3, "", MessageActivity.class.getName());
        assertEquals(MainActivity.class.getName(), next());
        assertEquals(MessageActivity.class.getName(), next());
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
