package com.jallanex.footepurchase.mine;

import static com.jallanex.footepurchase.mine.Mine.mineTab;
import static com.jallanex.footepurchase.mine.Mine.tap;
import static com.jallanex.footepurchase.mine.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.mine.logistics.LogisticsActivity;
import com.jallanex.footepurchase.ui.mine.order.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** An order's shipment: carrier, number (copied), its goods with the state, the track. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LogisticsTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    @Test
    public void shippedOrderShowsItsShipmentAndGoods() {
        View mine = mineTab("zhangsan", "123456");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, tap(mine, R.id.l_receiving)).setup().get();
        Ui.settle(300);
        RecyclerView rv = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments())
            if (f.isResumed() && f.getView() != null && f.getView().findViewById(R.id.re_order) != null) rv = f.getView().findViewById(R.id.re_order);
        RecyclerView list = rv;
        assertTrue(Ui.waitFor(() -> list.getAdapter().getItemCount() > 0));
        Ui.settle(100);
        assertTrue(Ui.texts(list).contains("已发货"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_action).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        LogisticsActivity l = Robolectric.buildActivity(LogisticsActivity.class, next).setup().get();
        assertTrue(Ui.waitFor(() -> ((RecyclerView) l.findViewById(R.id.re_goods)).getAdapter().getItemCount() > 0));
        Ui.settle(100);
        View root = Mine.root(l);
        assertEquals("承运物流：中通快递", text(root, R.id.tv_logistics));
        assertEquals("快递单号：75312345678901", text(root, R.id.tv_number));
        assertEquals("[洁净宝 三层抽纸 120抽*24包, 在途, 洁净宝 柠檬洗洁精 1.5kg, 在途]", Ui.texts(l.findViewById(R.id.re_goods)).toString());
        RecyclerView track = l.findViewById(R.id.re_logistics);
        assertEquals(3, track.getAdapter().getItemCount());
        assertEquals("[2026-12-12\n07:42:00, 【杭州市】快件已到达【杭州西湖区文三路营业点】，正在安排派送]",
                Ui.texts(track.getChildAt(0)).toString());
        l.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) l.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("75312345678901", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
