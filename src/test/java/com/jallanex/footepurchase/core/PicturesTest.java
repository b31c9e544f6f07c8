/*
 * Opens goods 1 from the main screen through RuntimeHelper's jump fields and works with its three
 * detail pictures. One test opens the viewer from the second picture, checks the i/N counter
 * through a page change, and closes the viewer with a synthesized tap. The other grants storage
 * permission, saves a picture from the long-press sheet and checks the file. It then checks the
 * failure toast for a picture that cannot be fetched. The main looper is advanced by hand where
 * the app reacts after a delay.
 */
package com.jallanex.footepurchase.core;

import static com.jallanex.footepurchase.core.LoginTest.toast;
import static com.jallanex.footepurchase.core.RegisterTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.RealSleep;
import com.jallanex.footepurchase.RuntimeHelper;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.utile.PhotoShowDialog;
import com.jallanex.footepurchase.utile.PhotoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import stubserver.ShopServer;

/** The pictures of a goods page: the viewer (i/N, a tap closes it) and saving one (long press). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = RealSleep.class)
public class PicturesTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    private static GoodsDetailsActivity goodsPage() {
        RuntimeHelper.jumpType = "details";
        RuntimeHelper.paramId = "1";
        GoodsDetailsActivity goods = next(Ui.startMain(), GoodsDetailsActivity.class);
        RecyclerView body = goods.findViewById(R.id.re_details);
        // Three children in re_details are taken as the three pictures having loaded; both tests
        // index into them.
        assertTrue(Ui.waitFor(() -> body.getChildCount() == 3));
        return goods;
    }

    @Test
    public void theViewerCountsThePicturesAndATapClosesIt() {
        RecyclerView body = goodsPage().findViewById(R.id.re_details);
        // Child 1 is the second picture, so the counter reads 2/3: the position counted from 1,
        // over the total.
        body.getChildAt(1).performClick();
        Ui.settle(100);
        PhotoShowDialog viewer = (PhotoShowDialog) ShadowDialog.getLatestDialog();
        TextView counter = viewer.findViewById(R.id.tv);
        assertEquals("2/3", counter.getText().toString());
        ViewPager2 pages = viewer.findViewById(R.id.vp);
        // false jumps without a smooth scroll, so one settle is enough for the counter to show
        // 3/3.
        pages.setCurrentItem(2, false);
        Ui.settle(100);
        assertEquals("3/3", counter.getText().toString());

        View photo = viewer.findViewById(R.id.photo);
        // The touch point is taken from the photo's size, so the test waits for layout first.
        Ui.waitFor(() -> photo.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP sharing one time and one point, the photo's centre, make a tap with no
            // movement.
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t, action, photo.getWidth() / 2f, photo.getHeight() / 2f, 0));
        }
        // Advancing the main looper 400 ms lets delayed tap handling run before the viewer is
        // checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse("a tap on the photo closes the viewer", viewer.isShowing());
    }

    @Test
    public void aLongPressSavesThePictureOnceAllowed() {
        GoodsDetailsActivity goods = goodsPage();
        // With the permission granted up front, no permission prompt interrupts the save.
        Shadows.shadowOf(goods.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView body = goods.findViewById(R.id.re_details);
        body.getChildAt(0).performLongClick();
        Ui.settle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = sheet.findViewById(R.id.dialog_list);
        assertEquals("保存图片", items.getAdapter().getItem(0));
        // Position 0 is the save item checked just above.
        items.performItemClick(null, 0, 0);
        assertTrue(toast("保存成功"));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "dearxy").listFiles();
        // Exactly one non-empty file in the dearxy folder shows that one download was written.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        // a picture that cannot be downloaded
        PhotoUtils.savePhoto(goods, "http://api.shop.example/upload/none.png");
        // savePhoto is called directly here, without the sheet, and must report the failed fetch
        // by toast.
        assertTrue(toast("保存失败"));
    }
}
