package com.jallanex.footepurchase.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.shop_details.ShopDetailsActivity;
import com.jallanex.footepurchase.ui.shopping_cart.ConfirmationOrderActivity;
import com.jallanex.footepurchase.ui.shopping_cart.baen.ShopCartBean;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Taps and looks for the store, cart and order screens: rows found by a text they show. */
final class Taps {
    private Taps() {
    }

    /** The shown TextView below root whose text is exactly text, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView v = text(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The list row (of a RecyclerView or ExpandableListView) that shows the text. */
    static View row(View root, String shown) {
        View v = text(root, shown);
        assertNotNull("shown: " + shown, v);
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void tap(View v) {
        assertTrue(v.performClick());
        Ui.settle(60);
    }

    /** Taps the view with this id inside the row that shows the text. */
    static void tapIn(View root, String shown, int id) {
        tap(row(root, shown).findViewById(id));
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lets time pass on the main looper (delayed posts run). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void until(String what, BooleanSupplier done) {
        assertTrue(what, Ui.waitFor(done));
    }

    static void toast(String text) {
        until("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** The window of the dialog shown last. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Builds the activity the last one started, after checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T t = Robolectric.buildActivity(type, intent).setup().get();
        Ui.settle(100);
        return t;
    }

    /** The main screen with the user signed in and the cart tab open. */
    static MainActivity cart(String user, String password) {
        MainActivity main = Ui.startMain();
        Ui.signIn(user, password);
        tap(main.findViewById(R.id.l_shop_cart));
        until("cart shown", () -> ((ExpandableListView) main.findViewById(R.id.elv_shopping_car))
                .getExpandableListAdapter().getGroupCount() > 0);
        return main;
    }

    /** The cart's link to a store, as a person follows it. */
    static ShopDetailsActivity store(MainActivity main, String name) {
        ExpandableListView cart = main.findViewById(R.id.elv_shopping_car);
        for (int i = 0; i < cart.getExpandableListAdapter().getGroupCount(); i++) {
            if (name.equals(((ShopCartBean.StoreListBean) cart.getExpandableListAdapter().getGroup(i)).getStore_name())) {
                cart.setSelectedGroup(i);
            }
        }
        Ui.settle(100);
        tap(row(cart, name).findViewById(R.id.tv_name));
        ShopDetailsActivity store = next(main, ShopDetailsActivity.class);
        until("store header", () -> name.equals(shown(store, R.id.tv_name)));
        return store;
    }

    /**
     * 确认订单 as 立即购买 on the page of a goods without specs opens it (the goods page itself
     * cannot be run here: its banner timer thread sleeps on Robolectric's clock and never lets
     * the main looper idle).
     */
    static ConfirmationOrderActivity buyNow(String goodsId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ConfirmationOrderActivity.class)
                .putExtra("shop_type", "0").putExtra("goods_id", goodsId).putExtra("goods_num", "1");
        ConfirmationOrderActivity order = Robolectric.buildActivity(ConfirmationOrderActivity.class, intent).setup().get();
        until("preview", () -> footer(order).contains("合计: "));
        return order;
    }

    /** The order preview's footer: pieces and the amount. */
    static String footer(ConfirmationOrderActivity order) {
        return String.join(" ", Ui.texts(order.findViewById(R.id.l_foot)));
    }
}
