/*
 * Opens an article from the hot page of the 资讯 tab through the News helpers, or directly from an
 * intent, and checks what InformationDetailsActivity shows and opens, with ShopServer data reset
 * before each test. The body is read from the WebView's last loadDataWithBaseURL call, and
 * comments and goods come from their lists. Taps are checked through the next started activity,
 * the shown ShareDialog or the latest popup window. Writing a comment is checked against login,
 * empty input and the count update. An id the server does not know is checked for its toast, the
 * closed progress dialog and buttons that do nothing.
 */
package com.jallanex.footepurchase.information;

import static com.jallanex.footepurchase.information.News.column;
import static com.jallanex.footepurchase.information.News.list;
import static com.jallanex.footepurchase.information.News.page;
import static com.jallanex.footepurchase.information.News.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.information.InformationDetailsActivity;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.public_class.dialog.ShareDialog;
import com.jallanex.footepurchase.ui.public_class.zi_xun_comments.AllCommentsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.ShopServer;

/** An article opened from the 资讯 tab: its body, comments and count, writing a comment, all comments, share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NewsArticleTest {

    /**
     * Resets the data because the comment written in one test would otherwise raise the count of 3
     * that another test expects.
     */
    @Before
    public void reset() {
        ShopServer.resetData();
    }

    /** The first hot article (id 1), opened by a tap on its row. */
    private static InformationDetailsActivity openFirstHotArticle() {
        MainActivity main = News.openTab();
        News.tapRow(list(page(main, "0")), 0);
        InformationDetailsActivity article = News.next(main, InformationDetailsActivity.class);
        assertTrue(Ui.waitFor(() -> "2026年便利店行业发展报告：社区店迎来新机遇".contentEquals(((TextView) article.findViewById(R.id.tv_title)).getText())));
        return article;
    }

    /**
     * Text of the given TextView on the article screen.
     */
    private static String text(InformationDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void articleShowsBodyCountsCommentsAndRecommendedGoods() {
        InformationDetailsActivity article = openFirstHotArticle();
        assertEquals("行业资讯", text(article, R.id.tv_class_name));
        assertEquals("2026-12-16", text(article, R.id.tv_time));
        // Three comments before any is written. The writing test expects four afterwards.
        assertEquals("3", text(article, R.id.tv_comments));
        assertEquals("3281", text(article, R.id.tv_browse));
        String body = shadowOf((WebView) article.findViewById(R.id.tv_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.startsWith("<p>最新发布的行业报告显示，2026年社区便利店数量同比增长<strong>12%</strong>"));
        // Images in the loaded HTML carry the max-width style along with their source.
        assertTrue(body, body.contains("<img style=\"max-width:100%;height:auto\" src=\"http://api.shop.example/img/article_1_body.png\""));
        RecyclerView comments = article.findViewById(R.id.re_comment);
        // column reads only laid-out rows, here the three comments in display order, and the third
        // has an author reply.
        assertEquals(Arrays.asList("李四", "便利店老陈", "王店长"), column(comments, R.id.tv_name));
        assertEquals("作者回复:感谢关注，后续会发布更多数据。", column(comments, R.id.tv_reply).get(2));
        RecyclerView goods = article.findViewById(R.id.re_recommend);
        assertTrue(Ui.texts(goods).containsAll(Arrays.asList("清泉 天然矿泉水 550ml*24瓶", "好味来 黄油曲奇饼干 454g 盒装")));
        News.tapRow(goods, 0);
        // The first recommended goods opens a screen with goods_id 8.
        assertEquals("8", shadowOf(article).getNextStartedActivity().getStringExtra("goods_id"));

        // share: no WeChat here, the sheet opens and closes and the article stays
        tap(article.findViewById(R.id.im_foot_share));
        ShareDialog share = News.dialog(ShareDialog.class);
        assertTrue(Ui.texts(share.getWindow().getDecorView()).containsAll(Arrays.asList("微信好友", "朋友圈")));
        // Tapping tv_weixin dismisses the sheet and leaves the article open.
        tap(share.findViewById(R.id.tv_weixin));
        Ui.settle(300);
        assertFalse(share.isShowing());
        assertFalse(article.isFinishing());
        tap(article.findViewById(R.id.im_finish));
        assertTrue(article.isFinishing());
    }

    @Test
    public void writingACommentNeedsLoginRefusesEmptyTextThenShowsItAndTheCount() {
        InformationDetailsActivity article = openFirstHotArticle();
        // Signed out, the comment field starts the login screen instead of opening the popup.
        tap(article.findViewById(R.id.tv_editor));
        assertEquals(LoginActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());

        Ui.signIn("zhangsan", "123456");
        tap(article.findViewById(R.id.tv_editor));
        PopupWindow popup = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        EditText field = popup.getContentView().findViewById(R.id.ed_comment);
        // An empty and a whitespace-only comment are each refused with the toast while the popup
        // stays open. ShadowToast is reset first, so each check sees that round's toast.
        for (String empty : new String[]{"", "   "}) {
            ShadowToast.reset();
            field.setText(empty);
            tap(popup.getContentView().findViewById(R.id.tv_announce));
            assertEquals("请输入要评论的内容", ShadowToast.getTextOfLatestToast());
            assertTrue(popup.isShowing());
        }
        // The surrounding spaces are trimmed in the shown comment.
        field.setText("  写得很好，学习了  ");
        tap(popup.getContentView().findViewById(R.id.tv_announce));
        assertFalse(popup.isShowing());
        // The count reaches 4 once the post succeeds.
        assertTrue(Ui.waitFor(() -> "4".equals(text(article, R.id.tv_comments))));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        RecyclerView comments = article.findViewById(R.id.re_comment);
        // The new comment is listed first, under the signed-in user's name.
        assertEquals("张三", column(comments, R.id.tv_name).get(0));
        assertEquals("写得很好，学习了", column(comments, R.id.tv_content).get(0));

        tap(article.findViewById(R.id.tv_comment));
        AllCommentsActivity all = News.next(article, AllCommentsActivity.class);
        // The all-comments screen shows the new total, the new comment and the article's title,
        // class and time.
        assertTrue(Ui.waitFor(() -> Ui.screen(all).contains("全部评论(4)")));
        assertTrue(Ui.waitFor(() -> Ui.screen(all).contains("写得很好，学习了")));
        assertTrue(Ui.screen(all).containsAll(Arrays.asList("2026年便利店行业发展报告：社区店迎来新机遇", "行业资讯", "2026-12-16")));
    }

    @Test
    public void anArticleThatCannotLoadSaysSoAndClosesTheProgress() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), InformationDetailsActivity.class);
        // An id the server does not know, passed straight in the intent.
        intent.putExtra("activity_id", "404");
        InformationDetailsActivity article = Robolectric.buildActivity(InformationDetailsActivity.class, intent).setup().get();
        // The progress dialog is the latest dialog shown during setup.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress);
        assertTrue(Ui.waitFor(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(progress.isShowing());
        // No body is loaded into the WebView.
        assertNull(shadowOf((WebView) article.findViewById(R.id.tv_content)).getLastLoadDataWithBaseURL());
        // share and all comments need the article: with none they do nothing
        tap(article.findViewById(R.id.im_foot_share));
        // Without an article, neither share nor all comments opens anything, and the screen stays
        // open.
        tap(article.findViewById(R.id.tv_comment));
        assertNull(News.dialog(ShareDialog.class));
        assertNull(shadowOf(article).getNextStartedActivity());
        assertFalse(article.isFinishing());
    }
}
