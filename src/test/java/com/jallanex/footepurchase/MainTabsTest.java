/*
 * UI tests on MainActivity, each starting from ShopServer data that is reset before it. One test
 * clicks each tab's button, looked up by its id name, and checks that only that tab's fragment,
 * found by tag, is visible while the others are hidden. The other opens the cart as a guest,
 * follows the LoginActivity it launches through a login, and then checks that the cart fragment
 * shows.
 */
package com.jallanex.footepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.jallanex.footepurchase.model.HttpHelp;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopServer;

/** The five tabs of the main screen, the cart's login gate and a password login. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void reset() {
        // Resetting before every test keeps logins and data changed by other tests from leaking
        // in.
        ShopServer.resetData();
    }

    private static Fragment shown(MainActivity main, String tag) {
        // Fails with the tag name if the fragment was never added, instead of a null pointer
        // later.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " was added", f);
        return f;
    }

    @Test
    public void eachTabShowsItsFragmentAlone() {
        MainActivity main = Ui.startMain();
        // Each pair is a fragment tag followed by the id name of the button that shows it. The ids
        // are resolved by name at run time.
        String[][] tabs = {{"information", "l_information"}, {"study", "l_study"}, {"mine", "l_mine"}, {"shop", "l_shop"}};
        // The first pass clicks every tab so that all four fragments exist before the visibility
        // checks, since shown fails on a fragment that was never added.
        for (String[] tab : tabs) {
            main.findViewById(main.getResources().getIdentifier(tab[1], "id", main.getPackageName())).performClick();
            Ui.settle(200);
        }
        for (String[] tab : tabs) {
            main.findViewById(main.getResources().getIdentifier(tab[1], "id", main.getPackageName())).performClick();
            Ui.settle(200);
            assertTrue(tab[0] + " visible", shown(main, tab[0]).isVisible());
            for (String[] other : tabs) {
                // Comparing references is enough here, because each row is a distinct array.
                if (other != tab) {
                    assertTrue(other[0] + " hidden", shown(main, other[0]).isHidden());
                }
            }
        }
    }

    @Test
    public void cartAsksGuestsToLogInAndOpensAfterLogin() {
        MainActivity main = Ui.startMain();
        main.findViewById(R.id.l_shop_cart).performClick();
        Ui.settle(100);
        // For a guest, the cart click launches LoginActivity instead of showing the cart.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so the login screen receives whatever MainActivity sent
        // it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.ed_name)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.ed_pass)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // The login reply arrives asynchronously, so waitFor pumps the looper until the activity
        // finishes.
        assertTrue("logged in and closed", Ui.waitFor(login::isFinishing));
        // The user id "1" and the static sign-in flag show that the login was stored.
        assertEquals("1", new HttpHelp(login).getUserID());
        assertTrue(MyApp.isSignIn);

        main.findViewById(R.id.l_shop_cart).performClick();
        Ui.settle(300);
        assertTrue(shown(main, "shop_cart").isVisible());
    }
}
