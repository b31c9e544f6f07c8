/*
 * Exercises the search screen opened from the main screen's search field, with ShopServer data
 * reset before each test. searchScreen taps the field and builds the ShopSearchActivity it
 * started. type sets the field text and calls Goods.idleFor(700) so the suggestions can follow the
 * text. opened checks that the screen started the result list titled with the word and is itself
 * finishing. The tests cover the hot words and their icons, suggestions as the text changes, and
 * the history each way of searching leaves behind until it is deleted.
 */
package com.jallanex.footepurchase.goods;

import static com.jallanex.footepurchase.goods.Goods.click;
import static com.jallanex.footepurchase.goods.Goods.next;
import static com.jallanex.footepurchase.goods.Goods.row;
import static com.jallanex.footepurchase.goods.Goods.text;
import static com.jallanex.footepurchase.goods.Goods.toast;
import static com.jallanex.footepurchase.goods.Goods.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.RealSleep;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_search_list.GoodsSearchListActivity;
import com.jallanex.footepurchase.ui.goods_search_list.ShopSearchActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.ShopServer;

/** The search screen: hot words (坚果 is searched most), suggestions as one types, the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = RealSleep.class)
public class ShopSearchTest {

    /**
     * Resets ShopServer data before each test, so the hot words and counts start the same every
     * time.
     */
    @Before
    public void reset() {
        ShopServer.resetData();
    }

    /**
     * Settles for 100 ms after building the screen so its first data can bind before tests read
     * it.
     */
    private static ShopSearchActivity searchScreen(MainActivity main) {
        click(main.findViewById(R.id.tv_search));
        ShopSearchActivity search = next(main, ShopSearchActivity.class);
        Ui.settle(100);
        return search;
    }

    /**
     * History is read as the texts of re_classify, in display order.
     */
    private static List<String> history(ShopSearchActivity search) {
        return Ui.texts(search.findViewById(R.id.re_classify));
    }

    /** The result list the search screen opened, for that word; the search screen is closed. */
    private static void opened(ShopSearchActivity search, String word) {
        // The result list is built from the intent the search screen started.
        GoodsSearchListActivity list = next(search, GoodsSearchListActivity.class);
        assertEquals(word, text(list, R.id.tv_title));
        assertTrue(search.isFinishing());
    }

    private static void type(ShopSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.tv_search)).setText(text);
        // Each change of text is followed by a 700 ms wait before the suggestions are checked.
        Goods.idleFor(700);
    }

    @Test
    public void hotWordsAndSuggestionsFollowTheTypedText() {
        ShopSearchActivity search = searchScreen(Ui.startMain());
        RecyclerView hot = search.findViewById(R.id.re_popular);
        // Eight hot words, of which 坚果 is first and the first four are in a fixed order.
        until("hot words", () -> hot.getAdapter().getItemCount() == 8);
        assertEquals(Arrays.asList("坚果", "洗衣液", "饼干", "矿泉水"), Ui.texts(hot).subList(0, 4));
        // 饼干 shows icon_hot and 矿泉水 shows icon_up.
        assertEquals(R.mipmap.icon_hot, shadowOf(((ImageView) row(hot, "饼干").findViewById(R.id.im_pic)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_up, shadowOf(((ImageView) row(hot, "矿泉水").findViewById(R.id.im_pic)).getDrawable()).getCreatedFromResId());

        RecyclerView suggestions = search.findViewById(R.id.mSearchRecy);
        type(search, "洗衣");
        // With text in the field the button reads 搜索; with an empty field it reads 取消.
        assertEquals("搜索", text(search, R.id.tv_type));
        until("suggestions", () -> suggestions.getVisibility() == View.VISIBLE);
        Ui.settle(100);
        assertEquals(Arrays.asList("洁净宝 洗衣液", "洁净宝 婴儿洗衣液 1kg"), Ui.texts(suggestions));
        type(search, "牙");
        until("new suggestions", () -> Ui.texts(suggestions).size() == 3);
        assertEquals(Arrays.asList("净白 美白牙膏 120g*3支", "净白 软毛牙刷 4支装", "净白 儿童牙膏 60g"), Ui.texts(suggestions));
        type(search, "咖喱");
        // A word with no match hides the suggestion list. Typing 牙 again brings it back, so hiding
        // does not stick.
        until("none", () -> suggestions.getVisibility() == View.GONE);
        type(search, "牙");
        until("suggestions again", () -> suggestions.getVisibility() == View.VISIBLE);
        click(row(suggestions, "净白 儿童牙膏 60g"));
        // Choosing a suggestion searches its full goods name.
        opened(search, "净白 儿童牙膏 60g");
    }

    @Test
    public void eachWayOfSearchingKeepsTheHistoryNewestFirstWithoutRepeatsUntilDeleted() {
        MainActivity main = Ui.startMain();
        ShopSearchActivity search = searchScreen(main);
        assertEquals(Collections.emptyList(), history(search));
        assertEquals("取消", text(search, R.id.tv_type));
        EditText field = search.findViewById(R.id.tv_search);
        // Text made only of spaces is refused with the toast and opens nothing.
        field.setText("  ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        toast("请输入搜索内容");
        field.setText("洗衣液");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        opened(search, "洗衣液");

        search = searchScreen(main);
        assertEquals(Arrays.asList("洗衣液"), history(search));
        type(search, "坚果");
        click(search.findViewById(R.id.tv_type));
        opened(search, "坚果");

        search = searchScreen(main);
        // Each search puts its word first. Searching 洗衣液 again from the history moves it to the
        // front without repeating it.
        assertEquals(Arrays.asList("坚果", "洗衣液"), history(search));
        click(row(search.findViewById(R.id.re_classify), "洗衣液"));
        opened(search, "洗衣液");

        search = searchScreen(main);
        assertEquals(Arrays.asList("洗衣液", "坚果"), history(search));
        RecyclerView hot = search.findViewById(R.id.re_popular);
        until("hot words", () -> hot.getAdapter().getItemCount() > 0);
        Ui.settle(100);
        // A hot word searched by tapping also enters the history.
        click(row(hot, "饼干"));
        opened(search, "饼干");

        search = searchScreen(main);
        assertEquals(Arrays.asList("饼干", "洗衣液", "坚果"), history(search));
        // im_delete empties the history, and it stays empty when the screen is opened again.
        click(search.findViewById(R.id.im_delete));
        Ui.settle(100);
        assertEquals(Collections.emptyList(), history(search));
        click(search.findViewById(R.id.tv_type));
        assertTrue("取消 closes", search.isFinishing());
        assertEquals(Collections.emptyList(), history(searchScreen(main)));
    }
}
