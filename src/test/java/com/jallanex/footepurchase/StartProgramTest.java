/*
 * Walks through the first launch. WelcomeActivity shows a consent dialog, agreeing starts
 * WelcomeActivity again, and that instance later starts MainActivity. The test then lets the main
 * screen load, prints its visible texts and the screenshot path, and checks for one text on
 * screen. Fixed screen qualifiers and native graphics give the screenshot a real size and real
 * drawing.
 */
package com.jallanex.footepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.public_class.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The start command (README): from the launcher through the consent dialog to the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgramTest {

    @Test
    public void firstRunAsksConsentThenShowsTheShop() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("first run shows the consent dialog", consent);
        consent.findViewById(R.id.tv_agree).performClick();
        // Runs the work the agree click posted to the main looper before the next started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent again = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), again.getComponent().getClassName());
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, again).setup().get();
        // Moves Robolectric's clock forward one second, so that delayed work posted by the splash,
        // including its start of MainActivity, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Waits in real time while pumping the looper, so server replies that arrive on other
        // threads can fill the screen.
        Ui.settle(1500);
        System.out.println("[start] on screen: " + Ui.screen(home));
        File shot = Ui.screenshot(home, "start");
        System.out.println("[start] screenshot: " + shot.getAbsolutePath());
        // Passes only if some visible TextView holds the text 商城.
        assertTrue(Ui.screen(home).contains("商城"));
    }
}
