// Stand-in shop server (replaces the real shop server, which cannot be had here): the home tab, categories, promotions and messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The home tab (banner, menu, ad blocks, recommended stores, the three goods sections), the
 * category page, the promotion lists and activities, and the user's messages ("messages": reading
 * one or marking all read lowers the unread count the home's red dot shows). Data: see
 * {@link Catalog}.
 */
public class ShoppingApi implements Api {

    @Override
    public void register(ShopServer s) {
        s.on("Index/index_ad_list", this::banners);
        s.on("Index/menu_list", this::menu);
        s.on("Index/index_ad_lists", this::adBlocks);
        s.on("index/index_store_cate", this::storeCate);
        s.on("Index/goodsclass_o", this::classOne);
        s.on("Index/goodsclass_t", this::classTwo);
        s.on("goods/goods_lists", this::homeGoods);
        s.on("goods/promote_banner_list", this::promoteBanners);
        s.on("goods/goods_activity", this::activityGoods);
        s.on("goods/goods_activity_img", this::activityImg);
        s.on("member/message", this::messages);
        s.on("member/msg_detail", this::messageDetail);
        s.on("member/remove_unread", this::removeUnread);
    }

    /** The home carousel: [{adv_code (picture), adv_link (goods id or "")}]. */
    private Object banners(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : Catalog.sorted(r.state().list("index_ads"), Comparator.comparingInt(a -> State.num(a, "sort"))))
            out.add(State.obj("adv_code", State.str(a, "adv_code"), "adv_link", State.str(a, "adv_link")));
        return out;
    }

    /** The home menu grid: [{nav_icon, nav_title, gc_id}]; the last entry opens the category page. */
    private Object menu(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject m : Catalog.sorted(r.state().list("menus"), Comparator.comparingInt(m -> State.num(m, "nav_sort"))))
            out.add(State.obj("nav_icon", State.str(m, "nav_icon"), "nav_title", State.str(m, "nav_title"), "gc_id", State.str(m, "gc_id")));
        return out;
    }

    /**
     * The home's picture blocks: tj (coupon centre), bklist / mzlist / jzlist (section headers),
     * index (menu background), share (poster) from "index_blocks"; ms / pt / mz from the running
     * 秒杀 / 拼团 / 买赠 activities (adv_link = activity id).
     */
    private Object adBlocks(Req r) {
        State st = r.state();
        JsonObject blocks = st.object("index_blocks").deepCopy();
        String[][] acts = {{"ms", "1"}, {"pt", "3"}, {"mz", "4"}};
        for (String[] a : acts) {
            JsonObject act = null;
            for (JsonObject x : st.where("activities", "activity_type", a[1])) if (act == null && Catalog.running(x)) act = x;
            blocks.add(a[0], act == null ? State.obj("adv_code", "", "adv_link", "")
                    : State.obj("adv_code", State.str(act, "activity_img"), "adv_link", State.str(act, "activity_id")));
        }
        return blocks;
    }

    /** Store classes with their recommended stores and each store's best sellers (4). */
    private Object storeCate(Req r) {
        State st = r.state();
        JsonArray out = new JsonArray();
        for (JsonObject c : Catalog.sorted(st.list("store_classes"), Comparator.comparingInt(c -> State.num(c, "storeclass_sort")))) {
            JsonArray stores = new JsonArray();
            for (JsonObject s : st.where("stores", "storeclass_id", State.str(c, "storeclass_id"))) {
                if (State.num(s, "store_recommend") != 1) continue;
                List<JsonObject> goods = new ArrayList<>();
                for (JsonObject g : Catalog.listed(st)) if (State.str(g, "store_id").equals(State.str(s, "store_id"))) goods.add(g);
                goods = Catalog.sorted(goods, Comparator.comparingInt(g -> -Catalog.salenum(st, g)));
                JsonArray rows = new JsonArray();
                for (JsonObject g : State.page(goods, 1, 4)) {
                    rows.add(State.obj("goods_id", State.str(g, "goods_id"), "goods_name", State.str(g, "goods_name"),
                            "goods_price", State.str(g, "goods_price"), "goods_image", State.str(g, "goods_image")));
                }
                stores.add(State.obj("store_id", State.str(s, "store_id"), "store_name", State.str(s, "store_name"),
                        "store_logo", State.str(s, "store_logo"), "is_platform_store", State.num(s, "is_platform_store"),
                        "goods_list", rows));
            }
            out.add(State.obj("storeclass_id", State.str(c, "storeclass_id"), "storeclass_name", State.str(c, "storeclass_name"),
                    "store_list", stores));
        }
        return out;
    }

    private static List<JsonObject> children(State st, String parent) {
        return Catalog.sorted(st.where("goods_classes", "gc_parent_id", parent), Comparator.comparingInt(c -> State.num(c, "gc_sort")));
    }

    /** The top categories: [{gc_id, gc_name}]. */
    private Object classOne(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : children(r.state(), "0")) out.add(State.obj("gc_id", State.str(c, "gc_id"), "gc_name", State.str(c, "gc_name")));
        return out;
    }

    /** {gc_id}: the second-level categories under it, each with its third level: [{gc_id, gc_name, pic, san_list}]. */
    private Object classTwo(Req r) {
        State st = r.state();
        JsonArray out = new JsonArray();
        String id = r.p("gc_id");
        if (id.isEmpty()) return out;
        for (JsonObject c : children(st, id)) {
            JsonArray san = new JsonArray();
            for (JsonObject s : children(st, State.str(c, "gc_id")))
                san.add(State.obj("gc_id", State.str(s, "gc_id"), "gc_name", State.str(s, "gc_name"), "pic", State.str(s, "pic")));
            out.add(State.obj("gc_id", State.str(c, "gc_id"), "gc_name", State.str(c, "gc_name"), "pic", State.str(c, "pic"),
                    "san_list", san));
        }
        return out;
    }

    /** {page, type}: a home section (type "2" 爆款, "4" 买赠, "5" 集折), 6 a page: {hasmore, goods_list}. */
    private Object homeGoods(Req r) {
        State st = r.state();
        String type = r.p("type");
        List<JsonObject> goods = new ArrayList<>();
        if (!type.isEmpty() && !"0".equals(type)) {
            for (JsonObject g : Catalog.listed(st)) if (Catalog.hasType(st, g, type)) goods.add(g);
        }
        return Catalog.goodsPage(st, goods, r.page(), 6, type);
    }

    /** {type}: the pictures on top of a promotion list: [{img}]. */
    private Object promoteBanners(Req r) {
        List<JsonObject> list = Catalog.sorted(r.state().where("promote_banners", "type", r.p("type")),
                Comparator.comparingInt(b -> State.num(b, "sort")));
        JsonArray out = new JsonArray();
        for (JsonObject b : list) out.add(State.obj("img", State.str(b, "img")));
        return out;
    }

    private static JsonObject needActivity(Req r) throws Refusal {
        JsonObject a = r.state().find("activities", "activity_id", r.p("activity_id"));
        if (a == null) throw new Refusal("活动不存在");
        return a;
    }

    /** {page, activity_id}: the goods of an activity, 10 a page, flags as "1"/"0" and end_time = the activity's end. */
    private Object activityGoods(Req r) throws Refusal {
        State st = r.state();
        JsonObject a = needActivity(r);
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : Catalog.listed(st)) if (Catalog.entry(st, a, g) != null) goods.add(g);
        JsonArray out = new JsonArray();
        String end = Catalog.running(a) ? State.time(a.get("activity_end").getAsLong()) : "";
        for (JsonObject g : State.page(goods, r.page())) {
            JsonObject row = Catalog.row(st, g, State.str(a, "activity_type"));
            row.addProperty("end_time", end);
            for (String flag : new String[]{"baokuan", "maizeng", "jizhe"}) row.addProperty(flag, State.str(row, flag));
            out.add(row);
        }
        return out;
    }

    /** {activity_id}: the activity's picture: {img}. */
    private Object activityImg(Req r) throws Refusal {
        JsonObject a = needActivity(r);
        return State.obj("img", State.str(a, "activity_img"), "activity_title", State.str(a, "activity_title"));
    }

    // ---- messages ---------------------------------------------------------------------------

    private static List<JsonObject> messagesOf(State st, String userid) {
        return Catalog.sorted(st.where("messages", "to_userid", userid),
                Comparator.comparingLong(m -> -m.get("message_time").getAsLong()));
    }

    /**
     * {userid, page}: the user's messages, newest first, 10 a page, with the unread count:
     * {unread, list [{message_id, img, from_name, message_title, message_body (plain text),
     * message_time, message_open}]}. No user: nothing unread and no messages.
     */
    private Object messages(Req r) {
        State st = r.state();
        List<JsonObject> all = messagesOf(st, r.userid());
        int unread = 0;
        for (JsonObject m : all) if (State.num(m, "message_open") != 1) unread++;
        JsonArray list = new JsonArray();
        for (JsonObject m : State.page(all, r.page())) {
            list.add(State.obj(
                    "message_id", State.str(m, "message_id"),
                    "img", State.str(m, "img"),
                    "from_name", State.str(m, "from_name"),
                    "message_title", State.str(m, "message_title"),
                    "message_body", plainText(State.str(m, "message_body")),
                    "message_time", State.time(m.get("message_time").getAsLong()),
                    "message_open", State.num(m, "message_open")));
        }
        return State.obj("unread", unread, "list", list);
    }

    /** {userid, message_id}: one message (its body HTML entity-escaped, as the app unescapes it); marks it read. */
    private Object messageDetail(Req r) throws Refusal {
        State st = r.state();
        String userid = State.str(r.needUser(), "userid");
        JsonObject m = st.find("messages", "message_id", r.p("message_id"));
        if (m == null || !State.str(m, "to_userid").equals(userid)) throw new Refusal("消息不存在");
        m.addProperty("message_open", 1);
        return State.obj(
                "message_id", State.str(m, "message_id"),
                "message_title", State.str(m, "message_title"),
                "message_body", escape(State.str(m, "message_body")),
                "message_time", State.time(m.get("message_time").getAsLong()),
                "from_member_name", State.str(m, "from_member_name"),
                "is_platform_store", State.num(m, "is_platform_store"),
                "avatar", State.str(m, "avatar"));
    }

    /** {userid}: marks all the user's messages read. */
    private Object removeUnread(Req r) throws Refusal {
        String userid = State.str(r.needUser(), "userid");
        for (JsonObject m : r.state().where("messages", "to_userid", userid)) m.addProperty("message_open", 1);
        return "";
    }

    private static String plainText(String html) {
        return html.replaceAll("(?i)</p>|<br\\s*/?>", " ").replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
                .replaceAll("\\s+", " ").trim();
    }

    private static String escape(String html) {
        return html.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
