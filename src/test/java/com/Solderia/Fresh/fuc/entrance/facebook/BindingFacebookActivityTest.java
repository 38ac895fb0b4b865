/*
 * Checks the Facebook entry points using the shared EntranceTestCase helpers. The login screen's
 * Facebook row must start the library's FacebookActivity. The binding screen's buttons must start
 * registration and open the binding login, and the binding login's button must finish that screen.
 * Each navigation assertion reads the intent handed back by nextStarted instead of a running
 * screen.
 */
package com.Solderia.Fresh.fuc.entrance.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.entrance.EntranceTestCase;
import com.Solderia.Fresh.fuc.entrance.register.RegisterActivity;
import com.facebook.FacebookActivity;

import org.junit.Test;

public class BindingFacebookActivityTest extends EntranceTestCase {

    @Test
    public void loginButtonStartsTheFacebookLogin() {
        click(openLogin("login"), R.id.login_ll_facebook);
        assertEquals(FacebookActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bindingScreensOpenAsWritten() {
        BindingFacebookActivity binding = launch(BindingFacebookActivity.class);
        click(binding, R.id.binding_btn_register);
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(binding, R.id.binding_btn_go);
        // The intent the go button started is passed to launch, so the binding login opens with
        // whatever extras the binding screen put on it.
        BindingLoginActivity login = launch(BindingLoginActivity.class, nextStarted());
        click(login, R.id.binding_btn_login);
        assertTrue(login.isFinishing());
    }
}
