package com.jallanex.footepurchase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.model.HttpHelp;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.utile.LocalDao;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

/** What the tests do as a person would: pump the main looper, read the screen, ask the stand-in server. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper until the condition holds (a server reply has arrived) or 10 s pass. */
    public static boolean waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Lets pending work and replies settle for a while. */
    public static void settle(long millis) {
        long deadline = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= deadline);
    }

    /** The texts of every shown TextView below the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Draws the activity's window into a PNG under target/. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return file;
    }

    /** The state after a person has once agreed to the consent dialog. */
    public static void consented() {
        LocalDao dao = new LocalDao(ApplicationProvider.getApplicationContext());
        dao.setIsPrivacy();
        dao.setIsFirst();
    }

    /** The main screen as the launcher opens it once consent was given. */
    public static MainActivity startMain() {
        consented();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(300);
        return main;
    }

    /** Logs in through the app's own HttpHelp and keeps the user as LoginPresenter does. */
    public static UserInfoBean signIn(String account, String password) {
        UserInfoBean user = UserInfoBean.objectFromData(call((http, back) -> http.login(0, account, password, back)));
        new HttpHelp(ApplicationProvider.getApplicationContext()).saveUser(user);
        MyApp.isSignIn = true;
        return user;
    }

    /** One HttpHelp call as the signed-in user (a change made elsewhere), waited for: its result. */
    public static String call(BiConsumer<HttpHelp, RequestManagerImpl> request) {
        String[] reply = new String[2];
        request.accept(new HttpHelp(ApplicationProvider.getApplicationContext()), new RequestManagerImpl() {
            @Override
            public void onSuccess(String result, String message, int requestType) {
                reply[0] = result;
            }

            @Override
            public void onFail(NetBaseStatus status, int requestType) {
                reply[1] = status.getMsg();
            }
        });
        if (!waitFor(() -> reply[0] != null || reply[1] != null) || reply[0] == null) {
            throw new AssertionError("refused: " + reply[1]);
        }
        return reply[0];
    }

    /** A pull to refresh: the layout's OnRefreshListener is called (its animation does not run here). */
    public static void pull(SwipeRefreshLayout swipe) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
