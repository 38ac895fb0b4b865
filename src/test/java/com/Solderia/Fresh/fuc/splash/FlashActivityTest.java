package com.Solderia.Fresh.fuc.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.common.config.Config;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.SPUtil;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import shopbackend.ShopBackend;

public class FlashActivityTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();

    private String enter() {
        FlashActivity flash = launch(FlashActivity.class);
        waitFor(flash::isFinishing);
        return nextStarted().getComponent().getClassName();
    }

    /** Logged out: the app config sets the server address and the update info, then the main screen opens. */
    @Test
    public void loggedOutOpensMain() {
        Config.ConnectUrl.url = backend.url().replace("127.0.0.1", "localhost");
        assertEquals(MainActivity.class.getName(), enter());
        assertEquals(backend.url(), Config.ConnectUrl.url);
        AppConfigModel.DataBean.DownLoadInfoBean update = SPUtil.getObject(context, "updateBeanKey");
        assertEquals("1.3.7", update.getVersio());
    }

    /** Logged in: the gesture lock first; with the fingerprint on and none on the device, the password login. */
    @Test
    public void loggedInOpensItsLock() {
        login();
        AppSettingUtil.setGestureEnabled(context, true);
        AppSettingUtil.setFingerprintEnabled(context, true);
        assertEquals(GestureLockActivity.class.getName(), enter());
        AppSettingUtil.setGestureEnabled(context, false);
        assertEquals(LoginActivity.class.getName(), enter());
        assertFalse(AppSettingUtil.isFingerprintEnabled(context, false));
        assertEquals("", stored("isLogin"));
    }

    /** A config request that fails still enters the app. */
    @Test
    public void failedConfigStillEnters() {
        ShopBackend gone = ShopBackend.start();
        gone.stop();
        Config.ConnectUrl.url = gone.url();
        assertEquals(MainActivity.class.getName(), enter());
    }
}
