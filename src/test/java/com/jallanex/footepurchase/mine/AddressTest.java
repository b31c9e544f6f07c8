package com.jallanex.footepurchase.mine;

import static com.jallanex.footepurchase.mine.Mine.mineTab;
import static com.jallanex.footepurchase.mine.Mine.started;
import static com.jallanex.footepurchase.mine.Mine.tap;
import static com.jallanex.footepurchase.mine.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.contrarywind.view.WheelView;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.mine.address.AddToAddressActivity;
import com.jallanex.footepurchase.ui.mine.address.AddressActivity;
import com.jallanex.footepurchase.ui.mine.set.SetUpActivity;
import com.jallanex.footepurchase.ui.shopping_cart.ConfirmationOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer;

/** Addresses: the list, adding and editing with the area picker, delete, default, picking one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AddressTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    private static AddressActivity addresses() {
        View mine = mineTab("zhangsan", "123456");
        SetUpActivity set = Robolectric.buildActivity(SetUpActivity.class, tap(mine, R.id.im_set)).setup().get();
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, tap(Mine.root(set), R.id.l_address)).setup().get();
        assertTrue(Ui.waitFor(() -> rows(list).getAdapter().getItemCount() > 0));
        Ui.settle(100);
        return list;
    }

    static RecyclerView rows(AddressActivity list) {
        return list.findViewById(R.id.re_address);
    }

    static List<String> shown(AddressActivity list) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = rows(list);
        for (int i = 0; i < rv.getChildCount(); i++) out.add(String.join("|", Ui.texts(rv.getChildAt(i))));
        return out;
    }

    /** Taps the row k places below the middle of a picker wheel (k in -3..3), as a finger would. */
    static void spin(WheelView w, int k) {
        float y = w.getHeight() / 2f + k * w.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** Picks a region in the form's three-level picker: each wheel moved by the given rows. */
    static void pickRegion(AddToAddressActivity form, int... moves) {
        form.findViewById(R.id.tv_address).performClick();
        Ui.settle(100);
        List<WheelView> wheels = new ArrayList<>();
        collect(form.getWindow().getDecorView(), wheels);
        for (int i = 0; i < 3; i++) spin(wheels.get(i), moves[i]);
        Mine.clickText(form.getWindow().getDecorView(), "确定");
    }

    private static AddToAddressActivity form(Intent intent) {
        AddToAddressActivity form = Robolectric.buildActivity(AddToAddressActivity.class, intent).setup().get();
        Ui.settle(300);
        return form;
    }

    private static String save(AddToAddressActivity form, String name, String phone, String detail) {
        ((EditText) form.findViewById(R.id.ed_name)).setText(name);
        ((EditText) form.findViewById(R.id.ed_number)).setText(phone);
        ((EditText) form.findViewById(R.id.ed_address)).setText(detail);
        ShadowToast.reset();
        form.findViewById(R.id.tv_Preservation).performClick();
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean isDefault(AddressActivity list, int row) {
        return rows(list).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.im_default).isSelected();
    }

    @Test
    public void addAnAddressWithTheAreaPickerAsTheDefault() {
        AddressActivity list = addresses();
        assertEquals(2, rows(list).getAdapter().getItemCount());
        assertTrue(isDefault(list, 0));
        AddToAddressActivity add = form(tap(Mine.root(list), R.id.tv_add));
        assertEquals("新增收货地址", text(Mine.root(add), R.id.tv_base_title));
        pickRegion(add, 1, 1, 1);
        assertEquals("江苏省 - 苏州市 - 吴中区", text(Mine.root(add), R.id.tv_address));
        View sw = add.findViewById(R.id.switch_button);
        long t = SystemClock.uptimeMillis();
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(((com.suke.widget.SwitchButton) sw).isChecked());
        assertEquals("添加成功", save(add, "王小二", "13900000009", "金枫路 1 号"));
        assertTrue(add.isFinishing());
        assertTrue(Ui.waitFor(() -> rows(list).getAdapter().getItemCount() == 3));
        Ui.settle(100);
        assertEquals("王小二|13900000009|江苏省 苏州市 吴中区 金枫路 1 号|默认地址|编辑|删除", shown(list).get(0));
        assertTrue(isDefault(list, 0));
        assertTrue(!isDefault(list, 1) && !isDefault(list, 2));
    }

    /** Taps a view inside a row of the list. */
    static void tapRow(AddressActivity list, int row, int id) {
        Ui.settle(520);
        ShadowToast.reset();
        rows(list).findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        Ui.settle(60);
    }

    @Test
    public void editSetDefaultAndDelete() {
        AddressActivity list = addresses();
        tapRow(list, 1, R.id.tv_edit);
        AddToAddressActivity edit = form(shadowOf(list).getNextStartedActivity());
        assertEquals("修改收货地址", text(Mine.root(edit), R.id.tv_base_title));
        assertEquals("浙江省 杭州市 滨江区", text(Mine.root(edit), R.id.tv_address));
        assertEquals("网商路 599 号 B 座 8 楼", text(Mine.root(edit), R.id.ed_address));
        assertEquals("修改成功", save(edit, "张三丰", "13800000001", "网商路 600 号"));
        assertTrue(Ui.waitFor(() -> shown(list).get(1).startsWith("张三丰|13800000001|浙江省 杭州市 滨江区 网商路 600 号")));
        assertTrue(isDefault(list, 0) && !isDefault(list, 1));

        tapRow(list, 1, R.id.im_default);
        assertTrue(Ui.waitFor(() -> shown(list).get(0).startsWith("张三丰")));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(isDefault(list, 0) && !isDefault(list, 1));

        tapRow(list, 1, R.id.tv_delete);
        assertTrue(Ui.waitFor(() -> rows(list).getAdapter().getItemCount() == 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        AddressActivity again = Robolectric.buildActivity(AddressActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> shown(again).size() == 1 && shown(again).get(0).startsWith("张三丰")));
    }

    @Test
    public void formChecksInOrder() {
        AddressActivity list = addresses();
        AddToAddressActivity add = form(tap(Mine.root(list), R.id.tv_add));
        assertEquals("请输入收货人姓名", save(add, " ", "13900000009", "金枫路 1 号"));
        assertEquals("请输入收货人手机号", save(add, "王小二", "", "金枫路 1 号"));
        assertEquals("请输入正确的收货人手机号", save(add, "王小二", "1390000000", "金枫路 1 号"));
        assertEquals("请选择省市区", save(add, "王小二", "13900000009", "金枫路 1 号"));
        pickRegion(add, 2, 0, 2);
        assertEquals("上海市 - 上海市 - 浦东新区", text(Mine.root(add), R.id.tv_address));
        assertEquals("请输入详细地址", save(add, "王小二", "13900000009", ""));
        assertEquals("请输入正确的收货人手机号", save(add, "王小二", "1390000000x", "金枫路 1 号"));
        assertEquals("添加成功", save(add, "王小二", "13900000009", "世纪大道 1 号"));
        assertTrue(Ui.waitFor(() -> rows(list).getAdapter().getItemCount() == 3));
        // not the default: the old default stays first
        assertTrue(shown(list).get(0).contains("文三路") && isDefault(list, 0) && !isDefault(list, 2));
    }

    @Test
    public void pickAnAddressForAnOrder() {
        Ui.signIn("zhangsan", "123456");
        // "buy now" on a goods page without specs opens the order form so
        Intent buy = new Intent(ApplicationProvider.getApplicationContext(), ConfirmationOrderActivity.class)
                .putExtra("shop_type", "0").putExtra("goods_id", "1").putExtra("goods_num", "1");
        ConfirmationOrderActivity order = Robolectric.buildActivity(ConfirmationOrderActivity.class, buy).setup().get();
        assertTrue(Ui.waitFor(() -> text(Mine.root(order), R.id.tv_address).contains("文三路")));
        Ui.settle(520);
        order.findViewById(R.id.l_address).performClick();
        Ui.settle(60);
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(201, pick.requestCode);
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, pick.intent).setup().get();
        assertTrue(Ui.waitFor(() -> shown(list).size() == 2));
        rows(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals(201, shadowOf(list).getResultCode());
        shadowOf(order).receiveResult(pick.intent, 201, shadowOf(list).getResultIntent());
        assertEquals("浙江省 杭州市 滨江区 网商路 599 号 B 座 8 楼", text(Mine.root(order), R.id.tv_address));
    }

    static void collect(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
