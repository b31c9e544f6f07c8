package com.jallanex.footepurchase.goods;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.goods_details.dialog.AddGoodsDialog;
import com.jallanex.footepurchase.ui.goods_search_list.GoodsSearchListActivity;
import com.jallanex.footepurchase.ui.goods_search_list.ShopSearchActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The goods and search screens as a person reaches and taps them. */
final class Goods {
    private Goods() {
    }

    /** The next activity the screen started, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertTrue(intent.toString(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class name of the next started activity (null for none). */
    static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** A tap; the goods page lets one tap through per 500 ms. */
    static void tap(View v) {
        Ui.settle(520);
        assertTrue(v.performClick());
        Ui.settle(60);
    }

    /** A tap on a screen without the 500 ms guard (Butter Knife's own guard needs the looper idled). */
    static void click(View v) {
        assertTrue(v.performClick());
        Ui.settle(60);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The shown TextView below root whose text is exactly text (icon padding aside), or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the shown text (a chip, a row, a dialog button). */
    static void tapText(View root, String text) {
        TextView v = find(root, text);
        assertNotNull("shown: " + text + " in " + Ui.texts(root), v);
        View clickable = v;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
        click(clickable);
    }

    /** The list row (direct child of a RecyclerView) that shows the text. */
    static View row(View root, String text) {
        View v = find(root, text);
        assertNotNull("row: " + text + " in " + Ui.texts(root), v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", d);
        assertTrue("dialog showing", d.isShowing());
        return d.getWindow().getDecorView();
    }

    static void toast(String text) {
        if (!Ui.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()))) {
            throw new AssertionError("toast " + text + ", shown: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void until(String what, BooleanSupplier cond) {
        if (!Ui.waitFor(cond)) throw new AssertionError("waited for " + what);
    }

    /** Lets the main looper's clock run on (delayed messages, e.g. the 700 ms suggestion delay). */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Main screen, 搜索 on the shop tab, the typed word, the keyboard's search action: the result list. */
    static GoodsSearchListActivity search(MainActivity main, String word) {
        click(main.findViewById(R.id.tv_search));
        ShopSearchActivity search = next(main, ShopSearchActivity.class);
        EditText field = search.findViewById(R.id.tv_search);
        field.setText(word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodsSearchListActivity list = next(search, GoodsSearchListActivity.class);
        until("results for " + word, () -> ((RecyclerView) list.findViewById(R.id.re_goods)).getChildCount() > 0);
        return list;
    }

    /** From the start: search the word, tap the result row that shows the goods name. */
    static GoodsDetailsActivity open(String word, String goodsName) {
        return open(Ui.startMain(), word, goodsName);
    }

    static GoodsDetailsActivity open(MainActivity main, String word, String goodsName) {
        GoodsSearchListActivity list = search(main, word);
        click(row(list.findViewById(R.id.re_goods), goodsName));
        GoodsDetailsActivity goods = next(list, GoodsDetailsActivity.class);
        until("goods page of " + goodsName, () -> goodsName.equals(text(goods, R.id.tv_title).trim()));
        return goods;
    }

    /** Taps the goods page's button until its spec sheet opens (a member's page loads the specs after the goods). */
    static void sheet(GoodsDetailsActivity goods, int id) {
        until("the spec sheet", () -> {
            tap(goods, id);
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AddGoodsDialog && d.isShowing();
        });
    }

    /** A pull to refresh (its animation does not run here: the layout's listener is called), answered. */
    static void pull(SwipeRefreshLayout swipe) {
        Ui.pull(swipe);
        until("refreshed", () -> !swipe.isRefreshing());
        Ui.settle(300);
    }

    /** The goods page as its callers open it (intent extra goods_id), loaded. */
    static GoodsDetailsActivity page(String goodsId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GoodsDetailsActivity.class)
                .putExtra("goods_id", goodsId);
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        until("goods page " + goodsId, () -> text(goods, R.id.tv_title).trim().length() > 0);
        Ui.settle(200);
        return goods;
    }
}
