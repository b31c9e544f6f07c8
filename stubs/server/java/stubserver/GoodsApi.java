// Stand-in shop server (replaces the real shop server, which cannot be had here): goods pages, specs, favourites, comments, search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The goods page (goods_detail with the recommend grid, spec data, favourite toggle and comments)
 * and the search (goods_list with its filters, goods_screen, hot words and suggestions). Data and
 * the collections it keeps: see {@link Catalog}. Opening a goods while signed in records it in
 * "browse"; a favourite lives in "favorites".
 */
public class GoodsApi implements Api {

    @Override
    public void register(ShopServer s) {
        s.on("goods/goods_detail", this::detail);
        s.on("goods/goods_recommend", this::recommend);
        s.on("goods/goods_attr", this::attr);
        s.on("goods/goods_attr_info", this::attrInfo);
        s.on("goods/collect_goods", this::collect);
        s.on("goods/goods_comment", this::comments);
        s.on("goods/goods_screen", this::screen);
        s.on("goods/goods_list", this::list);
        s.on("Index/search_hot_info", this::hotWords);
        s.on("goods/goods_search", this::suggest);
    }

    /** {userid, goods_id}: the goods (this SKU), its store and the newest comments; records the visit for a user. */
    private Object detail(Req r) throws Refusal {
        State st = r.state();
        JsonObject g = Catalog.needGoods(st, r.p("goods_id"));
        if (!Catalog.onShelf(g)) throw new Refusal("商品已下架");
        JsonObject store = Catalog.store(st, State.str(g, "store_id"));
        JsonObject user = r.user();
        if (user != null) browse(st, State.str(user, "userid"), g);

        JsonObject goods = State.obj(
                "goods_id", State.str(g, "goods_id"),
                "goods_commonid", State.str(g, "goods_commonid"),
                "goods_name", State.str(g, "goods_name"),
                "goods_advword", State.str(g, "goods_advword"),
                "goods_price", State.str(g, "goods_price"),
                "goods_marketprice", State.str(g, "goods_marketprice"),
                "log_price", State.str(g, "log_price"),
                "goods_freight", State.str(g, "goods_freight"),
                "delivery_pay", State.num(g, "delivery_pay"),
                "goods_salenum", String.valueOf(Catalog.salenum(st, g)),
                "goods_storage", State.num(g, "goods_storage"),
                "goods_spec", State.str(g, "goods_spec"),
                "is_favorate", user != null && Catalog.favorite(st, State.str(user, "userid"), g) != null,
                "is_mine", user != null && !State.str(store, "member_id").isEmpty()
                        && State.str(store, "member_id").equals(State.str(user, "userid")) ? 1 : 0,
                "is_presell", State.num(g, "is_presell"),
                "is_reserve", State.num(g, "is_reserve"),
                "reserve_max_num", State.num(g, "reserve_max_num"),
                "is_platform_store", State.num(store, "is_platform_store"),
                "activity_time", Catalog.activityTime(st, g),
                "mes_note", State.str(g, "mes_note"),
                "maizeng", State.num(g, "maizeng"),
                "maizenglist", Catalog.gifts(st, g),
                "give_amount", State.str(g, "give_amount"),
                "baokuan", State.num(g, "baokuan"),
                "jizhe", State.num(g, "jizhe"),
                "jzjj", State.str(g, "jzjj"),
                "goods_image", g.get("goods_images").deepCopy(),
                "mobile_body", g.get("mobile_body").deepCopy(),
                "store_id", State.str(g, "store_id"));
        List<JsonObject> comments = commentsOf(st, g);
        List<JsonObject> newest = new ArrayList<>();
        for (JsonObject c : State.page(comments, 1, 3)) newest.add(comment(st, c));
        return State.obj(
                "goods", goods,
                "store", State.obj(
                        "store_id", State.str(store, "store_id"),
                        "store_name", State.str(store, "store_name"),
                        "store_logo", State.str(store, "store_logo"),
                        "is_platform_store", State.num(store, "is_platform_store"),
                        "goods_count", String.valueOf(storeGoodsCount(st, State.str(store, "store_id"))),
                        "store_service", store == null ? State.obj("accessId", "", "num", "")
                                : store.get("store_service").deepCopy()),
                "comment", State.arr(newest),
                "share_url", "http://api.shop.example/share/goods?goods_id=" + State.str(g, "goods_id"));
    }

    /** One "browse" record per user and goods: opening it again moves it to now. */
    private static void browse(State st, String userid, JsonObject g) {
        String common = State.str(g, "goods_commonid");
        st.remove("browse", b -> State.str(b, "userid").equals(userid) && State.str(b, "goods_commonid").equals(common));
        st.add("browse", State.obj(
                "browse_id", String.valueOf(st.nextId("browse", "browse_id")),
                "userid", userid,
                "goods_id", State.str(g, "goods_id"),
                "goods_commonid", common,
                "browsetime", State.now()));
    }

    private static int storeGoodsCount(State st, String storeId) {
        int n = 0;
        for (JsonObject g : Catalog.listed(st)) if (State.str(g, "store_id").equals(storeId)) n++;
        return n;
    }

    /** {userid, store_id, goods_id}: other goods of the store, recommended ones first, then best sellers; 6 at most. */
    private Object recommend(Req r) {
        State st = r.state();
        JsonObject g = Catalog.goods(st, r.p("goods_id"));
        String storeId = r.p("store_id", g == null ? "" : State.str(g, "store_id"));
        String common = g == null ? "" : State.str(g, "goods_commonid");
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject o : Catalog.listed(st)) {
            if (State.str(o, "store_id").equals(storeId) && !State.str(o, "goods_commonid").equals(common)) others.add(o);
        }
        others = Catalog.sorted(others, Comparator.<JsonObject>comparingInt(o -> -State.num(o, "goods_commend"))
                .thenComparingInt(o -> -Catalog.salenum(st, o)));
        JsonArray out = new JsonArray();
        for (JsonObject o : State.page(others, 1, 6)) {
            out.add(State.obj("goods_id", State.str(o, "goods_id"), "goods_name", State.str(o, "goods_name"),
                    "goods_price", State.str(o, "goods_price"), "goods_image_url", State.str(o, "goods_image")));
        }
        return out;
    }

    /** {userid, goods_commonid}: the spec groups of the goods, with the picture, price and whole stock. */
    private Object attr(Req r) throws Refusal {
        State st = r.state();
        List<JsonObject> skus = Catalog.skus(st, r.p("goods_commonid"));
        if (skus.isEmpty()) throw new Refusal("商品不存在");
        JsonObject g = skus.get(0);
        return State.obj(
                "goods_commonid", State.str(g, "goods_commonid"),
                "goods_image", State.str(g, "goods_image"),
                "goods_price", State.str(g, "goods_price"),
                "goods_storage", Catalog.storage(st, g),
                "spec", g.get("spec").deepCopy());
    }

    /** {userid, goods_commonid, id}: the SKU whose spec values are the chosen ones ("3,6"), with its price and stock. */
    private Object attrInfo(Req r) throws Refusal {
        State st = r.state();
        List<JsonObject> skus = Catalog.skus(st, r.p("goods_commonid"));
        if (skus.isEmpty()) throw new Refusal("商品不存在");
        Set<String> chosen = new LinkedHashSet<>(Arrays.asList(r.need("id", "请选择商品规格").split(",")));
        for (JsonObject s : skus) {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement e : s.getAsJsonArray("spec_value_ids")) ids.add(e.getAsString());
            if (ids.equals(chosen)) {
                return State.obj(
                        "goods_id", State.str(s, "goods_id"),
                        "goods_price", State.str(s, "goods_price"),
                        "goods_storage", State.num(s, "goods_storage"),
                        "goods_spec", State.str(s, "goods_spec"),
                        "goods_image", State.str(s, "goods_image"));
            }
        }
        throw new Refusal("该规格的商品不存在");
    }

    /** {userid, goods_id, type}: type "1" adds the goods to the user's favourites, "-1" takes it out. */
    private Object collect(Req r) throws Refusal {
        State st = r.state();
        String userid = State.str(r.needUser(), "userid");
        JsonObject g = Catalog.needGoods(st, r.p("goods_id"));
        JsonObject fav = Catalog.favorite(st, userid, g);
        if ("-1".equals(r.p("type"))) {
            if (fav == null) throw new Refusal("该商品未收藏");
            String common = State.str(g, "goods_commonid");
            st.remove("favorites", f -> State.str(f, "userid").equals(userid)
                    && common.equals(State.str(Catalog.goods(st, State.str(f, "goods_id")), "goods_commonid")));
            r.message("已取消收藏");
            return "";
        }
        if (fav != null) throw new Refusal("您已收藏过该商品");
        st.add("favorites", State.obj(
                "favlog_id", String.valueOf(st.nextId("favorites", "favlog_id")),
                "userid", userid,
                "goods_id", State.str(g, "goods_id"),
                "goods_commonid", State.str(g, "goods_commonid"),
                "store_id", State.str(g, "store_id"),
                "favlog_time", State.now(),
                "favlog_price", State.str(g, "goods_price")));
        r.message("收藏成功");
        return "";
    }

    /** {userid, goods_id, page}: the comments of the goods (all its SKUs), newest first, 10 a page. */
    private Object comments(Req r) throws Refusal {
        State st = r.state();
        JsonObject g = Catalog.needGoods(st, r.p("goods_id"));
        List<JsonObject> all = commentsOf(st, g);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject c : State.page(all, r.page())) page.add(comment(st, c));
        return State.obj(
                "total", all.size(),
                "goods", State.obj("goods_image", State.str(g, "goods_image"), "goods_name", State.str(g, "goods_name"),
                        "goods_price", State.str(g, "goods_price")),
                "list", State.arr(page),
                "hasmore", r.page() * 10 < all.size());
    }

    private static List<JsonObject> commentsOf(State st, JsonObject g) {
        String common = State.str(g, "goods_commonid");
        List<JsonObject> list = st.where("goods_comments",
                c -> common.equals(State.str(Catalog.goods(st, State.str(c, "geval_goodsid")), "goods_commonid")));
        return Catalog.sorted(list, Comparator.comparingLong(c -> -c.get("geval_addtime").getAsLong()));
    }

    /** A comment as the app shows it: a named (not anonymous) author who is a user shows their current avatar. */
    private static JsonObject comment(State st, JsonObject c) {
        JsonObject author = State.num(c, "geval_isanonymous") == 1 ? null : st.user(State.str(c, "geval_frommemberid"));
        String avatar = State.str(c, "member_avatar");
        if (author != null && !State.str(author, "member_avatar").isEmpty()) avatar = State.str(author, "member_avatar");
        JsonObject sku = Catalog.goods(st, State.str(c, "geval_goodsid"));
        return State.obj(
                "geval_id", State.str(c, "geval_id"),
                "member_avatar", avatar,
                "geval_frommembername", State.str(c, "geval_frommembername"),
                "geval_content", State.str(c, "geval_content"),
                "geval_addtime", State.date(c.get("geval_addtime").getAsLong()),
                "geval_scores", State.num(c, "geval_scores"),
                "geval_explain", State.str(c, "geval_explain"),
                "geval_goods_spec", State.str(sku, "goods_spec"),
                "geval_image", c.has("geval_image") ? c.get("geval_image").deepCopy() : new JsonArray());
    }

    /** {cate_id}: the brands and attribute values found among the goods of the category ("" = all goods). */
    private Object screen(Req r) {
        State st = r.state();
        List<JsonObject> goods = inCategory(st, Catalog.listed(st), r.p("cate_id"));
        Set<String> brandIds = new LinkedHashSet<>();
        Set<String> valueIds = new LinkedHashSet<>();
        for (JsonObject g : goods) {
            brandIds.add(State.str(g, "brand_id"));
            for (JsonElement e : g.getAsJsonArray("attr_value_ids")) valueIds.add(e.getAsString());
        }
        JsonArray brands = new JsonArray();
        for (JsonObject b : st.list("brands")) {
            if (brandIds.contains(State.str(b, "brand_id")))
                brands.add(State.obj("brand_id", State.str(b, "brand_id"), "brand_name", State.str(b, "brand_name")));
        }
        JsonArray attrs = new JsonArray();
        for (JsonObject a : st.list("attributes")) {
            JsonArray values = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("values")) {
                JsonObject v = e.getAsJsonObject();
                if (valueIds.contains(State.str(v, "attrvalue_id")))
                    values.add(State.obj("attr_id", State.str(v, "attrvalue_id"), "attrvalue_name", State.str(v, "attrvalue_name")));
            }
            if (values.size() > 0) attrs.add(State.obj("name", State.str(a, "attr_name"), "value", values));
        }
        return State.obj("brand_list", State.obj("name", "品牌", "value", brands), "attr_list", attrs);
    }

    private static List<JsonObject> inCategory(State st, List<JsonObject> goods, String gcId) {
        if (gcId.isEmpty()) return goods;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) if (Catalog.categoryPath(st, State.str(g, "gc_id")).contains(gcId)) out.add(g);
        return out;
    }

    /**
     * {gc_id, a_id, b_id, keyword, price_from, price_to, sort, order, available, page, type}: the
     * goods on shelf, filtered by category (any level), attribute values ("101_202": any value of
     * one attribute, every attribute), brands ("1,2"), keyword (name, selling point or brand),
     * price range, in stock (available "1"; a keyword also counts towards the hot words) and promotion type ("1" 秒杀, "2" 爆款直降, "3" 拼团,
     * "4" 买赠, "5" 集折; "" or "0" all); sort "" / "0" 综合 (the shop's order), "1" sales, "2"
     * price, "4" newest; order "1" ascending, "2" descending. 10 a page.
     */
    private Object list(Req r) {
        State st = r.state();
        String type = r.p("type");
        List<JsonObject> goods = inCategory(st, Catalog.listed(st), r.p("gc_id"));
        Map<String, Set<String>> wanted = attributeFilter(st, r.p("a_id"));
        Set<String> brands = new LinkedHashSet<>();
        for (String b : r.p("b_id").split(",")) if (!b.trim().isEmpty()) brands.add(b.trim());
        String keyword = r.p("keyword").trim().toLowerCase();
        double from = r.d("price_from", -1), to = r.d("price_to", -1);
        boolean inStock = "1".equals(r.p("available"));
        if (!keyword.isEmpty() && r.page() == 1) countSearch(st, r.p("keyword").trim());

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods) {
            if (!Catalog.hasType(st, g, type)) continue;
            if (!brands.isEmpty() && !brands.contains(State.str(g, "brand_id"))) continue;
            if (!hasAttributes(g, wanted)) continue;
            if (!keyword.isEmpty() && !matches(st, g, keyword)) continue;
            double price = State.dbl(g, "goods_price");
            if (from >= 0 && price < from) continue;
            if (to >= 0 && price > to) continue;
            if (inStock && Catalog.storage(st, g) <= 0) continue;
            found.add(g);
        }
        boolean desc = "2".equals(r.p("order"));
        Comparator<JsonObject> by = null;
        switch (r.p("sort")) {
            case "1":
                by = Comparator.comparingInt(g -> Catalog.salenum(st, g));
                break;
            case "2":
                by = Comparator.comparingDouble(g -> State.dbl(g, "goods_price"));
                break;
            case "4":
                by = Comparator.comparingLong(g -> -g.get("goods_addtime").getAsLong());
                desc = false;
                break;
            default:
        }
        if (by != null) found = Catalog.sorted(found, desc ? by.reversed() : by);
        return Catalog.goodsPage(st, found, r.page(), 10, type);
    }

    /** The chosen attribute values grouped by attribute: attr_id -> value ids. */
    private static Map<String, Set<String>> attributeFilter(State st, String aIds) {
        Map<String, Set<String>> byAttr = new LinkedHashMap<>();
        for (String v : aIds.split("_")) {
            if (v.trim().isEmpty()) continue;
            String attr = "?" + v;
            for (JsonObject a : st.list("attributes")) {
                for (JsonElement e : a.getAsJsonArray("values")) {
                    if (State.str(e.getAsJsonObject(), "attrvalue_id").equals(v.trim())) attr = State.str(a, "attr_id");
                }
            }
            byAttr.computeIfAbsent(attr, k -> new LinkedHashSet<>()).add(v.trim());
        }
        return byAttr;
    }

    private static boolean hasAttributes(JsonObject g, Map<String, Set<String>> wanted) {
        Set<String> has = new LinkedHashSet<>();
        for (JsonElement e : g.getAsJsonArray("attr_value_ids")) has.add(e.getAsString());
        for (Set<String> anyOf : wanted.values()) {
            boolean ok = false;
            for (String v : anyOf) if (has.contains(v)) ok = true;
            if (!ok) return false;
        }
        return true;
    }

    private static boolean matches(State st, JsonObject g, String keyword) {
        JsonObject brand = st.find("brands", "brand_id", State.str(g, "brand_id"));
        return (State.str(g, "goods_name") + " " + State.str(g, "goods_advword") + " " + State.str(brand, "brand_name"))
                .toLowerCase().contains(keyword);
    }

    /** A search for a word counts towards the hot words ("hot_words" {name, num}). */
    private static void countSearch(State st, String word) {
        JsonObject w = st.find("hot_words", "name", word);
        if (w == null) st.add("hot_words", State.obj("name", word, "num", 1));
        else w.addProperty("num", State.num(w, "num") + 1);
    }

    /** The ten most searched words, most first: [{name}]. */
    private Object hotWords(Req r) {
        List<JsonObject> words = Catalog.sorted(r.state().list("hot_words"), Comparator.comparingInt(w -> -State.num(w, "num")));
        JsonArray out = new JsonArray();
        for (JsonObject w : State.page(words, 1, 10)) out.add(State.obj("name", State.str(w, "name")));
        return out;
    }

    /** {goods_name}: names of goods on shelf that contain the typed text, 10 at most: [{goods_name}]; [] for no text. */
    private Object suggest(Req r) {
        String text = r.p("goods_name").trim().toLowerCase();
        JsonArray out = new JsonArray();
        if (text.isEmpty()) return out;
        for (JsonObject g : Catalog.listed(r.state())) {
            if (out.size() < 10 && State.str(g, "goods_name").toLowerCase().contains(text))
                out.add(State.obj("goods_name", State.str(g, "goods_name")));
        }
        return out;
    }
}
