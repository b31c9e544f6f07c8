/*
 * Robolectric tests of the course detail screen. Each test reaches a StudyDetailsActivity in one
 * of two ways: by tapping the first recommended row of the study tab (firstCourse), or by building
 * the screen from an intent that carries a study_id (course). Both routes pass through shown(),
 * which requires the comment tab's course name to be filled before anything else is read. Several
 * tests first act as a guest and assert that LoginActivity is started, then call Ui.signIn and
 * open the course again. The collect and like test depends on counts persisting across screens
 * opened one after another.
 */
package com.jallanex.footepurchase.study;

import static com.jallanex.footepurchase.study.StudyUi.next;
import static com.jallanex.footepurchase.study.StudyUi.page;
import static com.jallanex.footepurchase.study.StudyUi.row;
import static com.jallanex.footepurchase.study.StudyUi.rows;
import static com.jallanex.footepurchase.study.StudyUi.started;
import static com.jallanex.footepurchase.study.StudyUi.tap;
import static com.jallanex.footepurchase.study.StudyUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.online_learning.StudyDetailsActivity;
import com.jallanex.footepurchase.ui.online_learning.fragment.IntroduceFragment;
import com.jallanex.footepurchase.ui.online_learning.fragment.StudyCommentFragment;
import com.jallanex.footepurchase.ui.public_class.study_comments.StudyCommentsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import stubserver.ShopServer;

/** A course: its tabs, the guest preview, collect and like, comments, share and sign-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StudyCourseTest {

    /**
     * This runs before every test. Tests in this class collect, like and comment, and later
     * assertions expect exact counts such as 87 collected, so each test needs a fresh start.
     */
    @Before
    public void reset() {
        ShopServer.resetData();
    }

    /** The course as a person opens it from the first recommended row of the 学习 tab (course 1, free). */
    private static StudyDetailsActivity firstCourse() {
        MainActivity main = StudyUi.studyTab();
        tap(row(page(main, "study").findViewById(R.id.rc_recommend), 0));
        // StudyUi.next returns the started screen itself, and shown() then checks that it has
        // loaded.
        return shown(next(main, StudyDetailsActivity.class));
    }

    private static StudyDetailsActivity course(String id) {
        // This skips the study tab and hands the course id straight to the screen. setup() drives
        // it through create, start and resume.
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), StudyDetailsActivity.class).putExtra("study_id", id);
        return shown(Robolectric.buildActivity(StudyDetailsActivity.class, i).setup().get());
    }

    private static StudyDetailsActivity shown(StudyDetailsActivity d) {
        // The course name appearing on the comment tab serves as the sign that the course details
        // have arrived. Counts, icons and tabs are read only after this.
        assertTrue("course shown", Ui.waitFor(() -> text(page(d, StudyCommentFragment.class), R.id.tv_name).length() > 0));
        return d;
    }

    private static String counts(View tab) {
        // The three counts are, in order, collected, viewed and liked, joined with slashes; for
        // example "87/5621/143".
        return text(tab, R.id.tv_collection_c) + "/" + text(tab, R.id.tv_customer_management) + "/" + text(tab, R.id.tv_good);
    }

    @Test
    public void courseShowsItsTabsAllCommentsAndShares() {
        StudyDetailsActivity d = firstCourse();
        assertEquals("零基础开店：从选址到开业的全流程", text(d, R.id.im_close));
        // The cover image is the first child of the player's first child. Its Glide target tag
        // names the picture that was requested.
        View cover = ((ViewGroup) ((ViewGroup) d.findViewById(R.id.detail_player)).getChildAt(0)).getChildAt(0);
        assertTrue("cover on the player", String.valueOf(cover.getTag(R.id.glide_custom_view_target_tag)).contains("course_1.png"));
        View intro = page(d, IntroduceFragment.class);
        View comments = page(d, StudyCommentFragment.class);
        // Both tabs repeat the same course header, so a change to one must show on the other.
        for (View tab : new View[]{intro, comments}) {
            assertEquals("零基础开店：从选址到开业的全流程", text(tab, R.id.tv_name));
            assertEquals("免费", text(tab, R.id.tv_cost));
            assertEquals("collected/viewed/liked", "87/5621/143", counts(tab));
        }
        assertEquals(2, ((RecyclerView) intro.findViewById(R.id.re_recommend)).getAdapter().getItemCount());
        // tv_view_more toggles between 收起 and 点击查看更多 on each tap.
        tap(intro.findViewById(R.id.tv_view_more));
        assertEquals("收起", text(intro, R.id.tv_view_more));
        tap(intro.findViewById(R.id.tv_view_more));
        assertEquals("点击查看更多", text(intro, R.id.tv_view_more));
        tap(intro.findViewById(R.id.tv_more));
        // Tapping tv_more lets the web content take its full height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, intro.findViewById(R.id.web_content).getLayoutParams().height);

        RecyclerView list = comments.findViewById(R.id.re_comment);
        // The comment tab lists only five comments, out of the twelve shown by the full list
        // below.
        assertEquals("the five newest", Arrays.asList("开业活动那部分可以再展开讲讲。", "画面清晰，讲解到位。", "推荐给准备开店的朋友了。",
                "有些内容和我们当地政策不太一样。", "第二遍看又有新收获。"), rows(list, R.id.tv_content));
        tap(comments.findViewById(R.id.tv_comment));
        StudyCommentsActivity all = next(d, StudyCommentsActivity.class);
        RecyclerView allList = all.findViewById(R.id.re_comment);
        // The result of this wait is not asserted. It only gives the first page time to load
        // before the list is scrolled.
        Ui.waitFor(() -> allList.getAdapter().getItemCount() >= 10);
        assertEquals("全部评论(12)", ((TextView) all.findViewById(R.id.tv_base_title)).getText().toString());
        // Scrolling to the last item loads the remaining comments, bringing the count to at least
        // 12, which matches 全部评论(12).
        allList.scrollToPosition(allList.getAdapter().getItemCount() - 1);
        assertTrue("all twelve", Ui.waitFor(() -> allList.getAdapter().getItemCount() >= 12));

        tap(d.findViewById(R.id.tv_share));
        Dialog share = StudyUi.dialog();
        assertEquals(Arrays.asList("分享到", "微信好友", "朋友圈", "取消"), Ui.texts(share.getWindow().getDecorView()));
        // Choosing 微信好友 closes the dialog. As the assertion message notes, without WeChat the
        // course screen stays open.
        tap(share.findViewById(R.id.tv_weixin));
        Ui.settle(500);
        assertFalse(share.isShowing());
        assertFalse("no WeChat: the course stays", d.isFinishing());
    }

    @Test
    public void guestPreviewStopsAtTheCourseLimitUntilLogin() {
        StudyDetailsActivity d = firstCourse();
        View overlay = d.findViewById(R.id.v_is_buy);
        // idleFor advances the main looper's clock and runs the tasks that come due. At 170 s the
        // preview is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(170));
        assertEquals("still playing", View.GONE, overlay.getVisibility());
        // Another 15 s brings the total to 185 s, past the 180 s limit named in the assertion, and
        // the overlay appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("180 s preview over", View.VISIBLE, overlay.getVisibility());
        assertTrue(Ui.screen(d).contains("试看已结束，登录后继续观看"));

        // Tapping the overlay starts the login screen on top of the course.
        tap(overlay);
        LoginActivity login = next(d, LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_name)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.ed_pass)).setText("123456");
        tap(login.findViewById(R.id.tv_login));
        assertTrue(Ui.waitFor(login::isFinishing));
        // After login the overlay is hidden again. A further 30 s, for 215 s in total, still does
        // not bring it back.
        assertEquals("playing again", View.GONE, overlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("no limit once logged in", View.GONE, overlay.getVisibility());
    }

    @Test
    public void collectAndLikeToggleAndSurviveReopening() {
        StudyDetailsActivity guest = course("1");
        tap(guest.findViewById(R.id.tv_collections));
        // As a guest, both collect and like start LoginActivity instead of changing any count.
        assertEquals("LoginActivity", started(guest));
        tap(guest.findViewById(R.id.tv_follow));
        assertEquals("LoginActivity", started(guest));

        Ui.signIn("zhangsan", "123456");
        StudyDetailsActivity d = course("1");
        View intro = page(d, IntroduceFragment.class);
        // This user has already liked course 1, so the like icon starts in its selected state and
        // a tap un-likes it.
        assertEquals("already liked by this user", R.mipmap.icon_favorites_select, topIcon(d, R.id.tv_follow));
        assertEquals(R.mipmap.icon_collection, topIcon(d, R.id.tv_collections));
        tap(d.findViewById(R.id.tv_collections));
        // Collecting raises the count from 87 to 88, and the toast confirms it.
        Ui.waitFor(() -> "88".equals(text(intro, R.id.tv_collection_c)));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        tap(d.findViewById(R.id.tv_follow));
        // Un-liking lowers the count from 143 to 142.
        Ui.waitFor(() -> "142".equals(text(intro, R.id.tv_good)));
        // The viewed count rises by one each time course 1 is opened in this test: 5622 on the
        // second opening (the guest's was the first), 5623 and 5624 on the two after.
        assertEquals("88/5622/142", counts(page(d, StudyCommentFragment.class)));

        // A fresh screen must show the collect and the un-like persisting, with the icons swapped
        // to match.
        StudyDetailsActivity again = course("1");
        assertEquals("88/5623/142", counts(page(again, IntroduceFragment.class)));
        assertEquals(R.mipmap.icon_collection_select, topIcon(again, R.id.tv_collections));
        assertEquals(R.mipmap.icon_favorites, topIcon(again, R.id.tv_follow));
        // Tapping collect again un-collects, taking the count from 88 back to 87.
        tap(again.findViewById(R.id.tv_collections));
        Ui.waitFor(() -> "87".equals(text(page(again, IntroduceFragment.class), R.id.tv_collection_c)));
        assertEquals("87/5624/142", counts(page(course("1"), IntroduceFragment.class)));
    }

    private static int topIcon(StudyDetailsActivity d, int id) {
        // Index 1 of getCompoundDrawables() is the top drawable. The Robolectric shadow reports
        // the resource it was created from.
        return shadowOf(((TextView) d.findViewById(id)).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void commentNeedsStarsAndTextThenShowsFirst() {
        StudyDetailsActivity guest = course("1");
        // For a guest, sign-up on course 1 starts LoginActivity.
        tap(guest.findViewById(R.id.tv_sign_up));
        assertEquals("LoginActivity", started(guest));

        Ui.signIn("zhangsan", "123456");
        StudyDetailsActivity d = course("1");
        // Signed in, sign-up on this free course opens the comment dialog instead.
        tap(d.findViewById(R.id.tv_sign_up));
        Dialog dialog = StudyUi.dialog();
        Ui.settle(100);
        // Posting without stars is refused with 请选择评分.
        tap(dialog.findViewById(R.id.tv_announce));
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        // Child 3 is the fourth star, which matches the four selected stars asserted on the new
        // row below.
        tap(((ViewGroup) dialog.findViewById(R.id.ra_total)).getChildAt(3));
        ((EditText) dialog.findViewById(R.id.ed_comment)).setText("   ");
        tap(dialog.findViewById(R.id.tv_announce));
        assertEquals("请输入要评论的内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.ed_comment)).setText(" 学完就去选址了 ");
        tap(dialog.findViewById(R.id.tv_announce));
        assertFalse(dialog.isShowing());
        RecyclerView list = page(d, StudyCommentFragment.class).findViewById(R.id.re_comment);
        assertTrue(Ui.waitFor(() -> rows(list, R.id.tv_content).contains("学完就去选址了")));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The new comment is placed first in the list, and it keeps its four stars.
        View first = row(list, 0);
        assertEquals("学完就去选址了", text(first, R.id.tv_content));
        assertEquals(4, ((com.jallanex.footepurchase.view.XLHRatingBar) first.findViewById(R.id.ra_total)).getCountSelected());
    }

    @Test
    public void signUpForAPaidCourseOpensTheOrder() {
        Ui.signIn("zhangsan", "123456");
        StudyDetailsActivity d = course("19");
        // Course 19 costs ¥ 199.00.
        assertEquals("¥ 199.00", text(page(d, IntroduceFragment.class), R.id.tv_cost));
        tap(d.findViewById(R.id.tv_sign_up));
        Intent order = shadowOf(d).getNextStartedActivity();
        // The regex strips everything up to the last dot. This leaves the simple class name
        // whether the short name is package-relative or fully qualified.
        assertEquals("StudyPlacingOrderActivity", order.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("19", order.getStringExtra("study_id"));
    }
}
