package com.jallanex.footepurchase.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.model.HttpHelp;
import com.jallanex.footepurchase.ui.main.MainActivity;

import java.lang.reflect.Field;
import java.util.function.BiConsumer;

/** Steps the mine tests share: the mine tab, taps, a pull to refresh, a direct server call. */
final class Mine {
    private Mine() {
    }

    /** The mine tab of a freshly started main screen, its header (and lists) loaded. */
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

    /** Taps a view (the mine tab takes one tap per 500 ms) and returns the activity it started, if any. */
    static Intent tap(View root, int id) {
        Ui.settle(520);
        root.findViewById(id).performClick();
        Ui.settle(60);
        return shadowOf(activity(root)).getNextStartedActivity();
    }

    /** The activity's own views (its content's context is the activity). */
    static View root(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    static Activity activity(View v) {
        return (Activity) v.getContext();
    }

    static String started(Intent i) {
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** Taps the shown view whose text is exactly this one. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on screen: " + Ui.texts(root));
        v.performClick();
        Ui.settle(60);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A pull to refresh ends in the layout's OnRefreshListener (its animation does not run here). */
    static void pull(SwipeRefreshLayout swipe) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A change made elsewhere (another device): one HttpHelp call, waited for. */
    static void call(BiConsumer<HttpHelp, RequestManagerImpl> request) {
        boolean[] done = {false};
        request.accept(new HttpHelp(ApplicationProvider.getApplicationContext()), new RequestManagerImpl() {
            @Override
            public void onSuccess(String result, String message, int requestType) {
                done[0] = true;
            }

            @Override
            public void onFail(NetBaseStatus status, int requestType) {
                throw new AssertionError(status.getMsg());
            }
        });
        assertTrue(Ui.waitFor(() -> done[0]));
    }
}
