/*
 * Tests the course orders under my study and the promoter's achievement screens with Robolectric.
 * Course lists are read per pager tab, and cancels and deletes are made both from a list and from
 * an order's detail screen; later steps expect every tab to show them. The achievement part checks
 * the summary figures against each other, a rebate request that succeeds once, the four linked
 * screens, and the income screen's date range with a refused range. Server data is reset first, so
 * the seeded counts hold, such as four course orders and four approved fans.
 */
package com.jallanex.footepurchase.mine;

import static com.jallanex.footepurchase.mine.Mine.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.mine.accumulated_income.AccumulatedIncomeActivity;
import com.jallanex.footepurchase.ui.mine.achievement.AchievementActivity;
import com.jallanex.footepurchase.ui.mine.my_study.MyStudyActivity;
import com.jallanex.footepurchase.ui.mine.my_study.StudyOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.ShopServer;

/** My study (course orders by state, cancel, delete, details, pay) and the promoter's achievement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StudyAchievementTest {

    @Before
    public void reset() {
        // Cancels, deletes and the rebate request change the server, so the seeds are restored for
        // each test.
        ShopServer.resetData();
    }

    private static MyStudyActivity myStudy() {
        View mine = mineTab("zhangsan", "123456");
        MyStudyActivity s = Robolectric.buildActivity(MyStudyActivity.class, tap(mine, R.id.l_my_study)).setup().get();
        // The pause lets the pager's first pages load their lists before tabs are read.
        Ui.settle(300);
        return s;
    }

    /** The list of tab i (0 全部, 1 待付款, 2 已完成), shown. */
    private static RecyclerView tab(MyStudyActivity s, int i) {
        ViewPager vp = s.findViewById(R.id.vp);
        vp.setCurrentItem(i);
        Ui.settle(300);
        // For a page that already exists, instantiateItem returns the fragment the pager created,
        // so its view is the list on screen rather than a new fragment.
        return ((Fragment) vp.getAdapter().instantiateItem(vp, i)).getView().findViewById(R.id.re_curriculum);
    }

    @Test
    public void courseOrdersByStateCancelAndDelete() {
        MyStudyActivity s = myStudy();
        assertEquals("[全部, 待付款, 已完成]", Ui.texts(s.findViewById(R.id.tabs)).toString());
        RecyclerView all = tab(s, 0);
        // The all tab holds four orders; row 1 is a cancelled one, so it only offers delete.
        assertEquals(4, rows(all).size());
        assertEquals("已取消|会员体系搭建与积分运营|¥ 29.00|删除订单", rows(all).get(1));
        assertEquals("[交易成功|门店选品方法论|¥ 99.00, 交易成功|开店证照办理一本通|¥ 49.00]", rows(tab(s, 2)).toString());
        RecyclerView unpaid = tab(s, 1);
        assertEquals("[待支付|小店装修与陈列实操|¥ 19.90|取消订单|立即支付]", rows(unpaid).toString());

        tapRow(unpaid, 0, R.id.tv_cancel);                      // every tab reloads
        assertTrue(Ui.waitFor(() -> rows(unpaid).isEmpty()));
        assertTrue(Ui.waitFor(() -> rows(tab(s, 0)).get(0).equals("已取消|小店装修与陈列实操|¥ 19.90|删除订单")));
        // After the cancel, the all tab's row 0 is the cancelled order, and its tv_cancel now
        // deletes it, taking the list from four rows to three.
        tapRow(all, 0, R.id.tv_cancel);
        assertTrue(Ui.waitFor(() -> rows(all).size() == 3));
        assertFalse(rows(all).toString().contains("小店装修与陈列实操"));

        tapRow(all, 2, 0);
        Intent order = shadowOf(s).getNextStartedActivity();
        // With the deleted order gone, row 2 is the order with lo_id 1.
        assertEquals("StudyOrderActivity1", started(order) + order.getStringExtra("lo_id"));
    }

    private static StudyOrderActivity open(RecyclerView list, int row) {
        tapRow(list, row, 0);
        StudyOrderActivity o = Robolectric.buildActivity(StudyOrderActivity.class,
                shadowOf(activity(list)).getNextStartedActivity()).setup().get();
        // A filled name shows that the detail reply has been handled.
        assertTrue(Ui.waitFor(() -> !text(root(o), R.id.tv_name).isEmpty()));
        return o;
    }

    private static void click(StudyOrderActivity o, int id) {
        Ui.settle(60);
        // Toasts are cleared before every tap, so checks read only this tap's toast.
        ShadowToast.reset();
        o.findViewById(id).performClick();
    }

    @Test
    public void courseOrderDetailsPayCancelAndDelete() {
        MyStudyActivity s = myStudy();
        // Row 1 of the completed tab is the order that used a voucher, so its coupon line shows
        // the discount.
        StudyOrderActivity paid = open(tab(s, 2), 1);
        assertEquals("已完成", text(root(paid), R.id.tv_state));   // paid and commented on
        assertEquals("-¥5.00", text(root(paid), R.id.tv_coupon));
        assertEquals(View.GONE, paid.findViewById(R.id.tv_cancel).getVisibility());
        paid.finish();

        RecyclerView unpaid = tab(s, 1);
        StudyOrderActivity o = open(unpaid, 0);
        View v = root(o);
        // The seven texts are joined in the order the ids are listed.
        assertEquals("待支付|小店装修与陈列实操|¥ 19.90|未使用优惠券|订单编号：2026121530000003|支付宝支付|立即支付",
                String.join("|", text(v, R.id.tv_state), text(v, R.id.tv_name), text(v, R.id.tv_all_price),
                        text(v, R.id.tv_coupon), text(v, R.id.tv_order_number), text(v, R.id.tv_mode), text(v, R.id.tv_type)));

        click(o, R.id.tv_type);             // Alipay (a stand-in) never completes a payment here
        assertTrue(Ui.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast())));
        // A payment that does not complete leaves the order unpaid.
        assertEquals("待支付", text(v, R.id.tv_state));
        click(o, R.id.tv_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        click(o, R.id.tv_cancel);
        // Cancelling on the detail screen flips the state there, turns tv_cancel into delete and
        // hides the pay button.
        assertTrue(Ui.waitFor(() -> "已取消".equals(text(v, R.id.tv_state))));
        assertEquals("删除订单", text(v, R.id.tv_cancel));
        assertEquals(View.GONE, v.findViewById(R.id.tv_type).getVisibility());
        // The unpaid tab's list also empties, so the cancel reached the list screen as well.
        assertTrue(Ui.waitFor(() -> rows(unpaid).isEmpty()));
        click(o, R.id.tv_cancel);
        // The second tap on the same button deletes the order and closes the detail screen.
        assertTrue(Ui.waitFor(o::isFinishing));
        // The all tab drops from four orders to three.
        assertTrue(Ui.waitFor(() -> rows(tab(s, 0)).size() == 3));
    }

    // ---- achievement ----

    private static AchievementActivity achievement() {
        View mine = mineTab("zhangsan", "123456");
        AchievementActivity a = Robolectric.buildActivity(AchievementActivity.class, tap(mine, R.id.l_achievement)).setup().get();
        // the layout shows 0.00 until the reply (the promoter has earned more)
        assertTrue(Ui.waitFor(() -> !"0.00".equals(text(root(a), R.id.tv_total))));
        return a;
    }

    @Test
    public void summaryRebateAndTheFourScreens() {
        AchievementActivity a = achievement();
        View v = root(a);
        assertEquals("4", text(v, R.id.tv_all_fans));              // 李四, 王五, 赵六, 钱七 approved
        // The total shown and the total profit are the same figure.
        assertEquals(text(v, R.id.tv_total), text(v, R.id.tv_all_profit));
        BigDecimal todayProfit = new BigDecimal(text(v, R.id.tv_today_profit));
        // Today's profit is a tenth of today's sales, rounded half up to cents. For example, a
        // sale of 123.45 gives 12.345, which rounds to 12.35.
        assertEquals(new BigDecimal(text(v, R.id.tv_today_sale)).movePointLeft(1).setScale(2, RoundingMode.HALF_UP), todayProfit);
        assertTrue(todayProfit.signum() > 0);                       // 王五 paid today

        tap(v, R.id.tv_Submission);
        // The first request takes the open rebate, and the second finds nothing left to request.
        assertTrue(Ui.waitFor(() -> "已提交申请".equals(ShadowToast.getTextOfLatestToast())));
        tap(v, R.id.tv_Submission);
        assertTrue(Ui.waitFor(() -> "暂无可申请的返利".equals(ShadowToast.getTextOfLatestToast())));

        int[] ids = {R.id.l_profit, R.id.r_statistics, R.id.r_my_user, R.id.r_user};
        String[] screens = {"AccumulatedIncomeActivity", "StatisticsActivity", "MyUserActivity", "NotPassActivity"};
        // ids and screens are parallel; each tap must start the screen at the same index.
        for (int i = 0; i < ids.length; i++) assertEquals(screens[i], started(tap(v, ids[i])));
    }

    /** Opens the range picker on one end, moves the year wheel by the rows given, confirms. */
    private static void pick(AccumulatedIncomeActivity in, int end, int years) {
        // end is the id of the start or end field, and tapping it opens the picker for that end.
        in.findViewById(end).performClick();
        Ui.settle(100);
        if (years != 0) spin(wheels(in).get(0), years);
        // Toasts are cleared before OK, so a refusal toast read afterwards belongs to this pick.
        ShadowToast.reset();
        in.getWindow().getDecorView().findViewById(R.id.tv_ok).performClick();
        Ui.settle(60);
    }

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Takes the text before the first "|" of each row. For example, a row "王五|..." gives "王五".
        for (String row : rows(rv)) out.add(row.split("\\|")[0]);
        return out;
    }

    @Test
    public void incomeInADateRange() {
        AchievementActivity a = achievement();
        String total = text(root(a), R.id.tv_total), today = text(root(a), R.id.tv_today_profit);
        AccumulatedIncomeActivity in = Robolectric.buildActivity(AccumulatedIncomeActivity.class, tap(root(a), R.id.l_profit)).setup().get();
        View v = root(in);
        RecyclerView rv = in.findViewById(R.id.r_user);
        // The income total starts as the achievement total with the "¥ " prefix.
        assertTrue(Ui.waitFor(() -> ("¥ " + total).equals(text(v, R.id.tv_total))));
        assertEquals(3, rv.getAdapter().getItemCount());        // the fans who bought (钱七 did not)
        List<String> everyone = names(rv);

        // An end of today keeps the same buyers as the unbounded list.
        pick(in, R.id.tv_endTime, 0);                            // up to today
        Calendar c = Calendar.getInstance();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        assertEquals(day, text(v, R.id.tv_endTime));
        assertTrue(Ui.waitFor(() -> names(rv).equals(everyone)));
        pick(in, R.id.tv_startTime, 0);                          // from today: today's sales only
        assertEquals(day, text(v, R.id.tv_startTime));
        // Starting from today leaves only today's sales, so the total equals today's profit.
        assertTrue(Ui.waitFor(() -> ("¥ " + today).equals(text(v, R.id.tv_total))));
        List<String> todays = names(rv);
        assertTrue(todays.contains("王五") && !todays.contains("李四"));

        // An end a year before the start is refused, and OK stays visible because the picker
        // remains open.
        pick(in, R.id.tv_endTime, -1);                           // an end a year before the start
        assertEquals("开始时间不大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, in.getWindow().getDecorView().findViewById(R.id.tv_ok).getVisibility());
        in.getWindow().getDecorView().findViewById(R.id.tv_close).performClick();
        // Closing the picker leaves the end field unchanged.
        assertEquals(day, text(v, R.id.tv_endTime));
        pick(in, R.id.tv_endTime, 0);                            // reopened: OK takes the year before that it shows
        assertEquals("开始时间不大于结束时间", ShadowToast.getTextOfLatestToast());
        in.getWindow().getDecorView().findViewById(R.id.tv_close).performClick();
        Ui.pull(in.findViewById(R.id.swipeLayout));                 // the range shown is the range used
        Ui.settle(500);
        // After the refresh, the total and the names still match today's range.
        assertEquals("¥ " + today, text(v, R.id.tv_total));
        assertEquals(todays, names(rv));
    }
}
