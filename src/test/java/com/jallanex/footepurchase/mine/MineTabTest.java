package com.jallanex.footepurchase.mine;

import static com.jallanex.footepurchase.mine.Mine.mineTab;
import static com.jallanex.footepurchase.mine.Mine.started;
import static com.jallanex.footepurchase.mine.Mine.tap;
import static com.jallanex.footepurchase.mine.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** The 我的 tab: the login gate, the header, badges, study, history and every entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MineTabTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    @Test
    public void loggedOutEveryEntryOpensLogin() {
        View main = mineTab(null, null);
        assertEquals("登陆/注册", text(main, R.id.tv_name));
        assertEquals(View.GONE, main.findViewById(R.id.l_invitation).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.r_agreement).getVisibility());
        for (int id : new int[]{R.id.tv_name, R.id.im_set, R.id.l_coupon, R.id.tv_all_order, R.id.l_settled_in}) {
            assertEquals("LoginActivity", started(tap(main, id)));
        }
    }

    @Test
    public void headerBadgesStudyHistoryAndEveryEntry() {
        View main = mineTab("zhangsan", "123456");
        assertEquals("zhangsan", text(main, R.id.tv_name));
        assertEquals("YQ800001\n点击复制邀请码", text(main, R.id.tv_Invitation));
        assertEquals(View.VISIBLE, main.findViewById(R.id.l_achievement).getVisibility());
        // orders of user 1: one unpaid, two paid, two shipped, three received and not evaluated
        assertEquals("1", text(main, R.id.tv_obligation));
        assertEquals("2", text(main, R.id.tv_delivery));
        assertEquals("2", text(main, R.id.tv_receiving));
        assertEquals("3", text(main, R.id.tv_evaluate));
        RecyclerView study = main.findViewById(R.id.re_study);
        assertEquals(2, study.getAdapter().getItemCount());
        assertTrue(Ui.texts(study).containsAll(java.util.Arrays.asList("门店选品方法论", "¥99.00", "开店证照办理一本通")));
        RecyclerView goods = main.findViewById(R.id.re_goods);
        assertTrue(Ui.texts(goods).toString(), Ui.texts(goods).contains("清泉 无糖苏打水 350ml*24瓶"));

        tap(main, R.id.l_invitation);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) main.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YQ800001", cm.getPrimaryClip().getItemAt(0).getText().toString());

        int[] orders = {R.id.tv_all_order, R.id.l_obligation, R.id.l_delivery, R.id.l_receiving, R.id.l_evaluate};
        for (int i = 0; i < orders.length; i++) {
            Intent next = tap(main, orders[i]);
            assertEquals("OrderActivity", started(next));
            assertEquals(String.valueOf(i + 1), next.getStringExtra("order_type"));
        }
        int[] ids = {R.id.l_service, R.id.l_achievement, R.id.l_integral, R.id.l_coupon, R.id.l_my_study,
                R.id.tv_collection, R.id.im_set, R.id.r_agreement};
        String[] screens = {"ReturnGoodsActivity", "AchievementActivity", "MyPointsActivity", "CouponActivity",
                "MyStudyActivity", "CollectionActivity", "SetUpActivity", "WebViewActivity"};
        for (int i = 0; i < ids.length; i++) assertEquals(screens[i], started(tap(main, ids[i])));

        study.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent course = shadowOf(Mine.activity(main)).getNextStartedActivity();
        assertEquals("StudyDetailsActivity", started(course));
        assertEquals("5", course.getStringExtra("study_id"));
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("GoodsDetailsActivity", started(shadowOf(Mine.activity(main)).getNextStartedActivity()));

        tap(main, R.id.l_settled_in);
        assertEquals("入驻申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        tap(main, R.id.l_settled_in);
        assertEquals("您的入驻申请正在审核中，请耐心等待", ShadowToast.getTextOfLatestToast());

        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(main, R.id.im_service);
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshShowsTheServersNewCounts() {
        View main = mineTab("zhangsan", "123456");
        Mine.call((h, r) -> h.putCancelOrder(1, "1001", r));
        assertEquals("1", text(main, R.id.tv_obligation));
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeLayout);
        Mine.pull(swipe);
        assertTrue(Ui.waitFor(() -> main.findViewById(R.id.tv_obligation).getVisibility() == View.GONE));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void achievementRowOnlyForLevelTwo() {
        View main = mineTab("lisi", "654321");
        assertEquals(View.GONE, main.findViewById(R.id.l_achievement).getVisibility());
        assertEquals(null, tap(main, R.id.l_achievement));
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
    }
}
