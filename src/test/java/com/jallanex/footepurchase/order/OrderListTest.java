/*
 * Checks the order list screen, which has one page per order state and is reached from the 我的
 * tab's entries. The tests cover paging, pull-to-refresh, search, which tab each entry opens, and
 * the buttons on each row. Pages are chosen by their order_state argument: 0 for all, 10 unpaid,
 * 30 shipped and 40 to rate, as used below. ids reads a list's OrderBean items in order, so each
 * check compares order ids against the seeded data. Row buttons are checked through toasts, the
 * next started screen via Orders.started, and how the lists change once the server answers.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.mine.bean.OrderBean;
import com.jallanex.footepurchase.ui.mine.order.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ShopServer;

/** My orders (OrderActivity, one OrderListFragment a state) from the 我的 tab's entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrderListTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    private static List<String> ids(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Casts each item from Orders.rows to OrderBean and keeps its order id in list order.
        for (Object o : rows(list)) out.add(((OrderBean) o).getOrder_id());
        return out;
    }

    private static void search(OrderActivity a, String text) {
        EditText ed = a.findViewById(R.id.ed_search);
        ed.setText(text);
        // The search runs on the keyboard's search action, so that action is sent after the text
        // is set.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.settle(50);
    }

    @Test
    public void allOrdersPageRefreshAndSearchOnTheFirstTab() throws Exception {
        OrderActivity a = Orders.fromMine(R.id.tv_all_order, OrderActivity.class);
        assertEquals(0, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        RecyclerView all = list(page(a, "order_state", "0"));
        loaded(all);
        // The first page holds ten orders, in the order the server lists them rather than by id.
        assertEquals(Arrays.asList("1001", "1008", "1002", "1003", "1010", "1004", "1012", "1009", "1006", "1011"), ids(all));
        assertTrue(Ui.texts(row(all, 0)).containsAll(Arrays.asList("优选自营旗舰店", "待付款", "共 3 件 小计：¥99.80", "取消订单", "立即支付")));

        row(all, 10); // the bottom of the list loads the next page
        // The next page adds nine orders, 19 in all, the last being 1013. A pull to refresh then
        // drops the list back to the first ten.
        assertTrue(Ui.waitFor(() -> rows(all).size() == 19));
        assertEquals("1013", ids(all).get(18));
        Ui.pull((SwipeRefreshLayout) all.getParent());
        assertTrue(Ui.waitFor(() -> rows(all).size() == 10));

        search(a, "  ");
        // Blank input is refused with a toast.
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        search(a, "曲奇"); // on the tab the screen opened on
        assertTrue(Ui.waitFor(() -> ids(all).equals(Arrays.asList("1001"))));
        Ui.settle(100);
        search(a, "咖啡"); // an evaluated order in the row the unpaid one had
        assertTrue(Ui.waitFor(() -> ids(all).equals(Arrays.asList("1005"))));
        Ui.settle(100);
        View r = row(all, 0);
        // The evaluated order's row shows its state and the 申请售后 and 评价 buttons, and its tv_again
        // view is visible.
        assertTrue(Ui.texts(r).containsAll(Arrays.asList("山野果园 挂耳咖啡 10包", "交易成功", "申请售后", "评价")));
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_again).getVisibility());
    }

    @Test
    public void anEntryOpensItsTab() {
        OrderActivity a = Orders.fromMine(R.id.l_evaluate, OrderActivity.class);
        // The 待评价 entry opens the tab at index 4, the page whose order_state is 40.
        assertEquals(4, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        RecyclerView toRate = list(page(a, "order_state", "40"));
        loaded(toRate);
        // Only the three orders waiting for a rating are listed.
        assertEquals(Arrays.asList("1004", "1009", "1011"), ids(toRate));
        search(a, "大米");
        assertTrue(Ui.waitFor(() -> ids(toRate).equals(Arrays.asList("1004"))));
        assertTrue(Ui.texts(row(toRate, 0)).containsAll(Arrays.asList("交易成功", "再来一单", "申请售后", "评价")));
    }

    @Test
    public void unpaidOrderStaysUnpaidThenIsCancelledAndDeleted() {
        OrderActivity a = Orders.fromMine(R.id.l_obligation, OrderActivity.class);
        RecyclerView unpaid = list(page(a, "order_state", "10"));
        loaded(unpaid);
        assertEquals(Arrays.asList("1001"), ids(unpaid));

        tap(row(unpaid, 0), R.id.tv_operation); // 立即支付
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        RecyclerView types = pay.findViewById(R.id.re_paytype);
        Ui.settle(100);
        assertEquals(Arrays.asList("微信支付", "支付宝支付"), Ui.texts(types));
        // The second pay type cancels the payment and closes the dialog.
        tap(types.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(Ui.waitFor(() -> ShadowToast.showedToast("支付取消")));
        assertFalse(pay.isShowing());
        tap(row(unpaid, 0), R.id.tv_operation);
        // The dialog is reopened and the same types view is tapped. The first type then reports
        // that WeChat is not installed.
        tap(types.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(Ui.waitFor(() -> ShadowToast.showedToast("您还未安装微信客户端")));

        tap(row(unpaid, 0), R.id.tv_cancel); // 取消订单
        // Cancelling empties the unpaid tab, and the order reappears on the all tab as closed, in
        // the first row.
        assertTrue(Ui.waitFor(() -> rows(unpaid).isEmpty()));
        assertTrue(ShadowToast.showedToast("操作成功"));
        RecyclerView all = list(page(a, "order_state", "0"));
        assertTrue(Ui.waitFor(() -> ids(all).contains("1001")));
        View closed = row(all, 0);
        assertTrue(Ui.texts(closed).containsAll(Arrays.asList("交易关闭", "删除订单")));
        tap(closed, R.id.tv_operation);
        // Deleting removes the order, and the page refills to ten.
        assertTrue(Ui.waitFor(() -> !ids(all).contains("1001") && ids(all).size() == 10));
    }

    @Test
    public void receiptMovesTheOrderToBeRatedAndBuyingAgainFillsTheCart() {
        OrderActivity a = Orders.fromMine(R.id.tv_all_order, OrderActivity.class);
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(3, false); // the 待收货 tab: 全部 and 待付款 lose their views
        Ui.settle(100);
        RecyclerView shipped = list(page(a, "order_state", "30"));
        loaded(shipped);
        // Only the two shipped orders are listed on this tab.
        assertEquals(Arrays.asList("1003", "1010"), ids(shipped));

        tap(row(shipped, 0), R.id.tv_action); // 查看物流
        assertEquals("LogisticsActivity order_id=1003", Orders.started(a));

        tap(row(shipped, 0), R.id.tv_operation); // 确认收货
        // Receipt removes 1003 from the shipped tab, and it shows up on the to-rate tab.
        assertTrue(Ui.waitFor(() -> ids(shipped).equals(Arrays.asList("1010"))));
        RecyclerView toRate = list(page(a, "order_state", "40"));
        assertTrue(Ui.waitFor(() -> ids(toRate).contains("1003")));

        // Row 0 is now 1010, since 1003 has left the list.
        tap(row(shipped, 0), R.id.tv_again); // 再来一单
        assertTrue(Ui.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("4", next.getStringExtra("jump_id"));
        // A fresh main screen receives the reorder Intent through newIntent, and it then shows the
        // reordered goods.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.newIntent(next);
        assertTrue(Ui.waitFor(() -> Ui.screen(main.get()).contains("洁净宝 洗衣液")));
    }

    @Test
    public void afterSalesAndDetailsAreRoutedByTheOrder() {
        OrderActivity a = Orders.fromMine(R.id.tv_all_order, OrderActivity.class);
        RecyclerView all = list(page(a, "order_state", "0"));
        loaded(all);
        String[][] cases = { // order, row view tapped, screen started
                {"1002", "tv_cancel", "ReturnGoodsPutActivity is_thh=0 order_id=1002"},
                {"1003", "tv_cancel", "ReturnGoodsPutActivity is_thh=1 order_id=1003"},
                {"1009", "tv_cancel", "ReturnGoodsActivity"},
                {"1002", "tv_operation", "OrderDetailsActivity order_id=1002"},
                {"1004", "tv_operation", "OrderDetailsActivity order_id=1004"},
                {"1001", "r_goods", "OrderDetailsActivity order_id=1001"}};
        for (String[] c : cases) {
            // The tapped view's id comes from its name through getIdentifier, and the row from the
            // order's position in ids, so the cases don't depend on row order.
            tap(row(all, ids(all).indexOf(c[0])), a.getResources().getIdentifier(c[1], "id", a.getPackageName()));
            assertEquals(c[2], Orders.started(a));
        }
        // The row for order 1009, whose cancel slot opened ReturnGoodsActivity, shows 已售后.
        assertTrue(Ui.texts(row(all, ids(all).indexOf("1009"))).contains("已售后"));
    }
}
