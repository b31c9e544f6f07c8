/*
 * Drives the forgot-password flow against ShopServer. open() goes from the main screen's cart tab
 * to the login screen and its forget link. captcha() asks for an SMS code and reads it back from
 * the server, and verified() submits that code and waits for the second step. The same
 * RetrievePasswordActivity then switches its two fields to the new password and its repeat, and
 * success lands on SetUpSuccessfullyActivity. The login screen kept in a field is reused at the
 * end to log in with the new password.
 */
package com.jallanex.footepurchase.core;

import static com.jallanex.footepurchase.core.LoginTest.toast;
import static com.jallanex.footepurchase.core.RegisterTest.next;
import static com.jallanex.footepurchase.core.RegisterTest.tap;
import static com.jallanex.footepurchase.core.RegisterTest.text;
import static com.jallanex.footepurchase.core.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.login.RetrievePasswordActivity;
import com.jallanex.footepurchase.ui.login.SetUpSuccessfullyActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** 忘记密码 from the login screen: phone and captcha, then the new password twice. */
@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordTest {
    /**
     * The success test logs in as lisi with the new password, so the test expects this number to
     * belong to that account.
     */
    private static final String PHONE = "13800000002";

    @Before
    public void reset() {
        // Resets the server's data before each test, so a password changed in one test does not
        // carry into the next.
        ShopServer.resetData();
    }

    /**
     * Set by open() and still open after the retrieve and success screens finish; the end of the
     * success test types into it.
     */
    private LoginActivity login;

    /**
     * Signed out, the cart tab starts LoginActivity, and the forget link starts the retrieve
     * screen; each next() asserts the class and builds the started activity.
     */
    private RetrievePasswordActivity open() {
        MainActivity main = Ui.startMain();
        tap(main, R.id.l_shop_cart);
        login = next(main, LoginActivity.class);
        tap(login, R.id.tv_forget);
        return next(login, RetrievePasswordActivity.class);
    }

    private static void tapShows(RetrievePasswordActivity r, int id, String toast) {
        // Clears earlier toasts so the check can only match one raised by this tap.
        ShadowToast.reset();
        tap(r, id);
        assertTrue(toast, toast(toast));
    }

    private static String captcha(RetrievePasswordActivity r) {
        type(r, R.id.ed_name, PHONE);
        tapShows(r, R.id.tv_out_code, "发送成功");
        // Reads the code the server generated for the number, which only exists once the send
        // succeeded.
        return ShopServer.smsCode(PHONE);
    }

    private static void verified(RetrievePasswordActivity r, String code) {
        type(r, R.id.ed_pass, code);
        tap(r, R.id.tv_login);
        // Waited for because verification goes through the server; the heading change marks the
        // switch to the password step.
        assertTrue(Ui.waitFor(() -> "身份验证成功，请设置新的登录密码".equals(text(r, R.id.tv_top_name))));
    }

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneLogsIn() {
        RetrievePasswordActivity r = open();
        String code = captcha(r);
        // A successful send starts a 60-second countdown on the button.
        assertEquals("60秒后重新获取", text(r, R.id.tv_out_code));
        verified(r, code);
        assertEquals("请输入新密码", text(r, R.id.tv_name_type));
        assertEquals("重复密码", text(r, R.id.tv_type_name));
        // Concatenating both fields checks in one assert that the step switch emptied them.
        assertEquals("", text(r, R.id.ed_name) + text(r, R.id.ed_pass));
        assertEquals(View.GONE, r.findViewById(R.id.tv_out_code).getVisibility());
        type(r, R.id.ed_name, "new_pass1");
        type(r, R.id.ed_pass, "new_pass1");
        tap(r, R.id.tv_login);
        assertTrue(Ui.waitFor(r::isFinishing));

        SetUpSuccessfullyActivity done = next(r, SetUpSuccessfullyActivity.class);
        assertEquals("恭喜您，密码设置成功", text(done, R.id.tv_title));
        assertEquals("前往登录", text(done, R.id.tv_ok));
        assertEquals(View.GONE, done.findViewById(R.id.tvTips).getVisibility());
        tap(done, R.id.tv_ok);
        assertTrue(done.isFinishing());
        assertNull("back to the login screen", shadowOf(done).getNextStartedActivity());

        // Success with new_pass1 shows the reset changed lisi's password.
        type(login, R.id.ed_name, "lisi");
        type(login, R.id.ed_pass, "new_pass1");
        tap(login, R.id.tv_login);
        assertTrue(toast("登录成功"));
    }

    @Test
    public void eachStepChecksItsFieldsAndTheServerRefusesBadCaptchas() {
        RetrievePasswordActivity r = open();
        // Pairs of typed phone and expected toast: empty, ten digits (one short), and a
        // well-formed number the server has not registered.
        String[][] phones = {{"", "请输入手机号"}, {"1380000000", "请输入正确格式的手机号"}, {"13911112222", "该手机号未注册"}};
        for (String[] p : phones) {
            type(r, R.id.ed_name, p[0]);
            tapShows(r, R.id.tv_out_code, p[1]);
            // A refused request leaves the label unchanged, so no countdown started.
            assertEquals("获取验证码", text(r, R.id.tv_out_code));
        }
        type(r, R.id.ed_name, PHONE);
        tapShows(r, R.id.tv_login, "请输入验证码");
        type(r, R.id.ed_pass, "123456");
        // A code typed before any send is refused, so the screen tracks whether a code was
        // requested.
        tapShows(r, R.id.tv_login, "请先获取验证码");
        String code = captcha(r);
        // Picks a code that cannot equal the real one: if the server sent 000000, 111111 is typed.
        type(r, R.id.ed_pass, code.equals("000000") ? "111111" : "000000");
        tapShows(r, R.id.tv_login, "验证码错误");
        assertEquals("请输入注册时的手机号进行身份验证", text(r, R.id.tv_top_name));

        verified(r, code);
        // Triples of new password, repeat and toast: empty, missing repeat, and abc123 against
        // abc124.
        String[][] passwords = {{"", "", "请输入新密码"}, {"abc123", "", "请再次输入密码"}, {"abc123", "abc124", "两次输入密码不一致"}};
        for (String[] p : passwords) {
            type(r, R.id.ed_name, p[0]);
            type(r, R.id.ed_pass, p[1]);
            tapShows(r, R.id.tv_login, p[2]);
        }
        // No invalid pair may finish the screen.
        assertFalse(r.isFinishing());
    }
}
