/*
 * Robolectric tests that drive the shopping promotion screens the way a person would. Each test
 * calls home(), taps an entry, follows the started intent into the next activity, and asserts on
 * the texts, banners and paging shown there. Paged lists are checked in two steps: a first page of
 * ten items, then Shop.toEnd scrolls to the end and the test asserts an eleventh item. The last
 * test also tears the goods page down while a finger is held on its pictures.
 */
package com.jallanex.footepurchase.shopping;

import static com.jallanex.footepurchase.shopping.Shop.list;
import static com.jallanex.footepurchase.shopping.Shop.row;
import static com.jallanex.footepurchase.shopping.Shop.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.RealSleep;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.shopping.MmpActivity;
import com.jallanex.footepurchase.ui.shopping.ShopTodayActivity;
import com.jallanex.footepurchase.ui.shopping.ShopTodayActivityV2;
import com.jallanex.footepurchase.ui.shopping.ShopTodayByHomeActivity;
import com.jallanex.footepurchase.ui.shopping.shopfragment.ShopTodaySpikeFragment;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.ShopServer;

/** The promotion lists reached from the home, the four-tab promotion screen and the cart as a full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PromotionTest {

    /**
     * JUnit runs this before every test, so each test starts from ShopServer.resetData() and its
     * exact sold counts and item totals do not depend on the tests that ran before it.
     */
    @Before
    public void reset() {
        ShopServer.resetData();
    }

    /**
     * Shop.cells counts the texts under recyThree that start with 已售：, one per goods cell. This
     * assertion therefore holds only once that home section has bound all five goods, and the home
     * entries are tapped only after that.
     */
    private static MainActivity home() {
        Ui.signIn("zhangsan", "123456");
        MainActivity main = Ui.startMain();
        assertTrue(Ui.waitFor(() -> Shop.cells(main.findViewById(R.id.recyThree)) == 5));
        return main;
    }

    /**
     * This counts the adapter's data items only, so header and load-more rows are not included.
     * Shop.toEnd, by contrast, uses getItemCount, which includes them. The cast fails if the
     * list's adapter is not a BaseQuickAdapter.
     */
    private static int size(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The shown cells of a grid by goods name. */
    private static Map<String, List<String>> cells(RecyclerView grid) {
        Map<String, List<String>> out = new HashMap<>();
        // Only children that are currently laid out are read, so cells scrolled off screen are
        // absent. A child with no texts is skipped, and if two cells share a first text, the later
        // one replaces the earlier.
        for (int i = 0; i < grid.getChildCount(); i++) {
            List<String> t = Ui.texts(grid.getChildAt(i));
            if (!t.isEmpty()) out.put(t.get(0), t);
        }
        return out;
    }

    @Test
    public void sectionListFromHomePagesByTen() {
        MainActivity main = home();
        tap(main.findViewById(R.id.goodsImgOne));
        ShopTodayActivityV2 a = Shop.open(main, ShopTodayActivityV2.class);
        RecyclerView grid = a.findViewById(R.id.recySpike);
        // The first page holds ten goods.
        assertTrue(Ui.waitFor(() -> size(grid) == 10));
        assertEquals(2, Shop.pictures(a.findViewById(R.id.banner)));
        // In row 0, the goods name comes first and the 结束时间： label second. The remaining texts are
        // only checked for presence, not order.
        assertEquals(list("好味来 黄油曲奇饼干 454g 盒装", "结束时间："), row(grid, 0).subList(0, 2));
        assertTrue(row(grid, 0).containsAll(list("已售：1520", "29.90", "¥35.90")));

        // Scrolling to the last adapter position binds the load-more row. Its page two adds one
        // item, bringing the total from 10 to 11.
        Shop.toEnd(grid);
        assertTrue(Ui.waitFor(() -> size(grid) == 11));
        assertTrue(Ui.waitFor(() -> cells(grid).containsKey("净白 软毛牙刷 4支装")));
        // Adapter position 10 is the eleventh item, the one that came from page two. Tapping it
        // must start the goods page with goods_id 27.
        tap(grid.findViewHolderForAdapterPosition(10).itemView);
        assertEquals("27", Shop.next(a, GoodsDetailsActivity.class).getStringExtra("goods_id"));
        tap(a.findViewById(R.id.shop_today_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void promotionBlockShowsItsActivityWithARowPerKind() {
        MainActivity main = home();
        tap(main.findViewById(R.id.im_ms));
        ShopTodayByHomeActivity a = Shop.open(main, ShopTodayByHomeActivity.class);
        RecyclerView grid = a.findViewById(R.id.recySpike);
        // Both the data count and the laid-out cells must reach four, so that every row can be
        // looked up by name with cells().
        assertTrue(Ui.waitFor(() -> size(grid) == 4 && cells(grid).size() == 4));
        assertEquals("the activity's picture", 1, Shop.pictures(a.findViewById(R.id.banner)));
        Map<String, List<String>> cells = cells(grid);
        // 秒杀 activity 1: a plain row, a 买赠 row with its tag, a 爆款 row with the price before the cut
        List<String> plain = cells.get("山野果园 五香瓜子 500g");
        assertTrue(plain.containsAll(list("已售：3050", "12.90")));
        // The plain row shows no struck-out price, unlike the 爆款 row below, which keeps ¥19.90
        // beside 15.90.
        assertFalse(plain.contains("¥15.90"));
        assertTrue(cells.get("好味来 水果硬糖 500g").containsAll(list("买2赠1", "15.90")));
        assertTrue(cells.get("匠心厨具 PE保鲜膜 30cm*100m").containsAll(list("15.90", "¥19.90")));

        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("7", Shop.next(a, GoodsDetailsActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void promotionTabsShowTheRowsOfTheirType() {
        MainActivity main = home();
        // The static starter is called directly with "1". Shop.open then picks up the intent it
        // started from main.
        ShopTodayActivity.startActivity(main, "1");
        ShopTodayActivity a = Shop.open(main, ShopTodayActivity.class);
        assertEquals(list("限时秒杀", "爆款直降", "拼团", "买赠"), Ui.texts(a.findViewById(R.id.shop_today_tablayout)));
        ViewPager pager = a.findViewById(R.id.shop_today_viewpager);
        // Each entry, in tab order, holds: the goods name expected in the first goods row, a tag
        // that must appear (an empty tag skips this check), and a prefix that exactly one text in
        // that row must start with.
        String[][] first = {
                {"山野果园 五香瓜子 500g", "秒杀价", "¥15.90"},
                {"好味来 黄油曲奇饼干 454g 盒装", "爆款直降", "¥35.90"},
                {"山野果园 东北大米 5kg", "拼团", "3人团     12 人已下单\n结束时间:"},
                {"山野果园 每日坚果 25g*30袋", "", "赠品  x1 山野果园 五香瓜子 500g"}};
        for (int type = 1; type <= 4; type++) {
            // The false argument switches tabs without a smooth scroll.
            pager.setCurrentItem(type - 1, false);
            Ui.settle(100);
            RecyclerView list = null;
            // The fragment is found by its "type" argument rather than by pager position, because
            // the fragment manager can also hold fragments for neighbouring tabs.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShopTodaySpikeFragment && ("" + type).equals(f.getArguments().getString("type")))
                    list = f.getView().findViewById(R.id.re_today_spike);
            }
            // This is an effectively final copy, so the lambdas below can use it.
            RecyclerView rows = list;
            assertTrue("type " + type, Ui.waitFor(() -> size(rows) > 0));
            // The banner sits inside the list as its header. That is why the first goods row is
            // read at adapter position 1, not 0.
            assertEquals(2, ((Banner<?, ?>) rows.findViewById(R.id.banner)).getRealCount());
            String[] want = first[type - 1];
            List<String> row = row(rows, 1);
            assertEquals(want[0], row.get(0));
            // A count of exactly one rules out the prefix appearing twice. For type 3, the single
            // text must start with the 3人团 line, including its spacing and its line break.
            assertEquals(type + ": " + row, 1, row.stream().filter(t -> t.startsWith(want[2])).count());
            if (!want[1].isEmpty()) assertTrue(row.contains(want[1]));
            if (type == 1 || type == 2) assertTrue(row.stream().anyMatch(t -> t.startsWith("结束时间:20")));
            // Only the 爆款直降 tab is paged here: ten items first, then eleven after scrolling to the
            // end.
            if (type == 2) {
                assertEquals("a page of ten", 10, size(rows));
                Shop.toEnd(rows);
                assertTrue(Ui.waitFor(() -> size(rows) == 11));
            }
        }
        tap(a.findViewById(R.id.shop_today_back));
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(shadows = RealSleep.class)
    public void cartOpensAsAFullScreenFromTheGoodsPage() {
        MainActivity main = home();
        // Tapping the first goods cell of recyOne starts the goods page. It is built through its
        // own ActivityController so the test can later pause, stop and destroy it itself.
        tap(((RecyclerView) main.findViewById(R.id.recyOne)).findViewHolderForAdapterPosition(0).itemView);
        ActivityController<GoodsDetailsActivity> details =
                Robolectric.buildActivity(GoodsDetailsActivity.class, Shop.next(main, GoodsDetailsActivity.class)).setup();
        Ui.settle(300);
        tap(details.get().findViewById(R.id.f_shop_car));
        MmpActivity cart = Shop.open(details.get(), MmpActivity.class);
        assertTrue(Ui.waitFor(() -> Ui.screen(cart).contains("洁净宝 洗衣液")));
        // The cart groups its goods under two shop names and shows a total of 8 items.
        assertTrue(Ui.screen(cart).containsAll(list("购物车", "共8件商品", "洁净家居日用馆", "鲜果坊食品专营店")));
        tap(cart.findViewById(R.id.im_close));
        assertTrue(cart.isFinishing());
        // leave the goods page with a finger on its pictures: its picture timer thread then ends
        // without posting to a page already gone
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now, at point (5, 5) with no meta state. The event
        // goes straight to the vp view.
        details.get().findViewById(R.id.vp).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        details.pause().stop().destroy();
        // No assertion follows. The test fails here only if something throws during this 3200 ms.
        Ui.settle(3200);
    }
}
