// Stand-in shop server (replaces the real shop server, which cannot be had here): stores, their goods and categories, vouchers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The store pages (header, slides, the recommend tab's three sections, goods with sort and filter,
 * the two-level store categories, licence), the store search, and the voucher centre: templates in
 * "voucher_templates", a claimed voucher goes to the user's "user_vouchers" (see {@link Catalog})
 * and the template then shows as claimed for that user (vouchertemplate_state 2).
 */
public class StoreApi implements Api {

    @Override
    public void register(ShopServer s) {
        s.on("store/store_info", this::info);
        s.on("store/store_slide", this::slide);
        s.on("store/store_license", this::license);
        s.on("store/store_goods_plus", this::goodsPlus);
        s.on("store/store_goods", this::goods);
        s.on("store/store_goods_class", this::goodsClass);
        s.on("store/store_goods_class_son", this::goodsClassSon);
        s.on("goods/store_list", this::storeList);
        s.on("Membervoucher/voucher_lists", this::vouchers);
        s.on("Membervoucher/voucher_point", this::claim);
    }

    /** The store's goods on shelf (one record per goods), in the shop's order. */
    private static List<JsonObject> goodsOf(State st, String storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Catalog.listed(st)) if (State.str(g, "store_id").equals(storeId)) out.add(g);
        return out;
    }

    /** {store_id}: the store header. */
    private Object info(Req r) throws Refusal {
        State st = r.state();
        JsonObject s = Catalog.needStore(st, r.p("store_id"));
        return State.obj(
                "store_id", State.str(s, "store_id"),
                "store_name", State.str(s, "store_name"),
                "store_logo", State.str(s, "store_logo"),
                "store_banner", State.str(s, "store_banner"),
                "store_desc", State.str(s, "store_desc"),
                "is_platform_store", State.num(s, "is_platform_store"),
                "goods_count", String.valueOf(goodsOf(st, State.str(s, "store_id")).size()),
                "store_service", s.get("store_service").deepCopy());
    }

    /** {store_id}: the store's carousel: [{img}] (may be empty). */
    private Object slide(Req r) throws Refusal {
        JsonObject s = Catalog.needStore(r.state(), r.p("store_id"));
        JsonArray out = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("store_slide")) out.add(State.obj("img", e.getAsString()));
        return out;
    }

    /** {store_id}: the pictures of the store's licences: [url]. */
    private Object license(Req r) throws Refusal {
        return Catalog.needStore(r.state(), r.p("store_id")).get("store_license").deepCopy();
    }

    private static JsonArray plain(List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods) {
            out.add(State.obj("goods_id", State.str(g, "goods_id"), "goods_name", State.str(g, "goods_name"),
                    "goods_price", State.str(g, "goods_price"), "goods_image", State.str(g, "goods_image")));
        }
        return out;
    }

    /**
     * {store_id}: the recommend tab: list_climax = the store's recommended goods, list_hot = its
     * 爆款直降 goods, list_hots = its six best sellers.
     */
    private Object goodsPlus(Req r) throws Refusal {
        State st = r.state();
        JsonObject s = Catalog.needStore(st, r.p("store_id"));
        List<JsonObject> goods = goodsOf(st, State.str(s, "store_id"));
        List<JsonObject> climax = new ArrayList<>(), hot = new ArrayList<>();
        for (JsonObject g : goods) {
            if (State.num(g, "goods_commend") == 1) climax.add(g);
            if (Catalog.hasType(st, g, "2")) hot.add(g);
        }
        List<JsonObject> hots = State.page(Catalog.sorted(goods, Comparator.comparingInt(g -> -Catalog.salenum(st, g))), 1, 6);
        return State.obj("list_climax", plain(climax), "list_hot", plain(hot), "list_hots", plain(hots));
    }

    /**
     * {store_id, keyword, type, order, available, page, stc_id}: the store's goods in a store
     * category (a top one takes in its children), by keyword, in stock (available "1"); type "0"
     * or "" the shop's order, "1" sales, "2" price, "3" recommended goods first; order "0"
     * ascending, "1" descending ("" = sales descending, price ascending). 10 a page.
     */
    private Object goods(Req r) throws Refusal {
        State st = r.state();
        JsonObject s = Catalog.needStore(st, r.p("store_id"));
        String stc = r.p("stc_id");
        String keyword = r.p("keyword").trim().toLowerCase();
        boolean inStock = "1".equals(r.p("available"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goodsOf(st, State.str(s, "store_id"))) {
            if (!stc.isEmpty() && !inStoreClass(st, g, stc)) continue;
            if (!keyword.isEmpty() && !State.str(g, "goods_name").toLowerCase().contains(keyword)) continue;
            if (inStock && Catalog.storage(st, g) <= 0) continue;
            found.add(g);
        }
        String order = r.p("order");
        switch (r.p("type")) {
            case "1": {
                Comparator<JsonObject> by = Comparator.comparingInt(g -> Catalog.salenum(st, g));
                found = Catalog.sorted(found, "0".equals(order) ? by : by.reversed());
                break;
            }
            case "2": {
                Comparator<JsonObject> by = Comparator.comparingDouble(g -> State.dbl(g, "goods_price"));
                found = Catalog.sorted(found, "1".equals(order) ? by.reversed() : by);
                break;
            }
            case "3":
                found = Catalog.sorted(found, Comparator.comparingInt(g -> -State.num(g, "goods_commend")));
                break;
            default:
        }
        return Catalog.goodsPage(st, found, r.page(), 10, "");
    }

    private static boolean inStoreClass(State st, JsonObject g, String stc) {
        for (JsonElement e : g.getAsJsonArray("goods_stcids")) {
            String id = e.getAsString();
            if (id.equals(stc)) return true;
            JsonObject c = st.find("store_goods_classes", "storegc_id", id);
            if (c != null && State.str(c, "storegc_parent_id").equals(stc)) return true;
        }
        return false;
    }

    private static List<JsonObject> storeClasses(State st, String storeId, String parent) {
        return Catalog.sorted(st.where("store_goods_classes",
                        c -> State.str(c, "store_id").equals(storeId) && State.str(c, "storegc_parent_id").equals(parent)),
                Comparator.comparingInt(c -> State.num(c, "storegc_sort")));
    }

    /** {store_id}: the store's top categories: {store {store_id, store_name}, cate_list [{storegc_id, storegc_name}]}. */
    private Object goodsClass(Req r) throws Refusal {
        State st = r.state();
        JsonObject s = Catalog.needStore(st, r.p("store_id"));
        JsonArray cates = new JsonArray();
        for (JsonObject c : storeClasses(st, State.str(s, "store_id"), "0"))
            cates.add(State.obj("storegc_id", State.str(c, "storegc_id"), "storegc_name", State.str(c, "storegc_name")));
        return State.obj("store", State.obj("store_id", State.str(s, "store_id"), "store_name", State.str(s, "store_name")),
                "cate_list", cates);
    }

    private static JsonObject storeClass(JsonObject c) {
        return State.obj("storegc_id", State.str(c, "storegc_id"), "store_id", State.str(c, "store_id"),
                "storegc_name", State.str(c, "storegc_name"), "storegc_img", State.str(c, "storegc_img"));
    }

    /** {store_id, storegc_id}: the category with its children as son_list: [{storegc_id, store_id, storegc_name, storegc_img, son_list}]. */
    private Object goodsClassSon(Req r) throws Refusal {
        State st = r.state();
        JsonObject s = Catalog.needStore(st, r.p("store_id"));
        String storeId = State.str(s, "store_id");
        JsonArray out = new JsonArray();
        JsonObject c = st.find("store_goods_classes", "storegc_id", r.p("storegc_id"));
        if (c == null || !State.str(c, "store_id").equals(storeId)) return out;
        JsonArray sons = new JsonArray();
        for (JsonObject son : storeClasses(st, storeId, State.str(c, "storegc_id"))) sons.add(storeClass(son));
        JsonObject row = storeClass(c);
        row.add("son_list", sons);
        out.add(row);
        return out;
    }

    /**
     * {keyword, recommend, storeclass_id, page}: stores whose name or goods contain the keyword
     * (recommend "1" only recommended stores, storeclass_id one class), each with its six best
     * sellers matching the keyword first. 10 a page: {hasmore, store_list}.
     */
    private Object storeList(Req r) {
        State st = r.state();
        String keyword = r.p("keyword").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        List<JsonArray> rows = new ArrayList<>();
        for (JsonObject s : st.list("stores")) {
            if ("1".equals(r.p("recommend")) && State.num(s, "store_recommend") != 1) continue;
            if (r.has("storeclass_id") && !State.str(s, "storeclass_id").equals(r.p("storeclass_id"))) continue;
            List<JsonObject> goods = goodsOf(st, State.str(s, "store_id"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject g : goods) if (State.str(g, "goods_name").toLowerCase().contains(keyword)) hits.add(g);
            boolean nameHit = State.str(s, "store_name").toLowerCase().contains(keyword);
            if (!keyword.isEmpty() && !nameHit && hits.isEmpty()) continue;
            List<JsonObject> shown = Catalog.sorted(goods, Comparator.<JsonObject>comparingInt(g -> hits.contains(g) ? 0 : 1)
                    .thenComparingInt(g -> -Catalog.salenum(st, g)));
            found.add(s);
            rows.add(plain(State.page(shown, 1, 6)));
        }
        JsonArray out = new JsonArray();
        List<JsonObject> page = State.page(found, r.page());
        for (JsonObject s : page) {
            out.add(State.obj("store_id", State.str(s, "store_id"), "store_name", State.str(s, "store_name"),
                    "store_logo", State.str(s, "store_logo"), "is_platform_store", State.num(s, "is_platform_store"),
                    "goods_list", rows.get(found.indexOf(s))));
        }
        return State.obj("hasmore", r.page() * 10 < found.size(), "store_list", out);
    }

    // ---- vouchers ---------------------------------------------------------------------------

    /**
     * Two callers share the path: with store_id, the store's vouchers (all on one page, the goods
     * page and store page strips and the cart); without, the voucher centre of every store, 10 a
     * page. Expired templates are left out. vouchertemplate_state is the user's: 1 claimable, 2
     * claimed up to the limit or none left. {page_total, list}.
     */
    private Object vouchers(Req r) {
        State st = r.state();
        String userid = r.userid();
        boolean ofStore = r.has("store_id");
        long now = State.now();
        List<JsonObject> templates = st.where("voucher_templates", t ->
                t.get("vouchertemplate_enddate").getAsLong() >= now && State.num(t, "vouchertemplate_state") == 1
                        && (!ofStore || State.str(t, "vouchertemplate_store_id").equals(r.p("store_id"))));
        List<JsonObject> shown = ofStore ? templates : State.page(templates, r.page());
        JsonArray list = new JsonArray();
        for (JsonObject t : shown) {
            JsonObject o = State.copy(t);
            o.addProperty("vouchertemplate_state", claimable(st, t, userid) ? 1 : 2);
            list.add(o);
        }
        int pages = ofStore ? 1 : (templates.size() + 9) / 10;
        return State.obj("page_total", pages, "list", list);
    }

    private static int claimedBy(State st, JsonObject t, String userid) {
        return st.where("user_vouchers", v -> State.str(v, "userid").equals(userid)
                && State.str(v, "vouchertemplate_id").equals(State.str(t, "vouchertemplate_id"))).size();
    }

    private static boolean claimable(State st, JsonObject t, String userid) {
        if (State.num(t, "vouchertemplate_giveout") >= State.num(t, "vouchertemplate_total")) return false;
        return userid.isEmpty() || claimedBy(st, t, userid) < Math.max(1, State.num(t, "vouchertemplate_eachlimit"));
    }

    /** {userid, tid}: claims a voucher of the template for the user (into "user_vouchers"). */
    private Object claim(Req r) throws Refusal {
        State st = r.state();
        String userid = State.str(r.needUser(), "userid");
        JsonObject t = st.find("voucher_templates", "vouchertemplate_id", r.p("tid"));
        if (t == null || State.num(t, "vouchertemplate_state") != 1) throw new Refusal("优惠券不存在");
        if (t.get("vouchertemplate_enddate").getAsLong() < State.now()) throw new Refusal("优惠券已过期");
        if (State.num(t, "vouchertemplate_giveout") >= State.num(t, "vouchertemplate_total")) throw new Refusal("优惠券已领完");
        if (claimedBy(st, t, userid) >= Math.max(1, State.num(t, "vouchertemplate_eachlimit")))
            throw new Refusal("您已领取过该优惠券");
        t.addProperty("vouchertemplate_giveout", State.num(t, "vouchertemplate_giveout") + 1);
        st.add("user_vouchers", State.obj(
                "voucher_id", String.valueOf(st.nextId("user_vouchers", "voucher_id")),
                "userid", userid,
                "vouchertemplate_id", State.str(t, "vouchertemplate_id"),
                "voucher_title", State.str(t, "vouchertemplate_title"),
                "voucher_desc", State.str(t, "vouchertemplate_desc"),
                "voucher_price", State.str(t, "vouchertemplate_price"),
                "voucher_limit", State.str(t, "vouchertemplate_limit"),
                "store_id", State.str(t, "vouchertemplate_store_id"),
                "store_name", State.str(t, "vouchertemplate_storename"),
                "voucher_start_date", t.get("vouchertemplate_startdate").getAsLong(),
                "voucher_end_date", t.get("vouchertemplate_enddate").getAsLong(),
                "voucher_active_date", State.now(),
                "voucher_state", 1,
                "voucher_order_id", ""));
        r.message("领取成功");
        return "";
    }
}
