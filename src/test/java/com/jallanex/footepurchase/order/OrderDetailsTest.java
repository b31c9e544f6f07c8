/*
 * Checks the order details screen against ShopServer's seeded orders: what it shows for one order,
 * which buttons it offers in each order state, and what those buttons do. A screen opens either
 * from the order list through Orders.fromMine and Orders.next, or straight from an Intent carrying
 * order_id through details. The tests read button effects from toasts, the clipboard, the shadow's
 * next started Intent, and the screen's texts once the server answers.
 */
package com.jallanex.footepurchase.order;

import static com.jallanex.footepurchase.order.Orders.list;
import static com.jallanex.footepurchase.order.Orders.loaded;
import static com.jallanex.footepurchase.order.Orders.page;
import static com.jallanex.footepurchase.order.Orders.press;
import static com.jallanex.footepurchase.order.Orders.row;
import static com.jallanex.footepurchase.order.Orders.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_details.GoodsCommentsActivity;
import com.jallanex.footepurchase.ui.mine.order.OrderActivity;
import com.jallanex.footepurchase.ui.mine.order.OrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.ShopServer;

/** OrderDetailsActivity: one order, its buttons by state and the comment on a line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrderDetailsTest {

    /**
     * Each test gets freshly seeded orders, because some tests cancel, delete, confirm or rate
     * orders.
     */
    @Before
    public void reset() {
        ShopServer.resetData();
    }

    /** The details as the list opens them, loaded. */
    private static OrderDetailsActivity details(String orderId) {
        // Signing in comes before the screen is built and set up.
        Ui.signIn("zhangsan", "123456");
        Context app = ApplicationProvider.getApplicationContext();
        OrderDetailsActivity d = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(app, OrderDetailsActivity.class).putExtra("order_id", orderId)).setup().get();
        // The order number is shown after a label, so the wait matches any text ending in the id;
        // for example, 2026121000001003 ends in 1003. The wait's result isn't asserted here, so
        // the callers' checks fail instead.
        Ui.waitFor(() -> Ui.screen(d).stream().anyMatch(t -> t.endsWith(orderId)));
        Ui.settle(100);
        return d;
    }

    @Test
    public void unpaidOrderShowsItselfOffersPaymentAndIsCancelledAndDeleted() {
        OrderActivity orders = Orders.fromMine(R.id.tv_all_order, OrderActivity.class);
        // The page whose order_state is 0, the 全部 tab, with its first row being order 1001.
        RecyclerView all = list(page(orders, "order_state", "0"));
        loaded(all);
        tap(row(all, 0)); // 1001
        OrderDetailsActivity d = Orders.next(orders, OrderDetailsActivity.class);
        assertTrue(Ui.waitFor(() -> Ui.screen(d).contains("订单编号：2026121600001001")));
        assertTrue(Ui.screen(d).containsAll(Arrays.asList("待付款", "张三  13800000001", "浙江省 杭州市 西湖区 文三路 100 号 3 幢 502 室",
                "优选自营旗舰店", "好味来 黄油曲奇饼干 454g 盒装", "x 2", "好味来 牛奶巧克力 12块装", "快递 免邮", "-¥5.00", "共 3 件",
                "¥ 99.80", "请尽量周末送达", "微信支付", "取消订单", "立即支付")));

        // No button is pressed before this point: the unpaid order's screen opens the payment
        // dialog on its own.
        Dialog pay = ShadowDialog.getLatestDialog(); // the pay types came with the order
        assertTrue(Ui.waitFor(pay::isShowing));
        RecyclerView types = pay.findViewById(R.id.re_paytype);
        Ui.settle(100);
        assertEquals(Arrays.asList("微信支付", "支付宝支付"), Ui.texts(types));
        // The second pay type cancels with a toast, and the dialog can then be reopened from the
        // operation button.
        tap(types.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(Ui.waitFor(() -> ShadowToast.showedToast("支付取消")));
        press(d.findViewById(R.id.tv_operation));
        assertTrue(pay.isShowing());
        pay.dismiss();
        // The permissions are granted before the service button is pressed, so that press leads
        // straight to its toast.
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE); // granted before
        press(d.findViewById(R.id.tv_service)); // the chat stand-in
        assertTrue(ShadowToast.showedToast("在线客服暂不可用"));

        // Cancelling turns the order into a closed one on the same screen. The operation button
        // then deletes it, and deleting finishes the screen.
        press(d.findViewById(R.id.tv_cancel));
        assertTrue(Ui.waitFor(() -> Ui.screen(d).contains("交易关闭")));
        assertTrue(Ui.screen(d).contains("删除订单"));
        assertFalse(Ui.screen(d).contains("立即支付"));
        press(d.findViewById(R.id.tv_operation));
        assertTrue(Ui.waitFor(d::isFinishing));
        assertTrue(ShadowToast.showedToast("操作成功"));
    }

    @Test
    public void buttonsFollowTheOrderState() {
        // Each case opens its own details screen. Every text in the shown list must be present,
        // and none from the not-shown list. For example, 1010 offers 填写退货信息 but not 申请售后, and 1005
        // shows neither 评价 nor 获得积分.
        Object[][] cases = { // order, shown, not shown
                {"1002", Arrays.asList("待发货", "申请售后", "再来一单", "加入购物车", "山野果园 五香瓜子 500g", "x 1"), Arrays.asList("确认收货", "查看物流", "评价", "x 500")},
                {"1003", Arrays.asList("已发货", "查看物流", "【杭州市】快件已到达【杭州西湖区文三路营业点】，正在安排派送", "申请售后", "确认收货"), Arrays.asList("评价", "立即支付")},
                {"1010", Arrays.asList("已发货", "填写退货信息", "确认收货"), Arrays.asList("申请售后")},
                {"1004", Arrays.asList("交易成功", "申请售后", "评价", "再来一单", "获得积分"), Arrays.asList("确认收货", "查看物流")},
                {"1005", Arrays.asList("已完成", "申请售后", "再来一单"), Arrays.asList("评价", "获得积分")},
                {"1009", Arrays.asList("交易成功", "已售后"), Arrays.asList("申请售后")},
                {"1006", Arrays.asList("交易关闭", "删除订单"), Arrays.asList("再来一单", "取消订单")}};
        for (Object[] c : cases) {
            List<String> shown = Ui.screen(details((String) c[0]));
            // The message names the order and lists the screen's texts, so a failure shows what
            // was there.
            assertTrue(c[0] + " " + shown, shown.containsAll((List<?>) c[1]));
            for (Object no : (List<?>) c[2]) assertFalse(c[0] + " shows " + no, shown.contains(no));
        }
    }

    @Test
    public void shippedOrderButtonsDoTheirWork() {
        OrderDetailsActivity d = details("1003");
        // Copying puts the full order number on the system clipboard, which is read back through
        // ClipboardManager.
        press(d.findViewById(R.id.tv_copy));
        assertTrue(ShadowToast.showedToast("复制成功"));
        ClipboardManager cm = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("2026121000001003", cm.getPrimaryClip().getItemAt(0).getText().toString());
        press(d.findViewById(R.id.tv_service)); // this store has no service account
        assertTrue(ShadowToast.showedToast("暂无客服"));
        press(d.findViewById(R.id.tv_action));
        // Orders.started reads the next started screen as its simple name followed by its extras.
        assertEquals("LogisticsActivity order_id=1003", Orders.started(d));
        press(d.findViewById(R.id.tv_cancel));
        // For a shipped order the cancel slot starts a return screen with is_thh=1.
        assertEquals("ReturnGoodsPutActivity is_thh=1 order_id=1003", Orders.started(d));

        RecyclerView lines = d.findViewById(R.id.re_goods);
        // Adding one line to the cart only shows a toast and starts no screen, unlike 再来一单 below.
        tap(lines.getChildAt(1).findViewById(R.id.tv_again)); // 加入购物车 on the second line
        assertTrue(Ui.waitFor(() -> ShadowToast.showedToast("加入购物车成功")));
        assertEquals(null, shadowOf(d).getNextStartedActivity());
        press(((ViewGroup) d.findViewById(R.id.l_foot)).findViewById(R.id.tv_again)); // 再来一单
        // The reorder answers later, so the test waits on the started Intent with peek. That
        // leaves the Intent in place for the jump_id check below.
        assertTrue(Ui.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null));
        assertTrue(ShadowToast.showedToast("已加入购物车"));
        assertEquals("4", shadowOf(d).getNextStartedActivity().getStringExtra("jump_id"));

        press(d.findViewById(R.id.tv_operation)); // 确认收货
        // Confirming receipt moves the order to 交易成功 on the same screen, which then offers 评价 and
        // 申请售后.
        assertTrue(Ui.waitFor(() -> Ui.screen(d).contains("交易成功")));
        assertTrue(Ui.screen(d).containsAll(Arrays.asList("评价", "申请售后")));
        assertFalse(Ui.screen(d).contains("确认收货"));
    }

    @Test
    public void aRatedLineShowsInTheGoodsComments() {
        OrderDetailsActivity d = details("1004");
        RecyclerView lines = d.findViewById(R.id.re_goods);
        tap(lines.getChildAt(1).findViewById(R.id.tv_evaluate)); // 山野果园 东北大米 5kg
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The rating sheet names the line's goods and its quantity.
        assertTrue(Ui.texts(sheet.getWindow().getDecorView()).containsAll(Arrays.asList("山野果园 东北大米 5kg", "x2")));
        ((ViewGroup) sheet.findViewById(R.id.ra_total)).getChildAt(3).performClick(); // 4 stars
        ((EditText) sheet.findViewById(R.id.ed_comment)).setText("米粒饱满，煮饭很香");
        sheet.findViewById(R.id.l_agree).performClick(); // anonymous
        tap(sheet.findViewById(R.id.tv_announce));
        assertTrue(Ui.waitFor(() -> ShadowToast.showedToast("评价成功")));
        assertFalse(sheet.isShowing());
        Ui.waitFor(() -> lines.getChildAt(1).findViewById(R.id.tv_evaluate).getVisibility() != View.VISIBLE);
        // Only the rated line loses its 评价 button; the first line keeps it.
        assertEquals(View.GONE, lines.getChildAt(1).findViewById(R.id.tv_evaluate).getVisibility());
        assertEquals(View.VISIBLE, lines.getChildAt(0).findViewById(R.id.tv_evaluate).getVisibility());

        // The new comment appears among goods 13's comments with the name masked, as it was sent
        // anonymously.
        GoodsCommentsActivity comments = Robolectric.buildActivity(GoodsCommentsActivity.class,
                new Intent(d, GoodsCommentsActivity.class).putExtra("goods_id", "13")).setup().get();
        assertTrue(Ui.waitFor(() -> Ui.screen(comments).contains("米粒饱满，煮饭很香")));
        assertTrue(Ui.screen(comments).contains("张**"));
    }
}
