/*
 * Opens brand stores and drives ShopDetailsActivity's header, its three tabs, and the profile,
 * licence and customer-service screens under Robolectric against the stub ShopServer. The helpers
 * reach into the store's fragments: page() finds a tab's fragment view by its type, and goods()
 * reads the goods tab's adapter data rather than the drawn rows. scroll() and untilLastPage()
 * drive the load-more paging, and popup() reads the latest popup window, which holds the sort and
 * filter menus. The last three tests build activities from intents, so they control when the store
 * starts, who is signed in, and which extras a screen gets.
 */
package com.jallanex.footepurchase.cart;

import static com.jallanex.footepurchase.cart.Taps.next;
import static com.jallanex.footepurchase.cart.Taps.row;
import static com.jallanex.footepurchase.cart.Taps.shown;
import static com.jallanex.footepurchase.cart.Taps.tap;
import static com.jallanex.footepurchase.cart.Taps.text;
import static com.jallanex.footepurchase.cart.Taps.toast;
import static com.jallanex.footepurchase.cart.Taps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.shop_details.ShopDetailsActivity;
import com.jallanex.footepurchase.ui.shop_details.ShopDetailsClassifyActivity;
import com.jallanex.footepurchase.ui.shop_details.ShopInformationActivity;
import com.jallanex.footepurchase.ui.shop_details.ShopSeniorityActivity;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopGoodsBean;
import com.jallanex.footepurchase.ui.shop_details.fragment.ShopClassifyFragment;
import com.jallanex.footepurchase.ui.shop_details.fragment.ShopGoodsFragment;
import com.jallanex.footepurchase.utile.CodeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ShopServer;

/** A brand store: its header, the three tabs, the profile, the licence and customer service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShopStoreTest {
    /**
     * The self-run store, which carries the self-run badge and is the one most tests open.
     */
    private static final String SELF_RUN = "优选自营旗舰店";

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    private static ShopDetailsActivity openStore(String name) {
        // Signs in through the cart and opens the named store from there.
        return Taps.store(Taps.cart("zhangsan", "123456"), name);
    }

    private static View page(ShopDetailsActivity store, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given type; the error names the
        // type when that fragment is missing.
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static void tab(ShopDetailsActivity store, int index) {
        // Taps the tab's own view, so selection goes through the same path as a user's tap.
        tap(((TabLayout) store.findViewById(R.id.tab)).getTabAt(index).view);
    }

    private static RecyclerView goodsList(ShopDetailsActivity store) {
        return page(store, ShopGoodsFragment.class).findViewById(R.id.re_goods);
    }

    private static List<String> goods(ShopDetailsActivity store) {
        List<String> names = new ArrayList<>();
        // Adapter data includes rows scrolled out of view, so counts such as 16 hold however much
        // of the list is drawn.
        for (Object g : ((BaseQuickAdapter<?, ?>) goodsList(store).getAdapter()).getData()) {
            names.add(((ShopGoodsBean.GoodsListBean) g).getGoods_name());
        }
        return names;
    }

    private static void untilGoods(ShopDetailsActivity store, int count, String first) {
        // Checks the size and the first name together; on failure the message lists the names
        // actually loaded.
        if (!Ui.waitFor(() -> goods(store).size() == count && goods(store).get(0).equals(first))) {
            throw new AssertionError(count + " goods, first " + first + ", shown: " + goods(store));
        }
    }

    /** Scrolls to the end (the next page loads) or to the top. */
    private static void scroll(ShopDetailsActivity store, boolean toEnd) {
        RecyclerView list = goodsList(store);
        // Jumping to the last row lets the load-more module ask for the next page, and row 0 puts
        // the list back at its top.
        list.scrollToPosition(toEnd ? list.getAdapter().getItemCount() - 1 : 0);
        Ui.settle(100);
    }

    /** Until the list has asked for the page after its last and heard there is none. */
    private static void untilLastPage(ShopDetailsActivity store) {
        RecyclerView list = goodsList(store);
        until("no more pages", () -> {
            // Scrolling on every poll keeps nudging load-more, since each page that arrives moves
            // the end further down.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // End is the status once the server has answered that no page follows.
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
    }

    private static View popup() {
        // The sort and filter menus are popup windows, so their views are found through the
        // application's latest popup rather than the activity.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void storePageShowsHeaderSectionsAndClaimsAVoucher() {
        ShopDetailsActivity store = openStore(SELF_RUN);
        // This store shows the self-run badge.
        assertEquals(View.VISIBLE, store.findViewById(R.id.tv_autarky).getVisibility());
        RecyclerView coupons = store.findViewById(R.id.recyCoupon);
        until("the store's vouchers", () -> text(coupons, "满49元可用") != null);
        assertNotNull(text(coupons, "满99元可用"));
        // The slide strip has three children once it is loaded.
        until("three slides", () -> ((android.view.ViewGroup) store.findViewById(R.id.lin_list)).getChildCount() == 3);
        View climax = store.findViewById(R.id.re_town_store);
        assertNotNull(text(climax, "好味来 黄油曲奇饼干 454g 盒装"));
        assertNotNull(text(store.findViewById(R.id.re_news), "净白 软毛牙刷 4支装"));

        tap(row(coupons, "满99元可用"));
        toast("领取成功");
        tap(row(coupons, "满99元可用"));
        // A second claim of the same voucher is refused as already held.
        toast("您已领取过该优惠券");

        tap(row(climax, "清泉 天然矿泉水 550ml*24瓶"));
        Intent goods = shadowOf(store).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // The goods row opens its details with the goods id.
        assertEquals("8", goods.getStringExtra("goods_id"));
    }

    @Test
    public void aChildCategoryOpensTheGoodsTabFilteredByIt() {
        ShopDetailsActivity store = openStore(SELF_RUN);
        // Tab 1 is the category tab.
        tab(store, 1);
        View classify = page(store, ShopClassifyFragment.class);
        // The children of the first top category show until another top category is tapped.
        until("children of the first category", () -> text(classify, "饮料咖啡") != null);
        assertNotNull(text(classify, "个人护理"));
        tap(row(classify, "粮油调味"));
        until("children of 粮油调味", () -> text(classify, "调味品") != null);
        // Picking a top category replaces the children shown.
        assertNull(text(classify, "饮料咖啡"));

        tap(row(classify, "调味品"));
        until("goods of 调味品", () -> goods(store).equals(Arrays.asList("好味来 特级生抽 1.9L", "好味来 山西陈醋 500ml")));
        untilLastPage(store);
        // A child category switches the pager to the goods tab, page 2, filtered to that category.
        assertEquals(2, ((ViewPager) store.findViewById(R.id.viewpager)).getCurrentItem());

        tap(store.findViewById(R.id.l_all));
        // The all button clears the category, bringing back the full first page of ten.
        untilGoods(store, 10, "好味来 黄油曲奇饼干 454g 盒装");

        EditText search = store.findViewById(R.id.tv_search);
        search.setText("牙");
        // The search runs from the keyboard's search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until("goods with 牙", () -> goods(store).equals(Arrays.asList("净白 美白牙膏 120g*3支", "净白 软毛牙刷 4支装", "净白 儿童牙膏 60g")));
    }

    @Test
    public void goodsTabSortsFiltersPagesAndRefreshes() throws Exception {
        ShopDetailsActivity store = openStore(SELF_RUN);
        tab(store, 2);
        untilGoods(store, 10, "好味来 黄油曲奇饼干 454g 盒装");

        // The first tap on sales puts one good first, and a second tap changes the order again.
        tap(store.findViewById(R.id.l_sales_volume));
        untilGoods(store, 10, "清泉 天然矿泉水 550ml*24瓶");
        tap(store.findViewById(R.id.l_sales_volume));
        untilGoods(store, 10, "净白 儿童牙膏 60g");
        tap(store.findViewById(R.id.l_price));
        untilGoods(store, 10, "山野果园 压榨花生油 5L");
        tap(store.findViewById(R.id.l_synthetical));
        // The sort menu's store-picks option puts the store's two recommended goods first and
        // relabels the menu.
        tap(popup().findViewById(R.id.tv_shop));
        until("store's picks first", () -> goods(store).subList(0, 2).equals(
                Arrays.asList("好味来 黄油曲奇饼干 454g 盒装", "清泉 天然矿泉水 550ml*24瓶")));
        assertEquals("店铺推荐", shown(store, R.id.tv_synthetical));
        tap(store.findViewById(R.id.l_synthetical));
        // The comprehensive option brings back the default order.
        tap(popup().findViewById(R.id.tv_comprehensive));
        untilGoods(store, 10, "好味来 黄油曲奇饼干 454g 盒装");

        scroll(store, true);
        // The second page adds six goods, for 16 in all.
        until("the second page appended", () -> goods(store).size() == 16);
        untilLastPage(store);
        scroll(store, false);

        // the in-stock filter starts again from the first page (14 goods have stock)
        tap(store.findViewById(R.id.l_filter));
        // The option tap and the submit tap both land inside the filter popup, so it is read
        // twice.
        tap(popup().findViewById(R.id.tv_name));
        tap(popup().findViewById(R.id.tv_Submission));
        untilGoods(store, 10, "好味来 黄油曲奇饼干 454g 盒装");
        scroll(store, true);
        until("14 in stock", () -> goods(store).size() == 14);
        // 16 − 14 = 2 goods lack stock, and the vinegar is one of them.
        assertEquals(-1, goods(store).indexOf("好味来 山西陈醋 500ml"));
        untilLastPage(store);
        scroll(store, false);

        tap(store.findViewById(R.id.l_filter));
        // Reset clears the filter and brings back all 16.
        tap(popup().findViewById(R.id.tv_reset));
        untilGoods(store, 10, "好味来 黄油曲奇饼干 454g 盒装");
        scroll(store, true);
        until("16 again", () -> goods(store).size() == 16);
        untilLastPage(store);
        scroll(store, false);

        SwipeRefreshLayout swipe = page(store, ShopGoodsFragment.class).findViewById(R.id.swipeLayout);
        // Pulling to refresh reloads from page one and drops the appended page.
        Ui.pull(swipe);
        untilGoods(store, 10, "好味来 黄油曲奇饼干 454g 盒装");
    }

    @Test
    public void profileLicenceBehindTheCaptchaAndChat() {
        ShopDetailsActivity store = openStore(SELF_RUN);
        tap(store.findViewById(R.id.l_head));
        ShopInformationActivity profile = next(store, ShopInformationActivity.class);
        assertEquals(SELF_RUN, shown(profile, R.id.tv_name));
        // The profile repeats the self-run mark.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.im_autarky).getVisibility());

        // The permissions are granted first, so the service tap reaches its toast.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(profile.findViewById(R.id.tv_service));
        toast("在线客服暂不可用");

        tap(profile.findViewById(R.id.tv_seniority));
        ShopSeniorityActivity licence = next(profile, ShopSeniorityActivity.class);
        tap(licence.findViewById(R.id.tv_confirm));
        // An empty code is refused.
        toast("验证码不能为空");
        Taps.type(licence.getWindow().getDecorView(), R.id.ed_code, "#");
        tap(licence.findViewById(R.id.tv_confirm));
        toast("验证码错误");
        // "#" is wrong, and the captcha stays visible.
        assertEquals(View.VISIBLE, licence.findViewById(R.id.l_verification).getVisibility());
        // The expected code comes from the CodeUtils singleton and is accepted when typed in lower
        // case.
        Taps.type(licence.getWindow().getDecorView(), R.id.ed_code, CodeUtils.getInstance().getCode().toLowerCase());
        tap(licence.findViewById(R.id.tv_confirm));
        assertEquals(View.GONE, licence.findViewById(R.id.l_verification).getVisibility());
        // Success hides the captcha and shows the licence image.
        assertEquals(View.VISIBLE, licence.findViewById(R.id.im_intelligence).getVisibility());
    }

    @Test
    public void headerEvenWhenTheReplyBeatsThePagesThenServiceForGuestsAndAStoreWithout() {
        Ui.consented();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShopDetailsActivity.class).putExtra("shop_id", "3");
        ActivityController<ShopDetailsActivity> opening = Robolectric.buildActivity(ShopDetailsActivity.class, intent).create();
        Ui.settle(500); // the store's reply comes before the pager has made its pages
        // Starting only now means the header data arrived before the pages that show it existed.
        ShopDetailsActivity store = opening.start().resume().visible().get();
        until("store header", () -> "洁净家居日用馆".equals(shown(store, R.id.tv_name)));
        until("its vouchers", () -> text(store.findViewById(R.id.recyCoupon), "满88元可用") != null);
        // This store has no self-run badge.
        assertEquals(View.GONE, store.findViewById(R.id.tv_autarky).getVisibility());
        tap(store.findViewById(R.id.im_service));
        // A guest tapping service is sent to log in.
        next(store, LoginActivity.class);
        Ui.signIn("zhangsan", "123456");
        tap(store.findViewById(R.id.im_service));
        // Once signed in, this store has no service to open.
        toast("暂无客服");
    }

    @Test
    public void serviceTappedBeforeTheStoreArrivesSaysThereIsNone() {
        Ui.consented();
        Ui.signIn("zhangsan", "123456");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShopDetailsActivity.class).putExtra("shop_id", "1");
        ActivityController<ShopDetailsActivity> opening = Robolectric.buildActivity(ShopDetailsActivity.class, intent).create();
        ShopDetailsActivity store = opening.get();
        // Before the reply arrives, the header name is empty.
        assertEquals("no reply yet", "", shown(store, R.id.tv_name));
        try {
            tap(store.findViewById(R.id.im_service));
        } finally { // shown in any case: attaching runs Butter Knife's re-enable of taps for the later tests
            opening.start().resume().visible();
        }
        // The early tap still reports that there is no service.
        toast("暂无客服");
        // The header fills in once the reply arrives.
        until("store header", () -> SELF_RUN.equals(shown(store, R.id.tv_name)));
    }

    @Test
    public void storeCategoryScreenFromItsExtras() {
        Ui.consented();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShopDetailsClassifyActivity.class)
                .putExtra("store_id", "1").putExtra("stc_id", "10").putExtra("nav_title", "零食饮料");
        // The screen reads its store, category and title from these three extras.
        ShopDetailsClassifyActivity screen = Robolectric.buildActivity(ShopDetailsClassifyActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.re_coupon);
        // The count comes from the adapter data: seven goods in category 10.
        until("goods of 零食饮料", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 7);
        // The title comes from nav_title.
        assertEquals("零食饮料", shown(screen, R.id.tv_base_title));
        assertNotNull(text(list, "好味来 黄油曲奇饼干 454g 盒装"));
    }
}
