/*
 * Tests the home tab of MainActivity once the server has answered: the guest login bar, banner and
 * its dots, the menu grid, promotion blocks, the three goods sections with their paging, and the
 * message dot. Each test starts from home, which waits until the third section shows five cells
 * and the banner has three dots. Most checks tap a view and read the next started activity, so an
 * entry is asserted by screen class plus the id or type extra it passes. Guest and signed-in runs
 * differ in the login bar, the prices and the message dot.
 */
package com.jallanex.footepurchase.shopping;

import static com.jallanex.footepurchase.shopping.Shop.cells;
import static com.jallanex.footepurchase.shopping.Shop.next;
import static com.jallanex.footepurchase.shopping.Shop.row;
import static com.jallanex.footepurchase.shopping.Shop.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.goods_search_list.GoodsSearchListActivity;
import com.jallanex.footepurchase.ui.goods_search_list.ShopSearchActivity;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.mine.coupon.GetCouponActivity;
import com.jallanex.footepurchase.ui.shopping.CategoryExpandActivity;
import com.jallanex.footepurchase.ui.shopping.ShopFragment;
import com.jallanex.footepurchase.ui.shopping.ShopTodayActivityV2;
import com.jallanex.footepurchase.ui.shopping.ShopTodayByHomeActivity;
import com.jallanex.footepurchase.ui.shopping.adapter.ShopClassifyAdapter;
import com.jallanex.footepurchase.ui.shopping.bean.ShopClassifyBean;
import com.jallanex.footepurchase.ui.shopping.message.MyMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer;

/** The home tab: login bar, banner, menu grid, ad blocks, the three goods sections, the message dot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest {

    @Before
    public void reset() {
        // Resets before every test, as the login test changes who the home loads for.
        ShopServer.resetData();
    }

    /** The home as it opens, once its three sections have arrived. */
    private static MainActivity home() {
        MainActivity main = Ui.startMain();
        RecyclerView three = main.findViewById(R.id.recyThree);
        // Five cells in the third section together with three banner dots mark the home's data as
        // loaded.
        assertTrue("sections loaded", Ui.waitFor(() -> cells(three) == 5
                && ((ViewGroup) main.findViewById(R.id.lin_list)).getChildCount() == 3));
        return main;
    }

    private static int dp(View v, int dp) {
        // Converts dp to pixels with the display density and rounds: at density 1.5, 70dp gives
        // 105px and 150dp gives 225px.
        return Math.round(dp * v.getResources().getDisplayMetrics().density);
    }

    @Test
    public void guestSeesTheLoginBarAndLogsInFromIt() {
        MainActivity main = home();
        View bar = main.findViewById(R.id.l_not_logged_in);
        RecyclerView one = main.findViewById(R.id.recyOne);
        // A guest sees the login bar, no message dot and goods names without prices.
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("a guest has no messages", View.GONE, main.findViewById(R.id.v_remind).getVisibility());
        assertEquals("好味来 黄油曲奇饼干 454g 盒装", row(one, 0).get(0));
        assertFalse("no prices for guests", Ui.texts(one).contains("29.90"));

        tap(bar);
        // Tapping the bar starts LoginActivity, which is then built and filled in like a user
        // would.
        LoginActivity login = Shop.open(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_name)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.ed_pass)).setText("123456");
        tap(login.findViewById(R.id.tv_login));
        assertTrue(Ui.waitFor(login::isFinishing));

        // The home reloads in place: the same views lose the bar, show the dot, and the first
        // goods now shows its price and its ¥ old price.
        assertTrue("home reloads for the user", Ui.waitFor(() -> bar.getVisibility() == View.GONE
                && main.findViewById(R.id.v_remind).getVisibility() == View.VISIBLE
                && row(one, 0).containsAll(Shop.list("29.90", "¥35.90"))));
    }

    @Test
    public void blocksAndEntriesOpenTheirScreens() {
        // Signs in before MainActivity starts, so the home loads for the user and the coupon block
        // is shown.
        Ui.signIn("zhangsan", "123456");
        MainActivity main = home();
        // banner: three pictures, a dot each, the dot follows the page; a picture opens its goods
        ViewGroup dots = main.findViewById(R.id.lin_list);
        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner's first child is taken as its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(3, Shop.pictures(banner));
        // One page on, without animation, dot 1 must be the only dot using the selected drawable.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        Ui.settle(50);
        for (int i = 0; i < 3; i++) {
            int res = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals("dot " + i, i == 1 ? R.drawable.bg_banner_shop_spot : R.drawable.bg_banner_shop_spot_n, res);
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only pager children that exist are searched, and the one whose tag is the Integer 1
            // is tapped; it opens goods 17.
            if (Integer.valueOf(1).equals(pager.getChildAt(i).getTag())) tap(pager.getChildAt(i));
        }
        assertEquals("17", next(main, GoodsDetailsActivity.class).getStringExtra("goods_id"));

        // the menu grid: an entry opens its goods, the last one the category page
        RecyclerView menu = main.findViewById(R.id.re_classify);
        assertEquals(Shop.list("休闲零食", "饮料冲调", "粮油调味", "清洁用品", "厨房用品", "洗发护发", "口腔护理",
                "食品饮料", "日用百货", "全部分类"), Ui.texts(menu));
        // Menu position 1 opens the goods list with gc_id 12, and the last entry, position 9,
        // opens the category page with 全部分类 as its name.
        tap(menu.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("12", next(main, GoodsSearchListActivity.class).getStringExtra("gc_id"));
        tap(menu.findViewHolderForAdapterPosition(9).itemView);
        assertEquals("全部分类", next(main, CategoryExpandActivity.class).getStringExtra("category_id"));

        // the promotion blocks open their running activity, the section heads their list
        int[][] blocks = {{R.id.im_ms, 1}, {R.id.im_pt, 2}, {R.id.im_mz, 3}};
        for (int[] b : blocks) {
            tap(main.findViewById(b[0]));
            assertEquals("" + b[1], next(main, ShopTodayByHomeActivity.class).getStringExtra("activity_type"));
        }
        int[] heads = {R.id.goodsImgOne, R.id.goodsImgTwo, R.id.goodsImgThree, R.id.r_tj};
        // Parallel to heads by index: r_tj passes type 2, as goodsImgOne does.
        String[] types = {"2", "4", "5", "2"};
        for (int i = 0; i < heads.length; i++) {
            tap(main.findViewById(heads[i]));
            assertEquals(types[i], next(main, ShopTodayActivityV2.class).getStringExtra("activity_type"));
        }
        assertEquals("coupons exist", View.VISIBLE, main.findViewById(R.id.r_tj).getVisibility());
        // The coupon image opens GetCouponActivity; only the class of the started screen is
        // checked.
        tap(main.findViewById(R.id.im_tj));
        next(main, GetCouponActivity.class);

        tap(main.findViewById(R.id.tv_search));
        next(main, ShopSearchActivity.class);
        tap(main.findViewById(R.id.im_classify));
        assertEquals("全部分类", next(main, CategoryExpandActivity.class).getStringExtra("category_id"));
        tap(main.findViewById(R.id.f_remind));
        next(main, MyMessageActivity.class);
        // Position 1 of the second section opens goods 7.
        tap(((RecyclerView) main.findViewById(R.id.recyTwo)).findViewHolderForAdapterPosition(1).itemView);
        assertEquals("7", next(main, GoodsDetailsActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void sectionsPageBySixAndFoldBack() {
        MainActivity main = home();
        RecyclerView one = main.findViewById(R.id.recyOne);
        RecyclerView two = main.findViewById(R.id.recyTwo);
        RecyclerView three = main.findViewById(R.id.recyThree);
        // 爆款: 11 goods, a full first page and more to come
        assertEquals(6, cells(one));
        assertTrue(Ui.texts(one).contains("加载更多"));
        // 买赠: exactly one full page, nothing more: the footer folds back
        assertEquals(6, cells(two));
        assertTrue(Ui.texts(two).contains("收起"));
        // 集折: fewer than a page, no footer
        assertEquals(5, cells(three));
        assertFalse(Ui.texts(three).contains("加载更多") || Ui.texts(three).contains("收起"));

        // The footer row is the parent of tvFooter; the same view is tapped twice, first to load
        // and then to fold.
        View footer = (View) one.findViewById(R.id.tvFooter).getParent();
        tap(footer);
        // The second tap request brings the five remaining goods: 6 + 5 = 11 cells, and the footer
        // text changes to 收起.
        assertTrue(Ui.waitFor(() -> cells(one) == 11));
        assertTrue(Ui.texts(one).contains("净白 软毛牙刷 4支装"));
        assertTrue(Ui.texts(one).contains("收起"));
        tap(footer);
        // Folding back shows the first six again, so a goods name from the second page disappears.
        assertTrue(Ui.waitFor(() -> cells(one) == 6));
        assertTrue(Ui.texts(one).contains("加载更多"));
        assertFalse(Ui.texts(one).contains("净白 软毛牙刷 4支装"));
    }

    @Test
    public void menuBackgroundGrowsForASecondRow() {
        MainActivity main = home();
        View back = main.findViewById(R.id.indexIv);
        RecyclerView menu = main.findViewById(R.id.re_classify);
        // indexIv sits behind the menu; ten entries take two rows, so its height is 150dp in
        // pixels.
        assertEquals("ten entries, two rows", dp(back, 150), back.getLayoutParams().height);

        // The fragment is found by its tag and fed a shorter menu through getMenuList directly.
        ShopFragment shop = (ShopFragment) main.getSupportFragmentManager().findFragmentByTag("shop");
        // Copied because subList is a view over the adapter's own list; if getMenuList clears or
        // replaces that list, reading the view would fail.
        List<ShopClassifyBean> five = new ArrayList<>(((ShopClassifyAdapter) menu.getAdapter()).getData().subList(0, 5));
        shop.getMenuList(five);
        Ui.settle(50);
        // Five entries fit one row, so the background shrinks to 70dp and the menu holds five
        // texts.
        assertEquals("five entries, one row", dp(back, 70), back.getLayoutParams().height);
        assertEquals(5, Ui.texts(menu).size());
    }

    @Test
    public void pullToRefreshKeepsEachGoodsItsOwnOldPrice() throws Exception {
        Ui.signIn("zhangsan", "123456");
        MainActivity main = home();
        RecyclerView one = main.findViewById(R.id.recyOne);
        // 三合一速溶咖啡 has no price before the cut; 压榨花生油 follows it
        assertEquals("好味来 三合一速溶咖啡 100条", row(one, 4).get(0));
        // Row 4 has a price but no old price, while row 5, the next goods, has ¥149.00.
        assertTrue(row(one, 4).contains("79.00"));
        assertFalse(row(one, 4).contains("¥149.00"));

        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeLayout);
        Ui.pull(swipe);
        assertTrue("refresh ends", Ui.waitFor(() -> !swipe.isRefreshing()));
        // After the refresh ends, a settle lets the new rows bind before the rows are read.
        Ui.settle(500);
        assertEquals("好味来 三合一速溶咖啡 100条", row(one, 4).get(0));
        // Row 4 must still lack an old price after rebinding, and 149.00 must stay with row 5, the
        // goods it belongs to.
        assertFalse("no other goods' old price", row(one, 4).contains("¥149.00"));
        assertTrue(row(one, 5).contains("¥149.00"));
        assertTrue(row(one, 0).contains("¥35.90"));
    }
}
