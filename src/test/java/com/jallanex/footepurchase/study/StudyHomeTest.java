/*
 * Robolectric tests of three screens: the study tab reached through StudyUi.studyTab, the category
 * screen StudyClassifyActivity, and the course search StudySearchActivity. Lists are compared as
 * the text of one view per row, read with StudyUi.rows or StudyUi.courses. Taps are checked by the
 * screen they start, either its class name or an extra such as study_id. Paged lists are asserted
 * first at one page, then again after StudyUi.scrollToEnd.
 */
package com.jallanex.footepurchase.study;

import static com.jallanex.footepurchase.study.StudyUi.courses;
import static com.jallanex.footepurchase.study.StudyUi.next;
import static com.jallanex.footepurchase.study.StudyUi.page;
import static com.jallanex.footepurchase.study.StudyUi.row;
import static com.jallanex.footepurchase.study.StudyUi.rows;
import static com.jallanex.footepurchase.study.StudyUi.started;
import static com.jallanex.footepurchase.study.StudyUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.online_learning.StudyClassifyActivity;
import com.jallanex.footepurchase.ui.online_learning.StudyDetailsActivity;
import com.jallanex.footepurchase.ui.online_learning.StudySearchActivity;
import com.jallanex.footepurchase.ui.online_learning.fragment.StudySearchFragment;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.ShopServer;

/** The 学习 tab, the category screen with its tabs, and the course search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StudyHomeTest {

    /**
     * This runs before every test, so each test starts from ShopServer.resetData() whatever
     * earlier tests did.
     */
    @Before
    public void reset() {
        ShopServer.resetData();
    }

    @Test
    public void studyTabShowsBannerCategoriesCoursesAndOpensThem() {
        Ui.signIn("zhangsan", "123456");
        MainActivity main = StudyUi.studyTab();
        View tab = page(main, "study");
        // The dot row holds one child per banner, three in all.
        assertEquals("one dot per banner", 3, ((LinearLayout) tab.findViewById(R.id.lin_list)).getChildCount());
        assertEquals(Arrays.asList("精选", "店铺经营", "商品知识", "财务税务", "平台规则"),
                rows(tab.findViewById(R.id.re_classification), R.id.tv_name));
        assertEquals(Arrays.asList("零基础开店：从选址到开业的全流程", "开店证照办理一本通", "门店选品方法论", "用数据管理库存"),
                rows(tab.findViewById(R.id.rc_recommend), R.id.tv_title));
        RecyclerView learning = tab.findViewById(R.id.rc_Learning);
        // The progress is read at the same position as the title. This relies on both rows() lists
        // following the same row order.
        int video = rows(learning, R.id.tv_title).indexOf("短视频带货入门");
        assertEquals("the user's progress", "35%", rows(learning, R.id.tv_proportion).get(video));
        Object share = tab.findViewById(R.id.shareIv).getTag(R.id.glide_custom_view_target_tag);
        // The assertion matches the requested image by the Glide target tag on shareIv.
        assertTrue("share image asked for: " + share, String.valueOf(share).contains("share_poster.png"));

        // The banner view tagged 0 is its first picture. Tapping it starts a course with study_id
        // 5.
        tap(((XBanner) tab.findViewById(R.id.banner)).findViewWithTag(0));
        assertEquals("5", shadowOf(main).getNextStartedActivity().getStringExtra("study_id"));
        tap(tab.findViewById(R.id.tv_search));
        assertEquals("StudySearchActivity", started(main));
        // Row 3 of the category list opens the category screen. Its tab 3 out of five is selected,
        // so the row index carries over to the tab index.
        tap(row(tab.findViewById(R.id.re_classification), 3));
        StudyClassifyActivity classify = next(main, StudyClassifyActivity.class);
        Ui.waitFor(() -> ((TabLayout) classify.findViewById(R.id.tabLayout)).getTabCount() == 5);
        assertEquals(3, ((TabLayout) classify.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }

    @Test
    public void signUpOnARowGoesToTheCourseTheOrderOrLogin() {
        MainActivity guest = StudyUi.studyTab();
        RecyclerView rec = page(guest, "study").findViewById(R.id.rc_recommend);
        // A free course opens directly, even for a guest.
        tap(row(rec, 0).findViewById(R.id.tv_sign_up));
        assertEquals("free: the course", "StudyDetailsActivity", started(guest));
        // For a guest, a paid course starts login first.
        tap(row(rec, 1).findViewById(R.id.tv_sign_up));
        assertEquals("paid, guest: login", "LoginActivity", started(guest));

        Ui.signIn("zhangsan", "123456");
        MainActivity main = StudyUi.studyTab();
        rec = page(main, "study").findViewById(R.id.rc_recommend);
        // Signed in, row 1 is a course this user has bought, so it opens directly.
        tap(row(rec, 1).findViewById(R.id.tv_sign_up));
        assertEquals("bought: the course", "StudyDetailsActivity", started(main));
        // Row 3 is paid but not bought, so it starts the order screen.
        tap(row(rec, 3).findViewById(R.id.tv_sign_up));
        assertEquals("paid, not bought: the order", "StudyPlacingOrderActivity", started(main));
    }

    @Test
    public void categoryTabsListCoursesBySubCategoryAndPage() {
        MainActivity main = StudyUi.studyTab();
        tap(row(page(main, "study").findViewById(R.id.re_classification), 1));
        StudyClassifyActivity classify = next(main, StudyClassifyActivity.class);
        // The course list can only be read once the tab fragments exist.
        Ui.waitFor(() -> classify.getSupportFragmentManager().getFragments().size() > 1);
        View shop = page(classify, StudySearchFragment.class);
        RecyclerView list = shop.findViewById(R.id.re_search);
        Ui.waitFor(() -> courses(list).size() == 10);
        StudyUi.scrollToEnd(list);
        // Twelve courses arrive as a page of ten and a page of two.
        assertEquals("店铺经营 has 12 courses over two pages", 12, courses(list).size());

        RecyclerView subs = shop.findViewById(R.id.re_two_classify);
        assertEquals(Arrays.asList("开店入门", "营销推广", "库存管理"), rows(subs, R.id.tv_name));
        // Choosing sub-category 1, 营销推广, replaces the list with its four courses.
        tap(row(subs, 1));
        Ui.waitFor(() -> courses(list).size() == 4);
        assertEquals(Arrays.asList("社区店朋友圈营销", "节日促销活动策划", "会员体系搭建与积分运营", "短视频带货入门"), courses(list));

        ((TabLayout) classify.findViewById(R.id.tabLayout)).getTabAt(0).select();
        Ui.settle(300);
        // The visible StudySearchFragment is looked up again after the switch to tab 0, since the
        // list for 精选 belongs to another fragment.
        RecyclerView hot = page(classify, StudySearchFragment.class).findViewById(R.id.re_search);
        Ui.waitFor(() -> !courses(hot).isEmpty());
        assertEquals("精选", Arrays.asList("零基础开店：从选址到开业的全流程", "开店证照办理一本通", "门店选品方法论",
                "用数据管理库存", "厨房用品的搭配销售", "小规模纳税人报税实操"), courses(hot));
    }

    @Test
    public void categoryScreenSearchesInPlaceAndCancels() {
        MainActivity main = StudyUi.studyTab();
        tap(row(page(main, "study").findViewById(R.id.re_classification), 0));
        StudyClassifyActivity classify = next(main, StudyClassifyActivity.class);
        EditText box = classify.findViewById(R.id.ed_search);
        // Searching with an empty box only shows a toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());

        box.setText("库存");
        // Typing into the box turns the tv_type button into 取消.
        assertEquals("取消", StudyUi.text(classify, R.id.tv_type));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = classify.findViewById(R.id.re_list);
        Ui.waitFor(() -> !courses(found).isEmpty());
        assertEquals(Arrays.asList("库存盘点与补货节奏", "临期商品处理实战", "用数据管理库存"), courses(found));
        // While results show, the sort bar is hidden.
        assertEquals(View.GONE, classify.findViewById(R.id.l_sort).getVisibility());

        // Cancelling clears the box, restores 搜索, shows the sort bar again, and hides the results'
        // container.
        tap(classify.findViewById(R.id.tv_type));
        assertEquals("", box.getText().toString());
        assertEquals("搜索", StudyUi.text(classify, R.id.tv_type));
        assertEquals(View.VISIBLE, classify.findViewById(R.id.l_sort).getVisibility());
        assertEquals(View.GONE, ((View) found.getParent()).getVisibility());
    }

    private static void search(StudySearchActivity s, String words) {
        EditText box = s.findViewById(R.id.ed_search);
        box.setText(words);
        // The IME search action is fired straight on the box, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.settle(300);
    }

    @Test
    public void courseSearchPagesAndKeepsHistoryNewestFirstWithoutRepeats() {
        MainActivity main = StudyUi.studyTab();
        tap(page(main, "study").findViewById(R.id.tv_search));
        StudySearchActivity s = next(main, StudySearchActivity.class);
        // After searching, the box is emptied and the query moves into tv_search.
        search(s, "课程");
        RecyclerView found = s.findViewById(R.id.re_list);
        Ui.waitFor(() -> courses(found).size() == 10);
        assertEquals("the box is cleared", "", ((EditText) s.findViewById(R.id.ed_search)).getText().toString());
        assertEquals("课程", StudyUi.text(s, R.id.tv_search));
        StudyUi.scrollToEnd(found);
        StudyUi.scrollToEnd(found);
        // The 22 results come as pages of 10, 10 and 2, which is why the test scrolls to the end
        // twice.
        assertEquals("all 22 courses over three pages", 22, courses(found).size());

        search(s, "记账");
        Ui.waitFor(() -> courses(found).size() < 10);
        assertEquals(Arrays.asList("小店记账入门", "收支报表看懂利润"), courses(found));
        // Repeating 课程 moves it to the front of the history without adding a second entry, giving
        // 课程 then 记账.
        search(s, "课程");
        tap(s.findViewById(R.id.tv_search));
        assertEquals(View.VISIBLE, s.findViewById(R.id.l_matching).getVisibility());
        assertEquals(Arrays.asList("课程", "记账"), rows(s.findViewById(R.id.re_matching), R.id.tv_name));

        // Tapping a history row runs that query again; row 1 is 记账.
        tap(row(s.findViewById(R.id.re_matching), 1));
        Ui.waitFor(() -> courses(found).size() < 10);
        assertEquals("记账", StudyUi.text(s, R.id.tv_search));
        // Ten new queries fill the history, which holds ten at most. Both older entries, 记账 and
        // 课程, are pushed out, leaving 课10 down to 课1.
        for (int i = 1; i <= 10; i++) {
            search(s, "课" + i);
        }
        tap(s.findViewById(R.id.tv_search));
        assertEquals("ten at most, the oldest dropped",
                Arrays.asList("课10", "课9", "课8", "课7", "课6", "课5", "课4", "课3", "课2", "课1"),
                rows(s.findViewById(R.id.re_matching), R.id.tv_name));
    }
}
