package com.jallanex.footepurchase.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.information.InformationListFragment;
import com.jallanex.footepurchase.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Steps the news tests share: the 资讯 tab, its pages, list rows and the screens a tap opens. */
final class News {
    private News() {
    }

    /** The main screen with the 资讯 tab shown and its hot page loaded. */
    static MainActivity openTab() {
        MainActivity main = Ui.startMain();
        main.findViewById(R.id.l_information).performClick();
        assertTrue("hot page loaded", Ui.waitFor(() -> page(main, "0") != null && data(list(page(main, "0"))).size() > 0));
        return main;
    }

    /** The list page of the category at pager index type (null when its view is not built). */
    static Fragment page(MainActivity main, String type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InformationListFragment && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.re_infor);
    }

    static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The given text view of every row shown in the list. */
    static List<String> column(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(textId);
            if (t != null) {
                out.add(Ui.texts(t).isEmpty() ? "" : Ui.texts(t).get(0));
            }
        }
        return out;
    }

    /** Taps the view and lets the looper's clock run on, so that pager scrolls and short delays finish. */
    static void tap(View v) {
        v.performClick();
        Ui.settle(60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static void tapRow(RecyclerView list, int position) {
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The activity the tap on the given screen started, built as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown dialog of the given type. */
    static <T extends Dialog> T dialog(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }
}
