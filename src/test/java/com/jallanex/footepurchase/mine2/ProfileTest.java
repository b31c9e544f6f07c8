/*
 * Drives the 我的 tab's settings screen under Robolectric against ShopServer's seeded data. Each
 * test resets the server, signs in and opens the main screen on the 我的 tab, then goes through the
 * settings screen to one entry and checks what that entry sends and shows. fromSettings chains the
 * screens by hand: a click only records the next Intent on the activity's shadow, so the test
 * builds the next activity from that Intent. The personal data test also reads the saved user back
 * through HttpHelp and opens the screen a second time to check it.
 */
package com.jallanex.footepurchase.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.Ui;
import com.jallanex.footepurchase.model.HttpHelp;
import com.jallanex.footepurchase.order.Orders;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.mine.personal_data.PersonalDataActivity;
import com.jallanex.footepurchase.ui.mine.problem_feedback.FeedbackActivity;
import com.jallanex.footepurchase.ui.mine.set.SetUpActivity;
import com.jallanex.footepurchase.ui.mine.settled_in.SettledInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubdevice.DeviceMedia;
import stubserver.ShopServer;

/** The settings screen's entries of this area: personal data, feedback, the settle-in application. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProfileTest {
    private MainActivity main;

    /**
     * Runs before each test, so every test starts from fresh server data with a signed-in user on
     * the 我的 tab. The server reset comes first, so the sign-in and the tab's load both see the
     * seeded data.
     */
    @Before
    public void reset() {
        ShopServer.resetData();
        Ui.signIn("zhangsan", "123456");
        main = Ui.startMain();
        main.findViewById(R.id.l_mine).performClick();
        Ui.settle(300);
    }

    /** From the 我的 tab's settings icon to one of its rows. */
    private <T extends Activity> T fromSettings(int rowId, Class<T> screen) {
        main.findViewById(R.id.im_set).performClick();
        Ui.settle(50);
        // A click doesn't start activities here; it only queues an Intent on main's shadow.
        // getNextStartedActivity takes that Intent, and the settings screen is built and set up
        // from it.
        SetUpActivity set = Robolectric.buildActivity(SetUpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        set.findViewById(rowId).performClick();
        Ui.settle(50);
        Intent next = shadowOf(set).getNextStartedActivity();
        // Checks that the row opened the expected screen before building it, so a wrong row fails
        // here with both class names.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void tap(Activity a, int id) {
        Orders.tap(a.findViewById(id));
    }

    @Test
    public void personalDataSavesAvatarNicknameAndSex() {
        // Installed before the screen opens, ahead of the two picture attempts below.
        DeviceMedia.install();
        PersonalDataActivity p = fromSettings(R.id.l_personal_data, PersonalDataActivity.class);
        Ui.settle(100);
        EditText name = p.findViewById(R.id.tv_name);
        // The stored nickname is checked through the hint, since the screen puts it there rather
        // than into the text.
        assertEquals("张三", name.getHint().toString());
        assertTrue(p.findViewById(R.id.im_male).isSelected());
        tap(p, R.id.im_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.pat_pic).performClick();
        // the camera is left without a picture: it answers with no intent
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A second attempt after the cancelled one: the dialog must open again, and this time a
        // photo goes through.
        tap(p, R.id.im_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.pat_pic).performClick();
        Ui.settle(60);
        // takePhoto throws a checked exception. Wrapping it in AssertionError fails the test with
        // that cause and keeps throws off the test method.
        try {
            DeviceMedia.takePhoto(p);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        name.setText("张小三");
        tap(p, R.id.im_female);
        // Picking female clears male, so the two icons act as a single choice.
        assertFalse(p.findViewById(R.id.im_male).isSelected());
        tap(p, R.id.btn_right_text); // 完成
        assertTrue(Ui.waitFor(() -> ShadowToast.showedToast("修改成功")));
        // After the save, the screen starts another activity whose jump_id extra is "5".
        assertEquals("5", shadowOf(p).getNextStartedActivity().getStringExtra("jump_id"));

        // the 我的 tab reloads the user: its avatar is the uploaded picture, and the screen shows the rest
        assertTrue(Ui.waitFor(() -> new HttpHelp(main).getUser().getMember_avatar().contains("/upload/")));
        UserInfoBean user = new HttpHelp(main).getUser();
        assertEquals("张小三", user.getNickname());
        // Sex is stored as a number; picking female gives 2 here.
        assertEquals(2, user.getMember_sex());
        // Reopens the screen through settings to check that the saved values are shown, not only
        // sent.
        PersonalDataActivity again = fromSettings(R.id.l_personal_data, PersonalDataActivity.class);
        assertEquals("张小三", ((EditText) again.findViewById(R.id.tv_name)).getHint().toString());
        assertTrue(again.findViewById(R.id.im_female).isSelected());
        assertFalse(again.findViewById(R.id.im_male).isSelected());
    }

    @Test
    public void feedbackCountsRefusesEmptyAndIsSent() {
        FeedbackActivity f = fromSettings(R.id.l_feedback, FeedbackActivity.class);
        EditText text = f.findViewById(R.id.ed_proposal);
        // Three spaces count as 3/200 in the counter but are still refused as empty, so the
        // counter counts raw characters while the submit check ignores blanks.
        text.setText("   ");
        assertEquals("3/200", ((TextView) f.findViewById(R.id.tv_number)).getText().toString());
        tap(f, R.id.tv_Submission);
        assertEquals("请写下您的意见或建议", ShadowToast.getTextOfLatestToast());
        // Refused input leaves the screen open.
        assertFalse(f.isFinishing());
        text.setText("希望增加夜间配送");
        // The new text has 8 characters, and the counter replaces the earlier 3.
        assertEquals("8/200", ((TextView) f.findViewById(R.id.tv_number)).getText().toString());
        tap(f, R.id.tv_Submission);
        // A sent proposal finishes the screen. The wait comes before the toast check because the
        // answer arrives later.
        assertTrue(Ui.waitFor(f::isFinishing));
        assertTrue(ShadowToast.showedToast("提交成功"));
    }

    @Test
    public void settleInApplicationIsSentOnce() {
        SettledInActivity s = fromSettings(R.id.l_settled, SettledInActivity.class);
        ((EditText) s.findViewById(R.id.ed_proposal)).setText("想开一家社区便利店");
        // The application text has 9 characters.
        assertEquals("9/200", ((TextView) s.findViewById(R.id.tv_number)).getText().toString());
        tap(s, R.id.tv_Submission);
        assertTrue(Ui.waitFor(s::isFinishing));
        assertTrue(ShadowToast.showedToast("入驻申请已提交，请等待审核"));
        // A second application from the same user is refused with a pending-review message, and
        // that screen stays open.
        SettledInActivity again = fromSettings(R.id.l_settled, SettledInActivity.class);
        tap(again, R.id.tv_Submission);
        assertTrue(Ui.waitFor(() -> ShadowToast.showedToast("您的入驻申请正在审核中，请耐心等待")));
        assertFalse(again.isFinishing());
    }
}
