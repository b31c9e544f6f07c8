/*
 * Robolectric tests of the course order screen, run against the stub ShopServer with its data
 * reset before each test. Each test signs in and reaches StudyPlacingOrderActivity, either through
 * a course page's sign-up button via order() or by starting it directly. StudyUi helpers then tap
 * the voucher, points and payment rows, pick rows in the dialogs those rows open, and read back
 * texts and toasts. Totals are checked after each choice, and two tests then open MyStudyActivity
 * to see the orders the server recorded and their states.
 */
package com.jallanex.footepurchase.study;

import static com.jallanex.footepurchase.study.StudyUi.courses;
import static com.jallanex.footepurchase.study.StudyUi.next;
import static com.jallanex.footepurchase.study.StudyUi.page;
import static com.jallanex.footepurchase.study.StudyUi.row;
import static com.jallanex.footepurchase.study.StudyUi.tap;
import static com.jallanex.footepurchase.study.StudyUi.tapDialogRow;
import static com.jallanex.footepurchase.study.StudyUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.login.SetUpSuccessfullyActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.mine.my_study.MyStudyActivity;
import com.jallanex.footepurchase.ui.mine.my_study.MyStudyListFragment;
import com.jallanex.footepurchase.ui.online_learning.StudyClassifyActivity;
import com.jallanex.footepurchase.ui.online_learning.StudyDetailsActivity;
import com.jallanex.footepurchase.ui.online_learning.StudyPlacingOrderActivity;
import com.jallanex.footepurchase.ui.online_learning.fragment.StudySearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.ShopServer;

/** The course order: preview, vouchers and points, payment method, submit and pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StudyOrderTest {

    @Before
    public void reset() {
        // Vouchers and orders taken by one test would otherwise stay on the server. The second
        // test, for one, needs the voucher free at the start and held after its first submit.
        ShopServer.resetData();
    }

    /** The order of a course as its page's 立即报名 opens it. */
    private static StudyPlacingOrderActivity order(String courseId) {
        // The course page reads its course from the study_id extra, and setup() takes it through
        // create, start and resume.
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), StudyDetailsActivity.class).putExtra("study_id", courseId);
        StudyDetailsActivity d = Robolectric.buildActivity(StudyDetailsActivity.class, i).setup().get();
        Ui.settle(300);
        tap(d.findViewById(R.id.tv_sign_up));
        // next() takes the intent the tap started, checks that it names the order screen, and
        // builds that screen from it.
        StudyPlacingOrderActivity o = next(d, StudyPlacingOrderActivity.class);
        // An empty course name means the preview reply has not arrived yet, so waiting on it keeps
        // later reads from seeing blank prices.
        assertTrue("preview shown", Ui.waitFor(() -> text(o, R.id.tv_name).length() > 0));
        Ui.settle(200);
        return o;
    }

    private static String total(StudyPlacingOrderActivity o) {
        return text(o, R.id.tv_joint_price);
    }

    @Test
    public void vouchersAndPointsBothComeOffTheTotal() {
        Ui.signIn("zhangsan", "123456");
        StudyPlacingOrderActivity o = order("19");
        // With no voucher or points chosen, the subtotal and the total both equal the course price
        // of 199.00.
        assertEquals(Arrays.asList("确认订单", "支付方式", "微信支付", "小规模纳税人报税实操", "¥", "199.00", "优惠券", "2张可用",
                "积分抵现", "可使用积分抵现", "共 1 件小计：¥199.00", "合计：¥199.00", "提交订单"), Ui.screen(o));

        tap(o.findViewById(R.id.r_coupon));
        // Voucher row 1 is worth 20: 199.00 − 20.00 = 179.00.
        tapDialogRow(R.id.re_coupon, 1);
        assertEquals("-¥ 20.00", text(o, R.id.tv_coupon));
        assertEquals("合计：¥179.00", total(o));
        Ui.settle(500);
        tap(o.findViewById(R.id.r_integral));
        assertEquals(Arrays.asList("暂不使用积分兑换", "抵现¥5,使用500分", "抵现¥10,使用1000分", "抵现¥15,使用1500分"),
                StudyUi.rows(StudyUi.dialog().findViewById(R.id.re_integral), R.id.tv_content));
        // Points row 3 takes 15 off for 1500 points: 179.00 − 15.00 = 164.00.
        tapDialogRow(R.id.re_integral, 3);
        assertEquals("抵现¥15,使用1500分", text(o, R.id.tv_integral));
        assertEquals("voucher and points", "合计：¥164.00", total(o));
        Ui.settle(500);
        tap(o.findViewById(R.id.r_coupon));
        // Voucher row 0 is worth 10: 199.00 − 10.00 − 15.00 = 174.00, so the points choice
        // survives the change of voucher.
        tapDialogRow(R.id.re_coupon, 0);
        assertEquals("another voucher keeps the points", "合计：¥174.00", total(o));
        Ui.settle(500);
        tap(o.findViewById(R.id.r_integral));
        // Row 0 drops the points, and the subtotal then reads 199.00 − 10.00 = 189.00.
        tapDialogRow(R.id.re_integral, 0);
        assertEquals("共 1 件小计：¥189.00", text(o, R.id.tv_summary));
    }

    @Test
    public void paidOrdersStayUnpaidWithoutWeChatOrWithAlipayAndShowInMyStudy() {
        Ui.signIn("zhangsan", "123456");
        StudyPlacingOrderActivity wx = order("19");
        tap(wx.findViewById(R.id.r_coupon));
        tapDialogRow(R.id.re_coupon, 1);
        Ui.settle(500);
        // The payment method is still the default 微信支付, so the submit stops at the WeChat step and
        // the order screen stays open.
        tap(wx.findViewById(R.id.tv_settlement));
        assertTrue(Ui.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(wx.isFinishing());
        Ui.settle(500);
        tap(wx.findViewById(R.id.tv_settlement)); // again: the voucher is held by the unpaid order now
        assertTrue(Ui.waitFor(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast())));
        // The latest dialog is the progress shown while submitting, and it must be closed after
        // the refusal.
        assertFalse("progress closed", StudyUi.dialog().isShowing());

        StudyPlacingOrderActivity ali = order("18");
        Ui.settle(500);
        tap(ali.findViewById(R.id.r_mode));
        tapDialogRow(R.id.re_paytype, 1);
        assertEquals("支付宝支付", text(ali, R.id.tv_mode));
        Ui.settle(500);
        tap(ali.findViewById(R.id.tv_settlement));
        // The PayTask stub answers resultStatus 6001 to every payment, which the app shows as
        // 支付取消, and the order stays unpaid.
        assertTrue(Ui.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ali.isFinishing());

        MyStudyActivity mine = Robolectric.buildActivity(MyStudyActivity.class).setup().get();
        RecyclerView list = page(mine, MyStudyListFragment.class).findViewById(R.id.re_curriculum);
        Ui.waitFor(() -> list.getChildCount() > 0);
        List<String> names = StudyUi.rows(list, R.id.tv_name);
        // Both orders are listed, with the later one (course 18) first. subList ignores any
        // further rows the account already held.
        assertEquals(Arrays.asList("收支报表看懂利润", "小规模纳税人报税实操"), names.subList(0, 2));
        assertEquals(Arrays.asList("待支付", "待支付"), StudyUi.rows(list, R.id.tv_state).subList(0, 2));
    }

    @Test
    public void aRefusedPreorderLeavesSubmitDoingNothing() {
        Ui.signIn("zhangsan", "123456");
        // The toast awaited below shows this account is already enrolled in course 2. Here the
        // order screen is started without a course page.
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), StudyPlacingOrderActivity.class).putExtra("study_id", "2");
        StudyPlacingOrderActivity o = Robolectric.buildActivity(StudyPlacingOrderActivity.class, i).setup().get();
        assertTrue(Ui.waitFor(() -> "您已报名该课程".equals(ShadowToast.getTextOfLatestToast())));
        // With the preorder refused there is nothing to submit, so the tap must not finish the
        // screen.
        tap(o.findViewById(R.id.tv_settlement));
        assertFalse(o.isFinishing());
    }

    @Test
    public void aZeroOrderEnrolsAtOnceAndTheCourseShowsInMyStudy() {
        Ui.signIn("lisi", "654321");
        MainActivity main = StudyUi.studyTab();
        // Category row 4 on the study tab opens StudyClassifyActivity, whose pager holds the
        // search list used below.
        tap(row(page(main, "study").findViewById(R.id.re_classification), 4));
        StudyClassifyActivity rules = next(main, StudyClassifyActivity.class);
        // More than one fragment means the pager pages are attached, so page() can find the
        // StudySearchFragment.
        Ui.waitFor(() -> rules.getSupportFragmentManager().getFragments().size() > 1);
        RecyclerView list = page(rules, StudySearchFragment.class).findViewById(R.id.re_search);
        Ui.waitFor(() -> courses(list).contains("平台活动报名指南"));
        // The row is looked up by title because its position depends on the list the server sends.
        tap(row(list, courses(list).indexOf("平台活动报名指南")).findViewById(R.id.tv_sign_up));
        StudyPlacingOrderActivity o = next(rules, StudyPlacingOrderActivity.class);
        Ui.waitFor(() -> text(o, R.id.tv_name).length() > 0);
        assertEquals("合计：¥5.00", total(o));
        Ui.settle(500);
        tap(o.findViewById(R.id.r_coupon));
        // Voucher row 0 covers the whole 5.00, bringing the total to 0.00.
        tapDialogRow(R.id.re_coupon, 0);
        assertEquals("合计：¥0.00", total(o));
        Ui.settle(500);
        tap(o.findViewById(R.id.tv_settlement));
        // With nothing to pay, the submit finishes the order screen without any payment app and
        // starts the success screen.
        assertTrue(Ui.waitFor(o::isFinishing));
        SetUpSuccessfullyActivity done = next(o, SetUpSuccessfullyActivity.class);
        assertEquals("报名成功", text(done, R.id.tv_title));
        assertEquals("确定", text(done, R.id.tv_ok));

        MyStudyActivity mine = Robolectric.buildActivity(MyStudyActivity.class).setup().get();
        RecyclerView studies = page(mine, MyStudyListFragment.class).findViewById(R.id.re_curriculum);
        Ui.waitFor(() -> studies.getChildCount() > 0);
        assertEquals("平台活动报名指南", StudyUi.rows(studies, R.id.tv_name).get(0));
        // Unlike the unpaid orders in the second test, this enrolment heads the list as 交易成功.
        assertEquals("交易成功", StudyUi.rows(studies, R.id.tv_state).get(0));
    }
}
