/*
 * Tests the address book, reached from the mine tab through settings, against the stub server,
 * reset before each test. Each screen is built from the intent that Mine.tap captured. Forms save
 * through a click and report by toast, which save() returns. The reset data holds two addresses
 * with the first as default, shown by defaults() as "10". The tests cover adding with the
 * three-wheel area picker and the default switch, editing, making an address the default,
 * deleting, the order of the form's checks, and returning a picked address to the order
 * confirmation screen as an activity result.
 */
package com.jallanex.footepurchase.mine;

import static com.jallanex.footepurchase.mine.Mine.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.mine.address.AddToAddressActivity;
import com.jallanex.footepurchase.ui.mine.address.AddressActivity;
import com.jallanex.footepurchase.ui.mine.set.SetUpActivity;
import com.jallanex.footepurchase.ui.shopping_cart.ConfirmationOrderActivity;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ShopServer;

/** Addresses: the list, adding and editing with the area picker, delete, default, picking one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AddressTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    private static RecyclerView addresses() {
        // The chain is mine tab, settings icon, then the address row, each screen built with
        // Robolectric from the intent the previous tap started.
        View mine = mineTab("zhangsan", "123456");
        SetUpActivity set = Robolectric.buildActivity(SetUpActivity.class, tap(mine, R.id.im_set)).setup().get();
        return list(Robolectric.buildActivity(AddressActivity.class, tap(root(set), R.id.l_address)).setup().get());
    }

    private static RecyclerView list(AddressActivity a) {
        RecyclerView rv = a.findViewById(R.id.re_address);
        // Waiting for at least one row means the list has loaded; a list that stays empty fails
        // the test here.
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() > 0));
        return rv;
    }

    private static AddToAddressActivity form(Intent intent) {
        AddToAddressActivity form = Robolectric.buildActivity(AddToAddressActivity.class, intent).setup().get();
        // The picker can only be opened after the area tree has loaded.
        Ui.settle(300);   // the area tree arrives
        return form;
    }

    /** Picks a region in the form's three-level picker: each wheel moved by the given rows. */
    private static void pickRegion(AddToAddressActivity form, int... moves) {
        form.findViewById(R.id.tv_address).performClick();
        Ui.settle(100);
        for (int i = 0; i < 3; i++) spin(wheels(form).get(i), moves[i]);
        form.getWindow().getDecorView().findViewWithTag("submit").performClick();
    }

    private static String save(AddToAddressActivity form, String name, String phone, String detail) {
        ((EditText) form.findViewById(R.id.ed_name)).setText(name);
        ((EditText) form.findViewById(R.id.ed_number)).setText(phone);
        ((EditText) form.findViewById(R.id.ed_address)).setText(detail);
        // Clearing toasts first makes the wait see only the toast from this click; if none comes,
        // the method returns null.
        ShadowToast.reset();
        form.findViewById(R.id.tv_Preservation).performClick();
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Which rows show the default mark, e.g. "100". */
    private static String defaults(RecyclerView rv) {
        // Only attached rows are read, so the string has one digit per row shown, 1 where
        // im_default is selected.
        Ui.settle(100);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) b.append(rv.getChildAt(i).findViewById(R.id.im_default).isSelected() ? 1 : 0);
        return b.toString();
    }

    @Test
    public void addAnAddressWithTheAreaPickerAsTheDefault() {
        RecyclerView rv = addresses();
        assertEquals("10", defaults(rv));
        AddToAddressActivity add = form(tap(root(activity(rv)), R.id.tv_add));
        assertEquals("新增收货地址", text(root(add), R.id.tv_base_title));
        // One row down on each wheel picks 江苏省, 苏州市 and 吴中区; a freshly picked region is joined
        // with " - ".
        pickRegion(add, 1, 1, 1);
        assertEquals("江苏省 - 苏州市 - 吴中区", text(root(add), R.id.tv_address));
        SwitchButton sw = add.findViewById(R.id.switch_button);
        long t = SystemClock.uptimeMillis();
        // The switch is turned on by a real down and up touch; idling a second lets it settle
        // before isChecked is read.
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sw.isChecked());
        assertEquals("添加成功", save(add, "王小二", "13900000009", "金枫路 1 号"));
        // A successful save closes the form. The list then has three rows, with the new default
        // first and its region joined by spaces.
        assertTrue(add.isFinishing());
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() == 3));
        assertEquals("王小二|13900000009|江苏省 苏州市 吴中区 金枫路 1 号|默认地址|编辑|删除", rows(rv).get(0));
        assertEquals("100", defaults(rv));
    }

    @Test
    public void editSetDefaultAndDelete() {
        RecyclerView rv = addresses();
        // Waiting 520 ms clears the one-tap-per-500-ms guard, since tapRow itself waits only 60
        // ms.
        Ui.settle(520);
        tapRow(rv, 1, R.id.tv_edit);
        // tapRow returns no intent, so the edit form's intent is read from the list activity's
        // shadow.
        AddToAddressActivity edit = form(shadowOf(activity(rv)).getNextStartedActivity());
        assertEquals("修改收货地址", text(root(edit), R.id.tv_base_title));
        // A stored region is shown joined by spaces, unlike the " - " of a newly picked one.
        assertEquals("浙江省 杭州市 滨江区", text(root(edit), R.id.tv_address));
        assertEquals("网商路 599 号 B 座 8 楼", text(root(edit), R.id.ed_address));
        assertEquals("修改成功", save(edit, "张三丰", "13800000001", "网商路 600 号"));
        assertTrue(Ui.waitFor(() -> rows(rv).get(1).startsWith("张三丰|13800000001|浙江省 杭州市 滨江区 网商路 600 号")));
        // Editing the second address leaves the default unchanged.
        assertEquals("10", defaults(rv));

        Ui.settle(520);
        // Making row 1 the default moves it to row 0, so the pattern stays "10" even though the
        // default changed.
        tapRow(rv, 1, R.id.im_default);
        assertTrue(Ui.waitFor(() -> rows(rv).get(0).startsWith("张三丰")));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10", defaults(rv));

        Ui.settle(520);
        // Row 1 is now the former default; deleting it leaves only the edited address.
        tapRow(rv, 1, R.id.tv_delete);
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() == 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A freshly built list confirms the delete and the new default are stored on the server,
        // not only shown.
        RecyclerView again = list(Robolectric.buildActivity(AddressActivity.class).setup().get());
        assertEquals(1, again.getAdapter().getItemCount());
        assertTrue(rows(again).get(0).startsWith("张三丰"));
    }

    @Test
    public void formChecksInOrder() {
        RecyclerView rv = addresses();
        AddToAddressActivity add = form(tap(root(activity(rv)), R.id.tv_add));
        // The checks run in this order: name (spaces count as empty), phone empty, phone length,
        // region, then detail. Each call fixes the previous fault, so only the next check fails.
        assertEquals("请输入收货人姓名", save(add, " ", "13900000009", "金枫路 1 号"));
        assertEquals("请输入收货人手机号", save(add, "王小二", "", "金枫路 1 号"));
        assertEquals("请输入正确的收货人手机号", save(add, "王小二", "1390000000", "金枫路 1 号"));
        assertEquals("请选择省市区", save(add, "王小二", "13900000009", "金枫路 1 号"));
        // The region stays set across the failed saves; moves 2, 0, 2 pick 上海市, 上海市 and 浦东新区.
        pickRegion(add, 2, 0, 2);
        assertEquals("上海市 - 上海市 - 浦东新区", text(root(add), R.id.tv_address));
        assertEquals("请输入详细地址", save(add, "王小二", "13900000009", ""));
        // Eleven characters pass the form's length check, so the rejection comes back from the
        // server.
        assertEquals("请输入正确的收货人手机号", save(add, "王小二", "1390000000x", "金枫路 1 号"));   // the server's check
        assertEquals("添加成功", save(add, "王小二", "13900000009", "世纪大道 1 号"));
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() == 3));
        assertTrue(rows(rv).get(0).contains("文三路"));   // not asked to be the default: the old one stays
        assertEquals("100", defaults(rv));
    }

    @Test
    public void pickAnAddressForAnOrder() {
        Ui.signIn("zhangsan", "123456");
        // "buy now" on a goods page without specs opens the order form so
        Intent buy = new Intent(ApplicationProvider.getApplicationContext(), ConfirmationOrderActivity.class)
                .putExtra("shop_type", "0").putExtra("goods_id", "1").putExtra("goods_num", "1");
        // The order screen is built with the same extras the buy-now path passes.
        ConfirmationOrderActivity order = Robolectric.buildActivity(ConfirmationOrderActivity.class, buy).setup().get();
        assertTrue(Ui.waitFor(() -> text(root(order), R.id.tv_address).contains("文三路")));
        Ui.settle(520);
        order.findViewById(R.id.l_address).performClick();
        // Tapping the address row starts the address list for a result with request code 201.
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(201, pick.requestCode);
        AddressActivity select = Robolectric.buildActivity(AddressActivity.class, pick.intent).setup().get();
        RecyclerView rv = list(select);
        Ui.settle(100);
        // id 0 taps the whole row, which picks the second address and finishes the list.
        tapRow(rv, 1, 0);
        assertTrue(select.isFinishing());
        assertEquals(201, shadowOf(select).getResultCode());
        // Robolectric does not pass the result back by itself, so the test hands it to the order
        // screen.
        shadowOf(order).receiveResult(pick.intent, 201, shadowOf(select).getResultIntent());
        assertEquals("浙江省 杭州市 滨江区 网商路 599 号 B 座 8 楼", text(root(order), R.id.tv_address));
    }
}
