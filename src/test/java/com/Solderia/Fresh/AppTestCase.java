package com.Solderia.Fresh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Solderia.Fresh.common.config.Config;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.splash.FlashActivity;
import com.Solderia.Fresh.common.interceptor.HeaderInterceptor;
import com.Solderia.Fresh.common.retrofit.ConnectRetrofit;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.common.frame.common.bus.AppBus;
import com.common.frame.common.utils.SpCacheUtil;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import shopbackend.ShopBackend;

/** Starts the shop backend stand-in and points the app at it; looper, screen and login helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String PHONE = "91234567";
    protected static final String PASSWORD = "abc12345";
    protected ShopBackend backend;
    private static ShopBackend current;

    @Before
    public void startBackend() throws Exception {
        installProviders();
        backend = ShopBackend.start();
        current = backend;
        Config.ConnectUrl.url = backend.url();
    }

    /** The host's part at a process start: the manifest's content providers (Firebase, Facebook init) are created. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void installProviders() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class) Class.forName(provider.name)).create(provider);
        }
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // Screens of this test stay subscribed to the process-wide bus; the next test starts with a new bus.
        Field bus = AppBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs posted main-thread work until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets requests in flight answer and their results reach the screen (the backend quiet for 150 ms). */
    protected static void settle() {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 300
                || current != null && !current.quietFor(150) && System.currentTimeMillis() - start < 10_000) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The program's start: the splash, then the main screen it opens, once its tabs are built. */
    protected static MainActivity start() {
        FlashActivity flash = launch(FlashActivity.class);
        waitFor(flash::isFinishing);
        MainActivity main = launch(MainActivity.class, nextStarted());
        waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_container)).getAdapter() != null);
        settle();
        return main;
    }

    /** The next screen the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen of this type the app started (earlier ones skipped), or null. */
    protected static Intent nextStarted(Class<?> type) {
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) return intent;
        }
        return null;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view, or the nearest parent that takes taps. */
    protected static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        settle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String stored(String key) {
        return new SpCacheUtil.Builder().setContext(RuntimeEnvironment.getApplication()).setKey(key).getString("");
    }

    /** The app's own service with the stored login, for a test to set up server data. */
    protected static ConnectRetrofit service() {
        return new Retrofit.Builder().baseUrl(Config.ConnectUrl.url).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build()).build().create(ConnectRetrofit.class);
    }

    /** Logs the demo account in through the login screen, as a user does. */
    protected void login() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("activity_key", "home");
        LoginActivity activity = launch(LoginActivity.class, intent);
        type(activity, R.id.login_ed_phone, PHONE);
        type(activity, R.id.login_ed_password, PASSWORD);
        click(activity, R.id.login_btn_login);
        waitFor(() -> "true".equals(stored("isLogin")));
        settle();
    }
}
