/*
 * Drives the 我的 tab of MainActivity with Robolectric. Signed out, every entry must lead to login;
 * signed in, the header, order badges, study and goods lists and each entry's target screen must
 * match the seeded server data. It also covers the settings screen with its two dialogs and
 * sign-out, pull to refresh, a level gate on the achievement entry, and the password change. The
 * checks and server answers of that change are read back as toasts. Server data is reset before
 * each test, and submit() clears toasts before a tap, so the toast it returns comes from that tap.
 */
package com.jallanex.footepurchase.mine;

import static com.jallanex.footepurchase.mine.Mine.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.model.HttpHelp;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;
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

/** The 我的 tab (login gate, header, badges, study, history, entries), settings and the password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MineTabTest {

    @Before
    public void reset() {
        // The settlement application and the password change persist on the server, so each test
        // needs fresh seeds.
        ShopServer.resetData();
    }

    @Test
    public void loggedOutEveryEntryOpensLogin() {
        // Null credentials open the tab without signing in.
        View mine = mineTab(null, null);
        // The invitation and agreement rows are hidden when no user is signed in.
        assertEquals(View.GONE, mine.findViewById(R.id.l_invitation).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.r_agreement).getVisibility());
        for (int id : new int[]{R.id.tv_name, R.id.im_set, R.id.l_coupon, R.id.tv_all_order, R.id.l_settled_in}) {
            // Each of these entries starts login instead of its own screen.
            assertEquals("LoginActivity", started(tap(mine, id)));
        }
    }

    @Test
    public void headerBadgesStudyHistoryAndEveryEntry() {
        View mine = mineTab("zhangsan", "123456");
        // The invitation text is the code plus a hint on a second line, while the clipboard
        // receives the code alone.
        assertEquals("YQ800001\n点击复制邀请码", text(mine, R.id.tv_Invitation));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.l_achievement).getVisibility());
        // user 1's orders: one unpaid, two paid, two shipped, three received and not evaluated
        int[] badges = {R.id.tv_obligation, R.id.tv_delivery, R.id.tv_receiving, R.id.tv_evaluate};
        // The four badge texts are joined in tab order, 1, 2, 2 and 3, into one string.
        assertEquals("1223", text(mine, badges[0]) + text(mine, badges[1]) + text(mine, badges[2]) + text(mine, badges[3]));
        RecyclerView study = mine.findViewById(R.id.re_study), goods = mine.findViewById(R.id.re_goods);
        assertEquals("[门店选品方法论|¥99.00, 开店证照办理一本通|¥49.00]", rows(study).toString());
        assertEquals("清泉 无糖苏打水 350ml*24瓶|¥ 59.00", rows(goods).get(0));

        tap(mine, R.id.l_invitation);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = mine.getContext().getSystemService(ClipboardManager.class);
        assertEquals("YQ800001", cm.getPrimaryClip().getItemAt(0).getText().toString());

        int[] orders = {R.id.tv_all_order, R.id.l_obligation, R.id.l_delivery, R.id.l_receiving, R.id.l_evaluate};
        // The order entries pass order_type 1 to 5 in this array's order. For example, i = 2 is
        // l_delivery and expects "OrderActivity3".
        for (int i = 0; i < orders.length; i++) {
            Intent next = tap(mine, orders[i]);
            assertEquals("OrderActivity" + (i + 1), started(next) + next.getStringExtra("order_type"));
        }
        int[] ids = {R.id.l_service, R.id.l_achievement, R.id.l_integral, R.id.l_coupon, R.id.l_my_study,
                R.id.tv_collection, R.id.im_set, R.id.r_agreement};
        String[] screens = {"ReturnGoodsActivity", "AchievementActivity", "MyPointsActivity", "CouponActivity",
                "MyStudyActivity", "CollectionActivity", "SetUpActivity", "WebViewActivity"};
        // ids and screens are parallel arrays, so entry i must start screens[i].
        for (int i = 0; i < ids.length; i++) assertEquals(screens[i], started(tap(mine, ids[i])));

        tapRow(study, 0, 0);
        Intent course = shadowOf(activity(mine)).getNextStartedActivity();
        // The first study course carries study_id 5 in the seeds.
        assertEquals("StudyDetailsActivity5", started(course) + course.getStringExtra("study_id"));
        tapRow(goods, 0, 0);
        assertEquals("GoodsDetailsActivity", started(shadowOf(activity(mine)).getNextStartedActivity()));

        tap(mine, R.id.l_settled_in);
        // The first tap submits an application, and the second finds it pending on the server.
        assertEquals("入驻申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        tap(mine, R.id.l_settled_in);
        assertEquals("您的入驻申请正在审核中，请耐心等待", ShadowToast.getTextOfLatestToast());

        // The permissions are granted beforehand, so the service tap goes on to its toast instead
        // of stopping at a permission request.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(mine, R.id.im_service);
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceTappedBeforeTheUserHasLoadedSaysNoService() {
        Ui.signIn("zhangsan", "123456");
        MainActivity main = Ui.startMain();
        main.findViewById(R.id.l_mine).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // Butter Knife takes taps again; no reply is handled yet
        // Pending transactions are run so that the mine fragment and its view exist before the
        // lookup by tag.
        main.getSupportFragmentManager().executePendingTransactions();
        // the tab has asked for the user; the reply waits on the main looper
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").getView();
        try {
            mine.findViewById(R.id.im_service).performClick();
        } finally {
            Ui.settle(0); // Butter Knife takes taps again in the next tests even if this one crashed
        }
        // showedToast checks every toast shown, not only the latest, so later toasts cannot hide
        // this one.
        assertTrue(ShadowToast.showedToast("暂无客服"));
        // Once the queued user reply is handled, the name fills in, which proves the tap came
        // before it.
        assertTrue(Ui.waitFor(() -> "zhangsan".equals(text(mine, R.id.tv_name))));
    }

    @Test
    public void pullToRefreshShowsTheServersNewCounts() {
        View mine = mineTab("zhangsan", "123456");
        // The cancel goes to the server outside the tab, so the unpaid badge still shows until the
        // pull refresh reloads the counts.
        Ui.call((h, r) -> h.putCancelOrder(1, "1001", r));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_obligation).getVisibility());
        SwipeRefreshLayout swipe = mine.findViewById(R.id.swipeLayout);
        Ui.pull(swipe);
        // With its one unpaid order gone, the badge hides instead of showing 0.
        assertTrue(Ui.waitFor(() -> mine.findViewById(R.id.tv_obligation).getVisibility() == View.GONE));
        // The refresh indicator must be stopped once the reply is handled.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void achievementOnlyForLevelTwo() {
        // lisi is not level two, so the achievement entry is hidden.
        View mine = mineTab("lisi", "654321");
        assertEquals(View.GONE, mine.findViewById(R.id.l_achievement).getVisibility());
        // Tapping the entry anyway starts nothing and only shows the toast.
        assertNull(tap(mine, R.id.l_achievement));
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpenEachScreenShowTheTextsAndLogOut() {
        View mine = mineTab("zhangsan", "123456");
        SetUpActivity set = Robolectric.buildActivity(SetUpActivity.class, tap(mine, R.id.im_set)).setup().get();
        View root = root(set);
        assertEquals("设置", text(root, R.id.tv_base_title));
        int[] ids = {R.id.l_personal_data, R.id.l_account, R.id.l_address, R.id.l_feedback, R.id.l_settled};
        String[] screens = {"PersonalDataActivity", "AccountActivity", "AddressActivity", "FeedbackActivity", "SettledInActivity"};
        // ids and screens are parallel arrays; each settings row starts the screen at the same
        // index.
        for (int i = 0; i < ids.length; i++) assertEquals(screens[i], started(tap(root, ids[i])));

        tap(root, R.id.l_about_us);
        // The about dialog appears only after the tap's work completes, so the test waits for it.
        assertTrue(Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(about.getWindow().getDecorView()).toString().startsWith("[关于我们, 我们是一家面向社区门店"));
        about.findViewById(R.id.tv_confirm).performClick();
        assertFalse(about.isShowing());
        tap(root, R.id.l_service_terms);
        // Waiting for a dialog other than the about one makes sure the text read next comes from
        // the terms dialog.
        assertTrue(Ui.waitFor(() -> ShadowDialog.getLatestDialog() != about));
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().startsWith("[服务条款, 欢迎使用本平台"));

        tap(root, R.id.tv_sign_out);
        // Signing out finishes the settings screen and clears both the stored user and the sign-in
        // flag.
        assertTrue(set.isFinishing());
        assertNull(new HttpHelp(set).getUser());
        assertFalse(MyApp.isSignIn);
        Ui.settle(100);
        // The tab falls back to its login prompt text once it handles the sign-out.
        assertEquals("登陆/注册", text(mine, R.id.tv_name));
        // nothing of the last user stays on the tab
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.re_study)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.re_goods)).getAdapter().getItemCount());
        // With no user left, the settings entry leads to login again.
        assertEquals("LoginActivity", started(tap(mine, R.id.im_set)));
    }

    private static ChangePasswordActivity passwordScreen() {
        View mine = mineTab("zhangsan", "123456");
        // Each screen on the path from the tab through settings and account to the password screen
        // is built from the Intent started by the tap before it.
        SetUpActivity set = Robolectric.buildActivity(SetUpActivity.class, tap(mine, R.id.im_set)).setup().get();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, tap(root(set), R.id.l_account)).setup().get();
        assertEquals("账号与安全", text(root(account), R.id.tv_base_title));
        return Robolectric.buildActivity(ChangePasswordActivity.class, tap(root(account), R.id.tv_pass)).setup().get();
    }

    /** Types into the fields (old, new, again) and taps submit or login: the toast it gives. */
    private static String submit(android.app.Activity screen, int button, int[] fields, String... values) {
        // Values are matched to fields by index, so there must be at least as many values as
        // fields.
        for (int i = 0; i < fields.length; i++) ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        // Toasts are cleared before the tap, so the wait ends on this tap's toast and not on one
        // from an earlier submit.
        ShadowToast.reset();
        Ui.settle(60);
        screen.findViewById(button).performClick();
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String change(ChangePasswordActivity screen, String... values) {
        return submit(screen, R.id.tv_Submission, new int[]{R.id.ed_pass, R.id.ed_new_pass, R.id.ed_again_new_pass}, values);
    }

    private static String login(String password) {
        // A fresh login screen on each call keeps one attempt from leaving state for the next.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return submit(login, R.id.tv_login, new int[]{R.id.ed_name, R.id.ed_pass}, "zhangsan", password);
    }

    @Test
    public void changedPasswordWorksAtTheNextLoginAndTheOldOneIsRefused() {
        ChangePasswordActivity screen = passwordScreen();
        assertEquals("修改成功", change(screen, "123456", "abc12345", "abc12345"));
        Intent home = shadowOf(screen).getNextStartedActivity();
        // A successful change returns to MainActivity with jump_id "5".
        assertEquals("MainActivity5", started(home) + home.getStringExtra("jump_id"));
        assertEquals("密码错误", login("123456"));
        assertEquals("登录成功", login("abc12345"));
    }

    @Test
    public void passwordChecksRunInOrderAndTheServerChecksTheOldOne() {
        ChangePasswordActivity screen = passwordScreen();
        // A blank old password is refused even though it holds a space, so spaces alone count as
        // empty.
        assertEquals("请输入原密码", change(screen, " ", "abc123", "abc123"));
        assertEquals("请输入新密码", change(screen, "123456", "", "abc123"));
        // The new password's length is checked before the repeat field is looked at.
        assertEquals("密码不得小于六位", change(screen, "123456", "abc12", "abc12"));
        assertEquals("请重复新密码", change(screen, "123456", "abc123", ""));
        // The repeat field gets the same length check before the two are compared.
        assertEquals("密码不得小于六位", change(screen, "123456", "abc123", "abc12"));
        assertEquals("两次输入密码不一致", change(screen, "123456", "abc123", "abc124"));
        // Every local check passes here, so the refusal comes from the server checking the old
        // password.
        assertEquals("原密码错误", change(screen, "654321", "abc123", "abc123"));
        // The failed attempts left the password unchanged.
        assertEquals("登录成功", login("123456"));
    }
}
