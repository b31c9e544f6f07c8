/*
 * Covers the message list behind the home's bell: the unread count text, per-row unread marks,
 * opening a message, paging, pull-to-refresh and marking all read. home signs in and waits for the
 * home's red dot, and messages opens the list and waits for rows, so every test starts from a user
 * with unread messages. refresh pulls the list and waits for a given count text, which checks what
 * the server reports after reads rather than only what the screen changed.
 */
package com.jallanex.footepurchase.shopping;

import static com.jallanex.footepurchase.shopping.Shop.list;
import static com.jallanex.footepurchase.shopping.Shop.row;
import static com.jallanex.footepurchase.shopping.Shop.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.shopping.message.MessageDetailsActivity;
import com.jallanex.footepurchase.ui.shopping.message.MyMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ShopServer;

/** The message list behind the home's bell, one message, and the unread count with its red dot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MessageTest {

    @Before
    public void reset() {
        // Resets before every test because reads and mark-all-read lower the counts the other
        // tests expect.
        ShopServer.resetData();
    }

    private static MainActivity home(String user, String password) {
        // Signs in before MainActivity starts, so the home asks for this user's unread messages.
        Ui.signIn(user, password);
        MainActivity main = Ui.startMain();
        assertTrue("red dot", Ui.waitFor(() -> main.findViewById(R.id.v_remind).getVisibility() == View.VISIBLE));
        return main;
    }

    private static MyMessageActivity messages(MainActivity main) {
        tap(main.findViewById(R.id.f_remind));
        MyMessageActivity a = Shop.open(main, MyMessageActivity.class);
        // Waits until the first page has reached the adapter.
        assertTrue(Ui.waitFor(() -> size(a) > 0));
        return a;
    }

    private static int size(MyMessageActivity a) {
        // Counts the adapter's rows, not the views on screen, so rows scrolled out of view count
        // too.
        return ((BaseQuickAdapter<?, ?>) news(a).getAdapter()).getData().size();
    }

    private static RecyclerView news(MyMessageActivity a) {
        return a.findViewById(R.id.re_news);
    }

    private static String count(MyMessageActivity a) {
        return ((TextView) a.findViewById(R.id.tv_message)).getText().toString();
    }

    /** The unread mark of a row. */
    private static int mark(MyMessageActivity a, int position) {
        // v_type is VISIBLE for an unread row and GONE for a read one; the row must be laid out to
        // have a view holder.
        return news(a).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.v_type).getVisibility();
    }

    private static void refresh(MyMessageActivity a, String count) throws Exception {
        // The list's parent is taken to be its SwipeRefreshLayout.
        Ui.pull((SwipeRefreshLayout) news(a).getParent());
        // The expected text also serves as the failure message.
        assertTrue(count, Ui.waitFor(() -> count.equals(count(a))));
    }

    @Test
    public void readingAMessageFromTheList() throws Exception {
        MyMessageActivity a = messages(home("zhangsan", "123456"));
        // The first page has 10 rows, three of them unread; row 0 is unread and row 3 read.
        assertEquals("3条未读消息", count(a));
        assertEquals(10, size(a));
        assertEquals("鲜果坊食品专营店", row(news(a), 0).get(0));
        assertTrue(row(news(a), 0).contains("每日坚果买1赠1，活动进行中，欢迎进货。"));
        assertEquals(View.VISIBLE, mark(a, 0));
        assertEquals("read", View.GONE, mark(a, 3));
        tap(news(a).findViewHolderForAdapterPosition(0).itemView);
        // The tapped row's mark clears before the details screen has been checked.
        assertEquals(View.GONE, mark(a, 0));
        MessageDetailsActivity d = Shop.open(a, MessageDetailsActivity.class);
        assertTrue(Ui.waitFor(() -> Ui.screen(d).contains("鲜果坊食品专营店")));
        assertTrue(Ui.screen(d).contains("消息详情"));
        // The body reaches the WebView as HTML through loadDataWithBaseURL, with its markup kept.
        assertTrue(shadowOf((WebView) d.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data
                .contains("<p>每日坚果<b>买1赠1</b>，活动进行中，欢迎进货。</p>"));
        // Scrolling to the end loads the second page for 12 rows; the refresh then reports two
        // unread, one fewer after row 0 was read.
        Shop.toEnd(news(a));
        assertTrue("second page", Ui.waitFor(() -> size(a) == 12));
        refresh(a, "2条未读消息");
    }

    @Test
    public void markAllReadClearsTheCountAndTheHomeDot() throws Exception {
        MainActivity main = home("zhangsan", "123456");
        MyMessageActivity a = messages(main);
        tap(a.findViewById(R.id.l_eliminate));
        assertTrue(Ui.waitFor(() -> "0条未读消息".equals(count(a))));
        for (int i = 0; i < 3; i++) assertEquals(View.GONE, mark(a, i));
        // Marking all read also hides the home's red dot, while the home is still behind this
        // screen.
        assertEquals(View.GONE, main.findViewById(R.id.v_remind).getVisibility());
        // A refresh shows the server also counts zero, not only the screen.
        refresh(a, "0条未读消息");
        tap(a.findViewById(R.id.im_close));
        assertTrue(a.isFinishing());
    }

    @Test
    public void unreadIsCountedPerUserAndOncePerMessage() throws Exception {
        // The first user marks everything read, which must not touch the second user's count.
        MyMessageActivity first = messages(home("zhangsan", "123456"));
        tap(first.findViewById(R.id.l_eliminate));
        assertTrue(Ui.waitFor(() -> "0条未读消息".equals(count(first))));

        // lisi's messages are his own: still two unread
        MyMessageActivity a = messages(home("lisi", "654321"));
        assertEquals("2条未读消息", count(a));
        // Rows are ordered by the server, not grouped by sender.
        assertEquals(list("平台消息", "洁净家居日用馆", "平台消息"), list(row(news(a), 0).get(0),
                row(news(a), 1).get(0), row(news(a), 2).get(0)));
        // Opening the same row twice lowers the count once: two unread become one, not zero.
        for (int time = 0; time < 2; time++) {
            tap(news(a).findViewHolderForAdapterPosition(1).itemView);
            MessageDetailsActivity d = Shop.open(a, MessageDetailsActivity.class);
            assertTrue(Ui.waitFor(() -> Ui.screen(d).contains("洁净家居日用馆")));
        }
        refresh(a, "1条未读消息");
    }
}
