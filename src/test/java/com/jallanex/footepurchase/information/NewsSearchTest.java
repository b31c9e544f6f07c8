/*
 * Drives the news search screen against the stub server, whose data is reset before each test. The
 * screen is opened from the search icon on the news tab. It is searched by typed words with the
 * keyboard's search key and narrowed by a category picked in the classify dialog. The first test
 * covers paging from 10 to 15 rows, opening a result and an empty result. The second covers the
 * stored search words: newest first, no repeats, ten at most, and searched again when tapped.
 */
package com.jallanex.footepurchase.information;

import static com.jallanex.footepurchase.information.News.column;
import static com.jallanex.footepurchase.information.News.data;
import static com.jallanex.footepurchase.information.News.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.information.InformationDetailsActivity;
import com.jallanex.footepurchase.ui.information.InformationSearchActivity;
import com.jallanex.footepurchase.ui.information.dialog.ClassifyDialog;
import com.jallanex.footepurchase.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.ShopServer;

/** 资讯搜索 from the 资讯 tab: by text and category, paging, opening a result, the search history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NewsSearchTest {

    @Before
    public void reset() {
        // Each test starts from the same server data, so row counts such as 10 and 15 hold in
        // either test order.
        ShopServer.resetData();
    }

    /**
     * The search activity is the one started from the main screen by the tap, not one built
     * directly.
     */
    private static InformationSearchActivity openSearch() {
        MainActivity main = News.openTab();
        tap(main.findViewById(R.id.im_search));
        return News.next(main, InformationSearchActivity.class);
    }

    /**
     * The list is looked up again on each call, so waitFor lambdas see the current adapter data.
     */
    private static RecyclerView results(InformationSearchActivity s) {
        return s.findViewById(R.id.re_list);
    }

    /** Types the words and presses the keyboard's search key; waits for the first page of results. */
    private static void search(InformationSearchActivity s, String words) {
        EditText field = s.findViewById(R.id.tv_search);
        field.setText(words);
        // The search runs from the keyboard action, so the test fires IME_ACTION_SEARCH on the
        // field instead of clicking a button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.settle(300);
    }

    /**
     * The category number is the row in the dialog's list: 0 is 热门 and 4 is 政策解读, as the calls
     * below mark.
     */
    private static void pick(InformationSearchActivity s, int category) {
        tap(s.findViewById(R.id.im_menu));
        News.tapRow(News.dialog(ClassifyDialog.class).findViewById(R.id.re_classify), category);
        Ui.settle(300);
    }

    private static List<String> history(InformationSearchActivity s) {
        // Tapping the content field brings back the matching panel, whose rows are the stored
        // words in display order.
        tap(s.findViewById(R.id.ed_content));
        return Ui.texts(s.findViewById(R.id.re_matching));
    }

    @Test
    public void searchByTextAndCategoryPagesAndOpensAnArticle() {
        InformationSearchActivity s = openSearch();
        assertEquals(View.VISIBLE, s.findViewById(R.id.l_matching).getVisibility());
        // No word is stored yet, so the history list starts empty.
        assertEquals(Collections.emptyList(), Ui.texts(s.findViewById(R.id.re_matching)));
        search(s, "经营");
        assertEquals(View.VISIBLE, s.findViewById(R.id.l_list).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.l_matching).getVisibility());
        // The searched words are echoed into ed_content once results show.
        assertEquals("经营", Ui.texts(s.findViewById(R.id.ed_content)).get(0));
        // "经营" matches 15 articles: a first page of 10, then one more page of 5 when the list is
        // scrolled to its end.
        assertTrue(Ui.waitFor(() -> data(results(s)).size() == 10));
        assertEquals("新手开店第一课：选址时要看的五个指标", column(results(s), R.id.tv_title).get(0));
        // scrolling to the end loads the last 5
        results(s).scrollToPosition(results(s).getAdapter().getItemCount() - 1);
        assertTrue(Ui.waitFor(() -> data(results(s)).size() == 15));

        // The category filter applies on top of the words, leaving the one policy article that
        // also matches "经营".
        pick(s, 4);  // 政策解读
        assertTrue(Ui.waitFor(() -> data(results(s)).size() == 1));
        assertEquals(Arrays.asList("食品经营许可证办理流程与所需材料"), column(results(s), R.id.tv_title));
        // Category 0 keeps only the hot articles that match the words, three here, not every
        // category.
        pick(s, 0);  // 热门
        assertTrue(Ui.waitFor(() -> column(results(s), R.id.tv_title).equals(Arrays.asList(
                "新手开店第一课：选址时要看的五个指标", "食品经营许可证办理流程与所需材料", "会员积分怎么设计，才能让老顾客常回来"))));
        News.tapRow(results(s), 2);
        InformationDetailsActivity article = News.next(s, InformationDetailsActivity.class);
        assertTrue(Ui.waitFor(() -> Ui.screen(article).contains("会员积分怎么设计，才能让老顾客常回来")));

        // a word found nowhere clears the list
        tap(s.findViewById(R.id.ed_content));
        search(s, "火锅");
        // A search with no match empties the list instead of leaving the earlier rows.
        assertTrue(Ui.waitFor(() -> data(results(s)).isEmpty()));
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAtMostTenAndSearchesAgain() {
        InformationSearchActivity s = openSearch();
        // Input of only spaces counts as empty: a toast, the panel stays, and nothing is stored,
        // since the history below has no blank entry.
        search(s, "   ");
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, s.findViewById(R.id.l_matching).getVisibility());
        // Searching 坚果 twice leaves one entry, moved to the front by the second search.
        for (String w : new String[]{"坚果", "小店", "坚果"}) {
            search(s, w);
            tap(s.findViewById(R.id.ed_content));
        }
        assertEquals(Arrays.asList("坚果", "小店"), history(s));
        // Nine more words make eleven distinct searches; only ten are kept, so 小店, the oldest,
        // drops out.
        for (int i = 1; i <= 9; i++) {
            search(s, "词" + i);
            tap(s.findViewById(R.id.ed_content));
        }
        assertEquals(Arrays.asList("词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2", "词1", "坚果"), history(s));
        // searching a stored word again moves it to the front and loses none
        search(s, "词3");
        assertEquals(Arrays.asList("词3", "词9", "词8", "词7", "词6", "词5", "词4", "词2", "词1", "坚果"), history(s));
        // a tap on a stored word searches it
        News.tapRow(s.findViewById(R.id.re_matching), 9);
        assertEquals("坚果", Ui.texts(s.findViewById(R.id.ed_content)).get(0));
        assertTrue(Ui.waitFor(() -> column(results(s), R.id.tv_title).equals(Arrays.asList(
                "新品速递：山野果园每日坚果礼盒装上架", "冬季消费观察：热饮与坚果礼盒销量大涨"))));
        assertEquals("坚果", history(s).get(0));
    }
}
