/*
 * Registers a store through the form reached from the login screen and checks the order in which
 * the form refuses incomplete input. The successful run sends an SMS code and lets the 60-second
 * countdown run out on the main looper. It then fills every field, picks the region, adds a
 * license from the camera and a shop front from the gallery, and lands on the success page. The
 * second test fills the form one field at a time and expects each submit to name the next missing
 * item. Its static helpers are shared by the other tests in this package.
 */
package com.jallanex.footepurchase.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.login.RegisterActivity;
import com.jallanex.footepurchase.ui.login.SetUpSuccessfullyActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubdevice.DeviceMedia;
import stubserver.ShopServer;

/** Registering a store from the login screen, and the rules the form rests on. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void reset() {
        ShopServer.resetData();
        DeviceMedia.install();
    }

    /**
     * If no activity was started the intent is null, and the class check fails with a
     * NullPointerException rather than an assertion message.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void tap(Activity a, int id) {
        // The click's result is not checked; 50 ms of settling lets work that the click posts run.
        a.findViewById(id).performClick();
        Ui.settle(50);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RegisterActivity openRegister() {
        // As a guest, the cart tab starts login, whose register link starts the form.
        MainActivity main = Ui.startMain();
        tap(main, R.id.l_shop_cart);
        LoginActivity login = next(main, LoginActivity.class);
        tap(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        Ui.settle(300);
        return reg;
    }

    @Test
    public void registerAStore() throws Exception {
        String phone = "13900001234";
        // Puts a picture in the device gallery for pickFirst to choose later.
        DeviceMedia.galleryPicture("shopfront.jpg");
        RegisterActivity reg = openRegister();
        type(reg, R.id.ed_name, "wangxiaowu");
        type(reg, R.id.ed_number, phone);
        tap(reg, R.id.tv_out_code);
        assertTrue(LoginTest.toast("发送成功"));
        // The button stays disabled while the countdown runs.
        assertFalse(reg.findViewById(R.id.tv_out_code).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // After 20 of the 60 seconds the label shows 40 left.
        assertEquals("40秒后重新获取", text(reg, R.id.tv_out_code));
        // 41 more seconds, 61 in all, passes the end of the countdown, so the label resets and the
        // button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("重新获取", text(reg, R.id.tv_out_code));
        assertTrue(reg.findViewById(R.id.tv_out_code).isEnabled());
        // The code the server issued for this phone is typed in as a user would copy it from the
        // SMS.
        type(reg, R.id.ed_code, ShopServer.smsCode(phone));
        type(reg, R.id.ed_pass, "secret1");
        type(reg, R.id.ed_pass_again, "secret1");
        type(reg, R.id.ed_shop_name, "王五小店");
        tap(reg, R.id.tv_shop_region);
        // The region picker's confirm view is found by its tag; confirming without scrolling gives
        // the province, city and district checked next.
        reg.getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertEquals("浙江省 杭州市 西湖区", text(reg, R.id.tv_shop_region));
        type(reg, R.id.ed_shop_address, "文三路1号");
        type(reg, R.id.ed_shopkeeper_name, "王五");
        tap(reg, R.id.im_license);
        // pat_pic takes a photo with the camera, which takePhoto answers; photo_select below picks
        // from the gallery instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.pat_pic).performClick();
        DeviceMedia.takePhoto(reg);
        tap(reg, R.id.im_facade);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_select).performClick();
        DeviceMedia.pickFirst(reg);
        tap(reg, R.id.im_agreement);
        tap(reg, R.id.tv_register);
        // The form finishes only after the server accepts it, so this wait covers the request.
        assertTrue("registered", Ui.waitFor(reg::isFinishing));
        SetUpSuccessfullyActivity done = next(reg, SetUpSuccessfullyActivity.class);
        System.out.println("[register] success page: " + Ui.screen(done));
        assertTrue(text(done, R.id.tv_title).startsWith("您的注册信息已提交，"));
        assertEquals(View.VISIBLE, done.findViewById(R.id.tvTips).getVisibility());
        assertEquals("确认并返回首页", text(done, R.id.tv_ok));
        tap(done, R.id.tv_ok);
        // Confirming starts the main screen and closes the success page.
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    private static void submitShows(RegisterActivity reg, String toast) {
        // Clearing toasts first means the latest toast can only come from this submit.
        ShadowToast.reset();
        tap(reg, R.id.tv_register);
        assertTrue(toast, LoginTest.toast(toast));
    }

    @Test
    public void theFormIsCheckedInOrderAndTheServerRefusesBadCaptchas() throws Exception {
        RegisterActivity reg = openRegister();
        // Each row is a phone number and the toast that refuses sending a code for it: empty, ten
        // digits, and a number already registered.
        String[][] captcha = {{"", "请输入手机号"}, {"1390000123", "请输入正确格式的手机号"}, {"13800000001", "该手机号已注册"}};
        for (String[] c : captcha) {
            type(reg, R.id.ed_number, c[0]);
            ShadowToast.reset();
            tap(reg, R.id.tv_out_code);
            assertTrue(c[1], LoginTest.toast(c[1]));
            // A refused request must leave the button's label unchanged, with no countdown
            // started.
            assertEquals("no countdown", "获取验证码", text(reg, R.id.tv_out_code));
        }
        // Clears the number so the field table below starts from an empty form.
        type(reg, R.id.ed_number, "");
        // Each row is a field's id name, the value typed into it and the toast the next submit
        // must show, so the rows follow the order of the form's checks; the first row types
        // nothing.
        String[][] fields = {{"", "", "请输入用户名"}, {"ed_name", "newshop", "请输入手机号"},
                {"ed_number", "1390000123", "请输入正确格式的手机号"}, {"ed_number", "13900005678", "请输入验证码"},
                {"ed_code", "123456", "请输入登录密码"}, {"ed_pass", "12345", "密码不得小于六位"},
                {"ed_pass", "123456", "请重入复输密码"}, {"ed_pass_again", "12345", "密码不得小于六位"},
                {"ed_pass_again", "123457", "两次输入密码不一致"}, {"ed_pass_again", "123456", "请输入店名"},
                {"ed_shop_name", "新店", "请选择店面地区"}};
        for (String[] f : fields) {
            // Ids are looked up by name at run time, so the table can hold plain strings.
            if (!f[0].isEmpty()) type(reg, reg.getResources().getIdentifier(f[0], "id", reg.getPackageName()), f[1]);
            submitShows(reg, f[2]);
        }
        tap(reg, R.id.tv_shop_region);
        reg.getWindow().getDecorView().findViewWithTag("submit").performClick();
        submitShows(reg, "请输入详细地址");
        type(reg, R.id.ed_shop_address, "解放路8号");
        submitShows(reg, "请输入真实姓名");
        type(reg, R.id.ed_shopkeeper_name, "赵六");
        submitShows(reg, "请选择营业执照");
        tap(reg, R.id.im_license);
        ShadowDialog.getLatestDialog().findViewById(R.id.pat_pic).performClick();
        // the camera is left without a picture: it answers with no intent
        shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A cancelled camera result leaves the license unset, so the same toast appears again.
        submitShows(reg, "请选择营业执照");
        tap(reg, R.id.im_license);
        ShadowDialog.getLatestDialog().findViewById(R.id.pat_pic).performClick();
        DeviceMedia.takePhoto(reg);
        submitShows(reg, "请选择店面门头");
        tap(reg, R.id.im_facade);
        ShadowDialog.getLatestDialog().findViewById(R.id.pat_pic).performClick();
        DeviceMedia.takePhoto(reg);
        submitShows(reg, "请阅读并同意用户协议");
        tap(reg, R.id.im_agreement);
        // Every field is filled but no code was ever sent for this number, so the form asks for
        // one and stays open.
        submitShows(reg, "请先获取验证码");
        assertFalse(reg.isFinishing());
    }
}
