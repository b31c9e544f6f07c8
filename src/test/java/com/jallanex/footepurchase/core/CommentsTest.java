/*
 * Opens an article's full comment list from the article page and checks three things: the count in
 * the heading, that the article's title shows above the comments, and that paging stops once every
 * comment is loaded. The main screen is steered to the article through RuntimeHelper's jump
 * fields. Each step waits on the app's own data rather than on a fixed time.
 */
package com.jallanex.footepurchase.core;

import static com.jallanex.footepurchase.core.RegisterTest.next;
import static com.jallanex.footepurchase.core.RegisterTest.tap;
import static com.jallanex.footepurchase.core.RegisterTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.RuntimeHelper;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.information.InformationDetailsActivity;
import com.jallanex.footepurchase.ui.public_class.zi_xun_comments.AllCommentsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ShopServer;

/** An article's 全部评论: the count in the title, the article above, 10 comments a page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CommentsTest {

    @Before
    public void reset() {
        // Restores the server's data so the counts asserted below hold whatever earlier tests
        // changed.
        ShopServer.resetData();
    }

    @Test
    public void allCommentsCountsThemAndPagesTenAtATime() {
        // With these set, starting the main screen goes on to start the article page with id 4,
        // which next builds from the recorded intent.
        RuntimeHelper.jumpType = "article";
        RuntimeHelper.paramId = "4";
        InformationDetailsActivity article = next(Ui.startMain(), InformationDetailsActivity.class);
        // The title is empty until the article loads, so it is read only after it turns non-empty.
        assertTrue(Ui.waitFor(() -> text(article, R.id.tv_title).length() > 0));
        String title = text(article, R.id.tv_title);
        tap(article, R.id.tv_comment);
        AllCommentsActivity all = next(article, AllCommentsActivity.class);
        RecyclerView list = all.findViewById(R.id.re_comment);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(Ui.waitFor(() -> adapter.getData().size() > 0));
        Ui.settle(300);
        assertEquals("全部评论(12)", text(all, R.id.tv_base_title));
        assertTrue(Ui.screen(all).contains(title));
        assertEquals("one page", 10, adapter.getData().size());
        // Scrolling to the last of the 10 rows asks for the next page: 12 comments give a first
        // page of 10 and a second page of 2.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue("the second page", Ui.waitFor(() -> adapter.getData().size() == 12));
        // After more settling the count must still be 12, so reaching the end of the second page
        // adds no third page.
        Ui.settle(300);
        assertEquals("no third page", 12, adapter.getData().size());
    }
}
