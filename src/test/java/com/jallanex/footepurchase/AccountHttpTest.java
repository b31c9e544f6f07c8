/*
 * Takes one account through its whole life using HttpHelp against ShopServer: it gets a captcha,
 * registers, logs in with a right and a wrong password, recovers the password with a bad, a good
 * and a reused captcha, changes the password and logs in with the new one. Each call's outcome is
 * caught by a Reply and waited for by pumping the main looper. Captchas are read from ShopServer's
 * record rather than from a phone.
 */
package com.jallanex.footepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.model.HttpHelp;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import stubserver.ShopServer;

/** The account calls of the first commit's HttpHelp against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountHttpTest {

    /** One reply: the result and message on success, or the failure's message. */
    static final class Reply implements RequestManagerImpl {
        /**
         * Set by whichever callback fires. The tests take a null failure to mean success.
         */
        String result;
        String failure;

        @Override
        public void onSuccess(String result, String message, int requestType) {
            this.result = result;
        }

        @Override
        public void onFail(NetBaseStatus status, int requestType) {
            failure = status.getMsg();
        }

        Reply await() {
            // If neither field is set before the waitFor timeout, the test fails instead of
            // hanging.
            assertTrue("no reply from the stand-in server", Ui.waitFor(() -> result != null || failure != null));
            return this;
        }
    }

    private final HttpHelp http = new HttpHelp(ApplicationProvider.getApplicationContext());

    private String captcha(String phone, int type) {
        Reply sent = new Reply();
        // The leading int is the request type that is handed back to the Reply's callbacks, which
        // ignore it.
        http.getCode(1, phone, type, sent);
        assertEquals(null, sent.await().failure);
        // Reads the code that ShopServer recorded for this phone, as a person would read it from
        // an SMS.
        String code = ShopServer.smsCode(phone);
        assertNotNull("the server logged a captcha", code);
        return code;
    }

    @Test
    public void registerLoginAndRetrievePassword() throws Exception {
        // The phone number is 1390000 followed by four digits from 1000 to 9999, because
        // Math.random() * 9000 falls between 0 and 8999. This makes it unlikely that a rerun
        // collides with an existing account.
        String phone = "1390000" + (1000 + (int) (Math.random() * 9000));
        File dir = new File(System.getProperty("java.io.tmpdir"), "storage/emulated/0/Android/data");
        dir.mkdirs();
        // A three-byte file is written so that the two photo fields of the form point at a real
        // file path.
        File licence = new File(dir, "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(licence)) {
            out.write(new byte[]{1, 2, 3});
        }
        Map<String, String> form = new HashMap<>();
        form.put("username", "u" + phone);
        form.put("phone", phone);
        form.put("code", captcha(phone, 1));
        form.put("password", "secret1");
        form.put("pwd_confirm", "secret1");
        form.put("store_name", "小店");
        form.put("area", "浙江省 杭州市 西湖区");
        form.put("address", "文三路1号");
        form.put("name", "王五");
        // The inviter code is sent as an empty string rather than left out.
        form.put("inviter_code", "");
        form.put("store_license", licence.getAbsolutePath());
        form.put("store_photo", licence.getAbsolutePath());
        Reply registered = new Reply();
        http.putRegister(2, form, registered);
        assertEquals(null, registered.await().failure);

        Reply login = new Reply();
        http.login(3, phone, "secret1", login);
        // A successful login returns the user as JSON, which Gson parses into a UserInfoBean.
        UserInfoBean user = new Gson().fromJson(login.await().result, UserInfoBean.class);
        assertEquals("u" + phone, user.getUsername());

        Reply wrong = new Reply();
        http.login(4, phone, "nope", wrong);
        assertEquals("密码错误", wrong.await().failure);

        Reply badCode = new Reply();
        String code = captcha(phone, 3);
        // Sends a code that surely differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        http.retrievePwd(5, phone, code.equals("000000") ? "111111" : "000000", badCode);
        assertNotNull(badCode.await().failure);
        Reply retrieve = new Reply();
        http.retrievePwd(5, phone, code, retrieve);
        // The retrieve reply carries the user id, which must match the id returned by login.
        String userid = new JSONObject(retrieve.await().result).getString("userid");
        assertEquals(user.getUserid(), userid);
        Reply stale = new Reply();
        // Sending the same code a third time must fail, because a captcha can be used only once.
        http.retrievePwd(5, phone, code, stale);
        assertNotNull("a used captcha is stale", stale.await().failure);

        Reply update = new Reply();
        // updatePwd takes the user id from the retrieve step rather than the phone. The later
        // login with secret2 proves that the change took effect.
        http.updatePwd(6, userid, "secret2", update);
        assertEquals(null, update.await().failure);
        Reply again = new Reply();
        http.login(7, phone, "secret2", again);
        assertEquals(userid, new Gson().fromJson(again.await().result, UserInfoBean.class).getUserid());
    }
}
