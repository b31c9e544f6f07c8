/*
 * Checks the category screen: level-1 names on the left, and on the right each level-2 name
 * followed by its level-3 names, all read as text. One test enters from the home's classify icon,
 * switches the level-1 entry and opens a goods list from a level-3 cell. The other starts the
 * screen directly with a category_id extra and checks which level-1 entry gets selected, including
 * a name that matches nothing.
 */
package com.jallanex.footepurchase.shopping;

import static com.jallanex.footepurchase.shopping.Shop.list;
import static com.jallanex.footepurchase.shopping.Shop.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_search_list.GoodsSearchListActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.shopping.CategoryExpandActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer;

/** The category page: level-1 list on the left, level-2 rows with their level-3 grids on the right. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CategoryTest {

    @Before
    public void reset() {
        // Resets before every test so both start from the same category tree.
        ShopServer.resetData();
    }

    /** The level-1 names, the selected one marked with a star. */
    private static List<String> left(CategoryExpandActivity a) {
        // Only laid-out children are read, so this lists the level-1 entries drawn on the
        // 640dp-high screen, in order.
        RecyclerView left = a.findViewById(R.id.re_one_level);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < left.getChildCount(); i++) {
            View t = left.getChildAt(i).findViewById(R.id.tv_title);
            // Prefixing a star to the selected title lets one list comparison check both order and
            // selection.
            out.add((t.isSelected() ? "*" : "") + Ui.texts(t).get(0));
        }
        return out;
    }

    private static CategoryExpandActivity open(String categoryId) {
        // Builds the intent as a caller would, with the category name, not an id, in category_id.
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), CategoryExpandActivity.class).putExtra("category_id", categoryId);
        CategoryExpandActivity a = Robolectric.buildActivity(CategoryExpandActivity.class, i).setup().get();
        // More than one text on the right means the tree has arrived; before that the list is
        // empty.
        assertTrue(Ui.waitFor(() -> Ui.texts(a.findViewById(R.id.re_level)).size() > 1));
        return a;
    }

    @Test
    public void allCategoriesFromHomeDownToAGoodsList() {
        MainActivity main = Ui.startMain();
        tap(main.findViewById(R.id.im_classify));
        CategoryExpandActivity a = Shop.open(main, CategoryExpandActivity.class);
        RecyclerView right = a.findViewById(R.id.re_level);
        assertTrue(Ui.waitFor(() -> Ui.texts(right).size() > 1));
        assertTrue(Ui.screen(a).contains("全部分类"));
        assertEquals(list("*食品饮料", "日用百货", "个护美妆"), left(a));
        // Level-3 names follow their level-2 name in one flat list: 休闲零食 heads three children,
        // 饮料冲调 four, 粮油调味 three.
        assertEquals(list("休闲零食", "饼干糕点", "坚果炒货", "糖果巧克力", "饮料冲调", "饮用水", "茶饮料", "咖啡",
                "粮油调味", "大米", "食用油", "调味品"), Ui.texts(right));

        // Tapping the second level-1 row moves the star to it and reloads the right side with that
        // entry's children.
        tap(((RecyclerView) a.findViewById(R.id.re_one_level)).getChildAt(1));
        assertTrue(Ui.waitFor(() -> Ui.texts(right).contains("清洁用品")));
        assertEquals(list("食品饮料", "*日用百货", "个护美妆"), left(a));
        assertEquals(list("清洁用品", "洗衣液", "纸巾", "洗洁精", "厨房用品", "锅具", "保鲜用品"), Ui.texts(right));
        // the row with a picture shows it, the one without hides it
        assertEquals(View.VISIBLE, right.getChildAt(0).findViewById(R.id.im_pic).getVisibility());
        assertEquals(View.GONE, right.getChildAt(1).findViewById(R.id.im_pic).getVisibility());

        // The first level-2 row holds its level-3 cells in its own grid; the second cell opens the
        // goods list with gc_id 212.
        RecyclerView grid = right.getChildAt(0).findViewById(R.id.re_goods);
        tap(grid.getChildAt(1));
        assertEquals("212", Shop.next(a, GoodsSearchListActivity.class).getStringExtra("gc_id"));
    }

    @Test
    public void startCategoryIsChosenByName() {
        // The matching level-1 entry is selected even though it is third, and its children fill
        // the right side.
        CategoryExpandActivity named = open("个护美妆");
        assertEquals(list("食品饮料", "日用百货", "*个护美妆"), left(named));
        assertEquals(list("洗发护发", "洗发水", "护发素", "口腔护理", "牙膏", "牙刷"), Ui.texts(named.findViewById(R.id.re_level)));

        CategoryExpandActivity unknown = open("没有这个分类");
        // A name that matches nothing falls back to the first entry, with its children shown.
        assertEquals("no match: the first", list("*食品饮料", "日用百货", "个护美妆"), left(unknown));
        assertTrue(Ui.texts(unknown.findViewById(R.id.re_level)).contains("休闲零食"));
    }
}
