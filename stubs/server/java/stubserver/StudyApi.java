// Stand-in shop server (replaces the real shop server, which cannot be had here): study courses (学习), course orders and the user's courses.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The study tab (banner, categories, the home lists, the category lists with "999" = 精选, the
 * search), a course (per user: bought, collected, liked; the preview seconds for guests), its
 * comments with stars, the course order (vouchers and points, 0.00 enrols at once, the payment
 * parameters for WeChat / Alipay, which never complete here) and the mine side: the user's course
 * orders by state, cancel, delete, detail, and the collected courses.
 *
 * <p>Collections (seed data/study.json):
 * <ul>
 *   <li>"learn_classes" {lc_id, lc_name, lc_img, lc_parent_id ("0" at the top), lc_sort}.</li>
 *   <li>"learn_ads" {adv_id, adv_code, adv_link (course l_id or ""), sort}.</li>
 *   <li>"courses" {l_id, l_cat_id (the sub-category, or a top category without sub-categories),
 *   l_title, l_price ("0.00" = free), l_img, l_video, l_video_s (trailer), l_content (HTML as
 *   written; replies entity-escape it), l_ordersort, l_ishot (1 = 精选), l_num (places), sign_base,
 *   collection_base, zan_base (counts from before the seed; the replies add the state's records),
 *   l_look (views, +1 per learn_show), l_see_num (seconds a guest may watch; 0 = all),
 *   l_addtime, l_starttime, l_endtime (seconds), l_rec [goods ids]}.</li>
 *   <li>"learn_comments" {comment_id, l_id, member_id, member_name, member_avatar, comment_content,
 *   comment_level (1-5), comment_addtime (seconds), reply_content ("" for none)}.</li>
 *   <li>"learn_orders" {lo_id (number), lo_order_sn (also the pay_sn), userid, l_id, l_title, l_img,
 *   l_price (as ordered), payment_code, lo_status (10 unpaid, 20 paid = enrolled, 0 cancelled),
 *   voucher_id, voucher_price, used_points, points_price, order_amount, lo_integral (points the
 *   order earns), add_time, payment_time, delete_state (1 = deleted by the user)}.</li>
 *   <li>"learn_collections" / "learn_zans" {userid, l_id, addtime}: collected / liked courses.</li>
 *   <li>"learn_progress" {userid, l_id, bfb (0-100)}: how much of a course the user has watched.</li>
 *   <li>Shared: "user_vouchers" (see {@link Catalog}); course vouchers are the ones of store_id
 *   "0" (学习园地). "points_log" {pl_id, userid, pl_points (+ earned, - spent), pl_desc, pl_addtime}:
 *   a user's points are the sum. The value "points_rule" {cost points per yuan, size yuan per step,
 *   rate the share of the amount points may pay, earn_per_yuan} and "payment_types" (the first is
 *   the default) are the goods orders' too.</li>
 * </ul>
 */
public class StudyApi implements Api {
    /** The category id the app gives its 精选 tab. */
    static final String HOT = "999";
    /** The store_id of course vouchers in "user_vouchers". */
    static final String COURSE_STORE = "0";
    /** How many of the newest comments the course page shows. */
    static final int SHOWN_COMMENTS = 5;

    @Override
    public void register(ShopServer s) {
        s.on("Learngarden/learn_ad_list", this::adList);
        s.on("Learngarden/learn_type_name", this::typeName);
        s.on("Learngarden/learn_index_list", this::indexList);
        s.on("Learngarden/learn_search", this::search);
        s.on("Learngarden/learn_list", this::list);
        s.on("Learngarden/learn_show", this::show);
        s.on("Learngarden/learn_collection_add", this::collect);
        s.on("Learngarden/learn_support_add", this::like);
        s.on("Learngarden/learn_comment_add", this::commentAdd);
        s.on("Learngarden/learn_comment_lists", this::commentLists);
        s.on("Learngarden/learn_comment_nums", this::commentNums);
        s.on("learngarden/learn_preorder", this::preorder);
        s.on("learngarden/save_order", this::saveOrder);
        s.on("learngarden/pay", this::pay);
        s.on("Users/learn_list", this::myOrders);
        s.on("Users/cancel_learn_order", this::cancelOrder);
        s.on("Users/del_learn_order", this::deleteOrder);
        s.on("Users/learn_order_info", this::orderInfo);
        s.on("Users/favorites_class_list", this::collected);
        s.on("users/remove_learn_class", this::removeCollected);
    }

    // ---- lookups ----------------------------------------------------------------------------

    private static JsonObject needCourse(Req r) throws Refusal {
        JsonObject c = r.state().find("courses", "l_id", r.p("l_id"));
        if (c == null) throw new Refusal("课程不存在");
        return c;
    }

    private static String id(JsonObject c) {
        return State.str(c, "l_id");
    }

    private static boolean free(JsonObject c) {
        return State.dbl(c, "l_price") <= 0;
    }

    private static String catName(State st, JsonObject c) {
        JsonObject k = st.find("learn_classes", "lc_id", State.str(c, "l_cat_id"));
        return k == null ? "" : State.str(k, "lc_name");
    }

    /** Whether the user has a paid (enrolled) order of the course. */
    static boolean enrolled(State st, String userid, String lId) {
        if (userid.isEmpty()) return false;
        return !st.where("learn_orders", o -> State.str(o, "userid").equals(userid) && State.str(o, "l_id").equals(lId)
                && State.num(o, "lo_status") == 20 && State.num(o, "delete_state") == 0).isEmpty();
    }

    private static int signNum(State st, JsonObject c) {
        return State.num(c, "sign_base") + st.where("learn_orders", o -> State.str(o, "l_id").equals(id(c))
                && State.num(o, "lo_status") == 20).size();
    }

    private static boolean marked(State st, String coll, String userid, String lId) {
        return !userid.isEmpty() && !st.where(coll, o -> State.str(o, "userid").equals(userid) && State.str(o, "l_id").equals(lId)).isEmpty();
    }

    private static int count(State st, String coll, JsonObject c, String baseKey) {
        return State.num(c, baseKey) + st.where(coll, "l_id", id(c)).size();
    }

    /** Seconds the user may watch: the course's preview for guests and for paid courses not bought; 0 (all) else. */
    private static int seeNum(State st, String userid, JsonObject c) {
        if (!userid.isEmpty() && (free(c) || enrolled(st, userid, id(c)))) return 0;
        return State.num(c, "l_see_num");
    }

    private static int progress(State st, String userid, String lId) {
        if (userid.isEmpty()) return 0;
        for (JsonObject p : st.where("learn_progress", "userid", userid))
            if (State.str(p, "l_id").equals(lId)) return Math.max(0, Math.min(100, State.num(p, "bfb")));
        return 0;
    }

    private static Set<String> subIds(State st, String lcId) {
        Set<String> ids = new HashSet<>();
        ids.add(lcId);
        for (JsonObject k : st.where("learn_classes", "lc_parent_id", lcId)) ids.add(State.str(k, "lc_id"));
        return ids;
    }

    private static final Comparator<JsonObject> BY_SORT = Comparator.comparingInt((JsonObject c) -> State.num(c, "l_ordersort"))
            .thenComparingInt(c -> State.num(c, "l_id"));

    /** A course as the lists read it (StudyBean / StudySearchBean keys). */
    private static JsonObject row(State st, JsonObject c, String userid) {
        return State.obj(
                "l_id", id(c),
                "l_title", State.str(c, "l_title"),
                "l_price", State.money(State.dbl(c, "l_price")),
                "l_img", State.str(c, "l_img"),
                "sign_num", signNum(st, c),
                "l_look", String.valueOf(State.num(c, "l_look")),
                "is_buy", enrolled(st, userid, id(c)) ? "1" : "0",
                "l_addtime", State.date(c.get("l_addtime").getAsLong()),
                "l_cat_name", catName(st, c),
                "l_see_num", seeNum(st, userid, c));
    }

    private static JsonArray rows(State st, List<JsonObject> courses, String userid) {
        JsonArray out = new JsonArray();
        for (JsonObject c : courses) out.add(row(st, c, userid));
        return out;
    }

    // ---- the study tab ----------------------------------------------------------------------

    /** The banner: [{adv_code, adv_link}]. */
    private Object adList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : Catalog.sorted(r.state().list("learn_ads"), Comparator.comparingInt(a -> State.num(a, "sort"))))
            out.add(State.obj("adv_code", State.str(a, "adv_code"), "adv_link", State.str(a, "adv_link")));
        return out;
    }

    private static List<JsonObject> classes(State st, String parent) {
        return Catalog.sorted(st.where("learn_classes", "lc_parent_id", parent), Comparator.comparingInt(k -> State.num(k, "lc_sort")));
    }

    /** The top categories in a fixed order, each with its sub-categories: [{lc_id, lc_name, lc_img, er_list [{lc_id, lc_name}]}]. */
    private Object typeName(Req r) {
        State st = r.state();
        JsonArray out = new JsonArray();
        for (JsonObject k : classes(st, "0")) {
            JsonArray er = new JsonArray();
            for (JsonObject s : classes(st, State.str(k, "lc_id")))
                er.add(State.obj("lc_id", State.str(s, "lc_id"), "lc_name", State.str(s, "lc_name")));
            out.add(State.obj("lc_id", State.str(k, "lc_id"), "lc_name", State.str(k, "lc_name"),
                    "lc_img", State.str(k, "lc_img"), "er_list", er));
        }
        return out;
    }

    /**
     * {userid}: the home lists: recommend = the first 4 精选 courses, lists = the 10 newest courses,
     * each with bfb = how much of it the user has watched.
     */
    private Object indexList(Req r) {
        State st = r.state();
        String userid = r.userid();
        List<JsonObject> hot = Catalog.sorted(st.where("courses", c -> State.num(c, "l_ishot") == 1), BY_SORT);
        List<JsonObject> newest = Catalog.sorted(st.list("courses"),
                Comparator.comparingLong((JsonObject c) -> -c.get("l_addtime").getAsLong()).thenComparingInt(c -> -State.num(c, "l_id")));
        JsonArray lists = new JsonArray();
        for (JsonObject c : State.page(newest, 1, 10)) {
            JsonObject o = row(st, c, userid);
            o.addProperty("bfb", progress(st, userid, id(c)));
            lists.add(o);
        }
        return State.obj("recommend", rows(st, State.page(hot, 1, 4), userid), "lists", lists);
    }

    /** {name, userid, page}: the courses whose title, text or category holds the words, 10 a page. */
    private Object search(Req r) {
        State st = r.state();
        String[] words = r.p("name").trim().toLowerCase().split("\\s+");
        List<JsonObject> found = st.where("courses", c -> {
            String text = (State.str(c, "l_title") + " " + InfoApi.plainText(State.str(c, "l_content")) + " " + catName(st, c)).toLowerCase();
            for (String w : words) if (!w.isEmpty() && !text.contains(w)) return false;
            return true;
        });
        return rows(st, State.page(Catalog.sorted(found, BY_SORT), r.page()), r.userid());
    }

    /** {lc_id, page, userid}: the courses of a category (with its sub-categories) or of "999" (精选), 10 a page. */
    private Object list(Req r) {
        State st = r.state();
        String lcId = r.p("lc_id");
        List<JsonObject> found;
        if (HOT.equals(lcId)) {
            found = st.where("courses", c -> State.num(c, "l_ishot") == 1);
        } else {
            Set<String> ids = subIds(st, lcId);
            found = st.where("courses", c -> ids.contains(State.str(c, "l_cat_id")));
        }
        return rows(st, State.page(Catalog.sorted(found, BY_SORT), r.page()), r.userid());
    }

    // ---- a course -----------------------------------------------------------------------------

    private static List<JsonObject> commentsOf(State st, String lId) {
        return Catalog.sorted(st.where("learn_comments", "l_id", lId),
                Comparator.comparingLong((JsonObject c) -> -c.get("comment_addtime").getAsLong())
                        .thenComparingInt(c -> -State.num(c, "comment_id")));
    }

    /** A comment as LComBean reads it. */
    private static JsonObject comment(JsonObject c) {
        return State.obj(
                "member_id", State.num(c, "member_id"),
                "member_name", State.str(c, "member_name"),
                "member_avatar", State.str(c, "member_avatar"),
                "comment_content", State.str(c, "comment_content"),
                "comment_addtime", State.time(c.get("comment_addtime").getAsLong()),
                "reply_content", State.str(c, "reply_content"),
                "comment_level", State.num(c, "comment_level"));
    }

    /**
     * {userid, l_id}: the course for this user (is_buy, l_collection, l_zan, l_see_num), its
     * counts, the body entity-escaped, the newest comments and the recommended goods on shelf.
     * Each call counts a view.
     */
    private Object show(Req r) throws Refusal {
        State st = r.state();
        JsonObject c = needCourse(r);
        String userid = r.user() == null ? "" : r.userid();
        String lId = id(c);
        c.addProperty("l_look", State.num(c, "l_look") + 1);
        JsonArray com = new JsonArray();
        for (JsonObject x : State.page(commentsOf(st, lId), 1, SHOWN_COMMENTS)) com.add(comment(x));
        JsonArray rec = new JsonArray();
        if (c.has("l_rec")) {
            for (JsonElement e : c.getAsJsonArray("l_rec")) {
                JsonObject g = Catalog.goods(st, e.getAsString());
                if (g == null || !Catalog.onShelf(g)) continue;
                rec.add(State.obj("goods_id", State.str(g, "goods_id"), "goods_name", State.str(g, "goods_name"),
                        "goods_image", State.str(g, "goods_image"), "goods_price", State.str(g, "goods_price")));
            }
        }
        return State.obj(
                "l_id", lId,
                "l_cat_id", State.num(c, "l_cat_id"),
                "l_cat_name", catName(st, c),
                "l_title", State.str(c, "l_title"),
                "l_price", State.money(State.dbl(c, "l_price")),
                "l_num", State.num(c, "l_num"),
                "l_img", State.str(c, "l_img"),
                "l_video", State.str(c, "l_video"),
                "l_video_s", State.str(c, "l_video_s"),
                "l_content", InfoApi.escape(State.str(c, "l_content")),
                "l_ordersort", State.num(c, "l_ordersort"),
                "l_look", State.num(c, "l_look"),
                "l_starttime", State.date(c.get("l_starttime").getAsLong()),
                "l_endtime", State.date(c.get("l_endtime").getAsLong()),
                "l_addtime", State.date(c.get("l_addtime").getAsLong()),
                "l_ishot", State.num(c, "l_ishot"),
                "l_sign_num", signNum(st, c),
                "is_buy", enrolled(st, userid, lId) ? "1" : "0",
                "l_collection", marked(st, "learn_collections", userid, lId) ? 1 : 0,
                "l_zan", marked(st, "learn_zans", userid, lId) ? 1 : 0,
                "collection_num", count(st, "learn_collections", c, "collection_base"),
                "zan_num", count(st, "learn_zans", c, "zan_base"),
                "l_see_num", seeNum(st, userid, c),
                "share_url", "http://api.shop.example/share/learn.html?l_id=" + lId,
                "l_com", com,
                "l_rec", rec);
    }

    /** Adds the user's mark of the course to the collection, or takes it away when there is one; true when added. */
    private static boolean toggle(State st, String coll, String userid, String lId) {
        int gone = st.remove(coll, o -> State.str(o, "userid").equals(userid) && State.str(o, "l_id").equals(lId));
        if (gone > 0) return false;
        st.add(coll, State.obj("userid", userid, "l_id", lId, "addtime", State.now()));
        return true;
    }

    /** {userid, l_id}: collects the course, or uncollects it when collected. {l_collection, collection_num}. */
    private Object collect(Req r) throws Refusal {
        State st = r.state();
        String userid = State.str(r.needUser(), "userid");
        JsonObject c = needCourse(r);
        boolean on = toggle(st, "learn_collections", userid, id(c));
        r.message(on ? "收藏成功" : "已取消收藏");
        return State.obj("l_collection", on ? 1 : 0, "collection_num", count(st, "learn_collections", c, "collection_base"));
    }

    /** {userid, l_id}: likes the course, or takes the like back. {l_zan, zan_num}. */
    private Object like(Req r) throws Refusal {
        State st = r.state();
        String userid = State.str(r.needUser(), "userid");
        JsonObject c = needCourse(r);
        boolean on = toggle(st, "learn_zans", userid, id(c));
        r.message(on ? "点赞成功" : "已取消点赞");
        return State.obj("l_zan", on ? 1 : 0, "zan_num", count(st, "learn_zans", c, "zan_base"));
    }

    /** {userid, l_id, comment_content, comment_level "1"-"5"}: the user's comment; a paid course must be bought first. */
    private Object commentAdd(Req r) throws Refusal {
        State st = r.state();
        JsonObject u = r.needUser();
        JsonObject c = needCourse(r);
        String text = r.p("comment_content").trim();
        int level = r.i("comment_level", 0);
        if (level < 1 || level > 5) throw new Refusal("请选择评分");
        if (text.isEmpty()) throw new Refusal("请输入要评论的内容");
        if (!free(c) && !enrolled(st, State.str(u, "userid"), id(c))) throw new Refusal("报名后才能评论");
        st.add("learn_comments", State.obj(
                "comment_id", String.valueOf(st.nextId("learn_comments", "comment_id")),
                "l_id", id(c),
                "member_id", State.str(u, "userid"),
                "member_name", InfoApi.memberName(u),
                "member_avatar", State.str(u, "member_avatar"),
                "comment_content", text,
                "comment_level", level,
                "comment_addtime", State.now(),
                "reply_content", ""));
        r.message("评论成功");
        return "";
    }

    /** {l_id, page}: the comments, newest first, 10 a page. */
    private Object commentLists(Req r) throws Refusal {
        JsonObject c = needCourse(r);
        JsonArray out = new JsonArray();
        for (JsonObject x : State.page(commentsOf(r.state(), id(c)), r.page())) out.add(comment(x));
        return out;
    }

    /** {l_id}: {mes: the number of comments}. */
    private Object commentNums(Req r) throws Refusal {
        JsonObject c = needCourse(r);
        return State.obj("mes", r.state().where("learn_comments", "l_id", id(c)).size());
    }

    // ---- vouchers and points ----------------------------------------------------------------

    /** The user's unused course vouchers within their dates, newest first. */
    private static List<JsonObject> courseVouchers(State st, String userid) {
        long now = State.now();
        return Catalog.sorted(st.where("user_vouchers", v -> State.str(v, "userid").equals(userid)
                        && COURSE_STORE.equals(State.str(v, "store_id")) && State.num(v, "voucher_state") == 1
                        && v.get("voucher_start_date").getAsLong() <= now && v.get("voucher_end_date").getAsLong() >= now),
                Comparator.comparingLong((JsonObject v) -> -v.get("voucher_active_date").getAsLong()));
    }

    /** Whether the voucher may go on an order of this price: a paid course reaching the voucher's limit. */
    private static boolean allowed(JsonObject v, double price) {
        return price > 0 && price >= State.dbl(v, "voucher_limit");
    }

    /** The user's points: the sum of their "points_log". */
    static int points(State st, String userid) {
        int sum = 0;
        for (JsonObject p : st.where("points_log", "userid", userid)) sum += State.num(p, "pl_points");
        return sum;
    }

    private static int cost(State st) {
        JsonObject rule = st.object("points_rule");
        return rule.has("cost") ? State.num(rule, "cost") : 100;
    }

    private static int size(State st) {
        JsonObject rule = st.object("points_rule");
        return rule.has("size") ? State.num(rule, "size") : 5;
    }

    private static double rate(State st) {
        JsonObject rule = st.object("points_rule");
        return rule.has("rate") ? State.dbl(rule, "rate") : 0.2;
    }

    private static double earn(State st) {
        JsonObject rule = st.object("points_rule");
        return rule.has("earn_per_yuan") ? State.dbl(rule, "earn_per_yuan") : 1;
    }

    /** How many steps of size yuan (cost × size points each) the points may pay of an amount: up to rate of it and to the user's points. */
    private static int maxSteps(State st, String userid, double amount) {
        int byAmount = (int) Math.floor(amount * rate(st) / size(st) + 1e-9);
        return Math.max(0, Math.min(points(st, userid) / (cost(st) * size(st)), byAmount));
    }

    private static void logPoints(State st, String userid, int points, String desc) {
        st.add("points_log", State.obj("pl_id", String.valueOf(st.nextId("points_log", "pl_id")), "userid", userid,
                "pl_points", points, "pl_desc", desc, "pl_addtime", State.now()));
    }

    // ---- the course order -------------------------------------------------------------------

    /**
     * {userid, l_id}: what the order screen shows: the default payment method, the course with its
     * points offer ({state, msg, use 0, max steps, size yuan a step, cost points a yuan}), the
     * usable course vouchers (allow = reaches the limit) and the total before any choice.
     */
    private Object preorder(Req r) throws Refusal {
        State st = r.state();
        String userid = State.str(r.needUser(), "userid");
        JsonObject c = needCourse(r);
        if (enrolled(st, userid, id(c))) throw new Refusal("您已报名该课程");
        double price = State.dbl(c, "l_price");

        int max = maxSteps(st, userid, price);
        int balance = points(st, userid);
        int step = cost(st) * size(st);
        String msg;
        if (price <= 0) msg = "免费课程无需使用积分";
        else if (max >= 1) msg = "当前积分" + balance + "，每" + cost(st) + "积分抵1元";
        else if (balance < step) msg = "积分满" + step + "可用，当前积分" + balance;
        else msg = "课程金额不足，暂不可使用积分";
        JsonObject point = State.obj("state", max > 0, "msg", msg, "use", 0, "max", max, "size", size(st), "cost", cost(st));

        JsonArray list = new JsonArray();
        int usable = 0;
        for (JsonObject v : courseVouchers(st, userid)) {
            boolean allow = allowed(v, price);
            if (allow) usable++;
            list.add(State.obj(
                    "voucher_id", State.str(v, "voucher_id"),
                    "voucher_title", State.str(v, "voucher_title"),
                    "voucher_price", State.money(State.dbl(v, "voucher_price")),
                    "voucher_limit", State.money(State.dbl(v, "voucher_limit")),
                    "desc", State.str(v, "voucher_desc") + "（有效期至" + State.date(v.get("voucher_end_date").getAsLong()) + "）",
                    "store_name", State.str(v, "store_name"),
                    "allow", allow));
        }
        List<JsonObject> types = st.list("payment_types");
        JsonObject payType = types.isEmpty() ? State.obj("payment_code", "", "payment_name", "请选择支付方式")
                : State.obj("payment_code", State.str(types.get(0), "payment_code"), "payment_name", State.str(types.get(0), "payment_name"));
        return State.obj(
                "pay_type", payType,
                "course", State.obj(
                        "l_id", id(c),
                        "l_img", State.str(c, "l_img"),
                        "l_title", State.str(c, "l_title"),
                        "l_price", State.money(price),
                        "points", 0,
                        "points_price", 0,
                        "point", point),
                "voucher", usable,
                "voucher_list", list,
                "total", State.money(price));
    }

    private static String orderSn(long time, int loId) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(time * 1000)) + "3" + String.format("%07d", loId);
    }

    /**
     * {userid, l_id, payment_code, voucher_id (optional), type, points}: places the course order.
     * The voucher is taken and the points are spent at once (given back if the order is
     * cancelled); an amount of 0.00 is paid on the spot and enrols the user. {order_amount, pay_sn,
     * payment_code, lo_id}.
     */
    private Object saveOrder(Req r) throws Refusal {
        State st = r.state();
        String userid = State.str(r.needUser(), "userid");
        JsonObject c = needCourse(r);
        String lId = id(c);
        if (enrolled(st, userid, lId)) throw new Refusal("您已报名该课程");
        String payment = r.need("payment_code", "请选择支付方式");
        double price = State.dbl(c, "l_price");

        JsonObject voucher = null;
        if (r.has("voucher_id")) {
            for (JsonObject v : courseVouchers(st, userid))
                if (State.str(v, "voucher_id").equals(r.p("voucher_id"))) voucher = v;
            if (voucher == null || !allowed(voucher, price)) throw new Refusal("优惠券不可用");
        }
        double voucherPrice = voucher == null ? 0 : Math.min(State.dbl(voucher, "voucher_price"), price);
        int points = r.i("points", 0);
        int step = cost(st) * size(st);
        if (points < 0 || (points > 0 && (points % step != 0 || points / step > maxSteps(st, userid, price - voucherPrice))))
            throw new Refusal("积分使用超出可用范围");
        double pointsPrice = points / (double) cost(st);
        double amount = Math.max(0, Math.round((price - voucherPrice - pointsPrice) * 100) / 100.0);
        boolean paid = amount <= 0;

        int loId = st.nextId("learn_orders", "lo_id");
        long now = State.now();
        String sn = orderSn(now, loId);
        st.add("learn_orders", State.obj(
                "lo_id", loId,
                "lo_order_sn", sn,
                "userid", userid,
                "l_id", lId,
                "l_title", State.str(c, "l_title"),
                "l_img", State.str(c, "l_img"),
                "l_price", State.money(price),
                "payment_code", payment,
                "lo_status", paid ? 20 : 10,
                "voucher_id", voucher == null ? "" : State.str(voucher, "voucher_id"),
                "voucher_price", State.money(voucherPrice),
                "used_points", points,
                "points_price", State.money(pointsPrice),
                "order_amount", State.money(amount),
                "lo_integral", (int) Math.floor(amount * earn(st)),
                "add_time", now,
                "payment_time", paid ? now : 0,
                "delete_state", 0));
        if (voucher != null) {
            voucher.addProperty("voucher_state", 2);
            voucher.addProperty("voucher_order_id", sn);
        }
        if (points > 0) logPoints(st, userid, -points, "课程下单使用积分抵扣，订单编号 " + sn);
        r.message(paid ? "报名成功" : "下单成功");
        return State.obj("order_amount", State.money(amount), "pay_sn", sn, "payment_code", payment, "lo_id", loId);
    }

    /** The user's order (not deleted) by lo_id; refuses when there is none. */
    private static JsonObject needOrder(Req r, String userid) throws Refusal {
        String loId = r.p("lo_id");
        for (JsonObject o : r.state().where("learn_orders", "userid", userid))
            if (State.str(o, "lo_id").equals(loId) && State.num(o, "delete_state") == 0) return o;
        throw new Refusal("订单不存在");
    }

    /**
     * {userid, pay_sn (the lo_order_sn), payment_code}: the parameters the payment SDK takes for
     * an unpaid order: WeChat's (prepayid and the rest) for "wxpay_app", else Alipay's signed
     * order string (alipaysign). Nothing completes here; the order stays unpaid.
     */
    private Object pay(Req r) throws Refusal {
        State st = r.state();
        String userid = State.str(r.needUser(), "userid");
        String sn = r.need("pay_sn", "订单不存在");
        JsonObject o = null;
        for (JsonObject x : st.where("learn_orders", "userid", userid))
            if (State.str(x, "lo_order_sn").equals(sn) && State.num(x, "delete_state") == 0) o = x;
        if (o == null) throw new Refusal("订单不存在");
        if (State.num(o, "lo_status") == 20) throw new Refusal("订单已支付");
        if (State.num(o, "lo_status") != 10) throw new Refusal("订单已取消");
        String code = r.p("payment_code", State.str(o, "payment_code"));
        o.addProperty("payment_code", code);
        return payParams(code, sn, State.str(o, "order_amount"), State.str(o, "l_title"));
    }

    /** What the WeChat or Alipay SDK takes to pay an amount (signatures made up: there is no gateway). */
    static JsonObject payParams(String code, String sn, String amount, String subject) {
        long now = State.now();
        if ("wxpay_app".equals(code)) {
            String nonce = md5(sn + now).substring(0, 32);
            String prepay = "wx" + new SimpleDateFormat("ddHHmmss").format(new Date(now * 1000)) + md5(sn).substring(0, 24);
            String sign = md5("appid=wxstubapp0000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                    + prepay + "&timestamp=" + now).toUpperCase();
            return State.obj("appid", "wxstubapp0000000", "partnerid", "1900000109", "prepayid", prepay,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", String.valueOf(now), "sign", sign);
        }
        String biz = "{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + subject
                + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String content = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + enc(State.time(now)) + "&version=1.0";
        return State.obj("alipaysign", content + "&sign=" + enc(md5(content)));
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                out.append(String.format("%02x", b));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- mine: the user's course orders and collected courses ---------------------------------

    /** 1 when the user has commented on the course (the order then reads 已完成 instead of 交易成功). */
    private static int evaluated(State st, String userid, String lId) {
        return st.where("learn_comments", x -> State.str(x, "l_id").equals(lId) && State.str(x, "member_id").equals(userid))
                .isEmpty() ? 0 : 1;
    }

    /**
     * {userid, page, pagesize, lo_status ("" all, "10", "20", "0")}: the user's course orders,
     * newest first: [{l_id, lo_id, lo_order_sn, payment_code, lo_status, evaluation_state, l_img,
     * l_title, l_price}]. No user: none.
     */
    private Object myOrders(Req r) {
        State st = r.state();
        String userid = r.user() == null ? "" : r.userid();
        String status = r.p("lo_status");
        List<JsonObject> found = Catalog.sorted(st.where("learn_orders", o -> !userid.isEmpty()
                        && State.str(o, "userid").equals(userid) && State.num(o, "delete_state") == 0
                        && (status.isEmpty() || State.str(o, "lo_status").equals(status))),
                Comparator.comparingLong((JsonObject o) -> -o.get("add_time").getAsLong()).thenComparingInt(o -> -State.num(o, "lo_id")));
        JsonArray out = new JsonArray();
        for (JsonObject o : State.page(found, r.page(), Math.max(1, r.i("pagesize", 10)))) {
            out.add(State.obj(
                    "l_id", State.str(o, "l_id"),
                    "lo_id", State.num(o, "lo_id"),
                    "lo_order_sn", State.str(o, "lo_order_sn"),
                    "payment_code", State.str(o, "payment_code"),
                    "lo_status", State.num(o, "lo_status"),
                    "evaluation_state", evaluated(st, userid, State.str(o, "l_id")),
                    "l_img", State.str(o, "l_img"),
                    "l_title", State.str(o, "l_title"),
                    "l_price", State.str(o, "l_price"),
                    "order_amount", State.str(o, "order_amount")));
        }
        return out;
    }

    /** {userid, lo_id}: cancels an unpaid order; its voucher and points go back to the user. */
    private Object cancelOrder(Req r) throws Refusal {
        State st = r.state();
        String userid = State.str(r.needUser(), "userid");
        JsonObject o = needOrder(r, userid);
        if (State.num(o, "lo_status") != 10) throw new Refusal("该订单不能取消");
        o.addProperty("lo_status", 0);
        String sn = State.str(o, "lo_order_sn");
        if (!State.str(o, "voucher_id").isEmpty()) {
            JsonObject v = st.find("user_vouchers", "voucher_id", State.str(o, "voucher_id"));
            if (v != null && State.str(v, "voucher_order_id").equals(sn)) {
                v.addProperty("voucher_state", 1);
                v.addProperty("voucher_order_id", "");
            }
        }
        int used = State.num(o, "used_points");
        if (used > 0) logPoints(st, userid, used, "课程订单取消退还积分，订单编号 " + sn);
        r.message("取消成功");
        return "";
    }

    /** {userid, lo_id}: deletes a cancelled order from the user's lists. */
    private Object deleteOrder(Req r) throws Refusal {
        String userid = State.str(r.needUser(), "userid");
        JsonObject o = needOrder(r, userid);
        if (State.num(o, "lo_status") != 0) throw new Refusal("只能删除已取消的订单");
        o.addProperty("delete_state", 1);
        r.message("删除成功");
        return "";
    }

    /**
     * {userid, lo_id}: the order as StudyOrderInfoBean reads it (goods_amount = the course price in
     * whole yuan, lo_integral = points it earns, used_points, voucher_price "0.00" for none, l_addtime
     * = when it was placed) with the platform's customer service.
     */
    private Object orderInfo(Req r) throws Refusal {
        State st = r.state();
        String userid = State.str(r.needUser(), "userid");
        JsonObject o = needOrder(r, userid);
        JsonObject service = st.object("plateform_service");
        return State.obj(
                "lo_id", State.num(o, "lo_id"),
                "lo_order_sn", State.str(o, "lo_order_sn"),
                "payment_code", State.str(o, "payment_code"),
                "goods_amount", (int) State.dbl(o, "l_price"),
                "order_amount", State.str(o, "order_amount"),
                "lo_integral", State.num(o, "lo_integral"),
                "l_id", State.str(o, "l_id"),
                "voucher_price", State.money(State.dbl(o, "voucher_price")),
                "used_points", State.num(o, "used_points"),
                "points_price", State.str(o, "points_price"),
                "l_addtime", State.time(o.get("add_time").getAsLong()),
                "payment_time", State.num(o, "payment_time") == 0 ? "" : State.time(o.get("payment_time").getAsLong()),
                "lo_status", State.num(o, "lo_status"),
                "evaluation_state", evaluated(st, userid, State.str(o, "l_id")),
                "l_title", State.str(o, "l_title"),
                "l_price", State.str(o, "l_price"),
                "l_img", State.str(o, "l_img"),
                "store_service", State.obj("accessId", State.str(service, "accessId"), "partment", "",
                        "num", State.str(service, "num")));
    }

    /** {userid}: the collected courses, last collected first, as StudyCollectionBean reads them (is_buy a number). No user: none. */
    private Object collected(Req r) {
        State st = r.state();
        String userid = r.user() == null ? "" : r.userid();
        JsonArray out = new JsonArray();
        if (userid.isEmpty()) return out;
        for (JsonObject f : Catalog.sorted(st.where("learn_collections", "userid", userid),
                Comparator.comparingLong((JsonObject f) -> -f.get("addtime").getAsLong()))) {
            JsonObject c = st.find("courses", "l_id", State.str(f, "l_id"));
            if (c == null) continue;
            JsonObject o = row(st, c, userid);
            o.addProperty("is_buy", enrolled(st, userid, id(c)) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** {userid, l_id ("3,8")}: uncollects the courses. */
    private Object removeCollected(Req r) throws Refusal {
        State st = r.state();
        String userid = State.str(r.needUser(), "userid");
        Set<String> ids = new HashSet<>();
        for (String id : r.need("l_id", "请选择你要删除的课程").split(",")) ids.add(id.trim());
        st.remove("learn_collections", f -> State.str(f, "userid").equals(userid) && ids.contains(State.str(f, "l_id")));
        r.message("删除成功");
        return "";
    }
}
