/*
 * Checks at 360x640 dp and xhdpi that text labels sharing a view with an icon fit: the whole text
 * sits on one line and has enough height between the compound paddings. It walks a goods search
 * list, a course detail page and a cart screen. Each is built straight from an intent and waited
 * on until its server data shows. Native graphics mode makes text measurement and icon bounds come
 * from real rendering, so the layout numbers are meaningful.
 */
package com.jallanex.footepurchase.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Layout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.RealSleep;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_search_list.GoodsSearchListActivity;
import com.jallanex.footepurchase.ui.online_learning.StudyDetailsActivity;
import com.jallanex.footepurchase.ui.shopping.MmpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ShopServer;

/** Labels beside or below an icon show whole at 360x640 dp: the icons are drawn at their density. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = RealSleep.class)
public class LabelsTest {

    /** The label's text on one line, and its icon leaves room for it inside the view. */
    private static Rect whole(Activity a, int id, String text) {
        TextView t = a.findViewById(id);
        Layout l = t.getLayout();
        assertEquals(text, t.getText().toString());
        assertEquals(text + " on one line", t.length(), l.getLineEnd(0));
        // Compound padding top and bottom include any icon drawn above or below the text, so their
        // sum with the laid-out text height must not exceed the view's height or the text is
        // clipped.
        assertTrue(text + " not cut off", t.getCompoundPaddingTop() + l.getHeight() + t.getCompoundPaddingBottom() <= t.getHeight());
        Rect r = new Rect();
        // The on-screen rectangle is returned for overlap checks such as the close icon's at the
        // end of the test.
        t.getGlobalVisibleRect(r);
        return r;
    }

    @Test
    public void labelsBesideIconsShowWhole() {
        ShopServer.resetData();
        Ui.signIn("zhangsan", "123456");
        // The search term goes in as the title extra, and the list must have at least one goods
        // row before its sort labels are measured.
        Intent search = new Intent(ApplicationProvider.getApplicationContext(), GoodsSearchListActivity.class).putExtra("title", "曲奇");
        GoodsSearchListActivity list = Robolectric.buildActivity(GoodsSearchListActivity.class, search).setup().get();
        assertTrue(Ui.waitFor(() -> ((RecyclerView) list.findViewById(R.id.re_goods)).getChildCount() > 0));
        whole(list, R.id.tv_sales_volume, "销量");
        whole(list, R.id.tv_price, "价格");

        Intent course = new Intent(ApplicationProvider.getApplicationContext(), StudyDetailsActivity.class).putExtra("study_id", "1");
        StudyDetailsActivity d = Robolectric.buildActivity(StudyDetailsActivity.class, course).setup().get();
        // Waits until the view with id im_close has text, taken as the sign that the course page
        // has loaded.
        assertTrue(Ui.waitFor(() -> ((TextView) d.findViewById(R.id.im_close)).length() > 0));
        Ui.settle(100);
        whole(d, R.id.tv_share, "分享");
        whole(d, R.id.tv_collections, "收藏");
        whole(d, R.id.tv_follow, "点赞");

        MmpActivity cart = Robolectric.buildActivity(MmpActivity.class).setup().get();
        // The count label reads 共8件商品 only after the cart data arrives, so it is measured after
        // that and a short settle.
        assertTrue(Ui.waitFor(() -> "共8件商品".equals(((TextView) cart.findViewById(R.id.tv_number)).getText().toString())));
        Ui.settle(100);
        Rect close = new Rect();
        cart.findViewById(R.id.im_close).getGlobalVisibleRect(close);
        // The close icon's visible rectangle must not overlap the label's, so the count cannot run
        // under the icon.
        assertFalse("close icon clear of 共8件商品", Rect.intersects(close, whole(cart, R.id.tv_number, "共8件商品")));
    }
}
