package com.jallanex.footepurchase.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jallanex.footepurchase.Ui;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** What the shopping tests do as a person would: tap, follow to the next screen, pull, read rows. */
final class Shop {
    private Shop() {
    }

    /** Taps the view and lets the tap settle (Butter Knife's debounce). */
    static void tap(View v) {
        v.performClick();
        Ui.settle(60);
    }

    /** The screen the last tap started: its class must be {@code c}; returns the intent. */
    static Intent next(Activity from, Class<? extends Activity> c) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        assertEquals(c.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Follows the last tap into the next screen and lets its first replies arrive. */
    static <T extends Activity> T open(Activity from, Class<T> c) {
        T a = Robolectric.buildActivity(c, next(from, c)).setup().get();
        Ui.settle(300);
        return a;
    }

    /** The texts shown in the row at an adapter position (header rows count). */
    static List<String> row(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", h);
        return Ui.texts(h.itemView);
    }

    /** How many goods cells a section shows (each shows its sales). */
    static int cells(View list) {
        int n = 0;
        for (String t : Ui.texts(list)) if (t.startsWith("已售：")) n++;
        return n;
    }

    /** The different pictures a banner pager holds around its current page (up to three). */
    static int pictures(ViewGroup banner) {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        Set<Object> tags = new LinkedHashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) tags.add(pager.getChildAt(i).getTag());
        return tags.size();
    }

    /** Scrolls the list to its end, so that its load-more row binds and asks for the next page. */
    static void toEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Ui.settle(100);
    }

    static List<String> list(String... s) {
        List<String> out = new ArrayList<>();
        for (String x : s) out.add(x);
        return out;
    }
}
