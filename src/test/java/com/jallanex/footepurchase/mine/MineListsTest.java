/*
 * Drives the signed-in user's favourites, vouchers, shipment and points screens with Robolectric,
 * opening each one from the Intent that a tap on the mine tab starts. Every test starts from
 * server data restored by the @Before hook, so the seeded counts hold: three stores and goods
 * rows, three courses, five vouchers, ten plus three point records. Helpers wait for a list to
 * fill, then read rows and tap marks inside them. Dates in the asserted texts follow today, so
 * seeded() shifts the seed dates by the days since the seed day. Within one test the steps build
 * on each other, and a deletion moves what later row indices point at.
 */
package com.jallanex.footepurchase.mine;

import static com.jallanex.footepurchase.mine.Mine.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.mine.collection.CollectionActivity;
import com.jallanex.footepurchase.ui.mine.coupon.CouponActivity;
import com.jallanex.footepurchase.ui.mine.coupon.GetCouponActivity;
import com.jallanex.footepurchase.ui.mine.logistics.LogisticsActivity;
import com.jallanex.footepurchase.ui.mine.my_points.MyPointsActivity;
import com.jallanex.footepurchase.ui.mine.order.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

import stubserver.ShopServer;

/** Favourites, vouchers, a shipment and the points records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MineListsTest {

    @Before
    public void reset() {
        // Tests delete favourites, claim vouchers and page records on the server, so the seeds
        // must be restored before each test or counts would depend on the run order.
        ShopServer.resetData();
    }

    // ---- favourites ----

    /** A date of the seeds (written on their seed_day, 2026-12-17) as the server shows it today. */
    private static String seeded(String day) {
        // The shift is the whole days from the seed day to now. For example, with today 2026-12-20
        // the gap is 3, so seeded("2026-11-20") gives 2026-11-23.
        return LocalDate.parse(day).plusDays(ChronoUnit.DAYS.between(LocalDate.parse("2026-12-17"), LocalDate.now())).toString();
    }

    private static CollectionActivity favourites() {
        View mine = mineTab("zhangsan", "123456");
        // Building from the Intent the tap started gives the activity the same extras the tab
        // passes.
        CollectionActivity c = Robolectric.buildActivity(CollectionActivity.class, tap(mine, R.id.tv_collection)).setup().get();
        // The wait's result is not asserted here, so callers index rows right after it and rely on
        // the goods reply having been laid out.
        Ui.waitFor(() -> ((ExpandableListView) c.findViewById(R.id.elv_shopping_car)).getChildCount() > 0);
        return c;
    }

    /** The goods list's row i (stores and their goods in order) as shown. */
    private static View row(CollectionActivity c, int i) {
        Ui.settle(60);
        // getChildAt counts laid-out children, not adapter positions, so index i is the i-th store
        // or good only while every row fits on the 640dp-high screen set by @Config.
        return ((ExpandableListView) c.findViewById(R.id.elv_shopping_car)).getChildAt(i);
    }

    /** Taps the select marks of the rows given; returns which rows are selected now, e.g. "110". */
    private static String select(CollectionActivity c, int... rows) {
        // Taps are applied in the order given, and each tap toggles, so tapping the same row twice
        // undoes it.
        for (int i : rows) row(c, i).findViewById(R.id.iv_select).performClick();
        StringBuilder b = new StringBuilder();
        // Always reads rows 0 to 4, so at least five rows must be shown. After select(c, 0),
        // "11100" means the first store and its two goods are on, and the second store and its
        // good are off.
        for (int i = 0; i < 5; i++) b.append(row(c, i).findViewById(R.id.iv_select).isSelected() ? 1 : 0);
        return b.toString();
    }

    @Test
    public void goodsGroupedByStoreSelectAndDelete() {
        CollectionActivity c = favourites();
        View goods = c.findViewById(R.id.elv_shopping_car);
        assertEquals("[优选自营旗舰店, 净白 去屑洗发水, ¥ 59.90, 好味来 黄油曲奇饼干 454g 盒装, ¥ 29.90, 洁净家居日用馆, 洁净宝 洗衣液, ¥ 39.90]",
                Ui.texts(goods).toString());
        // Select marks stay hidden until l_manage switches on manage mode.
        assertEquals(View.GONE, row(c, 1).findViewById(R.id.iv_select).getVisibility());
        c.findViewById(R.id.l_manage).performClick();
        // The delete button is in the first pager page's fragment view, and fragment 0 is read as
        // the goods page.
        View page = c.getSupportFragmentManager().getFragments().get(0).getView();
        page.findViewById(R.id.tv_delete).performClick();
        // A delete with nothing selected only shows the toast and changes nothing.
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());

        assertEquals("11100", select(c, 0));   // a store selects all its goods
        assertEquals("00100", select(c, 1));   // one good cleared clears the store
        assertEquals("11100", select(c, 1));   // all its goods again: the store too
        // The fourth tap leaves only row 2, the biscuits, selected. The delete removes that good
        // alone, and its store remains because the shampoo is still in it.
        assertEquals("00100", select(c, 1));
        page.findViewById(R.id.tv_delete).performClick();
        assertTrue(Ui.waitFor(() -> !Ui.texts(goods).contains("好味来 黄油曲奇饼干 454g 盒装")));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[优选自营旗舰店, 净白 去屑洗发水, ¥ 59.90, 洁净家居日用馆, 洁净宝 洗衣液, ¥ 39.90]", Ui.texts(goods).toString());

        // After the delete, row 1 is still the shampoo. A tap on its body opens goods details, and
        // a tap on row 0's store name opens the shop.
        row(c, 1).findViewById(R.id.l_goods).performClick();
        assertEquals("GoodsDetailsActivity", started(shadowOf(c).getNextStartedActivity()));
        row(c, 0).findViewById(R.id.tv_name).performClick();
        assertEquals("ShopDetailsActivity", started(shadowOf(c).getNextStartedActivity()));
    }

    @Test
    public void coursesRemoved() {
        CollectionActivity c = favourites();
        ((ViewPager) c.findViewById(R.id.vp)).setCurrentItem(1);
        Ui.settle(200);
        View page = c.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView courses = page.findViewById(R.id.re_course);
        // The date column is the seed date moved to today, so the row matches on any run day.
        assertEquals("厨房用品的搭配销售|日用百货|" + seeded("2026-11-20") + "|29.00|66|人报名|报名", rows(courses).get(0));
        assertEquals(3, courses.getAdapter().getItemCount());
        // The same manage switch turns on select marks on the courses page as well.
        c.findViewById(R.id.l_manage).performClick();
        page.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择你要删除的课程", ShadowToast.getTextOfLatestToast());
        tapRow(courses, 0, R.id.iv_select);
        page.findViewById(R.id.tv_delete).performClick();
        // The wait ends when the list shrinks from 3 to 2, which means the server reply to the
        // delete has been applied.
        assertTrue(Ui.waitFor(() -> courses.getAdapter().getItemCount() == 2));
        assertFalse(rows(courses).toString().contains("厨房用品的搭配销售"));
    }

    // ---- vouchers ----

    private static RecyclerView vouchers(android.app.Activity a) {
        // Course and voucher lists share this helper by the re_coupon id, both on my vouchers and
        // in the voucher centre.
        RecyclerView rv = a.findViewById(R.id.re_coupon);
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() > 0));
        // The adapter count can turn positive before rows are bound, so layout runs before callers
        // look up view holders.
        Ui.settle(100);
        return rv;
    }

    private static View in(RecyclerView rv, int row, int id) {
        Ui.settle(60);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // on screen can be asked for.
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private static String title(RecyclerView rv, int row) {
        return ((android.widget.TextView) in(rv, row, R.id.tv_title)).getText().toString();
    }

    @Test
    public void myVouchersSelectAndDelete() {
        View mine = mineTab("zhangsan", "123456");
        CouponActivity c = Robolectric.buildActivity(CouponActivity.class, tap(mine, R.id.l_coupon)).setup().get();
        RecyclerView rv = vouchers(c);
        // Five seeded vouchers; row 1 has passed its end date, so its overdue label shows.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("鲜果坊满59减8", title(rv, 0));
        assertEquals(View.VISIBLE, in(rv, 1, R.id.tv_overdue).getVisibility());   // 课程满20减3 has ended
        assertEquals(View.GONE, in(rv, 0, R.id.tv_overdue).getVisibility());
        // Delete marks are INVISIBLE, not GONE, outside manage mode, so the row layout keeps its
        // width.
        assertEquals(View.INVISIBLE, in(rv, 0, R.id.im_del).getVisibility());
        c.findViewById(R.id.tv_manage).performClick();
        assertEquals("完成", text(root(c), R.id.tv_manage));
        // Rows 0 and 1 end selected, and row 2 toggles on and then off. Confirming therefore
        // deletes two of the five, which leaves three.
        for (int row : new int[]{0, 1, 2, 2}) in(rv, row, R.id.im_del).performClick();   // the third one twice
        assertTrue(in(rv, 0, R.id.im_del).isSelected() && !in(rv, 2, R.id.im_del).isSelected());
        c.findViewById(R.id.tv_define).performClick();
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() == 3));
        // After the two deletions, the former row 2 moves to the top.
        assertEquals("课程满100减20", title(rv, 0));
    }

    @Test
    public void claimAVoucherOnceFromTheVoucherCentre() {
        Ui.signIn("zhangsan", "123456");
        MainActivity main = Ui.startMain();   // on the shop tab
        // The voucher centre is opened from the Intent started by the im_tj entry on the main
        // screen's first tab.
        GetCouponActivity g = Robolectric.buildActivity(GetCouponActivity.class, tap(root(main), R.id.im_tj)).setup().get();
        RecyclerView rv = vouchers(g);
        assertEquals("自营满99减10", title(rv, 0));
        // An unclaimed voucher keeps its claimed mark INVISIBLE.
        assertEquals(View.INVISIBLE, in(rv, 0, R.id.ivIsGet).getVisibility());
        in(rv, 0, R.id.tvGetBtn).performClick();
        assertTrue(Ui.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, in(rv, 0, R.id.ivIsGet).getVisibility());
        // Clearing toasts first lets the null check prove that a second tap on a claimed voucher
        // shows no toast at all.
        ShadowToast.reset();
        in(rv, 0, R.id.tvGetBtn).performClick();
        Ui.settle(300);
        assertNull(ShadowToast.getTextOfLatestToast());
        // the server keeps it claimed, and it is among my vouchers
        assertEquals(View.VISIBLE, in(vouchers(Robolectric.buildActivity(GetCouponActivity.class).setup().get()), 0, R.id.ivIsGet).getVisibility());
        // Both screens are new activities that load from the server, so the mark and the entry in
        // my vouchers come from server state, not from the first screen's adapter.
        assertEquals("自营满99减10", title(vouchers(Robolectric.buildActivity(CouponActivity.class).setup().get()), 0));
    }

    // ---- a shipment ----

    @Test
    public void shippedOrderShowsItsShipmentAndGoods() {
        View mine = mineTab("zhangsan", "123456");
        // The receiving entry opens the orders screen on its shipped state.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, tap(mine, R.id.l_receiving)).setup().get();
        Ui.settle(300);
        RecyclerView list = null;
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments())
            if (f.isResumed() && f.getView() != null && f.getView().findViewById(R.id.re_order) != null) list = f.getView().findViewById(R.id.re_order);
        // The lambda below needs an effectively final variable, and list is reassigned in the
        // loop.
        RecyclerView shipped = list;
        assertTrue(Ui.waitFor(() -> shipped.getAdapter().getItemCount() > 0));
        assertTrue(rows(shipped).get(0).contains("已发货"));
        // On a shipped row the action button starts the logistics screen.
        tapRow(shipped, 0, R.id.tv_action);                    // 查看物流
        LogisticsActivity l = Robolectric.buildActivity(LogisticsActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        RecyclerView goods = l.findViewById(R.id.re_goods), track = l.findViewById(R.id.re_logistics);
        assertTrue(Ui.waitFor(() -> goods.getAdapter().getItemCount() > 0));
        View v = root(l);
        assertEquals("承运物流：中通快递", text(v, R.id.tv_logistics));
        assertEquals("快递单号：75312345678901", text(v, R.id.tv_number));
        // Each goods row joins its name and its shipment state.
        assertEquals("[洁净宝 三层抽纸 120抽*24包|在途, 洁净宝 柠檬洗洁精 1.5kg|在途]", rows(goods).toString());
        assertEquals(3, track.getAdapter().getItemCount());
        // The newest track event comes first. Its date and time share one text, split by a
        // newline, and the date follows today like the other seeds.
        assertEquals(seeded("2026-12-12") + "\n07:42:00|【杭州市】快件已到达【杭州西湖区文三路营业点】，正在安排派送", rows(track).get(0));
        l.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The copy button puts only the bare waybill number on the clipboard, without the label
        // shown in tv_number.
        assertEquals("75312345678901", l.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---- points ----

    private static int count(RecyclerView rv) {
        // Counts the adapter's data list rather than getItemCount. With BaseQuickAdapter,
        // getItemCount can also count extra rows such as a load-more footer or an empty view.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Scrolls to the end of the list, which asks for the next page, and waits for it. */
    private static void scrollToEnd(RecyclerView rv) {
        // The size is taken before scrolling, so the wait ends only once a further page has been
        // appended.
        int before = count(rv);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Ui.waitFor(() -> count(rv) > before);
    }

    /** Opens the day picker, moves the year wheel by the rows given, and confirms. */
    private static void pickDay(MyPointsActivity p, int years) {
        // The OK button is searched from the window's decor view, where the picker's views are
        // found, not from the content view.
        p.findViewById(R.id.l_time).performClick();
        Ui.settle(100);
        // spin(wheels(p).get(0), years) turns the first wheel of the picker by the given number of
        // rows, a negative number going back.
        if (years != 0) spin(wheels(p).get(0), years);
        p.getWindow().getDecorView().findViewById(R.id.tv_ok).performClick();
    }

    private static MyPointsActivity points() {
        View mine = mineTab("zhangsan", "123456");
        MyPointsActivity p = Robolectric.buildActivity(MyPointsActivity.class, tap(mine, R.id.l_integral)).setup().get();
        assertTrue(Ui.waitFor(() -> count(p.findViewById(R.id.re_points)) > 0));
        return p;
    }

    /**
     * Built once from the date when the class is loaded: the daily sign-in record that the seeds
     * place at 08:00 on the day of the run.
     */
    private static final String TODAYS = "每日签到赠送积分|" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 08:00:00|+5";

    /** The balance, paging, the list toggle; then a day picked after paging shows that day alone. */
    @Test
    public void balanceRecordsPageByPageAndADayPicked() {
        MyPointsActivity p = points();
        RecyclerView rv = p.findViewById(R.id.re_points);
        // The balance is the seeded earnings minus spending for this user.
        assertEquals("1777", text(root(p), R.id.tv_member_points));   // earned minus spent
        // The first page holds ten records. Scrolling to the end loads a second page of three,
        // which holds the spending record.
        assertEquals(10, count(rv));
        assertEquals(TODAYS, rows(rv).get(0));
        scrollToEnd(rv);
        assertEquals(13, count(rv));
        assertTrue(Ui.texts(rv).contains("-500"));
        tap(root(p), R.id.tv_detailed);
        tap(root(p), R.id.tv_detailed);
        assertEquals(View.INVISIBLE, p.findViewById(R.id.swipeLayout).getVisibility());
        tap(root(p), R.id.tv_detailed);
        assertEquals(View.VISIBLE, p.findViewById(R.id.swipeLayout).getVisibility());
        // The shop link starts MainActivity with jump_id "1".
        Intent shop = tap(root(p), R.id.tv_main);
        assertEquals("MainActivity1", started(shop) + shop.getStringExtra("jump_id"));

        pickDay(p, 0);                       // the picker opens on today
        // Picking today filters the list to that day's records, and only the sign-in record falls
        // on it.
        assertTrue(Ui.waitFor(() -> count(rv) == 1));
        Calendar now = Calendar.getInstance();
        String[] months = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
        // Calendar.MONTH counts from 0 and indexes the month names. For example, on 20 March MONTH
        // is 2, so the expected text is 20 followed by the third name and the month suffix.
        assertEquals(now.get(Calendar.DAY_OF_MONTH) + months[now.get(Calendar.MONTH)] + "月",
                text(root(p), R.id.tv_day) + text(root(p), R.id.tv_month));
        assertEquals("[" + TODAYS + "]", rows(rv).toString());
        pickDay(p, -3);                      // three years back: nothing then
        // A day three years back has no records. The count drops to 0, and the empty view's text
        // is what rows() reads.
        assertTrue(Ui.waitFor(() -> count(rv) == 0));
        assertTrue(rows(rv).toString().contains("当前日期暂无积分明细"));
    }
}
