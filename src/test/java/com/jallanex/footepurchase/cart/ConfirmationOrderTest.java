/*
 * Drives the order-confirmation screen under Robolectric against the stub ShopServer, and checks
 * the totals, vouchers, points, address, remarks and payment method it shows. The screen is
 * reached either by settling selected cart lines or through Taps.buyNow. Each test builds a
 * preview and submits it, then reads the result back through the 我的 tab's order lists, which
 * orders() and remarkOf() open. In these tests no payment goes through, so submitted orders end up
 * unpaid or, when the total is zero, awaiting delivery.
 */
package com.jallanex.footepurchase.cart;

import static com.jallanex.footepurchase.cart.Taps.dialog;
import static com.jallanex.footepurchase.cart.Taps.footer;
import static com.jallanex.footepurchase.cart.Taps.next;
import static com.jallanex.footepurchase.cart.Taps.row;
import static com.jallanex.footepurchase.cart.Taps.shown;
import static com.jallanex.footepurchase.cart.Taps.tap;
import static com.jallanex.footepurchase.cart.Taps.tapIn;
import static com.jallanex.footepurchase.cart.Taps.text;
import static com.jallanex.footepurchase.cart.Taps.toast;
import static com.jallanex.footepurchase.cart.Taps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.mine.address.AddressActivity;
import com.jallanex.footepurchase.ui.mine.order.OrderActivity;
import com.jallanex.footepurchase.ui.mine.order.OrderDetailsActivity;
import com.jallanex.footepurchase.ui.shop_details.ShopDetailsActivity;
import com.jallanex.footepurchase.ui.shopping_cart.ConfirmationOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** 确认订单 from the cart and from 立即购买, and what becomes of the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ConfirmationOrderTest {

    @Before
    public void reset() {
        // Submitting an order empties cart lines and spends vouchers and points, so the server
        // data is restored before each test.
        ShopServer.resetData();
    }

    /** 我的 → one of the order entries (l_obligation 待付款, l_delivery 待发货). */
    private static OrderActivity orders(MainActivity main, int entry) {
        tap(main.findViewById(R.id.l_mine));
        // The pause lets the mine tab finish switching before its order entry is tapped.
        Ui.settle(300);
        tap(main.findViewById(entry));
        OrderActivity list = next(main, OrderActivity.class);
        // Waits for at least one order card with a subtotal label, so callers do not read the list
        // before the server reply is drawn.
        until("orders", () -> String.join("|", Ui.screen(list)).contains("小计："));
        return list;
    }

    /** The order's address and remark on its details screen. */
    private static String remarkOf(OrderActivity list, String store) {
        // Opens the details of the order card that holds the given store name.
        tap(row(list.getWindow().getDecorView(), store));
        OrderDetailsActivity details = next(list, OrderDetailsActivity.class);
        until("details", () -> Ui.screen(details).contains("订单备注："));
        // Joins address and remark with "|", so one assertEquals checks both.
        return shown(details, R.id.tv_address) + "|" + shown(details, R.id.tv_remarks);
    }

    @Test
    public void cartOrderWithAPickedAddressStaysUnpaidInTheOrderList() {
        MainActivity main = Taps.cart("zhangsan", "123456");
        View cart = main.findViewById(R.id.elv_shopping_car);
        tapIn(cart, "鲜果坊食品专营店", R.id.iv_select);
        // Ticking the store selects all three of its pieces, one nut pack and two of its second
        // line, so the settle button reads 3.
        until("store selected", () -> shown(main, R.id.tv_settlement).equals("结算(3)"));
        tapIn(cart, "好味来 黄油曲奇饼干 454g 盒装", R.id.iv_select);
        // The cookie line adds its two pieces: 3 + 2 = 5.
        until("line selected", () -> shown(main, R.id.tv_settlement).equals("结算(5)"));
        tap(main.findViewById(R.id.tv_settlement));
        ConfirmationOrderActivity order = next(main, ConfirmationOrderActivity.class);
        // The preview total already takes off the fruit store's 8.00 voucher: (89 + 2 × 35.91 − 8)
        // + 2 × 29.90 = 152.82 + 59.80 = 212.62.
        until("preview", () -> footer(order).contains("¥212.62"));
        assertTrue(footer(order).contains("共5件"));
        View fruit = row(order.findViewById(R.id.shop_re), "鲜果坊食品专营店");
        assertTrue(Ui.texts(fruit).containsAll(java.util.Arrays.asList("x 1", "x 2", "-¥8.00", "快递 免邮", "共 3 件")));
        // Before any address is picked, the preview already shows a contact name and phone.
        assertEquals("张三    13800000001", shown(order, R.id.tv_name));

        tap(order.findViewById(R.id.l_address));
        AddressActivity book = next(order, AddressActivity.class);
        until("addresses", () -> text(book.getWindow().getDecorView(), "浙江省 杭州市 滨江区 网商路 599 号 B 座 8 楼") != null);
        tap(row(book.getWindow().getDecorView(), "浙江省 杭州市 滨江区 网商路 599 号 B 座 8 楼"));
        assertTrue(book.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so the test hands
        // the address book's result code and intent to the order screen.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("浙江省 杭州市 滨江区 网商路 599 号 B 座 8 楼", shown(order, R.id.tv_address));

        // a remark typed before the voucher and points reload the preview, one typed after
        ((EditText) fruit.findViewById(R.id.ed_comment)).setText("周末送货");
        // Picking the same voucher again reloads the preview, and the remark set just before it
        // must outlast that reload, as the details check shows later.
        tap(fruit.findViewById(R.id.r_coupon));
        tap(row(dialog(), "鲜果坊满59减8"));
        // The closing dialog marks the reload; the footer gives no sign of it because the same
        // voucher leaves the total unchanged.
        until("voucher reloaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(row(order.findViewById(R.id.shop_re), "优选自营旗舰店").findViewById(R.id.r_integral));
        tap(row(dialog(), "抵现¥5,使用500分"));
        // Spending 500 points takes 5.00 off the self-run store: 212.62 − 5 = 207.62.
        until("points", () -> footer(order).contains("¥207.62"));
        // The reloads must keep the picked address rather than bring back the original contact.
        assertEquals("浙江省 杭州市 滨江区 网商路 599 号 B 座 8 楼", shown(order, R.id.tv_address));
        Taps.type(row(order.findViewById(R.id.shop_re), "优选自营旗舰店"), R.id.ed_comment, "放门卫");
        // Submitting creates the order before payment is tried; without the WeChat client, payment
        // stops at a toast but the order remains.
        tap(order.findViewById(R.id.tv_confirm));
        toast("您还未安装微信客户端");
        // The bought lines leave the cart even though payment failed.
        until("bought lines left the cart", () -> text(cart, "山野果园 每日坚果 25g*30袋") == null);
        tap(order.findViewById(R.id.l_address));
        // Once the order exists, its address can no longer be changed on this screen.
        toast("该订单已生成不可更改");

        OrderActivity list = orders(main, R.id.l_obligation);
        String shownOrders = String.join("|", Ui.screen(list));
        // The fruit store's card shows 35.91 for two, with subtotal 89 + 2 × 35.91 − 8 = 152.82.
        assertTrue(shownOrders, shownOrders.contains("¥35.91|x2") && shownOrders.contains("小计：¥152.82"));
        // The self-run card has two cookies at 29.90 less 5.00 of points, which gives 54.80.
        assertTrue(shownOrders, shownOrders.contains("共 2 件 小计：¥54.80"));
        // Each store becomes its own order, and each keeps the remark typed on its row along with
        // the shared picked address.
        assertEquals("浙江省 杭州市 滨江区 网商路 599 号 B 座 8 楼|周末送货", remarkOf(list, "鲜果坊食品专营店"));
        assertEquals("浙江省 杭州市 滨江区 网商路 599 号 B 座 8 楼|放门卫", remarkOf(list, "优选自营旗舰店"));
    }

    @Test
    public void buyNowWithAClaimedVoucherPointsAndAlipayStaysUnpaid() {
        MainActivity main = Taps.cart("zhangsan", "123456");
        ShopDetailsActivity store = Taps.store(main, "优选自营旗舰店");
        View coupons = store.findViewById(R.id.recyCoupon);
        until("vouchers", () -> text(coupons, "满49元可用") != null);
        tap(row(coupons, "满99元可用"));
        toast("领取成功");
        // Clearing the recorded toasts means the next toast check can only pass on the toast from
        // the second claim.
        ShadowToast.reset();
        tap(row(coupons, "满49元可用"));
        toast("领取成功");
        tap(row(store.findViewById(R.id.re_explosive_money), "山野果园 压榨花生油 5L"));
        // The goods row starts the details screen, and its intent gives the goods id that
        // Taps.buyNow orders directly.
        Intent goods = shadowOf(store).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        ConfirmationOrderActivity order = Taps.buyNow(goods.getStringExtra("goods_id"));

        // the best voucher the 129.00 reaches is applied: 满99减10
        until("best voucher", () -> footer(order).contains("¥119.00"));
        View shop = row(order.findViewById(R.id.shop_re), "优选自营旗舰店");
        // The row shows the 10.00 voucher taken off the 129.00 price.
        assertTrue(Ui.texts(shop).contains("-¥10.00"));
        tap(shop.findViewById(R.id.r_coupon));
        tap(row(dialog(), "自营满49减5"));
        // Switching to the smaller voucher gives 129 − 5 = 124.
        until("voucher 满49减5", () -> footer(order).contains("¥124.00"));
        tap(row(order.findViewById(R.id.shop_re), "优选自营旗舰店").findViewById(R.id.r_integral));
        // Besides its spending options, the points dialog offers to use no points.
        assertTrue(Ui.texts(dialog()).contains("暂不使用积分兑换"));
        tap(row(dialog(), "抵现¥10,使用1000分"));
        // 1000 points take off 10.00: 124 − 10 = 114.
        until("points", () -> footer(order).contains("¥114.00"));
        View shopNow = row(order.findViewById(R.id.shop_re), "优选自营旗舰店");
        // The store row now shows both the chosen points option and the 5.00 voucher.
        assertTrue(Ui.texts(shopNow).containsAll(java.util.Arrays.asList("抵现¥10,使用1000分", "-¥5.00")));

        // WeChat Pay is preselected.
        assertEquals("微信支付", shown(order, R.id.tv_mode));
        tap(order.findViewById(R.id.r_mode));
        tap(row(dialog(), "支付宝支付"));
        assertEquals("支付宝支付", shown(order, R.id.tv_mode));
        // Confirming with Alipay ends in a payment-cancelled toast, and the order stays unpaid.
        tap(order.findViewById(R.id.tv_confirm));
        toast("支付取消");
        ShadowToast.reset();
        // A second confirm on the same screen ends in cancellation again.
        tap(order.findViewById(R.id.tv_confirm));
        toast("支付取消");
        tap(order.findViewById(R.id.r_mode));
        // After the first confirm the order exists, so the payment method is locked too.
        toast("该订单已生成不可更改");

        String shownOrders = String.join("|", Ui.screen(orders(main, R.id.l_obligation)));
        assertTrue(shownOrders, shownOrders.contains("共 1 件 小计：¥114.00"));
    }

    @Test
    public void aRefusedPreviewLeavesConfirmDoingNothing() {
        MainActivity main = Taps.cart("lisi", "654321");
        tapIn(main.findViewById(R.id.elv_shopping_car), "好味来 山西陈醋 500ml", R.id.iv_select);
        tap(main.findViewById(R.id.tv_settlement));
        ConfirmationOrderActivity order = next(main, ConfirmationOrderActivity.class);
        // The server refuses the preview because the vinegar line lacks stock, which shows as a
        // toast.
        toast("好味来 山西陈醋 500ml 库存不足");
        tap(order.findViewById(R.id.tv_confirm));
        // With no preview loaded, confirming neither closes the screen nor starts another
        // activity.
        assertTrue(!order.isFinishing() && shadowOf(order).getNextStartedActivity() == null);
    }

    @Test
    public void submitNeedsAnAddressAndAMethodAndAFreeOrderNeedsNoPayment() {
        MainActivity main = Ui.startMain();
        // Signs in an account that has no saved address.
        Ui.signIn("qianqi", "123456");
        ConfirmationOrderActivity order = Taps.buyNow("20");
        assertEquals("暂无地址 去添加", shown(order, R.id.tv_name));
        tap(order.findViewById(R.id.tv_confirm));
        // The address is checked before anything is submitted.
        toast("请选择地址");

        // A second account, which holds a new-member voucher, orders the same goods "20".
        Ui.signIn("sunba", "123456");
        ConfirmationOrderActivity free = Taps.buyNow("20");
        until("the new-member voucher covers it", () -> footer(free).contains("¥0.00"));
        assertEquals("孙八    13800000006", shown(free, R.id.tv_name));
        // This preview shows no payment method, and confirm refuses until one is chosen.
        assertEquals("", shown(free, R.id.tv_mode));
        tap(free.findViewById(R.id.tv_confirm));
        toast("请选择支付方式");
        tap(free.findViewById(R.id.r_mode));
        tap(row(dialog(), "微信支付"));
        tap(free.findViewById(R.id.tv_confirm));
        // A zero total skips payment, and the order goes to the awaiting-delivery list rather than
        // the unpaid one.
        toast("该订单无需支付");
        assertTrue(String.join("|", Ui.screen(orders(main, R.id.l_delivery))).contains("洁净宝 柠檬洗洁精 1.5kg"));
    }
}
