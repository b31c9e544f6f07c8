// Stand-in shop server (replaces the real shop server, which cannot be had here): accounts, SMS captchas, login.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Calendar;

/**
 * Accounts: the SMS captcha (the stand-in is the gateway: it logs "[sms] phone code"),
 * registration, password and SMS login, and the forgotten-password pair get_pwd / update_pwd.
 * Users live in State "users" with the UserInfoBean keys (userid, username, nickname,
 * member_avatar, member_sex, level, inviter_code, plateform_service, member_addtime) plus phone,
 * password (as the app sends it: plain text), inviter_id (who invited them) and the store fields of
 * the registration form (store_name, area, address, name, store_license, store_photo).
 */
public class AccountApi implements Api {

    @Override
    public void register(ShopServer s) {
        s.on("login/get_captcha", this::getCaptcha);
        s.on("login/register", this::register);
        s.on("Login/index", this::login);
        s.on("Login/phone", this::loginPhone);
        s.on("Login/get_pwd", this::getPwd);
        s.on("Login/update_pwd", this::updatePwd);
    }

    /** The user as UserInfoBean reads it: the record without its password. */
    public static JsonObject userInfo(JsonObject user) {
        JsonObject o = State.copy(user);
        o.remove("password");
        return o;
    }

    /** {sms_mobile, type}: type 1 = register (the number must be new), else the number must be registered. */
    private Object getCaptcha(Req r) throws Refusal {
        String phone = checkPhone(r.p("sms_mobile"));
        int type = r.i("type", 0);
        boolean known = r.state().userByPhone(phone) != null;
        if (type == 1 && known) throw new Refusal("该手机号已注册");
        if (type != 1 && !known) throw new Refusal("该手机号未注册");
        r.state().sendSms(phone, type);
        r.message("发送成功");
        return "";
    }

    /**
     * {inviter_code, username, phone, code, password, pwd_confirm, store_name, area, address, name,
     * store_license and store_photo files}: the business licence and the shop-front picture are both required.
     */
    private Object register(Req r) throws Refusal {
        State st = r.state();
        String username = r.need("username", "请输入用户名");
        String phone = checkPhone(r.p("phone"));
        String code = r.need("code", "请输入验证码");
        String password = r.need("password", "请输入登录密码");
        if (password.length() < 6) throw new Refusal("密码不得小于六位");
        if (!password.equals(r.p("pwd_confirm"))) throw new Refusal("两次输入密码不一致");
        if (st.userByPhone(phone) != null) throw new Refusal("该手机号已注册");
        if (st.find("users", "username", username) != null) throw new Refusal("用户名已存在");
        String inviterId = "";
        if (r.has("inviter_code")) {
            JsonObject inviter = st.find("users", "inviter_code", r.p("inviter_code"));
            if (inviter == null) throw new Refusal("邀请码不存在");
            inviterId = State.str(inviter, "userid");
        }
        Req.Part license = r.file("store_license");
        if (license == null) throw new Refusal("请上传营业执照");
        Req.Part photo = r.file("store_photo");
        if (photo == null) throw new Refusal("请上传店面门头");
        st.takeSms(phone, code);

        int id = st.nextId("users", "userid");
        Calendar today = Calendar.getInstance();
        JsonObject service = st.object("plateform_service");
        st.add("users", State.obj(
                "userid", String.valueOf(id),
                "username", username,
                "nickname", username,
                "phone", phone,
                "password", password,
                "member_avatar", "",
                "member_sex", 0,
                "level", 1,
                "inviter_code", "YQ" + (800000 + id),
                "inviter_id", inviterId,
                "plateform_service", service.deepCopy(),
                "member_addtime", State.obj("y", today.get(Calendar.YEAR),
                        "m", today.get(Calendar.MONTH) + 1, "d", today.get(Calendar.DAY_OF_MONTH)),
                "store_name", r.p("store_name"),
                "area", r.p("area"),
                "address", r.p("address"),
                "name", r.p("name"),
                "store_license", st.saveUpload(license),
                "store_photo", st.saveUpload(photo)));
        r.message("注册成功");
        return "";
    }

    /** {username, password}: the account is the user name or the phone number. */
    private Object login(Req r) throws Refusal {
        String account = r.need("username", "请输入账号");
        String password = r.need("password", "请输入密码");
        JsonObject u = r.state().find("users", "username", account);
        if (u == null) u = r.state().userByPhone(account);
        if (u == null) throw new Refusal("账号不存在");
        if (!State.str(u, "password").equals(password)) throw new Refusal("密码错误");
        r.message("登录成功");
        return userInfo(u);
    }

    /** {phone, code}: logs in with an SMS code. */
    private Object loginPhone(Req r) throws Refusal {
        JsonObject u = knownPhone(r);
        r.state().takeSms(State.str(u, "phone"), r.p("code"));
        r.message("登录成功");
        return userInfo(u);
    }

    /** {phone, code}: checks the SMS code and answers {"userid": ...} for the new password. */
    private Object getPwd(Req r) throws Refusal {
        JsonObject u = knownPhone(r);
        r.state().takeSms(State.str(u, "phone"), r.p("code"));
        r.message("验证成功");
        return State.obj("userid", State.str(u, "userid"));
    }

    /** {userid, pwd}: sets the new password. */
    private Object updatePwd(Req r) throws Refusal {
        JsonObject u = r.user();
        if (u == null) throw new Refusal("用户不存在");
        String pwd = r.need("pwd", "请输入新密码");
        u.addProperty("password", pwd);
        r.message("密码修改成功");
        return "";
    }

    private static JsonObject knownPhone(Req r) throws Refusal {
        String phone = checkPhone(r.p("phone"));
        JsonObject u = r.state().userByPhone(phone);
        if (u == null) throw new Refusal("该手机号未注册");
        return u;
    }

    private static String checkPhone(String phone) throws Refusal {
        if (phone.isEmpty()) throw new Refusal("请输入手机号");
        if (!phone.matches("\\d{11}")) throw new Refusal("请输入正确格式的手机号");
        return phone;
    }
}
