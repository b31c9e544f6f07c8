/*
 * Drives the goods search result screen under Robolectric against ShopServer data, reached either
 * by a keyword search from the main screen or by tapping the 食品饮料 entry of the shop tab's menu.
 * The helpers read goods or store names straight from each list's BaseQuickAdapter data, so
 * assertions count loaded items and not only laid-out rows. After a tap that reloads, untilGoods
 * polls until the new list has replaced the old one. The tests cover paging by ten, pull to
 * refresh without repeats, the sort tabs with their arrow icons, the grid toggle, the filter
 * dialog, shop mode with its own paging, and searching again from the title bar.
 */
package com.jallanex.footepurchase.goods;

import static com.jallanex.footepurchase.goods.Goods.click;
import static com.jallanex.footepurchase.goods.Goods.dialog;
import static com.jallanex.footepurchase.goods.Goods.find;
import static com.jallanex.footepurchase.goods.Goods.next;
import static com.jallanex.footepurchase.goods.Goods.row;
import static com.jallanex.footepurchase.goods.Goods.text;
import static com.jallanex.footepurchase.goods.Goods.toast;
import static com.jallanex.footepurchase.goods.Goods.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.RealSleep;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_search_list.GoodsSearchListActivity;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchBean;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchShopBean;
import com.jallanex.footepurchase.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubserver.ShopServer;

/**
 * The search result list: 食品饮料 holds 16 goods (two pages), "洗" finds four goods and eleven
 * stores (two pages of stores).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = RealSleep.class)
public class GoodsSearchListTest {

    /**
     * Runs before every test, so counts such as the 16 goods of a category or the history chips do
     * not depend on what an earlier test did.
     */
    @Before
    public void reset() {
        ShopServer.resetData();
    }

    /**
     * Names of the goods held by the goods list's adapter, in adapter order.
     */
    private static List<String> goods(GoodsSearchListActivity list) {
        return names(list, R.id.re_goods);
    }

    /**
     * Names of the stores held by the shop list's adapter, in adapter order.
     */
    private static List<String> shops(GoodsSearchListActivity list) {
        return names(list, R.id.re_shop);
    }

    /**
     * Casts the list's adapter to BaseQuickAdapter and maps each data item to a name. A
     * GoodsListBean gives its goods_name, and any other item is cast to StoreListBean for its
     * store_name, so this only works for the goods and shop lists. Reading adapter data means rows
     * scrolled off screen are still counted.
     */
    private static List<String> names(GoodsSearchListActivity list, int id) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(id)).getAdapter()).getData()) {
            out.add(o instanceof GoodsSearchBean.GoodsListBean ? ((GoodsSearchBean.GoodsListBean) o).getGoods_name()
                    : ((GoodsSearchShopBean.StoreListBean) o).getStore_name());
        }
        return out;
    }

    /** After a tap that reloads: waits until the list starts with that goods and has that many. */
    private static void untilGoods(GoodsSearchListActivity list, int count, String first) {
        // Both the count and the first name must match, because a re-sort keeps ten goods and
        // changes only their order. The assertion message carries the list as it was when the wait
        // gave up.
        if (!Ui.waitFor(() -> goods(list).size() == count && goods(list).get(0).equals(first))) {
            throw new AssertionError(count + " goods, first " + first + ": " + goods(list));
        }
    }

    /**
     * Scrolling to the last adapter position brings the list to its end, which the paging tests
     * expect to load the next page. The 100 ms settle gives the scroll time to run before the
     * caller starts waiting.
     */
    private static void scrollToEnd(GoodsSearchListActivity list, int id) {
        RecyclerView r = list.findViewById(id);
        r.scrollToPosition(r.getAdapter().getItemCount() - 1);
        Ui.settle(100);
    }

    /**
     * getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
     * arrow. Its creating resource id tells which sort icon the tab shows.
     */
    private static int arrow(GoodsSearchListActivity list, int id) {
        return shadowOf(((TextView) list.findViewById(id)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    /** The shop tab's menu entry 食品饮料: the goods of that category, no keyword. */
    private static GoodsSearchListActivity food() {
        MainActivity main = Ui.startMain();
        RecyclerView menu = main.findViewById(R.id.re_classify);
        // The menu fills only after its data loads, so the row is looked up only once it exists.
        until("the menu", () -> find(menu, "食品饮料") != null);
        click(row(menu, "食品饮料"));
        GoodsSearchListActivity list = next(main, GoodsSearchListActivity.class);
        // The category travels to the result list as the gc_id extra, and no keyword is passed.
        assertEquals("1", list.getIntent().getStringExtra("gc_id"));
        // The first page holds ten goods.
        untilGoods(list, 10, "好味来 黄油曲奇饼干 454g 盒装");
        return list;
    }

    @Test
    public void aKeywordListsTheGoodsWithTagsSalesAndStoreButNoPriceForGuests() {
        // Signed out, the row shows tags, the sold count and the store link, but the price view is
        // GONE.
        GoodsSearchListActivity list = Goods.search(Ui.startMain(), "洗衣");
        assertEquals("洗衣", text(list, R.id.tv_title));
        assertEquals(Arrays.asList("洁净宝 洗衣液", "洁净宝 婴儿洗衣液 1kg"), goods(list));
        View soap = row(list.findViewById(R.id.re_goods), "洁净宝 洗衣液");
        assertTrue(Ui.texts(soap).containsAll(Arrays.asList("爆款直降", "已售：1760", "洁净家居日用馆 进店")));
        assertEquals(View.GONE, soap.findViewById(R.id.tv_price).getVisibility());
    }

    @Test
    public void aCategoryPagesByTenAndRefreshes() {
        GoodsSearchListActivity list = food();
        // With no keyword the title view is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tv_title).getVisibility());
        scrollToEnd(list, R.id.re_goods);
        until("page 2", () -> goods(list).size() == 16);
        // Sixteen distinct names prove that the second page appended six new goods and did not
        // repeat the first page.
        assertEquals(16, new HashSet<>(goods(list)).size());
        Goods.pull(list.findViewById(R.id.swipeLayout));
        // After the pull, the size equals the number of distinct names, so the refresh replaced
        // the pages instead of appending onto them. The message prints the list when this fails.
        assertEquals(goods(list).toString(), new HashSet<>(goods(list)).size(), goods(list).size());
        assertEquals("好味来 黄油曲奇饼干 454g 盒装", goods(list).get(0));
    }

    @Test
    public void sortTabsOrderBySalesAndPriceBothWaysAndByNewnessAndTheToggleMakesAGrid() {
        GoodsSearchListActivity list = food();
        // The first tap on the sales tab sorts one way and shows icon_get_into_top. A second tap
        // flips the order and shows icon_get_into_down.
        click(list.findViewById(R.id.l_sales_volume));
        untilGoods(list, 10, "山野果园 挂耳咖啡 10包");
        assertEquals(R.mipmap.icon_get_into_top, arrow(list, R.id.tv_sales_volume));
        click(list.findViewById(R.id.l_sales_volume));
        untilGoods(list, 10, "清泉 天然矿泉水 550ml*24瓶");
        assertEquals(R.mipmap.icon_get_into_down, arrow(list, R.id.tv_sales_volume));
        // Switching to the price tab puts its own arrow up and resets the sales tab to the neutral
        // icon_get_into_price.
        click(list.findViewById(R.id.l_price));
        untilGoods(list, 10, "好味来 山西陈醋 500ml");
        assertEquals(R.mipmap.icon_get_into_top, arrow(list, R.id.tv_price));
        assertEquals(R.mipmap.icon_get_into_price, arrow(list, R.id.tv_sales_volume));
        click(list.findViewById(R.id.l_price));
        untilGoods(list, 10, "山野果园 压榨花生油 5L");

        click(list.findViewById(R.id.l_synthetical));
        // The sort menu is the latest PopupWindow the application showed, and its content view is
        // kept for the second opening below.
        View popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.tv_new_products));
        untilGoods(list, 10, "山野果园 挂耳咖啡 10包");
        assertEquals("新品推荐", text(list, R.id.tv_synthetical));
        click(list.findViewById(R.id.l_synthetical));
        // Reuses the view captured at the first opening instead of fetching the latest popup
        // again.
        click(popup.findViewById(R.id.tv_comprehensive));
        untilGoods(list, 10, "好味来 黄油曲奇饼干 454g 盒装");
        assertEquals("综合排序", text(list, R.id.tv_synthetical));

        RecyclerView goods = list.findViewById(R.id.re_goods);
        // The toggle switches the list to a GridLayoutManager, and the adapter's item view type
        // goes from 1 to 2. A second tap turns both back.
        click(list.findViewById(R.id.im_adjustment));
        assertTrue(goods.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("grid rows", 2, goods.getAdapter().getItemViewType(0));
        click(list.findViewById(R.id.im_adjustment));
        assertFalse(goods.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(1, goods.getAdapter().getItemViewType(0));
    }

    @Test
    public void theFilterNarrowsByBrandAttributePriceAndStock() {
        GoodsSearchListActivity list = food();
        click(list.findViewById(R.id.l_filter));
        View filter = dialog();
        assertTrue(Ui.texts(filter).containsAll(Arrays.asList("好味来", "山野果园", "清泉", "国产", "进口", "盒装")));
        Goods.tapText(filter, "好味来");
        Goods.tapText(filter, "盒装");
        ((EditText) filter.findViewById(R.id.ed_low_price)).setText("30");
        ((EditText) filter.findViewById(R.id.ed_high_price)).setText("10");
        click(filter.findViewById(R.id.tv_Submission));
        toast("最低价不得高于最高价");
        ((EditText) filter.findViewById(R.id.ed_low_price)).setText("10");
        ((EditText) filter.findViewById(R.id.ed_high_price)).setText("50");
        // Brand 好味来, the 盒装 attribute and a price from 10 to 50 together leave exactly three
        // goods.
        click(filter.findViewById(R.id.tv_Submission));
        untilGoods(list, 3, "好味来 黄油曲奇饼干 454g 盒装");
        assertEquals(Arrays.asList("好味来 黄油曲奇饼干 454g 盒装", "好味来 牛奶巧克力 12块装", "好味来 特级生抽 1.9L"), goods(list));

        click(list.findViewById(R.id.l_filter));
        // The same dialog view is reused after reopening, and tv_reset clears the earlier brand,
        // attribute and prices before the new choices.
        click(filter.findViewById(R.id.tv_reset));
        Goods.tapText(filter, "好味来");
        click(filter.findViewById(R.id.tv_in_stock));
        click(filter.findViewById(R.id.tv_Submission));
        // In-stock only, with that brand, leaves six goods, and the sold-out vinegar is not among
        // them.
        until("好味来 in stock", () -> goods(list).size() == 6);
        assertFalse("sold out", goods(list).contains("好味来 山西陈醋 500ml"));
    }

    @Test
    public void shopModeListsStoresWithTheirGoodsPagesAndComesBackAtPageOne() {
        GoodsSearchListActivity list = Goods.search(Ui.startMain(), "洗");
        // Shop mode hides the goods list and loads a first page of ten stores.
        click(list.findViewById(R.id.l_shop));
        until("stores", () -> shops(list).size() == 10);
        assertEquals(View.GONE, list.findViewById(R.id.re_goods).getVisibility());
        assertEquals(Arrays.asList("优选自营旗舰店", "洁净家居日用馆"), shops(list).subList(0, 2));
        RecyclerView stores = list.findViewById(R.id.re_shop);
        // Gives the nested store rows time to bind before their inner lists are read.
        Ui.settle(100);
        View selfRun = row(stores, "优选自营旗舰店");
        // Each store row carries its own goods list, re_shop_rec.
        assertEquals("the store's goods", "净白 去屑洗发水", Ui.texts(selfRun.findViewById(R.id.re_shop_rec)).get(0));
        scrollToEnd(list, R.id.re_shop);
        // The search finds eleven stores, so the second page adds exactly one.
        until("page 2", () -> shops(list).size() == 11);

        // Going back to goods mode and then to shop mode again must restart at page one, with no
        // repeats and the first store first.
        click(list.findViewById(R.id.l_sales_volume));
        until("goods again", () -> list.findViewById(R.id.re_goods).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.l_shop));
        Ui.settle(500);
        assertEquals(shops(list).toString(), new HashSet<>(shops(list)).size(), shops(list).size());
        assertEquals("优选自营旗舰店", shops(list).get(0));
        Goods.pull(list.findViewById(R.id.swipeLayout));
        assertEquals(shops(list).toString(), new HashSet<>(shops(list)).size(), shops(list).size());

        // Scrolls back to the top so the first store's row is laid out again before row() looks
        // for it.
        stores.scrollToPosition(0);
        Ui.settle(100);
        click(row(stores, "优选自营旗舰店"));
        // A tap on the store row starts a screen with shop_id 1. A tap on one of its goods starts
        // one with goods_id 24.
        assertEquals("1", shadowOf(list).getNextStartedActivity().getStringExtra("shop_id"));
        click(row(row(stores, "优选自营旗舰店").findViewById(R.id.re_shop_rec), "净白 去屑洗发水"));
        assertEquals("24", shadowOf(list).getNextStartedActivity().getStringExtra("goods_id"));
    }

    @Test
    public void searchingAgainUsesTheNewWordAndTheHistoryChips() {
        GoodsSearchListActivity list = Goods.search(Ui.startMain(), "洗衣");
        // Opening the search panel pre-fills the field with the current word.
        click(list.findViewById(R.id.l_search_label));
        assertEquals(View.VISIBLE, list.findViewById(R.id.l_matching).getVisibility());
        EditText field = list.findViewById(R.id.tv_search);
        assertEquals("洗衣", field.getText().toString());
        field.setText("坚果");
        // tv_type searches for the field's new text, updates the title and hides the panel.
        click(list.findViewById(R.id.tv_type));
        assertEquals("坚果", text(list, R.id.tv_title));
        assertEquals(View.GONE, list.findViewById(R.id.l_matching).getVisibility());
        untilGoods(list, 1, "山野果园 每日坚果 25g*30袋");

        click(list.findViewById(R.id.tv_title));
        RecyclerView chips = list.findViewById(R.id.re_matching);
        Ui.settle(100);
        // History chips are listed newest first, and tapping one searches its word again.
        assertEquals(Arrays.asList("坚果", "洗衣"), Ui.texts(chips));
        click(row(chips, "洗衣"));
        untilGoods(list, 2, "洁净宝 洗衣液");
        assertEquals("洗衣", text(list, R.id.tv_title));

        click(list.findViewById(R.id.tv_title));
        field.setText("曲奇");
        // The keyboard's search action also runs the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        untilGoods(list, 1, "好味来 黄油曲奇饼干 454g 盒装");
        click(list.findViewById(R.id.tv_title));
        // im_close_search hides the panel and shows the content again.
        click(list.findViewById(R.id.im_close_search));
        assertEquals(View.GONE, list.findViewById(R.id.l_matching).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.l_content).getVisibility());
    }
}
