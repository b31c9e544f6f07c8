package com.jallanex.footepurchase.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.online_learning.bean.StudySearchBean;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Taps and reads of the study screens, as a person does them. */
final class StudyUi {
    private StudyUi() {
    }

    /** The main screen on its 学习 tab, once the course lists have arrived. */
    static MainActivity studyTab() {
        MainActivity main = Ui.startMain();
        tap(main.findViewById(R.id.l_study));
        RecyclerView learning = page(main, "study").findViewById(R.id.rc_Learning);
        assertTrue("course list shown", Ui.waitFor(() -> learning.getChildCount() > 0));
        return main;
    }

    static View page(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        return f.getView();
    }

    /** The view of the pager page of that class: the one shown, else the first. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment first = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                if (f.isMenuVisible()) {
                    return f.getView();
                }
                first = first == null ? f : first;
            }
        }
        assertNotNull("page " + type.getSimpleName(), first);
        return first.getView();
    }

    static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        Ui.settle(60);
    }

    /** Opens the screen that the last tap started and waits for its first replies. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A a = Robolectric.buildActivity(type, intent).setup().get();
        Ui.settle(300);
        return a;
    }

    static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The texts of each shown row of a list. */
    static List<String> rows(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(textId);
            if (t != null) {
                out.add(((TextView) t).getText().toString());
            }
        }
        return out;
    }

    /** The course titles a search or category list holds (scrolling shows them all). */
    @SuppressWarnings("unchecked")
    static List<String> courses(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (StudySearchBean c : ((BaseQuickAdapter<StudySearchBean, ?>) list.getAdapter()).getData()) {
            out.add(c.getL_title());
        }
        return out;
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** Scrolls to the end of the list, where the next page is asked for, and waits for it. */
    static void scrollToEnd(RecyclerView list) {
        int before = courses(list).size();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Ui.waitFor(() -> courses(list).size() > before);
        Ui.settle(200);
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog shows", d);
        return d;
    }

    /** Taps a row of the list in the dialog that shows. */
    static void tapDialogRow(int listId, int position) {
        Dialog d = dialog();
        RecyclerView list = d.findViewById(listId);
        Ui.waitFor(() -> list.getChildCount() > position);
        tap(row(list, position));
    }
}
