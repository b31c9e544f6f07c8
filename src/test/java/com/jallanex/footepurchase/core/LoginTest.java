/*
 * Drives login from the two places a guest meets it: adding to the cart on a goods page and
 * opening the cart tab. The SMS route reads the code the server issued and tries a wrong one
 * first. It then checks that the goods page already open now shows prices, adds to the cart and
 * starts an order, and that the cart and mine tabs open without login. The password route checks
 * the server's error messages and that an unanswered request closes the progress dialog,
 * restarting the server afterwards.
 */
package com.jallanex.footepurchase.core;

import static com.jallanex.footepurchase.core.RegisterTest.next;
import static com.jallanex.footepurchase.core.RegisterTest.tap;
import static com.jallanex.footepurchase.core.RegisterTest.text;
import static com.jallanex.footepurchase.core.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.RealSleep;
import com.jallanex.footepurchase.RuntimeHelper;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.model.HttpHelp;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.shopping_cart.ConfirmationOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** Logging in with an SMS code or a password, as a guest meets the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleep.class)
public class LoginTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    /**
     * Polls until the most recent toast has exactly this text, so a later toast with other text
     * makes the wait fail even if this text was shown before.
     */
    static boolean toast(String text) {
        return Ui.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void smsLoginShowsThePricesAndOpensCartAndMine() {
        RuntimeHelper.jumpType = "details";
        RuntimeHelper.paramId = "1";
        MainActivity main = Ui.startMain();
        GoodsDetailsActivity goods = next(main, GoodsDetailsActivity.class);
        // Waits for the goods name so the price's visibility is read after the page has loaded.
        Ui.waitFor(() -> text(goods, R.id.tv_name).length() > 0);
        View price = goods.findViewById(R.id.tv_price);
        assertEquals("guests see no price", View.GONE, price.getVisibility());
        tap(goods, R.id.tv_addCar);
        // Adding to the cart as a guest starts the login screen instead.
        LoginActivity login = next(goods, LoginActivity.class);

        tap(login, R.id.tv_code_login);
        assertEquals("手机号", text(login, R.id.tv_name_type));
        type(login, R.id.ed_name, "13800000001");
        tap(login, R.id.tv_out_code);
        assertTrue(toast("发送成功"));
        // The countdown starts at 60 seconds right after the code is sent.
        assertEquals("60秒后重新获取", text(login, R.id.tv_out_code));
        String code = ShopServer.smsCode("13800000001");
        // Picks a code certain to differ from the real one: 000000 unless the server issued
        // exactly that, then 111111.
        type(login, R.id.ed_pass, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.tv_login);
        assertTrue(toast("验证码错误"));
        assertFalse(login.isFinishing());
        type(login, R.id.ed_pass, code);
        tap(login, R.id.tv_login);
        assertTrue(toast("登录成功"));
        assertTrue(login.isFinishing());
        assertTrue(MyApp.isSignIn);
        // price is the view looked up before login, so this shows the open page updated itself
        // rather than being rebuilt.
        assertEquals("the goods page shows its price now", View.VISIBLE, price.getVisibility());
        // Ui.waitFor reruns the lambda, so the tap repeats until the success toast is the latest
        // one.
        assertTrue("the same page adds to the cart", Ui.waitFor(() -> {
            tap(goods, R.id.tv_addCar);
            return "加入购物车成功".equals(ShadowToast.getTextOfLatestToast());
        }));
        // A one-element array lets the lambda keep the started intent for the class check after
        // the wait.
        Intent[] buy = new Intent[1];
        assertTrue("and buys now", Ui.waitFor(() -> {
            tap(goods, R.id.tv_purchase);
            return (buy[0] = shadowOf(goods).getNextStartedActivity()) != null;
        }));
        assertEquals(ConfirmationOrderActivity.class.getName(), buy[0].getComponent().getClassName());

        tap(main, R.id.l_shop_cart);
        Ui.settle(300);
        // null means tapping the cart started no activity, so no login was asked for.
        assertNull("no login asked", shadowOf(main).getNextStartedActivity());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("shop_cart").isVisible());
        tap(main, R.id.l_mine);
        assertTrue(Ui.waitFor(() -> Ui.screen(main).contains("zhangsan")));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        MainActivity main = Ui.startMain();
        tap(main, R.id.l_shop_cart);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.ed_name, "zhangsan");
        type(login, R.id.ed_pass, "1234567");
        tap(login, R.id.tv_login);
        assertTrue(toast("密码错误"));
        assertFalse(login.isFinishing());
        // A failed login leaves no user stored.
        assertNull(new HttpHelp(login).getUser());
        type(login, R.id.ed_name, "nobody");
        tap(login, R.id.tv_login);
        assertTrue(toast("账号不存在"));

        // With the server stopped the login request gets no reply; finally restarts it even when
        // the assert fails, so later tests still reach it.
        server("stop");
        try {
            type(login, R.id.ed_name, "zhangsan");
            tap(login, R.id.tv_login);
            assertTrue("no reply closes the progress", Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        } finally {
            server("start");
        }
    }

    /** Stops or starts this fork's stand-in server (ServerListener's, outside Robolectric's class loader). */
    static void server(String what) throws Exception {
        // Loading through the system class loader reaches the class outside the test sandbox, so
        // stop and start act on the running server; start gets the port from the http.proxyPort
        // system property.
        Class<?> s = ClassLoader.getSystemClassLoader().loadClass("stubserver.ShopServer");
        if (what.equals("stop")) s.getMethod("stop").invoke(null);
        else s.getMethod("start", int.class).invoke(null, Integer.getInteger("http.proxyPort"));
    }
}
