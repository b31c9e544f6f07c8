/*
 * Drives the after-sales flows through the real screens under Robolectric, with the server data
 * reset before each test. One test applies for after-sales on an order from the all-orders list.
 * It checks the submit validation, attaches a gallery picture and a camera photo through
 * DeviceMedia, and expects the order row to show its new state once the screen closes. The other
 * walks the returns screen: paging, sending the return parcel's courier and number from
 * ReturnGoodsPutActivityV2, the list reloading its first page, two more state tabs, and reapplying
 * from a refused return.
 */
package com.jallanex.footepurchase.order;

import static com.jallanex.footepurchase.order.Orders.list;
import static com.jallanex.footepurchase.order.Orders.loaded;
import static com.jallanex.footepurchase.order.Orders.page;
import static com.jallanex.footepurchase.order.Orders.row;
import static com.jallanex.footepurchase.order.Orders.rows;
import static com.jallanex.footepurchase.order.Orders.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.mine.bean.OrderBean;
import com.jallanex.footepurchase.ui.mine.order.OrderActivity;
import com.jallanex.footepurchase.ui.mine.order.ReturnGoodsPutActivity;
import com.jallanex.footepurchase.ui.mine.order.ReturnGoodsPutActivityV2;
import com.jallanex.footepurchase.ui.mine.return_goods.ReturnGoodsActivity;
import com.jallanex.footepurchase.ui.mine.return_goods.ReturnGoodsDetailsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubdevice.DeviceMedia;
import stubserver.ShopServer;

/** After-sales: the application with photos (ReturnGoodsPutActivity), the returns list and the parcel back (V2). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReturnGoodsTest {

    /**
     * Runs before every test because both tests submit applications or parcel details that would
     * otherwise change the lists the next test reads.
     */
    @Before
    public void reset() {
        ShopServer.resetData();
    }

    /**
     * Maps rows to order ids in adapter order; the order list holds OrderBean rows and the returns
     * list ReturnGoodsDetailsBean rows, so any row that is not an OrderBean is cast to the latter.
     */
    private static List<String> orderIds(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : rows(list)) out.add(o instanceof OrderBean ? ((OrderBean) o).getOrder_id() : ((ReturnGoodsDetailsBean) o).getOrder_id());
        return out;
    }

    /** Taps the grid's add tile and one entry of the picture sheet (photo_select or pat_pic). */
    private static void addPicture(ReturnGoodsPutActivity put, int entry) {
        GridView grid = put.findViewById(R.id.image_list);
        // The add tile is always the grid's last item: with no picture yet the count is 1 and
        // position 0 is clicked, after one picture the count is 2 and position 1 is clicked.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        // The click is expected to open the picture sheet as a dialog, so the latest dialog is
        // taken to be it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(entry));
        // Choosing an entry must have closed the sheet before the picker's result is fed in by
        // DeviceMedia.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void afterSalesApplicationWithPhotos() throws Exception {
        // DeviceMedia is installed and given one gallery picture before any screen opens, so the
        // later gallery pick has something to return.
        DeviceMedia.install();
        DeviceMedia.galleryPicture("parcel.jpg");
        OrderActivity orders = Orders.fromMine(R.id.tv_all_order, OrderActivity.class);
        // The all-orders page is the tab page whose order_state argument is 0.
        RecyclerView all = list(page(orders, "order_state", "0"));
        loaded(all);
        // Rows are found by order id rather than a fixed position, so a change in list order does
        // not tap the wrong order.
        tap(row(all, orderIds(all).indexOf("1003")), R.id.tv_cancel); // 申请售后 (is_thh 1)
        ReturnGoodsPutActivity put = Orders.next(orders, ReturnGoodsPutActivity.class);
        assertEquals(View.VISIBLE, put.findViewById(R.id.l_all).getVisibility());

        // Submitting before any after-sales type is chosen is refused with a toast and the screen
        // stays open.
        tap(put.findViewById(R.id.tv_Submission));
        assertEquals("请输入售后原因", ShadowToast.getTextOfLatestToast());
        tap(put.findViewById(R.id.l_all)); // 退款退货
        // The chosen option's indicator turns VISIBLE while the refund-only one becomes INVISIBLE,
        // not GONE, so both keep their space.
        assertEquals(View.VISIBLE, put.findViewById(R.id.v_all).getVisibility());
        assertEquals(View.INVISIBLE, put.findViewById(R.id.v_refund).getVisibility());
        // Each addPicture opens the sheet from the add tile before its media result: first a
        // gallery pick, then a camera photo.
        addPicture(put, R.id.photo_select);
        DeviceMedia.pickFirst(put);
        addPicture(put, R.id.pat_pic);
        DeviceMedia.takePhoto(put);
        GridView grid = put.findViewById(R.id.image_list);
        assertEquals(3, grid.getAdapter().getCount()); // 2 photos and the add tile
        // Waits for thumbnail loading so that a picture wrongly drawn into the add tile, now at
        // position 2 after two photos, would show up in the next check.
        Ui.settle(1000);
        ImageView addTile = grid.getChildAt(2).findViewById(R.id.im_pic);
        assertEquals("the add tile keeps its icon", R.drawable.icon_add_picture, shadowOf(addTile.getDrawable()).getCreatedFromResId());
        ((EditText) put.findViewById(R.id.ed_content)).setText("抽纸少了一包");
        tap(put.findViewById(R.id.tv_Submission));
        assertTrue(Ui.waitFor(put::isFinishing));
        assertTrue(ShadowToast.showedToast("提交成功，请等待商家审核"));
        // The order list behind the closed screen is expected to reload, so row 1003 is looked up
        // again until it shows the after-sales state.
        assertTrue(Ui.waitFor(() -> Ui.texts(row(all, orderIds(all).indexOf("1003"))).contains("已售后")));

    }

    @Test
    public void returnsByStateTheParcelBackAndReapplying() {
        // The l_service entry of the Mine tab opens the returns screen, whose tabs are keyed by
        // refund_state.
        ReturnGoodsActivity a = Orders.fromMine(R.id.l_service, ReturnGoodsActivity.class);
        RecyclerView all = list(page(a, "refund_state", "0"));
        loaded(all);
        // The first five ids are in the server's order, not sorted, so the comparison also checks
        // ordering.
        assertEquals(Arrays.asList("1010", "1012", "1009", "1011", "1019"), orderIds(all).subList(0, 5));
        assertEquals(10, rows(all).size());
        assertTrue(Ui.texts(row(all, 2)).containsAll(Arrays.asList("待审核", "净白 去屑洗发水", "共 1 件 小计：¥59.90")));
        // Scrolling to position 10, one past the ten rows of the first page, asks for the next
        // page, which adds one row for 11 in all.
        row(all, 10); // the next page
        assertTrue(Ui.waitFor(() -> rows(all).size() == 11));

        // Row 0 is order 1010, in progress and waiting for the courier details.
        View parcel = row(all, 0);
        assertTrue(Ui.texts(parcel).containsAll(Arrays.asList("处理中", "填写快递信息")));
        tap(parcel, R.id.tv_service);
        ReturnGoodsPutActivityV2 back = Orders.next(a, ReturnGoodsPutActivityV2.class);
        assertTrue(Ui.waitFor(() -> Ui.screen(back).contains("浙江省 杭州市 临平区 南苑街道 迎宾路 20 号 2 楼")));
        assertTrue(Ui.screen(back).containsAll(Arrays.asList("待收货", "39.90", "洁净宝 洗衣液", "洁净家居售后组   0571-86005678")));
        tap(back.findViewById(R.id.tv_Submission));
        // The checks run in order: the courier company is asked for before the tracking number.
        assertEquals("请输入选择的快递公司", ShadowToast.getTextOfLatestToast());
        ((EditText) back.findViewById(R.id.etCompany)).setText("顺丰速运");
        tap(back.findViewById(R.id.tv_Submission));
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) back.findViewById(R.id.etCode)).setText("SF1234567890999");
        tap(back.findViewById(R.id.tv_Submission));
        assertTrue(Ui.waitFor(back::isFinishing));
        assertTrue(ShadowToast.showedToast("提交成功"));
        // the list reloads from its first page
        assertTrue(Ui.waitFor(() -> rows(all).size() == 10 && Ui.texts(row(all, 0)).contains("已提交")));
        // After the reload the row's service button stays but is disabled.
        assertFalse(row(all, 0).findViewById(R.id.tv_service).isEnabled());
        // Settling longer checks that the reload stops at one page of 10 and no second page is
        // appended.
        Ui.settle(300);
        assertEquals(10, rows(all).size());

        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1, false);
        // Tab 1 is the refund_state 1 page, where only order 1009 is listed.
        RecyclerView applied = list(page(a, "refund_state", "1"));
        loaded(applied);
        assertEquals(Arrays.asList("1009"), orderIds(applied));
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(3, false);
        RecyclerView done = list(page(a, "refund_state", "3"));
        loaded(done);
        assertEquals(Arrays.asList("1012", "1011", "1019", "1018", "1017", "1016", "1015", "1014", "1013"), orderIds(done));
        // Row 1 of the refund_state 3 page is order 1011, refused and offering a new application.
        View refused = row(done, 1);
        assertTrue(Ui.texts(refused).containsAll(Arrays.asList("已拒绝", "申请售后")));
        tap(refused, R.id.tv_service);
        ReturnGoodsPutActivity again = Orders.next(a, ReturnGoodsPutActivity.class);
        // Reapplying from the returns list passes no is_thh extra, yet the refund-and-return
        // option is still shown.
        assertNull(again.getIntent().getStringExtra("is_thh"));
        assertEquals("1011", again.getIntent().getStringExtra("order_id"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.l_all).getVisibility());
    }
}
