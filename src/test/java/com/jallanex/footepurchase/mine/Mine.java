package com.jallanex.footepurchase.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** Steps the mine tests share: the mine tab, taps, list rows, picker wheels, a pull to refresh. */
final class Mine {
    private Mine() {
    }

    /** The mine tab of a freshly started main screen (user null: logged out), its header loaded. */
    static View mineTab(String user, String password) {
        if (user != null) Ui.signIn(user, password);
        MainActivity main = Ui.startMain();
        main.findViewById(R.id.l_mine).performClick();
        Ui.settle(100);
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").getView();
        Ui.waitFor(() -> user == null ? "登陆/注册".equals(text(mine, R.id.tv_name)) : user.equals(text(mine, R.id.tv_name))
                && ((RecyclerView) mine.findViewById(R.id.re_goods)).getAdapter().getItemCount() > 0);
        return mine;
    }

    /** Taps a view (screens take one tap per 500 ms) and returns the activity it started, if any. */
    static Intent tap(View root, int id) {
        Ui.settle(520);
        root.findViewById(id).performClick();
        Ui.settle(60);
        return shadowOf(activity(root)).getNextStartedActivity();
    }

    /** The activity's own views (the decor view's context is not the activity). */
    static View root(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    static Activity activity(View v) {
        return (Activity) v.getContext();
    }

    static String started(Intent i) {
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown rows of a list, each as its texts joined by "|". */
    static List<String> rows(RecyclerView rv) {
        Ui.settle(100);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(String.join("|", Ui.texts(rv.getChildAt(i))));
        return out;
    }

    /** Taps a view in a list row (id 0: the row itself). */
    static void tapRow(RecyclerView rv, int row, int id) {
        Ui.settle(60);
        View item = rv.findViewHolderForAdapterPosition(row).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        Ui.settle(60);
    }

    /** The wheels of the picker shown over the activity. */
    static List<WheelView> wheels(Activity a) {
        List<WheelView> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** A finger's tap on the row k places below the middle of a wheel (k in -3..3). */
    static void spin(WheelView w, int k) {
        float y = w.getHeight() / 2f + k * w.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }
}
