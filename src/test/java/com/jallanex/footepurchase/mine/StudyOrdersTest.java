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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.mine.my_study.MyStudyActivity;
import com.jallanex.footepurchase.ui.mine.my_study.StudyOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer;

/** My study: course orders by state, cancel and delete; a course order's details and payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StudyOrdersTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    private static MyStudyActivity myStudy() {
        View mine = mineTab("zhangsan", "123456");
        MyStudyActivity s = Robolectric.buildActivity(MyStudyActivity.class, tap(mine, R.id.l_my_study)).setup().get();
        Ui.settle(300);
        return s;
    }

    /** The list of tab i (0 全部, 1 待付款, 2 已完成), shown. */
    static RecyclerView tab(MyStudyActivity s, int i) {
        ((ViewPager) s.findViewById(R.id.vp)).setCurrentItem(i);
        Ui.settle(300);
        ViewPager vp = s.findViewById(R.id.vp);
        Fragment f = (Fragment) vp.getAdapter().instantiateItem(vp, i);
        return f.getView().findViewById(R.id.re_curriculum);
    }

    static List<String> rows(RecyclerView rv) {
        Ui.settle(100);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(String.join("|", Ui.texts(rv.getChildAt(i))));
        return out;
    }

    static void tapRow(RecyclerView rv, int row, int id) {
        Ui.settle(60);
        View item = rv.findViewHolderForAdapterPosition(row).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    @Test
    public void ordersByStateCancelAndDelete() {
        MyStudyActivity s = myStudy();
        assertEquals("[全部, 待付款, 已完成]", Ui.texts(s.findViewById(R.id.tabs)).toString());
        RecyclerView all = tab(s, 0);
        assertEquals(4, rows(all).size());
        assertEquals("已取消|会员体系搭建与积分运营|¥ 29.00|删除订单", rows(all).get(1));
        RecyclerView done = tab(s, 2);
        assertEquals("[交易成功|门店选品方法论|¥ 99.00, 交易成功|开店证照办理一本通|¥ 49.00]", rows(done).toString());
        RecyclerView unpaid = tab(s, 1);
        assertEquals("[待支付|小店装修与陈列实操|¥ 19.90|取消订单|立即支付]", rows(unpaid).toString());

        tapRow(unpaid, 0, R.id.tv_cancel);
        assertTrue(Ui.waitFor(() -> unpaid.getAdapter().getItemCount() == 0 || rows(unpaid).isEmpty()));
        assertTrue(Ui.waitFor(() -> rows(tab(s, 0)).get(0).equals("已取消|小店装修与陈列实操|¥ 19.90|删除订单")));
        tapRow(all, 0, R.id.tv_cancel);
        assertTrue(Ui.waitFor(() -> rows(all).size() == 3));
        assertTrue(!rows(all).toString().contains("小店装修与陈列实操"));

        tapRow(all, 2, 0);
        Intent order = shadowOf(s).getNextStartedActivity();
        assertEquals("StudyOrderActivity", started(order));
        assertEquals("1", order.getStringExtra("lo_id"));
    }

    private static StudyOrderActivity open(RecyclerView list, int row) {
        tapRow(list, row, 0);
        StudyOrderActivity o = Robolectric.buildActivity(StudyOrderActivity.class,
                shadowOf(Mine.activity(list)).getNextStartedActivity()).setup().get();
        assertTrue(Ui.waitFor(() -> !text(Mine.root(o), R.id.tv_name).isEmpty()));
        return o;
    }

    private static void click(StudyOrderActivity o, int id) {
        Ui.settle(60);
        ShadowToast.reset();
        o.findViewById(id).performClick();
    }

    @Test
    public void courseOrderDetailsPayCancelAndDelete() {
        MyStudyActivity s = myStudy();
        RecyclerView done = tab(s, 2);
        StudyOrderActivity paid = open(done, 1);
        View p = Mine.root(paid);
        assertEquals("已完成", text(p, R.id.tv_state));   // paid and commented on
        assertEquals("-¥5.00", text(p, R.id.tv_coupon));
        assertEquals(View.GONE, p.findViewById(R.id.tv_cancel).getVisibility());
        paid.finish();

        RecyclerView unpaid = tab(s, 1);
        StudyOrderActivity o = open(unpaid, 0);
        View v = Mine.root(o);
        assertEquals("待支付", text(v, R.id.tv_state));
        assertEquals("小店装修与陈列实操", text(v, R.id.tv_name));
        assertEquals("¥ 19.90", text(v, R.id.tv_all_price));
        assertEquals("未使用优惠券", text(v, R.id.tv_coupon));
        assertEquals("订单编号：2026121530000003", text(v, R.id.tv_order_number));
        assertEquals("支付宝支付", text(v, R.id.tv_mode));
        assertEquals("立即支付", text(v, R.id.tv_type));

        click(o, R.id.tv_type);             // Alipay (a stand-in) never completes a payment here
        assertTrue(Ui.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("待支付", text(v, R.id.tv_state));
        click(o, R.id.tv_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        click(o, R.id.tv_cancel);
        assertTrue(Ui.waitFor(() -> "已取消".equals(text(v, R.id.tv_state))));
        assertEquals("删除订单", text(v, R.id.tv_cancel));
        assertEquals(View.GONE, v.findViewById(R.id.tv_type).getVisibility());
        assertTrue(Ui.waitFor(() -> rows(unpaid).isEmpty()));
        click(o, R.id.tv_cancel);
        assertTrue(Ui.waitFor(o::isFinishing));
        assertTrue(Ui.waitFor(() -> rows(tab(s, 0)).size() == 3));
    }
}
