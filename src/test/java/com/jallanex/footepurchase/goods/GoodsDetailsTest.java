/*
 * Checks the goods details page against ShopServer, opening pages by search or by goods_id through
 * the Goods helpers. Those helpers tap with the page's 500 ms guard respected. The tests cover
 * what a guest sees and which buttons send a guest to login, then favourites and the spec sheet
 * (one value per group, stock limits, SKU reload). They also cover add to cart, buy now, store
 * coupons, the comments page and the store, cart, share and photo screens. A tall screen qualifier
 * and the RealSleep shadow apply to the whole class. Each test resets the server first and most
 * sign in, so favourites, carts and claimed coupons do not leak between tests.
 */
package com.jallanex.footepurchase.goods;

import static com.jallanex.footepurchase.goods.Goods.dialog;
import static com.jallanex.footepurchase.goods.Goods.find;
import static com.jallanex.footepurchase.goods.Goods.next;
import static com.jallanex.footepurchase.goods.Goods.row;
import static com.jallanex.footepurchase.goods.Goods.started;
import static com.jallanex.footepurchase.goods.Goods.tap;
import static com.jallanex.footepurchase.goods.Goods.tapText;
import static com.jallanex.footepurchase.goods.Goods.text;
import static com.jallanex.footepurchase.goods.Goods.toast;
import static com.jallanex.footepurchase.goods.Goods.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.RealSleep;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_details.GoodsCommentsActivity;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.mine.adapter.GetCouponAdapter;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.ui.shopping.MmpActivity;
import com.jallanex.footepurchase.ui.shopping_cart.ConfirmationOrderActivity;
import com.jallanex.footepurchase.utile.PhotoShowDialog;
import com.jallanex.footepurchase.view.GoodsLandLayoutVideo;
import com.jallanex.footepurchase.view.XLHRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.ShopServer;

/**
 * The goods page: 洁净宝 洗衣液 (洁净家居日用馆; SKUs 薰衣草/柠檬 x 2kg/3kg, 薰衣草 2kg sold out),
 * 好味来 黄油曲奇饼干 (优选自营旗舰店, no specs, 12 comments); zhangsan's favourites are 曲奇 and 洗衣液.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp", shadows = RealSleep.class)
public class GoodsDetailsTest {
    /**
     * Row texts and page titles are matched against these exactly, after trimming.
     */
    private static final String SOAP = "洁净宝 洗衣液";
    private static final String COOKIES = "好味来 黄油曲奇饼干 454g 盒装";

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    /**
     * getCompoundDrawables() lists left, top, right, bottom, so index 1 is the top icon, which the
     * favourite buttons swap.
     */
    private static int icon(TextView v) {
        return shadowOf(v.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    /** In the open spec sheet: taps a value chip and, given a price, waits for that SKU's price. */
    private static void choose(String value, String price) {
        // Chips are found by exact text in the latest shown dialog.
        tap(find(dialog(), value));
        // The price is matched with the sheet's ￥ sign and space; the wait covers the reload of
        // the chosen SKU.
        if (price != null) until(value + " " + price, () -> find(dialog(), "￥ " + price) != null);
    }

    private static String quantity() {
        return ((TextView) dialog().findViewById(R.id.ed_content)).getText().toString();
    }

    /** Taps until the page has its spec data and starts the next screen. */
    private static Intent startedBy(GoodsDetailsActivity goods, int id) {
        // A one-slot array lets the lambda hand back the intent it got; each retry taps again
        // because the page starts nothing until its spec data has arrived.
        Intent[] started = new Intent[1];
        until("a screen started", () -> {
            tap(goods, id);
            return (started[0] = shadowOf(goods).getNextStartedActivity()) != null;
        });
        return started[0];
    }

    @Test
    public void guestSeesTheGoodsWithoutPriceAndEachMemberButtonOpensLogin() {
        GoodsDetailsActivity goods = Goods.open("洗衣液", SOAP);
        assertEquals(View.GONE, goods.findViewById(R.id.tv_price).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.l_price).getVisibility());
        assertEquals("爆款直降", text(goods, R.id.tvTag));
        assertEquals("运费：免运费", text(goods, R.id.tv_freight));
        assertEquals("已售：1760", text(goods, R.id.tv_sold));
        assertEquals("薰衣草 3kg", text(goods, R.id.tv_specs));
        assertEquals("洁净家居日用馆", text(goods, R.id.tv_shop_name));
        assertEquals("全部商品：7", text(goods, R.id.tv_goods_num));
        assertEquals(3, ((ViewGroup) goods.findViewById(R.id.lin_list)).getChildCount());
        assertEquals(3, ((RecyclerView) goods.findViewById(R.id.re_details)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) goods.findViewById(R.id.re_comment)).getAdapter().getItemCount());
        RecyclerView recommend = goods.findViewById(R.id.re_recommend);
        until("recommended goods", () -> recommend.getAdapter().getItemCount() == 6);
        Ui.settle(100);
        assertTrue(Ui.texts(recommend).contains("匠心厨具 麦饭石不粘炒锅"));
        assertFalse("guests see no price", Ui.texts(recommend).contains("¥199.00"));
        tap(row(recommend, "匠心厨具 麦饭石不粘炒锅"));
        // Guests can still open a recommended goods: the 炒锅 row starts a page for goods 21.
        assertEquals("21", shadowOf(goods).getNextStartedActivity().getStringExtra("goods_id"));

        // For a guest every id here must start LoginActivity; the resource entry name labels a
        // failure.
        int[] gated = {R.id.tv_addCar, R.id.tv_purchase, R.id.l_specs, R.id.tv_share, R.id.tv_share_lower,
                R.id.tvGetCoupon, R.id.tv_comment, R.id.tv_service, R.id.f_shop_car, R.id.f_remind};
        for (int id : gated) {
            tap(goods, id);
            // started() takes the intent off the queue, so each tap is checked against what that
            // tap started.
            assertEquals(goods.getResources().getResourceEntryName(id), "LoginActivity", started(goods));
        }
    }

    @Test
    public void favouriteTurnsOffAndOnAndStaysSoOnReopening() {
        Ui.signIn("zhangsan", "123456");
        GoodsDetailsActivity goods = Goods.open("洗衣液", SOAP);
        // A signed-in member sees the price that a guest's page hides.
        assertEquals("￥ 39.90", text(goods, R.id.tv_price));
        assertEquals("49.90", text(goods, R.id.tv_retail));
        TextView fav = goods.findViewById(R.id.tv_share);
        // zhangsan already has this goods as a favourite, so the page opens with the selected
        // icon.
        assertEquals(R.mipmap.icon_collection_select, icon(fav));
        tap(fav);
        toast("已取消收藏");
        assertEquals(R.mipmap.icon_collection, icon(fav));
        // Goods 17 is this same 洗衣液 page, built fresh, so its icon must come from the server's
        // updated state.
        GoodsDetailsActivity again = Goods.page("17");
        assertEquals(R.mipmap.icon_collection, icon(again.findViewById(R.id.tv_share_lower)));
        tap(again, R.id.tv_share_lower);
        toast("收藏成功");
        assertEquals(R.mipmap.icon_collection_select, icon(again.findViewById(R.id.tv_share)));
        // Goods 31 still shows as a favourite after 17 is favoured again, so the test expects
        // favourites to be kept per goods, not per SKU.
        assertEquals("any SKU of it", R.mipmap.icon_collection_select, icon(Goods.page("31").findViewById(R.id.tv_share)));
    }

    @Test
    public void favouriteTappedBeforeTheGoodsArriveDoesNothingAndWorksOnceLoaded() {
        Ui.signIn("zhangsan", "123456");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GoodsDetailsActivity.class).putExtra("goods_id", "1");
        // Only created, so the goods reply has not been applied when the favourite is tapped.
        ActivityController<GoodsDetailsActivity> page = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).create();
        GoodsDetailsActivity goods = page.get();
        assertEquals("no reply yet", "", text(goods, R.id.tv_title));
        try {
            // click() skips tap()'s 500 ms wait. The later 已取消收藏 proves this early tap toggled
            // nothing: goods 1 was still a favourite.
            Goods.click(goods.findViewById(R.id.tv_share));
        } finally { // shown in any case: attaching runs Butter Knife's re-enable of taps for the later tests
            page.start().postCreate(null).resume().visible();
        }
        until("goods page 1", () -> COOKIES.equals(text(goods, R.id.tv_title).trim()));
        tap(goods, R.id.tv_share);
        toast("已取消收藏");
    }

    @Test
    public void choosingASpecReloadsThePageAsThatSku() {
        Ui.signIn("zhangsan", "123456");
        GoodsDetailsActivity goods = Goods.open("洗衣液", SOAP);
        // sheet() taps until the sheet opens, since a member's page loads the specs after the
        // goods.
        Goods.sheet(goods, R.id.l_specs);
        choose("柠檬", null);
        choose("2kg", "29.90");
        tapText(dialog(), "确定");
        // 确定 reloads the page as the chosen SKU, which the specs line then shows.
        until("柠檬 2kg page", () -> "柠檬 2kg".equals(text(goods, R.id.tv_specs)));
        assertEquals("￥ 29.90", text(goods, R.id.tv_price));
        tap(goods, R.id.tv_comment);
        // Comments now open for goods 33, the id of 柠檬 2kg.
        assertEquals("33", shadowOf(goods).getNextStartedActivity().getStringExtra("goods_id"));
    }

    @Test
    public void specSheetKeepsOneValuePerGroupAndTheQuantityWithinStock() {
        Ui.signIn("zhangsan", "123456");
        GoodsDetailsActivity goods = Goods.page("17");
        Goods.sheet(goods, R.id.l_specs);
        // With nothing chosen, the sheet shows the page's own SKU: 39.90 and stock 235.
        assertTrue(Ui.texts(dialog()).containsAll(Arrays.asList("￥ 39.90", "库存 235")));
        tapText(dialog(), "确定");
        toast("请选择商品规格");
        choose("薰衣草", null);
        choose("柠檬", null);
        // Choosing 柠檬 deselects 薰衣草 in the same group.
        assertFalse(find(dialog(), "薰衣草").isSelected());
        assertTrue(find(dialog(), "柠檬").isSelected());
        choose("2kg", "29.90");
        // 柠檬 2kg has a stock of 40, which caps the quantity below.
        assertTrue(Ui.texts(dialog()).contains("库存 40"));
        View plus = dialog().findViewById(R.id.im_add);
        // Minus at quantity 1 is refused, so the count stays at 1.
        dialog().findViewById(R.id.im_reduce).performClick();
        toast("不能再少了");
        // 39 presses from 1 reach the stock of 40.
        for (int i = 1; i < 40; i++) plus.performClick();
        assertEquals("40", quantity());
        plus.performClick();
        toast("超出购买数量限制");
        assertEquals("40", quantity());

        choose("薰衣草", null);
        // 薰衣草 with 2kg still chosen is the sold-out SKU; its stock of 0 shows after the reload.
        until("the sold-out SKU", () -> Ui.texts(dialog()).contains("库存 0"));
        assertEquals("a new SKU starts at 1", "1", quantity());
        tapText(dialog(), "确定");
        // A zero-stock SKU cannot be confirmed, and the page keeps its earlier spec.
        toast("库存不足");
        assertEquals("薰衣草 3kg", text(goods, R.id.tv_specs));
    }

    @Test
    public void freightMarketPriceTitleIconAndBuyButtonsFollowTheGoods() {
        Ui.signIn("zhangsan", "123456");
        // Pages loaded by id: 14 has freight paid on delivery, 21 a fixed ¥10.00.
        assertEquals("运费：到付", text(Goods.page("14"), R.id.tv_freight));
        assertEquals("运费：\u00a5 10.00", text(Goods.page("21"), R.id.tv_freight));
        GoodsDetailsActivity nuts = Goods.page("4");
        assertEquals("运费：免运费", text(nuts, R.id.tv_freight));
        // A market price of 0.00 hides the market-price row.
        assertEquals("market price 0.00", View.GONE, nuts.findViewById(R.id.l_price).getVisibility());
        assertEquals("山野果园 夏威夷果 500g", text(nuts, R.id.tv_title));
        GoodsDetailsActivity cookies = Goods.page("1");
        assertEquals(View.VISIBLE, cookies.findViewById(R.id.l_price).getVisibility());
        assertEquals("39.90", text(cookies, R.id.tv_retail));
        CharSequence title = ((TextView) cookies.findViewById(R.id.tv_title)).getText();
        // The self-run store goods carries exactly one span in its title.
        assertEquals("self-run store icon", 1, ((Spanned) title).getSpans(0, title.length(), Object.class).length);

        GoodsDetailsActivity presell = Goods.page("12");
        CharSequence presellTitle = ((TextView) presell.findViewById(R.id.tv_title)).getText();
        assertTrue("presell icon: " + presellTitle, presellTitle instanceof Spanned
                && ((Spanned) presellTitle).getSpans(0, presellTitle.length(), Object.class).length == 1);
        // A presell goods hides add to cart and buy and shows the presell button.
        assertEquals(View.GONE, presell.findViewById(R.id.tv_addCar).getVisibility());
        assertEquals(View.GONE, presell.findViewById(R.id.tv_purchase).getVisibility());
        assertEquals(View.VISIBLE, presell.findViewById(R.id.tv_pre).getVisibility());
        GoodsDetailsActivity reserve = Goods.page("28");
        // Goods 28 has no stock, yet its presell button still starts a screen with its goods_id;
        // startedBy retries until the data is loaded.
        assertEquals("reserved with no stock", "28", startedBy(reserve, R.id.tv_pre).getStringExtra("goods_id"));
    }

    @Test
    public void addToCartPutsTheChosenSkuInTheCart() {
        Ui.signIn("lisi", "654321");
        GoodsDetailsActivity goods = Goods.open("洗衣液", SOAP);
        // Add to cart opens the same spec sheet as the specs row.
        Goods.sheet(goods, R.id.tv_addCar);
        choose("柠檬", null);
        choose("3kg", "39.90");
        // One plus tap makes the quantity 2.
        tap(dialog().findViewById(R.id.im_add));
        tapText(dialog(), "确定");
        toast("加入购物车成功");
        // Adding to the cart makes v_shop_car visible on the page.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.v_shop_car).getVisibility());
        tap(goods, R.id.f_shop_car);
        MmpActivity cart = next(goods, MmpActivity.class);
        until("the cart", () -> Ui.screen(cart).contains(SOAP));
        assertTrue(Ui.screen(cart).toString(), Ui.screen(cart).contains("柠檬 3kg"));

        tap(Goods.page("16"), R.id.tv_addCar);
        // Goods 16 is out of stock, and add to cart refuses it.
        toast("此商品缺货中");
    }

    @Test
    public void buyNowOpensTheOrderForOneOrForTheChosenSkuAndQuantity() {
        Ui.signIn("zhangsan", "123456");
        GoodsDetailsActivity cookies = Goods.open("曲奇", COOKIES);
        Intent order = startedBy(cookies, R.id.tv_purchase);
        assertEquals(ConfirmationOrderActivity.class.getName(), order.getComponent().getClassName());
        // The cookies have no specs, so buy now goes straight to the order with shop_type 0 and
        // quantity 1.
        assertEquals("0", order.getStringExtra("shop_type"));
        assertEquals("1", order.getStringExtra("goods_id"));
        assertEquals("1", order.getStringExtra("goods_num"));

        GoodsDetailsActivity soap = Goods.page("17");
        Goods.sheet(soap, R.id.tv_purchase);
        choose("柠檬", null);
        choose("2kg", "29.90");
        tap(dialog().findViewById(R.id.im_add));
        tapText(dialog(), "确定");
        ConfirmationOrderActivity confirm = next(soap, ConfirmationOrderActivity.class);
        // The chosen SKU id 33 and the quantity 2 from the one plus tap reach the order screen.
        assertEquals("33", confirm.getIntent().getStringExtra("goods_id"));
        assertEquals("2", confirm.getIntent().getStringExtra("goods_num"));
        until("the order", () -> Ui.screen(confirm).contains(SOAP));
    }

    @Test
    public void aStoreCouponIsClaimedUpToItsLimitThenShownAsClaimed() {
        Ui.signIn("lisi", "654321");
        GoodsDetailsActivity goods = Goods.open("曲奇", COOKIES);
        until("the coupon strip", () -> Ui.texts(goods.findViewById(R.id.recyCoupon))
                .containsAll(Arrays.asList("满99减10", "满199减30", "满49减5")));
        tap(goods, R.id.tvGetCoupon);
        until("the coupon sheet", () -> find(dialog(), "自营满49减5") != null);
        View list = dialog().findViewById(R.id.recyCoupon);
        // Before a claim the claimed mark is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, row(list, "自营满99减10").findViewById(R.id.ivIsGet).getVisibility());
        tap(row(list, "自营满99减10").findViewById(R.id.tvGetBtn));
        // Claiming waits on the server, so the mark is polled.
        until("claimed", () -> row(list, "自营满99减10").findViewById(R.id.ivIsGet).getVisibility() == View.VISIBLE);
        // 自营满49减5 may be claimed twice: after the first claim it is still claimable
        tap(row(list, "自营满49减5").findViewById(R.id.tvGetBtn));
        // The row looks the same before and after the refresh, so the adapter's data is read
        // instead; the test expects state 1 for a coupon that is still claimable.
        until("the sheet refreshed, 49减5 claimable again", () -> {
            for (Object o : ((GetCouponAdapter) ((RecyclerView) list).getAdapter()).getData()) {
                GetCouponBean.ListBean c = (GetCouponBean.ListBean) o;
                if (c.vouchertemplate_title.equals("自营满49减5")) return c.vouchertemplate_state == 1;
            }
            return false;
        });
        assertEquals(View.INVISIBLE, row(list, "自营满49减5").findViewById(R.id.ivIsGet).getVisibility());
        tap(row(list, "自营满49减5").findViewById(R.id.tvGetBtn));
        until("claimed twice", () -> row(list, "自营满49减5").findViewById(R.id.ivIsGet).getVisibility() == View.VISIBLE);
        // A repeated tap on the already claimed 99减10 must add nothing, which the count below
        // checks.
        tap(row(list, "自营满99减10").findViewById(R.id.tvGetBtn));

        // Fetches the member's vouchers from the server and counts each title in the raw reply.
        String mine = Ui.call((http, back) -> http.getMyVouchers(1, 1, back));
        // split with limit -1 keeps trailing empty parts, so the pieces minus one give the
        // occurrences: two claims give three pieces.
        assertEquals(mine, 2, mine.split("自营满49减5", -1).length - 1);
        assertEquals(mine, 1, mine.split("自营满99减10", -1).length - 1);
    }

    @Test
    public void allCommentsPageByTenWithStarsRepliesAndRefresh() {
        Ui.signIn("zhangsan", "123456");
        GoodsDetailsActivity goods = Goods.open("曲奇", COOKIES);
        tap(goods, R.id.tv_comment);
        GoodsCommentsActivity all = next(goods, GoodsCommentsActivity.class);
        RecyclerView list = all.findViewById(R.id.re_comment);
        // The first page holds ten comments.
        until("page 1", () -> list.getAdapter().getItemCount() >= 10);
        assertTrue(Ui.screen(all).contains("全部评论(12)"));
        assertEquals(COOKIES, text(all, R.id.tv_name));
        Ui.settle(100);
        // Row 0's rating bar must show at least one selected star.
        assertTrue(((XLHRatingBar) list.getChildAt(0).findViewById(R.id.ra_total)).getCountSelected() > 0);
        assertTrue(Ui.screen(all).stream().anyMatch(t -> t.startsWith("商家回复:")));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the end loads page two: 12 comments plus the load-more row give 13.
        until("page 2", () -> list.getAdapter().getItemCount() == 12 + 1);
        Goods.pull(all.findViewById(R.id.swipeLayout));
        assertEquals("page 1 replaced the list (with the load-more row)", 13, list.getAdapter().getItemCount());
    }

    @Test
    public void storeCartMessagesShareDescriptionAndVideo() {
        Ui.signIn("zhangsan", "123456");
        GoodsDetailsActivity goods = Goods.open("婴儿", "洁净宝 婴儿洗衣液 1kg");
        // This goods has a video, so the gallery's first child is the video view and the first dot
        // shows the video icon.
        assertTrue(((ViewPager) goods.findViewById(R.id.vp)).getChildAt(0) instanceof GoodsLandLayoutVideo);
        ViewGroup dots = goods.findViewById(R.id.lin_list);
        assertEquals(4, dots.getChildCount());
        assertEquals(R.mipmap.icon_video, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());

        tap(goods, R.id.l_into_shop);
        // The store link carries shop_id 3.
        assertEquals("3", shadowOf(goods).getNextStartedActivity().getStringExtra("shop_id"));
        tap(goods, R.id.f_shop_car);
        assertEquals("MmpActivity", started(goods));
        tap(goods, R.id.f_remind);
        assertEquals("MyMessageActivity", started(goods));
        tap(goods, R.id.tv_collections);
        Dialog share = ShadowDialog.getLatestDialog();
        // Choosing a share target closes the sheet and starts no screen.
        tapText(dialog(), "微信好友");
        Ui.settle(300);
        assertFalse(share.isShowing());
        assertNull(started(goods));

        RecyclerView body = goods.findViewById(R.id.re_details);
        // Tapping description row 1 opens the photo viewer, and a long press offers 保存图片.
        tap(body.getChildAt(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoShowDialog);
        body.getChildAt(1).performLongClick();
        Ui.settle(100);
        assertTrue(Ui.texts(dialog()).contains("保存图片"));
    }

    @Test
    public void openingAGoodsPutsItFirstInTheMineTabsHistory() {
        Ui.signIn("zhangsan", "123456");
        MainActivity main = Ui.startMain();
        // Finished at once: only the visit matters for the history.
        Goods.open(main, "清泉", "清泉 冰红茶 500ml*15瓶").finish();
        tap(main, R.id.l_mine);
        // The mine tab's fragment holds its own re_goods list, the history.
        RecyclerView history = main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.re_goods);
        until("history", () -> Ui.texts(history).size() > 0);
        // The first text of the first row must be the goods just opened.
        assertEquals("清泉 冰红茶 500ml*15瓶", Ui.texts(history.getChildAt(0)).get(0));
    }
}
