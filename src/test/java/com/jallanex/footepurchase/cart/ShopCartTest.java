/*
 * Exercises the cart on the main screen against the stub ShopServer: selecting lines, stores and
 * everything, changing quantities, deleting and collecting, claiming store vouchers and following
 * links. The footer's total and piece count are checked after each step. openCart resets the
 * server data, signs in, and keeps the main activity and the cart list in fields that the helpers
 * and the other tests share. Settling starts ConfirmationOrderActivity, whose extras or preview
 * totals end two of the tests. The last test opens the same cart list on its own screen.
 */
package com.jallanex.footepurchase.cart;

import static com.jallanex.footepurchase.cart.Taps.dialog;
import static com.jallanex.footepurchase.cart.Taps.row;
import static com.jallanex.footepurchase.cart.Taps.shown;
import static com.jallanex.footepurchase.cart.Taps.tap;
import static com.jallanex.footepurchase.cart.Taps.tapIn;
import static com.jallanex.footepurchase.cart.Taps.text;
import static com.jallanex.footepurchase.cart.Taps.toast;
import static com.jallanex.footepurchase.cart.Taps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.shop_details.ShopDetailsActivity;
import com.jallanex.footepurchase.ui.shopping.MmpActivity;
import com.jallanex.footepurchase.ui.shopping.ShopTodayActivityV2;
import com.jallanex.footepurchase.ui.shopping_cart.ConfirmationOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ShopServer;

/**
 * The cart tab: zhangsan's lines in three stores (洁净家居日用馆: 洗衣液 39.9 and an off-shelf 密封保鲜袋;
 * 鲜果坊: 每日坚果 89 and 夏威夷果 39.9 x2; 优选自营旗舰店: 矿泉水 36 and 黄油曲奇 29.9 x2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ShopCartTest {
    /**
     * The cookie line, which holds two pieces at 29.90 in the starting data.
     */
    private static final String COOKIES = "好味来 黄油曲奇饼干 454g 盒装";
    /**
     * An off-shelf line cannot be selected, added to or collected, and it counts in no total, but
     * select-all in manage mode still picks it.
     */
    private static final String OFF_SHELF = "匠心厨具 密封保鲜袋 3盒装";

    private MainActivity main;
    private View cart;

    @Before
    public void openCart() {
        ShopServer.resetData();
        main = Taps.cart("zhangsan", "123456");
        cart = main.findViewById(R.id.elv_shopping_car);
    }

    /**
     * Polls both footer texts together, since they update only after the server replies; the label
     * names the awaited pair if it times out.
     */
    private void untilFooter(String total, int pieces) {
        until("合计 " + total + " 结算(" + pieces + ")", () -> shown(main, R.id.tv_total).equals("合计：¥" + total)
                && shown(main, R.id.tv_settlement).equals("结算(" + pieces + ")"));
    }

    private String quantity(String goods) {
        // Reads the quantity shown in a line's number field.
        return ((TextView) row(cart, goods).findViewById(R.id.ed_content)).getText().toString();
    }

    private Intent started() {
        // Robolectric's record of the next activity started from main, or null when none was; each
        // call takes that record off the queue.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void selectLinesStoresAndAllThenSettle() {
        // The header counts eight pieces, the off-shelf line included.
        assertTrue(Ui.screen(main).contains("共8件商品"));
        untilFooter("0.00", 0);
        tapIn(cart, COOKIES, R.id.iv_select);
        untilFooter("59.80", 2);
        tapIn(cart, "鲜果坊食品专营店", R.id.iv_select);
        // Adding the fruit store gives 59.80 + 89 + 2 × 39.90 = 228.60, over 2 + 3 = 5 pieces.
        untilFooter("228.60", 5);
        assertTrue(row(cart, "鲜果坊食品专营店").findViewById(R.id.iv_select).isSelected());

        tapIn(cart, OFF_SHELF, R.id.iv_select);
        toast("该商品已下架");
        tap(main.findViewById(R.id.im_all));
        // Select-all warns about the off-shelf line and skips it: 228.60 + 36 + 39.90 = 304.50
        // over 7 pieces, yet the all box is ticked.
        toast("购物车中有商品被下架");
        untilFooter("304.50", 7);
        assertFalse(row(cart, OFF_SHELF).findViewById(R.id.iv_select).isSelected());
        assertTrue(main.findViewById(R.id.im_all).isSelected());
        tap(main.findViewById(R.id.im_all));
        untilFooter("0.00", 0);
        // the store with the off-shelf line: its tick selects 洗衣液, a second tap clears it
        tapIn(cart, "洁净家居日用馆", R.id.iv_select);
        untilFooter("39.90", 1);
        assertTrue(row(cart, "洁净家居日用馆").findViewById(R.id.iv_select).isSelected());
        tapIn(cart, "洁净家居日用馆", R.id.iv_select);
        untilFooter("0.00", 0);

        tap(main.findViewById(R.id.im_all));
        untilFooter("304.50", 7);
        tapIn(cart, "洁净宝 洗衣液", R.id.iv_select);
        // Dropping the detergent leaves 304.50 − 39.90 = 264.60 over 6 pieces.
        untilFooter("264.60", 6);
        tap(main.findViewById(R.id.tv_settlement));
        Intent settle = started();
        assertEquals(ConfirmationOrderActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals("1", settle.getStringExtra("shop_type"));
        // There is one comma-separated entry for each of the four selected lines, and the numbers
        // after each "|" (1, 2, 1, 2) add up to the 6 pieces settled.
        assertEquals("4|1,3|2,2|1,1|2", settle.getStringExtra("cart_arr"));
    }

    @Test
    public void quantityPlusMinusAndTypedStayWithinLimits() {
        tapIn(cart, COOKIES, R.id.iv_select);
        untilFooter("59.80", 2);
        tapIn(cart, COOKIES, R.id.im_add);
        // Each plus adds one cookie, so 3 × 29.90 = 89.70, and the header count rises to nine.
        untilFooter("89.70", 3);
        assertEquals("3", quantity(COOKIES));
        assertTrue(Ui.screen(main).contains("共9件商品"));
        // The pause lets one quantity change finish before the next tap.
        Ui.settle(500);
        tapIn(cart, COOKIES, R.id.im_reduce);
        untilFooter("59.80", 2);
        Ui.settle(500);
        tapIn(cart, COOKIES, R.id.im_reduce);
        untilFooter("29.90", 1);
        tapIn(cart, COOKIES, R.id.im_reduce);
        // One is the lowest quantity; below it, the minus button only warns.
        toast("不能再少了");
        assertEquals("1", quantity(COOKIES));

        // Tapping the number opens a dialog filled with the current quantity.
        tapIn(cart, COOKIES, R.id.ed_content);
        Taps.later(150);
        assertEquals("1", ((TextView) dialog().findViewById(R.id.ed_number)).getText().toString());
        Taps.type(dialog(), R.id.ed_number, "201");
        tap(dialog().findViewById(R.id.tv_confirm));
        // 201 is over the 200 available, so the line stays at 1.
        toast("库存不足，最多可购买200件");
        assertEquals("1", quantity(COOKIES));
        tapIn(cart, COOKIES, R.id.ed_content);
        Taps.later(150);
        Taps.type(dialog(), R.id.ed_number, "5");
        tap(dialog().findViewById(R.id.tv_confirm));
        // 5 × 29.90 = 149.50.
        untilFooter("149.50", 5);
        assertEquals("5", quantity(COOKIES));

        tapIn(cart, OFF_SHELF, R.id.im_add);
        toast("该商品已下架");
    }

    @Test
    public void aGiftRowCountsTheGiftsItsLineEarns() {
        String gift = "山野果园 五香瓜子 500g";
        // The gift row, tied to the nut line, starts at one gift.
        assertTrue(Ui.texts(row(cart, gift)).contains("x 1"));
        tapIn(cart, "山野果园 每日坚果 25g*30袋", R.id.im_add);
        // One more nut pack earns a second gift, so the gift count follows the line's quantity.
        until("two gifts", () -> Ui.texts(row(cart, gift)).contains("x 2"));
    }

    @Test
    public void deleteAndCollectBySwipeAndInManageMode() {
        // Swipe actions on a line delete or collect it directly.
        tapIn(cart, "洁净宝 洗衣液", R.id.tv_delete);
        toast("删除成功");
        until("line gone", () -> text(cart, "洁净宝 洗衣液") == null);
        tapIn(cart, "山野果园 每日坚果 25g*30袋", R.id.tv_collections);
        toast("收藏成功");
        tapIn(cart, OFF_SHELF, R.id.tv_collections);
        toast("该商品已下架");

        tap(main.findViewById(R.id.l_manage));
        assertEquals("完成", shown(main, R.id.tv_manage));
        // Manage mode hides the settle bar and shows delete and collect buttons, which refuse to
        // act while nothing is selected.
        assertEquals(View.GONE, main.findViewById(R.id.l_settlement).getVisibility());
        tap(main.findViewById(R.id.l_edit).findViewById(R.id.tv_delete));
        toast("请选择要删除的商品");
        tap(main.findViewById(R.id.tv_collection));
        toast("请选择要收藏的商品");

        tapIn(cart, "鲜果坊食品专营店", R.id.iv_select);
        until("store selected", () -> row(cart, "山野果园 夏威夷果 500g").findViewById(R.id.iv_select).isSelected());
        tap(main.findViewById(R.id.tv_collection));
        toast("收藏成功");
        tap(main.findViewById(R.id.im_all));
        until("off-shelf line selected too", () -> row(cart, OFF_SHELF).findViewById(R.id.iv_select).isSelected());
        tap(main.findViewById(R.id.l_edit).findViewById(R.id.tv_delete));
        // Deleting everything, the off-shelf line included, leaves zero pieces.
        until("cart emptied", () -> shown(main, R.id.tv_number).equals("共0件商品"));
        assertNull(text(cart, COOKIES));
    }

    @Test
    public void storeCouponsAndLinksToStoreGoodsGiftsAndPromotions() {
        tapIn(cart, "鲜果坊食品专营店", R.id.tvCoupon);
        until("store vouchers", () -> text(dialog(), "鲜果坊满129减20") != null);
        // A voucher the account already holds shows the claimed mark before any tap.
        assertEquals(View.VISIBLE, row(dialog(), "鲜果坊满59减8").findViewById(R.id.ivIsGet).getVisibility());
        tapIn(dialog(), "鲜果坊满129减20", R.id.tvGetBtn);
        // Claiming marks the voucher inside the dialog without closing it.
        until("claimed", () -> row(dialog(), "鲜果坊满129减20").findViewById(R.id.ivIsGet).getVisibility() == View.VISIBLE);
        dialog().findViewById(R.id.im_close).performClick();

        tapIn(cart, "鲜果坊食品专营店", R.id.tv_name);
        Intent store = started();
        assertEquals(ShopDetailsActivity.class.getName(), store.getComponent().getClassName());
        // The store name opens its store page with the store's id.
        assertEquals("2", store.getStringExtra("shop_id"));
        tapIn(cart, "山野果园 每日坚果 25g*30袋", R.id.l_goods);
        assertEquals("3", started().getStringExtra("goods_id"));
        // The gift row opens the gift goods' own details.
        tap(row(cart, "山野果园 五香瓜子 500g"));
        Intent gift = started();
        assertEquals(GoodsDetailsActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals("5", gift.getStringExtra("goods_id"));
        tapIn(cart, OFF_SHELF, R.id.l_goods);
        toast("该商品已下架");
        // Nothing is started for an off-shelf line.
        assertNull(started());
        tap(text(cart, "去凑单"));
        Intent promotion = started();
        assertEquals(ShopTodayActivityV2.class.getName(), promotion.getComponent().getClassName());
        assertEquals("5", promotion.getStringExtra("activity_type"));

        // the claimed voucher is the best one the 鲜果坊 lines reach (89 + 2 x 35.91)
        tapIn(cart, "鲜果坊食品专营店", R.id.iv_select);
        // The cart prices the second fruit line at 39.90, so 89 + 2 × 39.90 = 168.80.
        untilFooter("168.80", 3);
        tap(main.findViewById(R.id.tv_settlement));
        ConfirmationOrderActivity order = Taps.next(main, ConfirmationOrderActivity.class);
        // The preview uses 35.91 a piece and the claimed 20.00 voucher: 89 + 2 × 35.91 − 20 =
        // 140.82.
        until("preview", () -> Ui.texts(order.findViewById(R.id.l_foot)).contains("¥140.82"));
        assertTrue(Ui.screen(order).contains("-¥20.00"));
    }

    @Test
    public void theCartAlsoOpensOnItsOwnScreen() {
        // The screen loads the lines of the account that openCart signed in.
        MmpActivity screen = Robolectric.buildActivity(MmpActivity.class).setup().get();
        View lines = screen.findViewById(R.id.elv_shopping_car);
        until("cart lines", () -> text(lines, COOKIES) != null);
        tapIn(lines, COOKIES, R.id.iv_select);
        until("selected", () -> shown(screen, R.id.tv_settlement).equals("结算(2)"));
        // Its close button finishes the screen.
        tap(screen.findViewById(R.id.im_close));
        assertTrue(screen.isFinishing());
    }
}
