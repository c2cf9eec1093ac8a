package com.bramevia.malls.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.bramevia.malls.business.AppHost;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;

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
    public void merchantLogsInAndSeesTheDashboardOfTheDefaultStore() throws Exception {
        logIn("13800000000", "123456");
        AppHost.waitFor(() -> login.isFinishing());
        Activity home = AppHost.follow(login);
        assertTrue(home instanceof HomeActivity);
        assertEquals("王记鲜果·朝阳店", MyApplication.currentUser.getDefault_store().getStore_name());
        TextView shopOrders = home.findViewById(R.id.tv_scdd_nmb);
        AppHost.waitFor(() -> "8".contentEquals(shopOrders.getText()));
        assertEquals("¥53.5", ((TextView) home.findViewById(R.id.tv_ljsy)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        logIn("13800000000", "654321");
        AppHost.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MyApplication.currentUser == null);
    }

    @Test
    public void emptyFieldsAreRefused() {
        logIn("", "");
        assertEquals("用户名密码不能为空！", ShadowToast.getTextOfLatestToast());
    }
}
