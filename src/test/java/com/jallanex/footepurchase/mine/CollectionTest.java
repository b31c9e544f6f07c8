package com.jallanex.footepurchase.mine;

import static com.jallanex.footepurchase.mine.Mine.mineTab;
import static com.jallanex.footepurchase.mine.Mine.started;
import static com.jallanex.footepurchase.mine.Mine.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.mine.collection.CollectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** Favourites: goods grouped by store (select, delete) and courses (remove). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CollectionTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    private static CollectionActivity favourites() {
        View mine = mineTab("zhangsan", "123456");
        CollectionActivity c = Robolectric.buildActivity(CollectionActivity.class, tap(mine, R.id.tv_collection)).setup().get();
        Ui.waitFor(() -> ((ExpandableListView) c.findViewById(R.id.elv_shopping_car)).getChildCount() > 0);
        Ui.settle(100);
        return c;
    }

    /** The list's row i (groups and goods in order) as shown. */
    private static View row(CollectionActivity c, int i) {
        Ui.settle(60);
        return ((ExpandableListView) c.findViewById(R.id.elv_shopping_car)).getChildAt(i);
    }

    private static boolean selected(CollectionActivity c, int i) {
        return row(c, i).findViewById(R.id.iv_select).isSelected();
    }

    private static void select(CollectionActivity c, int i) {
        row(c, i).findViewById(R.id.iv_select).performClick();
    }

    @Test
    public void goodsGroupedByStoreSelectAndDelete() {
        CollectionActivity c = favourites();
        View goods = c.findViewById(R.id.elv_shopping_car);
        assertEquals("[优选自营旗舰店, 净白 去屑洗发水, ¥ 59.90, 好味来 黄油曲奇饼干 454g 盒装, ¥ 29.90, 洁净家居日用馆, 洁净宝 洗衣液, ¥ 39.90]",
                Ui.texts(goods).toString());
        assertEquals(View.GONE, row(c, 1).findViewById(R.id.iv_select).getVisibility());
        c.findViewById(R.id.l_manage).performClick();
        View page = ((Fragment) c.getSupportFragmentManager().getFragments().get(0)).getView();
        page.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());

        select(c, 0);                       // a store selects all its goods
        assertTrue(selected(c, 0) && selected(c, 1) && selected(c, 2));
        select(c, 1);                       // one good cleared clears the store
        assertTrue(!selected(c, 0) && !selected(c, 1) && selected(c, 2));
        select(c, 1);                       // all goods again: the store too
        assertTrue(selected(c, 0) && selected(c, 1));
        select(c, 1);
        assertTrue(!selected(c, 3) && !selected(c, 4));
        page.findViewById(R.id.tv_delete).performClick();
        assertTrue(Ui.waitFor(() -> !Ui.texts(goods).contains("好味来 黄油曲奇饼干 454g 盒装")));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[优选自营旗舰店, 净白 去屑洗发水, ¥ 59.90, 洁净家居日用馆, 洁净宝 洗衣液, ¥ 39.90]", Ui.texts(goods).toString());

        row(c, 1).findViewById(R.id.l_goods).performClick();
        assertEquals("GoodsDetailsActivity", started(shadowOf(c).getNextStartedActivity()));
        row(c, 0).findViewById(R.id.tv_name).performClick();
        assertEquals("ShopDetailsActivity", started(shadowOf(c).getNextStartedActivity()));
    }

    @Test
    public void coursesSignUpByPriceAndRemove() {
        CollectionActivity c = favourites();
        ((ViewPager) c.findViewById(R.id.vp)).setCurrentItem(1);
        Ui.settle(200);
        View page = ((Fragment) c.getSupportFragmentManager().getFragments().get(1)).getView();
        RecyclerView courses = page.findViewById(R.id.re_course);
        assertEquals(3, courses.getAdapter().getItemCount());
        c.findViewById(R.id.l_manage).performClick();
        page.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择你要删除的课程", ShadowToast.getTextOfLatestToast());
        Ui.settle(60);
        courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select).performClick();
        page.findViewById(R.id.tv_delete).performClick();
        assertTrue(Ui.waitFor(() -> courses.getAdapter().getItemCount() == 2));
        Ui.settle(60);
        assertTrue(!Ui.texts(courses).contains("厨房用品的搭配销售"));
    }
}
