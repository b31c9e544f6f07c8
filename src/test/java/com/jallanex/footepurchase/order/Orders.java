package com.jallanex.footepurchase.order;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.main.MainActivity;

import org.robolectric.Robolectric;

import java.util.List;

/** The order screens as a person reaches them: signed in as zhangsan, from the 我的 tab. */
public final class Orders {
    private Orders() {
    }

    /** Signs in, opens the 我的 tab and taps the entry (tv_all_order, l_obligation, l_service ...). */
    public static <T extends Activity> T fromMine(int entry, Class<T> screen) {
        Ui.signIn("zhangsan", "123456");
        MainActivity main = Ui.startMain();
        main.findViewById(R.id.l_mine).performClick();
        Ui.settle(300);
        main.findViewById(entry).performClick();
        Ui.settle(50);
        return next(main, screen);
    }

    /** Builds the activity the screen started last (which must be of that class). */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " started", intent);
        if (!intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Ui.settle(50);
        return activity;
    }

    /** The screen the activity started last, as "Name key=value ..." (extras sorted by key). */
    public static String started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        StringBuilder out = new StringBuilder(i.getComponent().getClassName().replaceAll(".*\\.", ""));
        if (i.getExtras() != null)
            for (String k : new java.util.TreeSet<>(i.getExtras().keySet())) out.append(' ').append(k).append('=').append(i.getExtras().get(k));
        return out.toString();
    }

    /** The page of a tabbed screen whose argument key has this value (order_state, refund_state). */
    public static Fragment page(FragmentActivity a, String key, String value) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && value.equals(f.getArguments().getString(key))) return f;
        throw new AssertionError("no page " + key + "=" + value);
    }

    public static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.re_order);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Waits until the list holds rows (a reply came) and returns them. */
    public static <T> List<T> loaded(RecyclerView list) {
        Ui.waitFor(() -> !rows(list).isEmpty());
        Ui.settle(100);
        return rows(list);
    }

    /** The shown row at this position (scrolled to first). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Ui.settle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", holder);
        return holder.itemView;
    }

    /** Taps a view (Butter Knife lets one tap through per main-loop turn). */
    public static void tap(View v) {
        v.performClick();
        Ui.settle(60);
    }

    /** Taps a button that takes one tap per 500 ms (BaseActivity.isCanClick). */
    public static void press(View v) {
        Ui.settle(510);
        tap(v);
    }

    public static void tap(View row, int id) {
        tap(row.findViewById(id));
    }
}
