package com.jallanex.footepurchase.mine;

import static com.jallanex.footepurchase.mine.Mine.mineTab;
import static com.jallanex.footepurchase.mine.Mine.started;
import static com.jallanex.footepurchase.mine.Mine.tap;
import static com.jallanex.footepurchase.mine.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.model.HttpHelp;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.mine.account.AccountActivity;
import com.jallanex.footepurchase.ui.mine.account.ChangePasswordActivity;
import com.jallanex.footepurchase.ui.mine.set.SetUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** Settings: its entries, the two texts, logging out; the password change. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingsTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    @Test
    public void settingsOpenEachScreenShowTheTextsAndLogOut() {
        View mine = mineTab("zhangsan", "123456");
        SetUpActivity set = Robolectric.buildActivity(SetUpActivity.class, tap(mine, R.id.im_set)).setup().get();
        View root = Mine.root(set);
        assertEquals("设置", text(root, R.id.tv_base_title));
        int[] ids = {R.id.l_personal_data, R.id.l_account, R.id.l_address, R.id.l_feedback, R.id.l_settled};
        String[] screens = {"PersonalDataActivity", "AccountActivity", "AddressActivity", "FeedbackActivity", "SettledInActivity"};
        for (int i = 0; i < ids.length; i++) assertEquals(screens[i], started(tap(root, ids[i])));

        tap(root, R.id.l_about_us);
        assertTrue(Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog about = ShadowDialog.getLatestDialog();
        System.out.println("ABOUT " + Ui.texts(about.getWindow().getDecorView()));
        about.findViewById(R.id.tv_confirm).performClick();
        tap(root, R.id.l_service_terms);
        assertTrue(Ui.waitFor(() -> ShadowDialog.getLatestDialog() != about));
        System.out.println("TERMS " + Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        tap(root, R.id.tv_sign_out);
        assertTrue(set.isFinishing());
        assertNull(new HttpHelp(set).getUser());
        assertFalse(MyApp.isSignIn);
        Ui.settle(200);
        assertEquals("登陆/注册", text(mine, R.id.tv_name));
        System.out.println("MINE " + Ui.texts(mine));
        assertEquals("LoginActivity", started(tap(mine, R.id.im_set)));
    }

    private static ChangePasswordActivity passwordScreen() {
        View mine = mineTab("zhangsan", "123456");
        SetUpActivity set = Robolectric.buildActivity(SetUpActivity.class, tap(mine, R.id.im_set)).setup().get();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, tap(Mine.root(set), R.id.l_account)).setup().get();
        assertEquals("账号与安全", text(Mine.root(account), R.id.tv_base_title));
        return Robolectric.buildActivity(ChangePasswordActivity.class, tap(Mine.root(account), R.id.tv_pass)).setup().get();
    }

    private static String submit(ChangePasswordActivity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.ed_pass)).setText(old);
        ((EditText) screen.findViewById(R.id.ed_new_pass)).setText(fresh);
        ((EditText) screen.findViewById(R.id.ed_again_new_pass)).setText(again);
        ShadowToast.reset();
        screen.findViewById(R.id.tv_Submission).performClick();
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A login through the login screen: its toast. */
    private static String login(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_name)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.ed_pass)).setText(password);
        ShadowToast.reset();
        login.findViewById(R.id.tv_login).performClick();
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changedPasswordWorksAtTheNextLoginAndTheOldOneIsRefused() {
        ChangePasswordActivity screen = passwordScreen();
        assertEquals("修改成功", submit(screen, "123456", "abc12345", "abc12345"));
        Intent home = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("MainActivity", started(home));
        assertEquals("5", home.getStringExtra("jump_id"));
        assertEquals("密码错误", login("123456"));
        assertEquals("登录成功", login("abc12345"));
    }

    @Test
    public void passwordChecksRunInOrderAndTheServerChecksTheOldOne() {
        ChangePasswordActivity screen = passwordScreen();
        assertEquals("请输入原密码", submit(screen, " ", "abc123", "abc123"));
        assertEquals("请输入新密码", submit(screen, "123456", "", "abc123"));
        assertEquals("密码不得小于六位", submit(screen, "123456", "abc12", "abc12"));
        assertEquals("请重复新密码", submit(screen, "123456", "abc123", ""));
        assertEquals("密码不得小于六位", submit(screen, "123456", "abc123", "abc12"));
        assertEquals("两次输入密码不一致", submit(screen, "123456", "abc123", "abc124"));
        assertEquals("原密码错误", submit(screen, "654321", "abc123", "abc123"));
        assertEquals("登录成功", login("123456"));
    }
}
