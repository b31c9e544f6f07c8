/*
 * Runs the app's entry and main screen under Robolectric against ShopServer. On a first run
 * WelcomeActivity shows a consent dialog whose links open WebViewActivity. After Ui.consented() it
 * skips the dialog and starts MainActivity after a delay. Other tests cover jump_id extras that
 * reach the single-task main activity as new intents, and app links that route through
 * WelcomeActivity to MainActivity, which opens a details screen once. The last test covers the
 * double back press that exits. Tests that skip the dialog call Ui.consented() before building any
 * activity.
 */
package com.jallanex.footepurchase.core;

import static com.jallanex.footepurchase.core.RegisterTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.information.InformationDetailsActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.online_learning.StudyDetailsActivity;
import com.jallanex.footepurchase.ui.public_class.WelcomeActivity;
import com.jallanex.footepurchase.ui.public_class.h5.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ShopServer;

/** The start (consent, splash) and the main screen's returns, pending jumps and back key. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void reset() {
        ShopServer.resetData();
    }

    @Test
    public void consentLinksOpenTheAgreementsAndDisagreeCloses() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView content = consent.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The consent text carries two clickable spans in order, the registration agreement and
        // then the privacy policy; each span must cover exactly its bracketed title.
        assertEquals("《用户注册协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[0].onClick(content);
        WebViewActivity page = next(welcome, WebViewActivity.class);
        WebView web = page.findViewById(R.id.web_content);
        // Only the requested URL is checked, since no page is fetched.
        assertEquals("http://app.example/home/document/index/code/open_store.html", shadowOf(web).getLastLoadedUrl());
        // Robolectric has no page engine: it is told the page loaded, then reports the page's title
        // (its history items take the URL as title)
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        // An empty title is reported, and the test expects the page to show the current history
        // item's title instead.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "");
        assertTrue(Ui.screen(page).contains(web.copyBackForwardList().getCurrentItem().getTitle()));
        // The second link is checked only through the mUrl extra of the started intent, without
        // building the page.
        links[1].onClick(content);
        assertEquals("http://app.example/home/document/index/code/agreement.html",
                shadowOf(welcome).getNextStartedActivity().getStringExtra("mUrl"));

        consent.findViewById(R.id.tv_out_of_use).performClick();
        // Lets the dismiss and finish posted by the tap run before the checks.
        Ui.settle(50);
        assertFalse(consent.isShowing());
        assertTrue(welcome.isFinishing());
        // Disagreeing starts nothing, so the app just closes.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void laterRunsGoStraightToTheMainScreen() {
        Ui.consented();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull("no consent dialog once agreed", ShadowDialog.getLatestDialog());
        // Runs the main looper's clock a second forward so the delayed start of the main screen
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /**
     * A tab counts as shown only if a fragment exists under that tag and is visible; a hidden or
     * never-added tab gives false.
     */
    private static boolean showing(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isVisible();
    }

    @Test
    public void aReturnWithJumpIdSelectsThatTab() throws Exception {
        Ui.consented();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // singleTask means a later start reaches this same instance as a new intent, which
        // controller.newIntent simulates.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                main.getPackageManager().getActivityInfo(main.getComponentName(), 0).launchMode);
        // Pairs of jump_id value and the fragment tag it must show.
        String[][] returns = {{"3", "study"}, {"5", "mine"}, {"2", "information"}, {"1", "shop"}};
        for (String[] r : returns) {
            controller.newIntent(new Intent(main, MainActivity.class).putExtra("jump_id", r[0]));
            Ui.settle(200);
            assertTrue(r[1], showing(main, r[1]));
            for (String[] other : returns) {
                // The reference comparison skips the current pair; every other tab must be hidden.
                if (other != r) assertFalse(other[1], showing(main, other[1]));
            }
        }
    }

    @Test
    public void aLinkLaunchOpensItsDetailsOverTheMainScreenOnce() {
        // Each row holds jumpType, paramId, the extra the details screen receives and the expected
        // class; the last row is a plain launcher start with no link.
        String[][] jumps = {{"details", "12", "goods_id", GoodsDetailsActivity.class.getName()},
                {"article", "4", "activity_id", InformationDetailsActivity.class.getName()},
                {"learn", "5", "study_id", StudyDetailsActivity.class.getName()}, {"", "", "", null}};
        Ui.consented();
        for (String[] jump : jumps) {
            Intent link = jump[3] == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse("footepurchase://jump?jumpType=" + jump[0] + "&paramId=" + jump[1]));
            link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Resolving against the app's own package checks that both the link and the launcher
            // action are declared for WelcomeActivity.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
            assertEquals(WelcomeActivity.class.getName(), launcher.activityInfo.name);
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                    link.setClassName(link.getPackage(), launcher.activityInfo.name)).setup().get();
            // After the delay the welcome screen starts MainActivity; the test builds main from
            // that intent, so the link must travel with it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(welcome).getNextStartedActivity()).setup();
            Intent opened = shadowOf(controller.get()).getNextStartedActivity();
            if (jump[3] == null) {
                assertNull("a plain launch opens no jump", opened);
                continue;
            }
            assertEquals(jump[3], opened.getComponent().getClassName());
            assertEquals(jump[1], opened.getStringExtra(jump[2]));
            // A full stop and restart must start nothing more, so the jump is consumed on its
            // first use.
            controller.pause().stop().restart().start().resume();
            assertNull("only once", shadowOf(controller.get()).getNextStartedActivity());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = Ui.startMain();
        // A first press only warns and keeps the screen.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Waiting past two seconds closes the window for the second press.
        Ui.settle(2200);
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("a press after 2 s counts as the first again", "再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Runs the clock past the window before the test ends.
        Ui.settle(2200);
    }
}
