/*
 * Checks the 客服 button on five screens: the mine tab, order details, study order, shop information
 * and goods details. Each check runs against the stub server, reset before each test. grantAndChat
 * first denies three storage and phone permissions, taps the button and asserts that exactly those
 * three were requested, in that order. It then grants them and passes a granted result to the
 * screen as Android would. The expected outcome on every screen is the toast 在线客服暂不可用. open()
 * builds a screen from one intent extra and waits for a known text, so the tap only happens after
 * the screen has loaded.
 */
package com.jallanex.footepurchase.mine;

import static com.jallanex.footepurchase.mine.Mine.activity;
import static com.jallanex.footepurchase.mine.Mine.mineTab;
import static com.jallanex.footepurchase.mine.Mine.root;
import static com.jallanex.footepurchase.mine.Mine.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.mine.my_study.StudyOrderActivity;
import com.jallanex.footepurchase.ui.mine.order.OrderDetailsActivity;
import com.jallanex.footepurchase.ui.shop_details.ShopDetailsActivity;
import com.jallanex.footepurchase.ui.shop_details.ShopInformationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** 客服 on a device that has not granted the chat's permissions yet: once granted, the chat starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ChatPermissionTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    @Test
    public void grantingThePermissionsStartsTheChatOnEachScreen() {
        // The mine tab needs a signed-in account for its 客服 icon.
        grantAndChat(activity(mineTab("zhangsan", "123456")), R.id.im_service);
        grantAndChat(open(OrderDetailsActivity.class, "order_id", "1001", "订单编号：2026121600001001"), R.id.tv_service);
        grantAndChat(open(StudyOrderActivity.class, "lo_id", "1", "开店证照办理一本通"), R.id.tv_service);
        Activity store = open(ShopDetailsActivity.class, "shop_id", "1", "优选自营旗舰店");
        // The shop information screen is reached from the shop page's header tap, not built
        // directly.
        grantAndChat(Robolectric.buildActivity(ShopInformationActivity.class, tap(root(store), R.id.l_head)).setup().get(), R.id.tv_service);
        grantAndChat(open(GoodsDetailsActivity.class, "goods_id", "3", "山野果园 每日坚果 25g*30袋"), R.id.tv_service);
    }

    private static Activity open(Class<? extends Activity> screen, String key, String id, String shown) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen).putExtra(key, id);
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        // The expected text is also the failure message, so a timeout names the screen's missing
        // content.
        assertTrue(shown, Ui.waitFor(() -> Ui.screen(a).contains(shown)));
        return a;
    }

    /** Taps 客服 without the permissions, grants what is asked and hands the answer to the screen as Android does. */
    private static void grantAndChat(Activity screen, int service) {
        String[] chat = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // Denying first forces the tap to request the permissions instead of starting the chat at
        // once.
        shadowOf(screen.getApplication()).denyPermissions(chat);
        // Clearing toasts before the tap means the final check reads a toast from this screen
        // only.
        ShadowToast.reset();
        tap(root(screen), service);
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The screen's class name is the failure message, so a mismatch names the screen; the
        // array order must match the request exactly.
        assertArrayEquals(screen.getLocalClassName(), chat, asked.requestedPermissions);
        shadowOf(screen.getApplication()).grantPermissions(chat);
        screen.onRequestPermissionsResult(asked.requestCode, chat, new int[chat.length]); // all PERMISSION_GRANTED
        assertEquals(screen.getLocalClassName(), "在线客服暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
