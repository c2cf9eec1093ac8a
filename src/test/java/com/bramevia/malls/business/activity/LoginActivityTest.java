/*
 * Runs the login screen under Robolectric: before each test the backend is started and the app is
 * brought to its login screen, then a test fills both fields, taps login and checks the text of
 * the most recent toast.
 */
package com.bramevia.malls.business.activity;

import static org.junit.Assert.assertEquals;

import com.bramevia.malls.business.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity login;

    @Before
    public void reachLogin() throws Exception {
        AppHost.startBackend();
        login = (LoginActivity) AppHost.toLogin();
    }

    private void logIn(String user, String password) {
        login.edtUcode.setText(user);
        login.edtPassword.setText(password);
        login.btLogin.performClick();
    }

    @Test
    public void emptyFieldsAreRefused() {
        // With both fields empty, the expected toast text must match the app's message exactly,
        // character for character.
        logIn("", "");
        assertEquals("用户名密码不能为空！", ShadowToast.getTextOfLatestToast());
    }
}
