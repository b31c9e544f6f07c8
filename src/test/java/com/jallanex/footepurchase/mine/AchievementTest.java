package com.jallanex.footepurchase.mine;

import static com.jallanex.footepurchase.mine.Mine.mineTab;
import static com.jallanex.footepurchase.mine.Mine.started;
import static com.jallanex.footepurchase.mine.Mine.tap;
import static com.jallanex.footepurchase.mine.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.mine.accumulated_income.AccumulatedIncomeActivity;
import com.jallanex.footepurchase.ui.mine.achievement.AchievementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.ShopServer;

/** The promoter's achievement: the summary, the rebate application, the income in a date range. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AchievementTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    private static AchievementActivity achievement() {
        View mine = mineTab("zhangsan", "123456");
        AchievementActivity a = Robolectric.buildActivity(AchievementActivity.class, tap(mine, R.id.l_achievement)).setup().get();
        assertTrue(Ui.waitFor(() -> !text(Mine.root(a), R.id.tv_total).isEmpty()));
        return a;
    }

    @Test
    public void summaryRebateAndTheFourScreens() {
        AchievementActivity a = achievement();
        View v = Mine.root(a);
        assertEquals("4", text(v, R.id.tv_all_fans));              // 李四, 王五, 赵六, 钱七 approved
        assertEquals(text(v, R.id.tv_total), text(v, R.id.tv_all_profit));
        assertEquals(new java.math.BigDecimal(text(v, R.id.tv_today_sale)).movePointLeft(1).setScale(2, java.math.RoundingMode.HALF_UP),
                new java.math.BigDecimal(text(v, R.id.tv_today_profit)));
        assertTrue(new java.math.BigDecimal(text(v, R.id.tv_today_profit)).signum() > 0);   // 王五 paid today

        tap(v, R.id.tv_Submission);
        assertTrue(Ui.waitFor(() -> "已提交申请".equals(ShadowToast.getTextOfLatestToast())));
        tap(v, R.id.tv_Submission);
        assertTrue(Ui.waitFor(() -> "暂无可申请的返利".equals(ShadowToast.getTextOfLatestToast())));

        int[] ids = {R.id.l_profit, R.id.r_statistics, R.id.r_my_user, R.id.r_user};
        String[] screens = {"AccumulatedIncomeActivity", "StatisticsActivity", "MyUserActivity", "NotPassActivity"};
        for (int i = 0; i < ids.length; i++) assertEquals(screens[i], started(tap(v, ids[i])));
    }

    /** Opens the range picker on one end, moves the year wheel by the rows given, confirms. */
    private static void pick(AccumulatedIncomeActivity in, int end, int years) {
        in.findViewById(end).performClick();
        Ui.settle(100);
        List<WheelView> wheels = new ArrayList<>();
        AddressTest.collect(in.getWindow().getDecorView(), wheels);
        if (years != 0) AddressTest.spin(wheels.get(0), years);
        ShadowToast.reset();
        in.getWindow().getDecorView().findViewById(R.id.tv_ok).performClick();
        Ui.settle(60);
    }

    private static List<String> names(RecyclerView rv) {
        Ui.settle(100);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(Ui.texts(rv.getChildAt(i)).get(0));
        return out;
    }

    @Test
    public void incomeInADateRange() {
        AchievementActivity a = achievement();
        String total = text(Mine.root(a), R.id.tv_total), today = text(Mine.root(a), R.id.tv_today_profit);
        AccumulatedIncomeActivity in = Robolectric.buildActivity(AccumulatedIncomeActivity.class, tap(Mine.root(a), R.id.l_profit)).setup().get();
        View v = Mine.root(in);
        RecyclerView rv = in.findViewById(R.id.r_user);
        assertTrue(Ui.waitFor(() -> ("¥ " + total).equals(text(v, R.id.tv_total))));
        assertEquals(3, rv.getAdapter().getItemCount());        // the fans who bought (钱七 did not)
        List<String> everyone = names(rv);

        pick(in, R.id.tv_endTime, 0);                            // up to today
        Calendar c = Calendar.getInstance();
        String day = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        assertEquals(day, text(v, R.id.tv_endTime));
        assertTrue(Ui.waitFor(() -> names(rv).equals(everyone)));
        pick(in, R.id.tv_startTime, 0);                          // from today: today's sales only
        assertEquals(day, text(v, R.id.tv_startTime));
        assertTrue(Ui.waitFor(() -> ("¥ " + today).equals(text(v, R.id.tv_total))));
        List<String> todays = names(rv);
        assertTrue(todays.contains("王五") && !todays.contains("李四"));

        pick(in, R.id.tv_endTime, -1);                           // an end a year before the start
        assertEquals("开始时间不大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, in.getWindow().getDecorView().findViewById(R.id.tv_ok).getVisibility());
        in.getWindow().getDecorView().findViewById(R.id.tv_close).performClick();
        assertEquals(day, text(v, R.id.tv_endTime));
        Mine.pull(in.findViewById(R.id.swipeLayout));           // the range shown is the range used
        Ui.settle(500);
        assertEquals("¥ " + today, text(v, R.id.tv_total));
        assertEquals(todays, names(rv));
    }
}
