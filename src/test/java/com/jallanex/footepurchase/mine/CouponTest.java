package com.jallanex.footepurchase.mine;

import static com.jallanex.footepurchase.mine.Mine.mineTab;
import static com.jallanex.footepurchase.mine.Mine.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.mine.coupon.CouponActivity;
import com.jallanex.footepurchase.ui.mine.coupon.GetCouponActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** My vouchers (select, delete) and the voucher centre (claim once). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CouponTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    private static <T extends android.app.Activity> RecyclerView list(T a) {
        RecyclerView rv = a.findViewById(R.id.re_coupon);
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() > 0));
        Ui.settle(100);
        return rv;
    }

    private static View rowView(RecyclerView rv, int row, int id) {
        Ui.settle(60);
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private static String title(RecyclerView rv, int row) {
        return ((android.widget.TextView) rowView(rv, row, R.id.tv_title)).getText().toString();
    }

    @Test
    public void myVouchersSelectAndDelete() {
        View mine = mineTab("zhangsan", "123456");
        CouponActivity c = Robolectric.buildActivity(CouponActivity.class, tap(mine, R.id.l_coupon)).setup().get();
        RecyclerView rv = list(c);
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("鲜果坊满59减8", title(rv, 0));
        assertEquals(View.VISIBLE, rowView(rv, 1, R.id.tv_overdue).getVisibility());   // 课程满20减3 ended
        assertEquals(View.GONE, rowView(rv, 0, R.id.tv_overdue).getVisibility());
        assertEquals(View.INVISIBLE, rowView(rv, 0, R.id.im_del).getVisibility());
        c.findViewById(R.id.tv_manage).performClick();
        assertEquals("完成", Mine.text(Mine.root(c), R.id.tv_manage));
        rowView(rv, 0, R.id.im_del).performClick();
        rowView(rv, 1, R.id.im_del).performClick();
        rowView(rv, 2, R.id.im_del).performClick();
        rowView(rv, 2, R.id.im_del).performClick();      // chosen again: not any more
        assertTrue(rowView(rv, 0, R.id.im_del).isSelected() && !rowView(rv, 2, R.id.im_del).isSelected());
        c.findViewById(R.id.tv_define).performClick();
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() == 3));
        assertEquals("课程满100减20", title(rv, 0));
    }

    @Test
    public void claimAVoucherOnceFromTheVoucherCentre() {
        Ui.signIn("zhangsan", "123456");
        MainActivity main = Ui.startMain();   // the shop tab
        GetCouponActivity g = Robolectric.buildActivity(GetCouponActivity.class, tap(Mine.root(main), R.id.im_tj)).setup().get();
        RecyclerView rv = list(g);
        assertEquals("自营满99减10", title(rv, 0));
        assertEquals(View.INVISIBLE, rowView(rv, 0, R.id.ivIsGet).getVisibility());
        rowView(rv, 0, R.id.tvGetBtn).performClick();
        assertTrue(Ui.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, rowView(rv, 0, R.id.ivIsGet).getVisibility());
        ShadowToast.reset();
        rowView(rv, 0, R.id.tvGetBtn).performClick();
        Ui.settle(300);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // the server keeps it claimed, and it is among my vouchers
        RecyclerView again = list(Robolectric.buildActivity(GetCouponActivity.class).setup().get());
        assertEquals(View.VISIBLE, rowView(again, 0, R.id.ivIsGet).getVisibility());
        RecyclerView mine = list(Robolectric.buildActivity(CouponActivity.class).setup().get());
        assertEquals("自营满99减10", title(mine, 0));
    }
}
