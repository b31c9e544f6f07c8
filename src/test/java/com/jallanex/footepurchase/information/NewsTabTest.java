/*
 * Checks the news tab of the main screen against the stub server, reset before each test. The tab
 * titles come from the categories with 热门 first, and page "0" carries a three-slide banner over
 * the hot articles. The classify menu selects a pager page. A category page pages by load more and
 * resets on refresh. Pages the pager destroys are rebuilt without a doubled banner. Banner slides
 * and rows open article details. The hot page reloads when the tab is shown again. The helpers
 * read tab titles and the banner's dot count from the views, and pages are found by position
 * strings "0" to "5".
 */
package com.jallanex.footepurchase.information;

import static com.jallanex.footepurchase.information.News.column;
import static com.jallanex.footepurchase.information.News.data;
import static com.jallanex.footepurchase.information.News.list;
import static com.jallanex.footepurchase.information.News.page;
import static com.jallanex.footepurchase.information.News.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.information.InformationDetailsActivity;
import com.jallanex.footepurchase.ui.information.dialog.ClassifyDialog;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ShopServer;

/** The 资讯 tab: categories as tabs, the category menu, the hot page with its banner, paging and re-showing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NewsTabTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    private static List<String> tabs(MainActivity main) {
        // String.valueOf turns a tab without text into "null" rather than throwing, so a missing
        // title shows up as a failed comparison.
        TabLayout tabLayout = main.findViewById(R.id.tabLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            out.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return out;
    }

    private static int dots(MainActivity main) {
        // Only the hot page has a visible banner, so calling this for another page fails at the
        // assertion.
        View hot = page(main, "0").getView();
        assertEquals(View.VISIBLE, hot.findViewById(R.id.r_banner).getVisibility());
        // Each child of lin_list is counted as one banner dot; the tests expect 3 once the banner
        // has loaded.
        return ((ViewGroup) hot.findViewById(R.id.lin_list)).getChildCount();
    }

    @Test
    public void tabShowsHotFirstThenCategoriesWithBannerAndHotArticles() {
        MainActivity main = News.openTab();
        // Six tabs: 热门 followed by the five categories in server order.
        assertEquals(Arrays.asList("热门", "行业资讯", "经营之道", "新品推荐", "政策解读", "平台公告"), tabs(main));
        assertTrue(Ui.waitFor(() -> dots(main) == 3));
        RecyclerView hot = list(page(main, "0"));
        // the hot articles only, newest first, under the 热门资讯 header
        assertEquals(Arrays.asList("2026年便利店行业发展报告：社区店迎来新机遇", "新品速递：山野果园每日坚果礼盒装上架",
                "新手开店第一课：选址时要看的五个指标", "食品经营许可证办理流程与所需材料", "会员积分怎么设计，才能让老顾客常回来",
                "冬季消费观察：热饮与坚果礼盒销量大涨"), column(hot, R.id.tv_title));
        // The category column shows that the hot list mixes articles from several categories.
        assertEquals(Arrays.asList("行业资讯", "新品推荐", "经营之道", "政策解读", "经营之道", "行业资讯"), column(hot, R.id.tv_class_name));
        // The first hot article has 3 comments in the reset data; the re-show test expects 4 after
        // adding one.
        assertEquals("3", column(hot, R.id.tv_comments).get(0));
        assertTrue(Ui.texts(page(main, "0").getView()).contains("热门资讯"));
        // the next page (行业资讯) has no banner and only its own articles
        RecyclerView trade = list(page(main, "1"));
        assertEquals(View.GONE, page(main, "1").getView().findViewById(R.id.r_banner).getVisibility());
        assertEquals(Arrays.asList("行业资讯", "行业资讯", "行业资讯"), column(trade, R.id.tv_class_name));
    }

    @Test
    public void menuListsCategoriesAndPickSelectsThatTab() {
        // The main screen is started directly instead of through News.openTab, so the menu can be
        // tapped before the categories have loaded.
        MainActivity main = Ui.startMain();
        main.findViewById(R.id.l_information).performClick();
        // the menu opened (and closed) before the categories have come
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Opening and dismissing the menu while no category has come must leave the tab able to
        // load its six tabs afterwards.
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.im_menu).performClick();
        News.dialog(ClassifyDialog.class).dismiss();
        assertTrue(Ui.waitFor(() -> tabs(main).size() == 6));
        tap(main.findViewById(R.id.im_menu));
        ClassifyDialog menu = News.dialog(ClassifyDialog.class);
        assertEquals(Arrays.asList("全部分类", "热门", "行业资讯", "经营之道", "新品推荐", "政策解读", "平台公告"),
                Ui.texts(menu.getWindow().getDecorView()));
        News.tapRow(menu.findViewById(R.id.re_classify), 2);
        ViewPager pager = main.findViewById(R.id.information_pager);
        // A pick moves the pager to the same position and closes the dialog.
        assertEquals(2, pager.getCurrentItem());
        assertFalse(menu.isShowing());
        TabLayout tabLayout = main.findViewById(R.id.tabLayout);
        assertEquals("经营之道", tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText());
        // Page "2" may not exist until the pager builds it, so the null check comes before reading
        // its list.
        assertTrue(Ui.waitFor(() -> page(main, "2") != null && data(list(page(main, "2"))).size() == 10));
        // Row 9, the last of the first page, still belongs to 经营之道, so the page holds only its own
        // category.
        assertEquals("经营之道", column(list(page(main, "2")), R.id.tv_class_name).get(9));
    }

    /** Picks the category in the 分类 menu. */
    private static void pick(MainActivity main, int category) {
        tap(main.findViewById(R.id.im_menu));
        News.tapRow(News.dialog(ClassifyDialog.class).findViewById(R.id.re_classify), category);
    }

    @Test
    public void categoryPagePagesRefreshesAndKeepsItsStateWhenRebuilt() {
        MainActivity main = News.openTab();
        assertTrue(Ui.waitFor(() -> dots(main) == 3));
        pick(main, 2);
        assertTrue(Ui.waitFor(() -> data(list(page(main, "2"))).size() == 10));
        SmartRefreshLayout pull = page(main, "2").getView().findViewById(R.id.smartrefresh);
        // The category has 13 articles: 10 on the first page and 3 on the second.
        pull.autoLoadMore();
        assertTrue(Ui.waitFor(() -> data(list(page(main, "2"))).size() == 13));
        assertEquals("社区团购与门店经营如何兼顾", column(list(page(main, "2")), R.id.tv_title).get(12));
        pull.autoLoadMore();
        // A further load more finds nothing, so the footer reports no more data and the count
        // stays 13.
        assertTrue(Ui.waitFor(() -> Ui.texts(pull).contains("没有更多数据了")));
        assertEquals(13, data(list(page(main, "2"))).size());
        // Refresh reloads page 1 (10 rows) and clears the no-more state, which the load more below
        // relies on.
        pull.autoRefresh();
        assertTrue(Ui.waitFor(() -> data(list(page(main, "2"))).size() == 10));
        assertFalse(Ui.texts(pull).contains("没有更多数据了"));
        // pages far off are rebuilt by the pager: the list starts again at page 1, the banner comes back once
        pull.autoLoadMore();
        assertTrue(Ui.waitFor(() -> data(list(page(main, "2"))).size() == 13));
        // Position 5 is far enough from 0 that the pager destroys page "0", hence null.
        pick(main, 5);
        assertNull(page(main, "0"));
        pick(main, 0);
        // The rebuilt hot page shows 6 articles again and still 3 dots, so the banner is not added
        // twice.
        assertTrue(Ui.waitFor(() -> page(main, "0") != null && data(list(page(main, "0"))).size() == 6));
        assertEquals(3, dots(main));
        pick(main, 2);
        assertTrue(Ui.waitFor(() -> page(main, "2") != null && data(list(page(main, "2"))).size() == 10));
        // The rebuilt page 2 starts over at page 1 with 10 rows and its first article at the top,
        // not the 13 loaded earlier.
        assertEquals("新手开店第一课：选址时要看的五个指标", column(list(page(main, "2")), R.id.tv_title).get(0));
    }

    @Test
    public void bannerAndRowsOpenTheirArticles() {
        MainActivity main = News.openTab();
        assertTrue(Ui.waitFor(() -> dots(main) == 3));
        // The banner's first child holds the slide views; each slide's tag is its index, and tag 0
        // is the first slide.
        ViewGroup pages = (ViewGroup) ((ViewGroup) page(main, "0").getView().findViewById(R.id.banner)).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Integer.valueOf(0).equals is used so that children with a null tag are skipped
            // instead of throwing.
            if (Integer.valueOf(0).equals(pages.getChildAt(i).getTag())) {
                tap(pages.getChildAt(i));
            }
        }
        InformationDetailsActivity ad = News.next(main, InformationDetailsActivity.class);
        assertTrue(Ui.waitFor(() -> Ui.screen(ad).contains("新手开店第一课：选址时要看的五个指标")));
        // Row 1 of the hot list is the second hot article.
        News.tapRow(list(page(main, "0")), 1);
        InformationDetailsActivity row = News.next(main, InformationDetailsActivity.class);
        assertTrue(Ui.waitFor(() -> Ui.screen(row).contains("新品速递：山野果园每日坚果礼盒装上架")));
    }

    @Test
    public void reshowingTheTabReloadsTheHotPage() {
        MainActivity main = News.openTab();
        // someone comments on the first hot article meanwhile
        Ui.signIn("lisi", "654321");
        Ui.call((http, back) -> http.putArticleCommentAdd(0, "1", "不错", back));
        // Switching to the shop tab and back must reload the hot page rather than keep the old
        // counts.
        tap(main.findViewById(R.id.l_shop));
        tap(main.findViewById(R.id.l_information));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.information_pager)).getCurrentItem());
        // 4 is the reset data's 3 plus the comment just added; page "0" may be null while the
        // pager rebuilds it.
        assertTrue(Ui.waitFor(() -> page(main, "0") != null && "4".equals(column(list(page(main, "0")), R.id.tv_comments).get(0))));
        assertEquals(3, dots(main));
    }
}
