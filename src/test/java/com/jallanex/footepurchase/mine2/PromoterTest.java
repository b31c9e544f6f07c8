/*
 * Checks the promoter screens reached from 我的 → 业绩 against ShopServer's seeded data: the fans
 * list, the users not passed, the sales statistics and one fan's income. fromAchievement signs in
 * and opens the 我的 tab. It then builds the achievement screen and the chosen row's screen, each
 * from the Intent the previous click queued on its shadow. rows reads each list row as its texts
 * joined by "|". pick turns a date picker by tapping its WheelViews one step at a time until each
 * wheel shows the wanted value. Dates are computed relative to today so they match seeds that move
 * with the server's start.
 */
package com.jallanex.footepurchase.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.jallanex.footepurchase.order.Orders.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.mine.achievement.AchievementActivity;
import com.jallanex.footepurchase.ui.mine.my_user.MyUserActivity;
import com.jallanex.footepurchase.ui.mine.not_pass.NotPassActivity;
import com.jallanex.footepurchase.ui.mine.statistics.IncomeDetailsActivity;
import com.jallanex.footepurchase.ui.mine.statistics.StatisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.ShopServer;

/**
 * The promoter's screens from 我的 → 业绩. Seeds move with the server's start: this month's fan
 * sales are today's (赵六 290.80, 王五 129.70), 李四's latest is 35 days old; 钱七 registered
 * today, the other fans 40 days and more ago.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PromoterTest {

    @Before
    public void reset() {
        // Only the server is reset here; signing in happens in fromAchievement, so each test opens
        // its own screens.
        ShopServer.resetData();
    }

    /**
     * Reaches the given row's screen through the 我的 tab, the 业绩 entry and then that row. It checks
     * the started class name before building each screen, so a wrong row fails with both names.
     */
    private static <T extends Activity> T fromAchievement(int rowId, Class<T> screen) {
        Ui.signIn("zhangsan", "123456");
        MainActivity main = Ui.startMain();
        main.findViewById(R.id.l_mine).performClick();
        Ui.settle(300);
        main.findViewById(R.id.l_achievement).performClick();
        Ui.settle(50);
        AchievementActivity a = Robolectric.buildActivity(AchievementActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Ui.settle(600);
        a.findViewById(rowId).performClick();
        Ui.settle(50);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T s = Robolectric.buildActivity(screen, next).setup().get();
        Ui.settle(50);
        return s;
    }

    /** Each row's texts, joined by "|", once the list holds n rows. */
    private static List<String> rows(Activity a, int listId, int n) {
        RecyclerView list = a.findViewById(listId);
        // Waits on the adapter's data, not on the laid-out views, so all n items count even when
        // only some rows are bound. A different count fails with the message "rows: n".
        assertTrue("rows: " + n, Ui.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == n));
        Ui.settle(100);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each row is scrolled into view first, because findViewHolderForAdapterPosition
            // returns null for a position with no bound view.
            list.scrollToPosition(i);
            Ui.settle(30);
            out.add(String.join("|", Ui.texts(list.findViewHolderForAdapterPosition(i).itemView)));
        }
        return out;
    }

    /** Taps a wheel one row above or below its middle, as a finger picks the next value. */
    private static void step(WheelView w, int dir) {
        // A row is taken as a seventh of the wheel's height, so dir 1 taps one row below the
        // middle and -1 one row above. For a 700-pixel wheel the middle is 350, and the taps land
        // at 450 or 250.
        float y = w.getHeight() / 2f + dir * w.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        Ui.settle(10);
    }

    private static int value(WheelView w) {
        // Reads the current item through the adapter and parses it, so the wheel's items must be
        // plain numbers such as 2024 or 7, or parseInt throws.
        return Integer.parseInt(String.valueOf(w.getAdapter().getItem(w.getCurrentItem())));
    }

    /** Turns the shown picker's year, month (and day) wheels to the date. */
    private static void pick(Activity a, Calendar date) {
        int[] ids = {R.id.year, R.id.month, R.id.day};
        // Calendar months count from 0, so 1 is added to compare with the month wheel's values.
        // For a date in March, want is {year, 3, day}.
        int[] want = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)};
        for (int i = 0; i < 3; i++) {
            // Each wheel is stepped by the sign of the difference, one row per tap, and rechecked
            // after each step. A wheel that isn't visible, such as a picker without a day wheel,
            // is skipped at once.
            WheelView w = a.findViewById(ids[i]);
            while (w.getVisibility() == View.VISIBLE && value(w) != want[i]) step(w, Integer.signum(want[i] - value(w)));
        }
    }

    /**
     * Today's date moved back by whole days. Calendar carries the change into the month and year,
     * so 35 days before early March lands in January.
     */
    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c;
    }

    @Test
    public void myFansThisMonthInAllByDateRangeAndRegion() {
        MyUserActivity a = fromAchievement(R.id.r_my_user, MyUserActivity.class);
        // The screen opens on this month's fans, and only the fan registered today is listed.
        assertTrue(rows(a, R.id.re_user, 1).get(0).startsWith("钱七|注册时间:"));
        tap(a.findViewById(R.id.tv_cumulative));
        // The cumulative view lists all four fans.
        List<String> all = rows(a, R.id.re_user, 4);
        assertEquals(Arrays.asList("钱七", "王五", "赵六", "李四"), Arrays.asList(all.get(0).split("\\|")[0],
                all.get(1).split("\\|")[0], all.get(2).split("\\|")[0], all.get(3).split("\\|")[0]));
        // The second row's text ends with its region and an amount, as joined by rows.
        assertTrue(all.get(1).endsWith("|注册地点:浙江省 杭州市 余杭区|24.85"));

        tap(a.findViewById(R.id.tv_startTime)); // start: a year ago
        pick(a, daysAgo(365));
        tap(a.findViewById(R.id.tv_ok));
        // Setting only a start date of a year ago leaves three of the four fans.
        assertEquals(3, rows(a, R.id.re_user, 3).size());
        tap(a.findViewById(R.id.tv_endTime)); // end before start: refused, the picker stays
        pick(a, daysAgo(400));
        tap(a.findViewById(R.id.tv_ok));
        assertEquals("开始时间不大于结束时间", ShadowToast.getTextOfLatestToast());
        // The picker stays on screen after the refusal, so the next pick turns the same wheels.
        assertNotNull(a.findViewById(R.id.tv_ok));
        pick(a, daysAgo(50)); // a year ago to 50 days ago
        tap(a.findViewById(R.id.tv_ok));
        // Once the range is accepted the picker is gone, so its OK view is no longer found.
        assertEquals(null, a.findViewById(R.id.tv_ok));
        // Only one fan falls between a year ago and 50 days ago.
        assertTrue(rows(a, R.id.re_user, 1).get(0).startsWith("赵六|"));

        tap(a.findViewById(R.id.tv_cumulative)); // the range goes
        rows(a, R.id.re_user, 4);
        tap(a.findViewById(R.id.tv_region));
        assertTrue(Ui.waitFor(() -> Ui.screen(a).contains("城市选择")));
        // The region picker's wheel is found by walking the window's views for the first visible
        // WheelView, not by id.
        WheelView province = find(a.getWindow().getDecorView());
        step(province, 1);
        step(province, 1); // 北京市, 上海市, 浙江省
        // Taps each touchable TextView in the window that reads 确定, which confirms the region
        // picker.
        for (View v : a.getWindow().getDecorView().getTouchables())
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) tap(v);
        // The chosen province shows with its first city on a second line, and the list narrows to
        // the two fans from that city.
        assertEquals("浙江省\n杭州市", ((TextView) a.findViewById(R.id.tv_region)).getText().toString());
        List<String> hangzhou = rows(a, R.id.re_user, 2);
        assertTrue(hangzhou.get(0).startsWith("王五|") && hangzhou.get(1).startsWith("李四|"));
    }

    /** The first wheel shown (the region picker's province wheel). */
    private static WheelView find(View v) {
        // Depth-first search: a visible wheel is returned at once; otherwise the children are
        // searched in order and the first hit wins. Returns null when no visible wheel exists.
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) return (WheelView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WheelView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void usersNotPassedAreListed() {
        NotPassActivity a = fromAchievement(R.id.r_user, NotPassActivity.class);
        List<String> rows = rows(a, R.id.re_user, 2);
        // The row text holds the shop name and the phone between "|" separators. The assert
        // message shows the whole row if the check fails.
        assertTrue(rows.get(0), rows.get(0).startsWith("孙八|注册时间:") && rows.get(0).contains("|孙八生鲜店|13800000006|"));
        assertTrue(rows.get(1).startsWith("周九|"));
    }

    @Test
    public void salesByDayAndMonthAndAFansIncome() {
        StatisticsActivity a = fromAchievement(R.id.r_statistics, StatisticsActivity.class);
        // Each row is name|sales|an amount that is a tenth of the sales: 290.80 gives 29.08, and
        // 129.70 gives 12.97.
        List<String> today = Arrays.asList("赵六|290.80|29.08", "王五|129.70|12.97");
        assertEquals(today, rows(a, R.id.r_user, 2));
        tap(a.findViewById(R.id.r_month));
        assertEquals("月销售额", ((TextView) a.findViewById(R.id.tv_xiaosho)).getText().toString());
        assertEquals(today, rows(a, R.id.r_user, 2)); // this month's sales are today's
        tap(a.findViewById(R.id.r_day));
        // Back to days, waiting for the two rows again before the date picker opens.
        rows(a, R.id.r_user, 2);

        tap(a.findViewById(R.id.tv_time));
        Calendar day = daysAgo(35);
        pick(a, day);
        tap(a.findViewById(R.id.tv_ok));
        // %tF formats the Calendar as yyyy-MM-dd, which is the form the time field shows.
        assertEquals(String.format("%tF", day), ((TextView) a.findViewById(R.id.tv_time)).getText().toString());
        // For 35 days ago one fan's sale is listed: 112.80, with 11.28 as its tenth.
        assertEquals(Arrays.asList("李四|112.80|11.28"), rows(a, R.id.r_user, 1));
        tap(a.findViewById(R.id.tv_time)); // 取消 drops the day again
        tap(a.findViewById(R.id.tv_close));
        // Cancelling the picker clears the day, and the list returns to today's two rows.
        assertEquals("", ((TextView) a.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(today, rows(a, R.id.r_user, 2));

        tap(a.findViewById(R.id.r_day)); // back to today, then a fan's income
        rows(a, R.id.r_user, 2);
        RecyclerView list = a.findViewById(R.id.r_user);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The first row's fan is passed on as the string extra fans_id.
        assertEquals("4", next.getStringExtra("fans_id"));
        IncomeDetailsActivity income = Robolectric.buildActivity(IncomeDetailsActivity.class, next).setup().get();
        List<String> orders = rows(income, R.id.re_user, 2);
        assertEquals("赵六", ((TextView) income.findViewById(R.id.tv_name)).getText().toString());
        // The income screen lists that fan's two orders, each ending in sales|tenth; for example,
        // 129.00 gives 12.90.
        assertTrue(orders.get(0).endsWith("|290.80|29.08") && orders.get(1).endsWith("|129.00|12.90"));
    }
}
