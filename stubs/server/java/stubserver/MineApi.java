// Stand-in shop server (replaces the real shop server, which cannot be had here): the user centre.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The mine tab and its screens: the user (Users/index), browsing history, the login password,
 * the addresses and the area picker, goods favourites, my vouchers, my points, the profile
 * (avatar, sex), feedback, the settle-in application and the two articles. It also registers the
 * promoter's screens ({@link MineInviterApi}).
 * <p>
 * Collections it reads and changes: "users" (accounts), "addresses" ({address_id, userid,
 * address_realname, address_mob_phone, pro_name, city_name, area_name, area_info, address_detail,
 * address_is_default "1"/"0"; at most one "1" per user}), "browse", "favorites", "user_vouchers"
 * (joined with "voucher_templates"; voucher_state 3 = deleted by the user, kept so the template
 * still counts as claimed), "points_log" (the balance is the sum, see {@link OrderApi#points}).
 * Its own: "areas" ({area_id, area_name, area_parent_id ("0" for a province), area_deep 1-3,
 * area_sort}), "feedbacks" ({feedback_id, userid, content, add_time}), "settle_applies"
 * ({apply_id, userid, remark, add_time, apply_state 0 pending / 1 passed / 2 refused}) and the
 * values "about_us" and "about_xy" ({article_title, article_content}).
 */
public class MineApi implements Api {

    @Override
    public void register(ShopServer s) {
        new MineInviterApi().register(s);
        s.on("Users/index", this::index);
        s.on("Users/goods_sbrowse", this::goodsBrowse);
        s.on("Users/update_pwd", this::updatePwd);
        s.on("Users/address_list", this::addressList);
        s.on("Users/address_add", this::addressAdd);
        s.on("Users/address_del", this::addressDel);
        s.on("Users/address_is_default", this::addressIsDefault);
        s.on("Users/area_list", this::areaList);
        s.on("Users/favorites_list", this::favoritesList);
        s.on("Users/favorites_del", this::favoritesDel);
        s.on("users/my_vouchers", this::myVouchers);
        s.on("users/del_vouchers", this::delVouchers);
        s.on("users/my_points", this::myPoints);
        s.on("Users/personal", this::personal);
        s.on("Users/feedback", this::feedback);
        s.on("users/save_apply", this::saveApply);
        s.on("users/apply_state", this::applyState);
        s.on("Users/about_us", r -> article(r, "about_us"));
        s.on("Users/about_xy", r -> article(r, "about_xy"));
    }

    /** How many goods the mine page's browsing history shows, newest first. */
    static final int BROWSE_SHOWN = 10;

    // ---- the user ---------------------------------------------------------------------------

    /** The logged-in user as UserInfoBean reads it (stored by the app as the session). */
    private Object index(Req r) throws Refusal {
        JsonObject u = r.needUser();
        JsonObject out = AccountApi.userInfo(u);
        JsonElement service = out.get("plateform_service");
        if (service == null || !service.isJsonObject()) out.add("plateform_service", r.state().object("plateform_service").deepCopy());
        return out;
    }

    /** The goods the user looked at last (one per goods), as MineGoodsBean reads them. */
    private Object goodsBrowse(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        List<JsonObject> seen = st.where("browse", "userid", State.str(u, "userid"));
        seen.sort(OrderApi.newest("browsetime", "browse_id"));
        JsonArray out = new JsonArray();
        for (JsonObject b : seen) {
            if (out.size() >= BROWSE_SHOWN) break;
            JsonObject g = Catalog.goods(st, State.str(b, "goods_id"));
            if (g == null) continue;
            out.add(State.obj(
                    "goods_id", State.str(g, "goods_id"),
                    "goods_image", State.str(g, "goods_image"),
                    "goods_name", State.str(g, "goods_name"),
                    "goods_price", State.str(g, "goods_price")));
        }
        return out;
    }

    /** {oldpwd, newpwd}: changes the login password once the old one is right. */
    private Object updatePwd(Req r) throws Refusal {
        JsonObject u = r.needUser();
        String oldPwd = r.need("oldpwd", "请输入原密码");
        String newPwd = r.need("newpwd", "请输入新密码");
        if (!State.str(u, "password").equals(oldPwd)) throw new Refusal("原密码错误");
        if (newPwd.length() < 6) throw new Refusal("密码不得小于六位");
        u.addProperty("password", newPwd);
        r.message("密码修改成功");
        return "";
    }

    /** {sex "0"|"1"|"2", avatars file (optional), nickname (optional)}: the profile. */
    private Object personal(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        if (r.has("sex")) {
            String sex = r.p("sex");
            if (!sex.matches("[012]")) throw new Refusal("请选择性别");
            u.addProperty("member_sex", Integer.parseInt(sex));
        }
        if (r.has("nickname")) u.addProperty("nickname", r.p("nickname").trim());
        Req.Part avatar = r.file("avatars");
        if (avatar != null) u.addProperty("member_avatar", st.saveUpload(avatar));
        r.message("修改成功");
        return "";
    }

    // ---- addresses --------------------------------------------------------------------------

    /** The user's addresses, the default first, as AddressBean reads them. */
    private Object addressList(Req r) throws Refusal {
        JsonObject u = r.needUser();
        List<JsonObject> mine = r.state().where("addresses", "userid", State.str(u, "userid"));
        JsonArray out = new JsonArray();
        for (JsonObject a : mine) if (isDefault(a)) out.add(address(a));
        for (JsonObject a : mine) if (!isDefault(a)) out.add(address(a));
        return out;
    }

    /**
     * {realname, phone, pro, city, area (names), address_detail, address_is_default "1"/"0",
     * address_id ("" = a new one)}: adds or edits an address. A default one takes the default from
     * the user's others; a user's first address is the default.
     */
    private Object addressAdd(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        String userid = State.str(u, "userid");
        String name = r.need("realname", "请输入收货人姓名").trim();
        String phone = r.need("phone", "请输入收货人手机号").trim();
        if (!phone.matches("\\d{11}")) throw new Refusal("请输入正确的收货人手机号");
        String pro = r.p("pro").trim(), city = r.p("city").trim(), area = r.p("area").trim();
        if (pro.isEmpty() || city.isEmpty() || area.isEmpty()) throw new Refusal("请选择省市区");
        String detail = r.need("address_detail", "请输入详细地址").trim();
        boolean asDefault = "1".equals(r.p("address_is_default"));

        JsonObject a;
        if (r.has("address_id")) {
            a = ownAddress(st, userid, r.p("address_id"));
            r.message("修改成功");
        } else {
            if (st.where("addresses", "userid", userid).isEmpty()) asDefault = true;
            a = st.add("addresses", State.obj(
                    "address_id", String.valueOf(st.nextId("addresses", "address_id")),
                    "userid", userid));
            r.message("添加成功");
        }
        a.addProperty("address_realname", name);
        a.addProperty("address_mob_phone", phone);
        a.addProperty("pro_name", pro);
        a.addProperty("city_name", city);
        a.addProperty("area_name", area);
        a.addProperty("area_info", pro + " " + city + " " + area);
        a.addProperty("address_detail", detail);
        if (asDefault) makeDefault(st, a);
        else a.addProperty("address_is_default", "0");
        return "";
    }

    /** {address_id}: removes one of the user's addresses. */
    private Object addressDel(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        JsonObject a = ownAddress(st, State.str(u, "userid"), r.p("address_id"));
        st.remove("addresses", x -> x == a);
        r.message("删除成功");
        return "";
    }

    /** {address_id}: makes it the user's only default address. */
    private Object addressIsDefault(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        makeDefault(st, ownAddress(st, State.str(u, "userid"), r.p("address_id")));
        r.message("设置成功");
        return "";
    }

    /** Every province with its cities and their districts (AreaBean), in area_sort order. */
    private Object areaList(Req r) {
        State st = r.state();
        JsonArray out = new JsonArray();
        for (JsonObject p : areas(st, "0")) {
            JsonArray cities = new JsonArray();
            for (JsonObject c : areas(st, State.str(p, "area_id"))) {
                JsonArray counties = new JsonArray();
                for (JsonObject d : areas(st, State.str(c, "area_id")))
                    counties.add(State.obj("area_id", State.str(d, "area_id"), "area_name", State.str(d, "area_name")));
                cities.add(State.obj("area_id", State.str(c, "area_id"), "area_name", State.str(c, "area_name"),
                        "counties", counties));
            }
            out.add(State.obj("area_id", State.str(p, "area_id"), "area_name", State.str(p, "area_name"), "cities", cities));
        }
        return out;
    }

    private static List<JsonObject> areas(State st, String parentId) {
        List<JsonObject> list = st.where("areas", "area_parent_id", parentId);
        list.sort(Comparator.comparingInt((JsonObject a) -> State.num(a, "area_sort"))
                .thenComparingLong(a -> OrderApi.lng(a, "area_id")));
        return list;
    }

    private static boolean isDefault(JsonObject a) {
        return "1".equals(State.str(a, "address_is_default"));
    }

    private static JsonObject address(JsonObject a) {
        return State.obj(
                "address_id", State.str(a, "address_id"),
                "address_realname", State.str(a, "address_realname"),
                "address_mob_phone", State.str(a, "address_mob_phone"),
                "area_info", State.str(a, "area_info"),
                "address_detail", State.str(a, "address_detail"),
                "address_is_default", isDefault(a) ? "1" : "0",
                "pro_name", State.str(a, "pro_name"),
                "city_name", State.str(a, "city_name"),
                "area_name", State.str(a, "area_name"));
    }

    private static JsonObject ownAddress(State st, String userid, String addressId) throws Refusal {
        JsonObject a = addressId.isEmpty() ? null : st.find("addresses", "address_id", addressId);
        if (a == null || !State.str(a, "userid").equals(userid)) throw new Refusal("地址不存在");
        return a;
    }

    private static void makeDefault(State st, JsonObject a) {
        String userid = State.str(a, "userid");
        for (JsonObject x : st.where("addresses", "userid", userid)) x.addProperty("address_is_default", "0");
        a.addProperty("address_is_default", "1");
    }

    // ---- favourites -------------------------------------------------------------------------

    /**
     * The user's goods favourites, newest first, grouped by store (GoodsCollectionBean):
     * store_type 1 is a self-run store.
     */
    private Object favoritesList(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        List<JsonObject> favs = st.where("favorites", "userid", State.str(u, "userid"));
        favs.sort(OrderApi.newest("favlog_time", "favlog_id"));
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        for (JsonObject f : favs) {
            JsonObject g = Catalog.goods(st, State.str(f, "goods_id"));
            if (g == null) continue;
            String storeId = State.str(g, "store_id");
            JsonObject group = stores.get(storeId);
            if (group == null) {
                JsonObject store = Catalog.store(st, storeId);
                group = State.obj(
                        "store_id", storeId,
                        "store_name", State.str(store, "store_name"),
                        "store_type", State.num(store, "is_platform_store") == 1 ? 1 : 0,
                        "goods_list", new JsonArray());
                stores.put(storeId, group);
            }
            group.getAsJsonArray("goods_list").add(State.obj(
                    "favlog_id", State.str(f, "favlog_id"),
                    "goods_id", State.str(g, "goods_id"),
                    "goods_name", State.str(g, "goods_name"),
                    "goods_image", State.str(g, "goods_image"),
                    "favlog_price", State.str(f, "favlog_price").isEmpty()
                            ? State.str(g, "goods_price") : State.str(f, "favlog_price")));
        }
        return State.arr(new ArrayList<>(stores.values()));
    }

    /** {favlog_id "7,9"}: removes those favourites of the user. */
    private Object favoritesDel(Req r) throws Refusal {
        JsonObject u = r.needUser();
        String userid = State.str(u, "userid");
        Set<String> ids = new HashSet<>(OrderApi.split(r.p("favlog_id")));
        if (ids.isEmpty()) throw new Refusal("请选择要删除的商品");
        r.state().remove("favorites", f -> State.str(f, "userid").equals(userid) && ids.contains(State.str(f, "favlog_id")));
        r.message("删除成功");
        return "";
    }

    // ---- vouchers and points ----------------------------------------------------------------

    /**
     * {page}: the user's unused vouchers (voucher_state 1), the latest claimed first, 10 a page, as
     * CouponBean reads them; an expired one has is_dead_line 1. Title, text and store come from the
     * voucher, else from its template.
     */
    private Object myVouchers(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        String userid = State.str(u, "userid");
        List<JsonObject> mine = st.where("user_vouchers",
                v -> State.str(v, "userid").equals(userid) && State.num(v, "voucher_state") == 1);
        mine.sort(OrderApi.newest("voucher_active_date", "voucher_id"));
        long now = State.now();
        JsonArray list = new JsonArray();
        for (JsonObject v : State.page(mine, r.page())) {
            JsonObject t = st.find("voucher_templates", "vouchertemplate_id", State.str(v, "vouchertemplate_id"));
            long end = OrderApi.lng(v, "voucher_end_date");
            list.add(State.obj(
                    "voucher_id", State.str(v, "voucher_id"),
                    "voucher_title", either(v, "voucher_title", t, "vouchertemplate_title"),
                    "voucher_price", either(v, "voucher_price", t, "vouchertemplate_price"),
                    "voucher_limit", either(v, "voucher_limit", t, "vouchertemplate_limit"),
                    "voucher_desc", either(v, "voucher_desc", t, "vouchertemplate_desc"),
                    "store_id", either(v, "store_id", t, "vouchertemplate_store_id"),
                    "store_name", either(v, "store_name", t, "vouchertemplate_storename"),
                    "voucher_start_date_text", State.date(OrderApi.lng(v, "voucher_start_date")),
                    "voucher_end_date_text", State.date(end),
                    "is_dead_line", end < now ? 1 : 0));
        }
        return State.obj("list", list);
    }

    private static String either(JsonObject v, String key, JsonObject template, String templateKey) {
        String s = State.str(v, key);
        return s.isEmpty() ? State.str(template, templateKey) : s;
    }

    /** {voucher_ids "3,7"}: the user deletes those unused vouchers (voucher_state 3). */
    private Object delVouchers(Req r) throws Refusal {
        JsonObject u = r.needUser();
        String userid = State.str(u, "userid");
        Set<String> ids = new HashSet<>(OrderApi.split(r.p("voucher_ids")));
        if (ids.isEmpty()) throw new Refusal("请选择要删除的优惠券");
        for (JsonObject v : r.state().where("user_vouchers", v -> State.str(v, "userid").equals(userid)
                && ids.contains(State.str(v, "voucher_id")) && State.num(v, "voucher_state") == 1))
            v.addProperty("voucher_state", 3);
        r.message("删除成功");
        return "";
    }

    /**
     * {page, time "yyyy-MM-dd" (optional)}: the balance and the points records, newest first, 10 a
     * page; with time only that day's. pl_points is unsigned, is_negative tells spent points.
     */
    private Object myPoints(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        String userid = State.str(u, "userid");
        String day = MineInviterApi.day(r.p("time"));
        List<JsonObject> log = st.where("points_log", p -> State.str(p, "userid").equals(userid)
                && (day.isEmpty() || State.date(OrderApi.lng(p, "pl_addtime")).equals(day)));
        log.sort(OrderApi.newest("pl_addtime", "pl_id"));
        JsonArray list = new JsonArray();
        for (JsonObject p : State.page(log, r.page())) {
            int points = State.num(p, "pl_points");
            list.add(State.obj(
                    "pl_id", State.str(p, "pl_id"),
                    "pl_desc", State.str(p, "pl_desc"),
                    "pl_addtime", State.time(OrderApi.lng(p, "pl_addtime")),
                    "pl_points", String.valueOf(Math.abs(points)),
                    "is_negative", points < 0));
        }
        return State.obj("member_points", OrderApi.points(st, userid), "list", list);
    }

    // ---- feedback, applications, articles ---------------------------------------------------

    /** {content}: keeps the user's feedback. */
    private Object feedback(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        String content = r.p("content").trim();
        if (content.isEmpty()) throw new Refusal("请写下您的意见或建议");
        st.add("feedbacks", State.obj(
                "feedback_id", String.valueOf(st.nextId("feedbacks", "feedback_id")),
                "userid", State.str(u, "userid"),
                "content", content,
                "add_time", State.now()));
        r.message("提交成功");
        return "";
    }

    /** {remark (may be "")}: the settle-in application; one at a time, none after one passed. */
    private Object saveApply(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        JsonObject last = lastApply(st, State.str(u, "userid"));
        int state = last == null ? -1 : State.num(last, "apply_state");
        if (state == 0) throw new Refusal("您的入驻申请正在审核中，请耐心等待");
        if (state == 1) throw new Refusal("您已入驻成功，无需重复申请");
        st.add("settle_applies", State.obj(
                "apply_id", String.valueOf(st.nextId("settle_applies", "apply_id")),
                "userid", State.str(u, "userid"),
                "remark", r.p("remark").trim(),
                "add_time", State.now(),
                "apply_state", 0));
        r.message("入驻申请已提交，请等待审核");
        return "";
    }

    /**
     * The settle-in state as {log}: 0 none (or the last one was refused: apply again), 1 pending,
     * 2 passed; the message says which.
     */
    private Object applyState(Req r) throws Refusal {
        JsonObject u = r.needUser();
        JsonObject last = lastApply(r.state(), State.str(u, "userid"));
        int state = last == null ? -1 : State.num(last, "apply_state");
        int log;
        switch (state) {
            case 0:
                log = 1;
                r.message("您的入驻申请正在审核中，请耐心等待");
                break;
            case 1:
                log = 2;
                r.message("您已入驻成功，无需重复申请");
                break;
            case 2:
                log = 0;
                r.message("您的入驻申请未通过，可重新申请");
                break;
            default:
                log = 0;
                r.message("您还没有提交入驻申请");
        }
        return State.obj("log", log);
    }

    private static JsonObject lastApply(State st, String userid) {
        JsonObject last = null;
        for (JsonObject a : st.where("settle_applies", "userid", userid))
            if (last == null || OrderApi.lng(a, "apply_id") > OrderApi.lng(last, "apply_id")) last = a;
        return last;
    }

    /** About us / the user agreement: {article_title, article_content (HTML)} (AgreementBean). */
    private Object article(Req r, String name) {
        return r.state().object(name).deepCopy();
    }
}
