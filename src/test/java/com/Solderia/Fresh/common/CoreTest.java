/*
 * Tests four app pieces directly, without screens. The interceptors FreshApplication supplies run
 * against the backend, with a recording interceptor added last. LoginPresenter reports to a
 * BaseView built as a dynamic proxy that logs each call. SpCacheUtil values are written and read
 * back, and SQLiteUtils saves, updates and queries PersonBean rows. The backend, the providers and
 * the reset of AppBus come from AppTestCase's setup and teardown. The request tests write the
 * token and token type to preferences before sending.
 */
package com.Solderia.Fresh.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.FreshApplication;
import com.Solderia.Fresh.common.retrofit.ConnectRetrofit;
import com.Solderia.Fresh.common.util.Md5Utils;
import com.Solderia.Fresh.fuc.db.PersonBean;
import com.Solderia.Fresh.fuc.db.SQLiteUtils;
import com.Solderia.Fresh.fuc.entrance.login.LoginModel;
import com.Solderia.Fresh.fuc.entrance.login.LoginPresenter;
import com.common.frame.common.base.baseView.BaseView;
import com.common.frame.common.utils.SpCacheUtil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The network stack, the presenter's dispatch to its view, the preference helper and the sign-in record. */
public class CoreTest extends AppTestCase {

    /**
     * Each call makes a new builder, so every preference access names its own key.
     */
    private static SpCacheUtil.Builder preference(String key) {
        return new SpCacheUtil.Builder().setContext(RuntimeEnvironment.getApplication()).setKey(key);
    }

    @Test
    public void requestsCarryTheStoredTokenUnlessMarkedAndTheLanguage() {
        // The expected header "Bearer t1" is built from these two stored values: the token type, a
        // space, then the token.
        preference("fresh_token_key").setValue("t1").commit();
        preference("fresh_tokentype_key").setValue("Bearer").commit();
        List<Request> sent = new ArrayList<>();
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        for (Interceptor interceptor : FreshApplication.getInstance().getInterceptors()) {
            client.addInterceptor(interceptor);
        }
        // Added after the app's interceptors, so it records each request as they left it,
        // including their header changes.
        client.addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        });
        // backend.url() is used directly; the base setup sets Config.ConnectUrl.url to the same
        // value.
        ConnectRetrofit service = new Retrofit.Builder().baseUrl(backend.url()).client(client.build())
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ConnectRetrofit.class);

        // A token-out code of "401" is read from a parsed body: blockingFirst returned a model
        // rather than throwing an HTTP error.
        assertEquals("401", service.getUser().blockingFirst().getTokenOutCode());
        // Only the outgoing request matters here; the response is ignored.
        service.getProblems().blockingFirst();

        // sent.get(0) is the getUser request and get(1) the getProblems request, because both
        // calls block and run in that order.
        assertEquals("Bearer t1", sent.get(0).header("authorization"));
        assertEquals("0", sent.get(0).header("language"));
        // The getProblems request leaves with no authorization header and no header named
        // "header".
        assertNull(sent.get(1).header("authorization"));
        assertNull(sent.get(1).header("header"));
    }

    @Test
    public void presenterHandsSuccessFailureAndTokenOutToTheView() {
        List<String> calls = new ArrayList<>();
        // canRequest answers true, getActivityContext answers the application, and every other
        // method answers null. Each call is logged as its name, plus ":" and the simple class name
        // of a non-null first argument; for example, showProgressError with a String is logged as
        // "showProgressError:String".
        BaseView view = (BaseView) Proxy.newProxyInstance(BaseView.class.getClassLoader(), new Class[]{BaseView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (args != null && args[0] != null ? ":" + args[0].getClass().getSimpleName() : ""));
                    return method.getName().equals("canRequest") ? Boolean.TRUE
                            : method.getName().equals("getActivityContext") ? RuntimeEnvironment.getApplication() : null;
                });
        LoginPresenter presenter = new LoginPresenter();
        presenter.setView(view);

        // The MD5 of "wrong" is not the account's password hash, so this call must end in an error
        // and not a success.
        presenter.loginByThirdParty("852", PHONE, Md5Utils.md5("wrong"), "device", "");
        // waitFor runs the main looper, where the presenter delivers its results, until
        // onRequestEnd is logged or 10 s pass.
        waitFor(() -> calls.contains("onRequestEnd"));
        assertTrue(calls.contains("hideProgressLoading"));
        assertTrue(calls.contains("showProgressError:String"));
        // calls.toString() is the failure message, so a failing run shows the whole logged
        // sequence.
        assertFalse(calls.toString(), calls.contains("onRequestSuccess:LoginModel"));

        // Cleared so each check sees only the calls of its own request.
        calls.clear();
        presenter.loginByThirdParty("852", PHONE, Md5Utils.md5(PASSWORD), "device", "");
        waitFor(() -> calls.contains("onRequestEnd"));
        assertTrue(calls.toString(), calls.contains("onRequestSuccess:" + LoginModel.class.getSimpleName()));

        calls.clear();
        preference("fresh_token_key").setValue("expired").commit();
        preference("fresh_tokentype_key").setValue("Bearer").commit();
        // A new presenter on the same logging view runs the token-out case with the token
        // "expired" already stored.
        LoginPresenter afterLogin = new LoginPresenter();
        afterLogin.setView(view);
        afterLogin.loadAreaCodes();
        waitFor(() -> calls.contains("onRequestEnd"));
        // A token-out answer reaches the view as onTokenOut, and not as an error message.
        assertTrue(calls.toString(), calls.contains("onTokenOut"));
        assertFalse(calls.toString(), calls.contains("showMessageError:String"));
    }

    @Test
    public void preferencesReadBackWhatWasWritten() {
        // Three value types go under separate keys, and each is read back with its matching
        // getter.
        preference("a").setValue("text").commit();
        preference("b").setValue(true).commit();
        preference("c").setValue(7).commit();
        assertEquals("text", preference("a").getString(""));
        assertTrue(preference("b").getBoolean(false));
        assertEquals(7, preference("c").getInt(0));
        // A key that was never written yields the default passed in.
        assertEquals("none", preference("missing").getString("none"));
    }

    @Test
    public void signInRecordIsKeptPerUser() {
        PersonBean bean = new PersonBean();
        bean.setName("u1");
        bean.setPhone("5");
        bean.setAge(3);
        // The row is saved first so queryByName can find it; the later update must change only the
        // remark.
        SQLiteUtils.getInstance().save(bean);

        PersonBean stored = SQLiteUtils.getInstance().queryByName("u1");
        // Only the remark is changed before update; phone and age must survive it.
        stored.setRemark("1700000000000");
        SQLiteUtils.getInstance().update(stored);

        PersonBean again = SQLiteUtils.getInstance().queryByName("u1");
        assertEquals("5", again.getPhone());
        assertEquals(3, again.getAge());
        assertEquals("1700000000000", again.getRemark());
        // queryByName returns null for a name that has no row.
        assertNull(SQLiteUtils.getInstance().queryByName("u2"));
    }
}
