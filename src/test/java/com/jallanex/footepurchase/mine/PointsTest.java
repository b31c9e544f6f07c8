package com.jallanex.footepurchase.mine;

import static com.jallanex.footepurchase.mine.Mine.mineTab;
import static com.jallanex.footepurchase.mine.Mine.started;
import static com.jallanex.footepurchase.mine.Mine.tap;
import static com.jallanex.footepurchase.mine.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.mine.my_points.MyPointsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.ShopServer;

/** My points: the balance, the records page by page, a day picked in the picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PointsTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    static int rows(RecyclerView rv) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Scrolls to the end of the list, which asks for the next page, and waits for it. */
    static void scrollToEnd(RecyclerView rv) {
        int before = rows(rv);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Ui.waitFor(() -> rows(rv) > before);
        Ui.settle(100);
    }

    /** Opens the day picker, moves the year wheel by the rows given, and confirms. */
    static void pickDay(MyPointsActivity p, int years) {
        p.findViewById(R.id.l_time).performClick();
        Ui.settle(100);
        List<WheelView> wheels = new ArrayList<>();
        AddressTest.collect(p.getWindow().getDecorView(), wheels);
        if (years != 0) AddressTest.spin(wheels.get(0), years);
        Mine.clickText(p.getWindow().getDecorView(), "确定");
    }

    private static MyPointsActivity points() {
        View mine = mineTab("zhangsan", "123456");
        MyPointsActivity p = Robolectric.buildActivity(MyPointsActivity.class, tap(mine, R.id.l_integral)).setup().get();
        assertTrue(Ui.waitFor(() -> rows(p.findViewById(R.id.re_points)) > 0));
        Ui.settle(100);
        return p;
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    @Test
    public void balanceAndRecordsPageByPage() {
        MyPointsActivity p = points();
        RecyclerView rv = p.findViewById(R.id.re_points);
        assertEquals("1777", text(Mine.root(p), R.id.tv_member_points));
        assertEquals(10, rows(rv));
        assertEquals("[每日签到赠送积分, " + today() + " 08:00:00, +5]", Ui.texts(rv.getChildAt(0)).toString());
        scrollToEnd(rv);
        assertEquals(13, rows(rv));
        assertTrue(Ui.texts(rv).contains("-500"));

        p.findViewById(R.id.tv_detailed).performClick();
        assertEquals(View.VISIBLE, p.findViewById(R.id.swipeLayout).getVisibility());
        Ui.settle(60);
        p.findViewById(R.id.tv_detailed).performClick();
        assertEquals(View.INVISIBLE, p.findViewById(R.id.swipeLayout).getVisibility());
        Ui.settle(60);
        p.findViewById(R.id.tv_main).performClick();
        Intent shop = shadowOf(p).getNextStartedActivity();
        assertEquals("MainActivity", started(shop));
        assertEquals("1", shop.getStringExtra("jump_id"));
    }

    /** A day picked after paging shows that day's records alone, from its first page. */
    @Test
    public void aDayPickedAfterPagingShowsOnlyThatDay() {
        MyPointsActivity p = points();
        RecyclerView rv = p.findViewById(R.id.re_points);
        scrollToEnd(rv);
        assertEquals(13, rows(rv));
        pickDay(p, 0);                       // the picker opens on today
        assertTrue(Ui.waitFor(() -> rows(rv) == 1));
        Calendar now = Calendar.getInstance();
        String[] months = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), text(Mine.root(p), R.id.tv_day));
        assertEquals(months[now.get(Calendar.MONTH)] + "月", text(Mine.root(p), R.id.tv_month));
        Ui.settle(100);
        assertEquals("[每日签到赠送积分, " + today() + " 08:00:00, +5]", Ui.texts(rv.getChildAt(0)).toString());

        pickDay(p, -3);                      // three years back: nothing then
        assertTrue(Ui.waitFor(() -> rows(rv) == 0));
        Ui.settle(100);
        assertTrue(Ui.texts(rv).contains("当前日期暂无积分明细"));
    }
}
