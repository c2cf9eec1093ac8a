/*
 * Drives the account screens end to end under Robolectric: the privacy prompt, login with a
 * remembered password and auto-login, WeChat binding and sign-in, forgotten and changed passwords,
 * logout, the Me tab counters, a failed stored login, backend refusals and an expired session. The
 * helpers chain screens together: home fills the login form and follows to the home screen, me
 * taps the tab and finds its fragment, and logOut confirms the dialog and follows back to the
 * login screen. Because replies arrive asynchronously, most checks wait for a screen to finish or
 * for an expected toast before asserting.
 */
package com.bramevia.malls.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bramevia.malls.business.activity.ChangePasswordActivity;
import com.bramevia.malls.business.activity.ForgetActivity;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.fargment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Privacy, login, WeChat, passwords, logout and the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The account the tests log in with; the reset and change tests set abcd1234 and then log in
     * with that instead.
     */
    private static final String USER = "13800000000";
    private static final String PASSWORD = "123456";

    @Before
    public void setUp() {
        AppHost.startBackend();
    }

    @Test
    public void privacyDeclineFinishesAgreeGoesOnAndIsNotAskedAgain() throws Exception {
        Activity first = AppHost.launch();
        // Taps the decline control of the privacy pop-up, after which the launched activity must
        // be finishing.
        AppHost.windowView(R.id.tvsmpqx).performClick();
        AppHost.idle();
        assertTrue(first.isFinishing());
        assertTrue(AppHost.toLogin() instanceof LoginActivity);
        Activity again = AppHost.launch();
        // After the agreement given on the way to the login screen, a new launch shows no pop-up
        // and goes straight to login.
        assertNull(AppHost.windowView(R.id.tvsmpqr));
        assertTrue(AppHost.follow(again) instanceof LoginActivity);
    }

    @Test
    public void rememberedPasswordRefillsTheFieldsAndAutoLoginLogsInByItself() throws Exception {
        LoginActivity login = (LoginActivity) AppHost.toLogin();
        // With only remember-password checked, the restarted login screen must refill both fields
        // and stay open.
        login.cbRemeberPassword.setChecked(true);
        home(login, USER, PASSWORD);
        LoginActivity second = restart();
        assertEquals(USER, second.edtUcode.getText().toString());
        assertEquals(PASSWORD, second.edtPassword.getText().toString());
        assertFalse(second.isFinishing());
        // With auto-login checked as well, the next start logs in without a tap and moves on to
        // the home screen.
        second.cbAutoSignIn.setChecked(true);
        home(second, USER, PASSWORD);
        LoginActivity third = restart();
        AppHost.waitFor(third::isFinishing);
        assertTrue(AppHost.follow(third) instanceof HomeActivity);
    }

    @Test
    public void weChatLogsInOnceItsIdentityIsBound() throws Exception {
        LoginActivity login = (LoginActivity) AppHost.toLogin();
        login.findViewById(R.id.ivweixin).performClick();
        // Before binding, the WeChat button is refused with the not-bound toast.
        toast("该微信未绑定商家账号，请先用账号密码登录后在“我的”中绑定微信");
        HomeActivity home = home(login, USER, PASSWORD);
        me(home).findViewById(R.id.cl_wxbd).performClick();
        toast("微信绑定成功！");
        // After logout, the bound identity logs in from the fresh login screen and sets the
        // current user's nickname.
        LoginActivity again = logOut(home);
        again.findViewById(R.id.ivweixin).performClick();
        AppHost.waitFor(again::isFinishing);
        assertTrue(AppHost.follow(again) instanceof HomeActivity);
        assertEquals("王记鲜果便利", MyApplication.currentUser.getNickname());
    }

    @Test
    public void weChatSignInThatTheServerRefusesLeavesNoSpinnerOverTheLogin() throws Exception {
        LoginActivity login = (LoginActivity) AppHost.toLogin();
        login.findViewById(R.id.ivweixin).performClick();
        toast("该微信未绑定商家账号，请先用账号密码登录后在“我的”中绑定微信");
        // The spinner shown for the refused attempt must have been dismissed on the error path.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void forgottenPasswordIsResetByTheSmsCode() throws Exception {
        LoginActivity login = (LoginActivity) AppHost.toLogin();
        login.findViewById(R.id.tvwjmm).performClick();
        AppHost.idle();
        ForgetActivity forget = (ForgetActivity) AppHost.follow(login);
        View submit = forget.findViewById(R.id.tvgetact);
        // An empty form is refused on submit.
        click(submit);
        assertEquals("请填写完整后提交", ShadowToast.getTextOfLatestToast());
        // Ten digits: the code request is refused as a bad phone number.
        forget.etjmm.setText("1380000000");
        click(forget.tvhqyzm);
        assertEquals("请输入正确手机号！", ShadowToast.getTextOfLatestToast());
        forget.etjmm.setText(USER);
        click(forget.tvhqyzm);
        // A valid number starts the resend countdown, and the button then stays disabled.
        AppHost.waitFor(() -> "60秒后重试".contentEquals(forget.tvhqyzm.getText()));
        assertFalse(forget.tvhqyzm.isEnabled());
        // On this screen the code goes into etxmm and the new password into etqrmm.
        forget.etxmm.setText(smsCode(forget));
        forget.etqrmm.setText("abcd1234");
        click(submit);
        AppHost.waitFor(forget::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(home((LoginActivity) AppHost.follow(forget), USER, "abcd1234") != null);
    }

    @Test
    public void passwordIsChangedInTheSettings() throws Exception {
        HomeActivity home = AppHost.toHome();
        me(home).findViewById(R.id.cl_yysz).performClick();
        Activity settings = AppHost.follow(home);
        click(settings.findViewById(R.id.llxgmm));
        ChangePasswordActivity change = (ChangePasswordActivity) AppHost.follow(settings);
        View submit = change.findViewById(R.id.tvgetact);
        change.etjmm.setText(PASSWORD);
        // Mismatched fields are refused first; the matching three-character password is then
        // refused for length.
        change.etxmm.setText("abc");
        change.etqrmm.setText("abd");
        click(submit);
        assertEquals("两次密码不一致！请重新填写", ShadowToast.getTextOfLatestToast());
        change.etqrmm.setText("abc");
        click(submit);
        assertEquals("密码长度必须在4~50个字符之间，请重新修改", ShadowToast.getTextOfLatestToast());
        change.etxmm.setText("abcd1234");
        change.etqrmm.setText("abcd1234");
        click(submit);
        AppHost.waitFor(change::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(home((LoginActivity) AppHost.follow(change), USER, "abcd1234") != null);
    }

    @Test
    public void weChatIsBoundFromTheMeTab() throws Exception {
        HomeActivity home = AppHost.toHome();
        me(home).findViewById(R.id.cl_wxbd).performClick();
        toast("微信绑定成功！");
    }

    @Test
    public void logOutClearsTheStoredDataAndShowsTheLoginScreen() throws Exception {
        LoginActivity login = (LoginActivity) AppHost.toLogin();
        login.cbRemeberPassword.setChecked(true);
        HomeActivity home = home(login, USER, PASSWORD);
        LoginActivity again = logOut(home);
        // Logout finishes the home screen, leaves the next login form empty with remember
        // unchecked, and empties the stored store list.
        assertTrue(home.isFinishing());
        assertEquals("", again.edtUcode.getText().toString());
        assertFalse(again.cbRemeberPassword.isChecked());
        assertTrue(MyApplication.storeMainEntities.isEmpty());
    }

    @Test
    public void meTabShowsTheMerchantAndTheDashboardsCounters() throws Exception {
        HomeActivity home = AppHost.toHome();
        // Reads the home screen counters before opening the Me tab; they must equal the tab's
        // first three.
        List<String> shown = Arrays.asList(text(home, R.id.tv_scdd_nmb), text(home, R.id.tv_ptdd_nmb), text(home, R.id.tv_bhg_nmb));
        View me = me(home);
        assertEquals("王记鲜果便利", text(me, R.id.tv_name));
        assertEquals(Arrays.asList("8", "6", "3"), shown);
        assertEquals(Arrays.asList("8", "6", "3", "2", "3", "2"), Arrays.asList(text(me, R.id.tv_scdd_nmb), text(me, R.id.tv_ptdd_nmb),
                text(me, R.id.tv_bhgdd_nmb), text(me, R.id.tv_lgdd_nmb), text(me, R.id.tv_wdtz_nmb), text(me, R.id.tv_wdhy_nmb)));
    }

    @Test
    public void failedLoginClearsTheStoredLoginAndReopensTheLoginScreen() throws Exception {
        LoginActivity login = (LoginActivity) AppHost.toLogin();
        // A remembered login that then fails with a wrong password must leave the reopened login
        // screen's user field empty.
        login.cbRemeberPassword.setChecked(true);
        home(login, USER, PASSWORD);
        LoginActivity second = restart();
        second.edtPassword.setText("654321");
        click(second.btLogin);
        toast("用户名或密码错误");
        LoginActivity third = (LoginActivity) AppHost.follow(second);
        assertEquals("", third.edtUcode.getText().toString());
    }

    @Test
    public void passwordResetRefusalsShowTheBackendsMessage() throws Exception {
        LoginActivity login = (LoginActivity) AppHost.toLogin();
        login.findViewById(R.id.tvwjmm).performClick();
        AppHost.idle();
        ForgetActivity forget = (ForgetActivity) AppHost.follow(login);
        // An unregistered number, and later the real code with a 0 appended, must each show the
        // backend's message while the screen stays open.
        forget.etjmm.setText("13900000009");
        click(forget.tvhqyzm);
        toast("该手机号未注册");
        forget.etjmm.setText(USER);
        click(forget.tvhqyzm);
        AppHost.waitFor(() -> !forget.tvhqyzm.isEnabled());
        forget.etxmm.setText(smsCode(forget) + "0");
        forget.etqrmm.setText("abcd1234");
        click(forget.findViewById(R.id.tvgetact));
        toast("验证码错误");
        assertFalse(forget.isFinishing());
    }

    @Test
    public void expiredSessionLeadsBackToTheLoginScreen() throws Exception {
        HomeActivity home = AppHost.toHome();
        View me = me(home);
        // Replacing the token makes the bind request fail as expired, which must lead back to the
        // login screen.
        MyApplication.currentUser.setToken("expired");
        me.findViewById(R.id.cl_wxbd).performClick();
        toast("登录已失效，请重新登录");
        assertTrue(AppHost.follow(home) instanceof LoginActivity);
    }

    private static String text(Object in, int id) {
        // Accepts an activity or a view, so the same helper reads both home-screen and fragment
        // text.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        // Runs queued main-thread work so that the click's effects are visible before the next
        // check.
        AppHost.idle();
    }

    private static void toast(String text) {
        // Waits instead of asserting at once, since the toast follows an asynchronous reply; only
        // the latest toast is compared.
        AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in from this login screen and returns the home screen that follows. */
    private static HomeActivity home(LoginActivity login, String user, String password) throws Exception {
        login.edtUcode.setText(user);
        login.edtPassword.setText(password);
        click(login.btLogin);
        AppHost.waitFor(login::isFinishing);
        HomeActivity home = (HomeActivity) AppHost.follow(login);
        AppHost.versionChecked();
        return home;
    }

    /** Starts the app again from its launcher, once the privacy pop-up has been agreed to. */
    private static LoginActivity restart() throws Exception {
        return (LoginActivity) AppHost.follow(AppHost.launch());
    }

    /** Opens the Me tab and returns its view. */
    private static View me(HomeActivity home) {
        click(home.findViewById(R.id.btMe));
        // Searches the current fragments after the tab click and fails the test if no MeFragment
        // is among them.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    private static LoginActivity logOut(HomeActivity home) throws Exception {
        click(me(home).findViewById(R.id.cd_me_tcdl));
        // Confirms the logout dialog with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        return (LoginActivity) AppHost.follow(home);
    }

    /** The code users/getCode sent, as the app received it (a person reads it from the SMS). */
    private static String smsCode(ForgetActivity forget) throws Exception {
        // Reads the private code field by reflection, because the test has no SMS to read.
        java.lang.reflect.Field code = ForgetActivity.class.getDeclaredField("code");
        code.setAccessible(true);
        return (String) code.get(forget);
    }
}
