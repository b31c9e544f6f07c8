// Stand-in shop server (replaces the real shop server, which cannot be had here): the catalogue data the shop endpoints share.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The catalogue as the shop endpoints read it (seed data/catalog.json), with the lookups and the
 * goods row that ShoppingApi, GoodsApi and StoreApi share; other modules may use them too.
 *
 * <p>Collections (the fields the endpoints read; records may carry more):
 * <ul>
 *   <li>"goods": one record per SKU. goods_id (String, unique), goods_commonid (the goods the SKU
 *   belongs to: every SKU of one goods shares it and all fields but the SKU ones), goods_name,
 *   goods_advword, store_id, gc_id (third-level category), brand_id, attr_value_ids [ids],
 *   goods_stcids [store category ids], goods_image (main picture URL), goods_images
 *   [{type "image"|"video", content, img}], mobile_body [URLs], goods_marketprice, goods_freight
 *   ("0.00" = free), delivery_pay (1 = freight paid on delivery), is_presell, is_reserve,
 *   reserve_max_num (-1 = limited by stock), mes_note, goods_state (1 on shelf, 0 off shelf),
 *   goods_commend (1 = recommended by the store), goods_addtime (seconds); promotions: baokuan
 *   (爆款直降, 1/0) with log_price (the price before the cut, per SKU) and baokuan_end, maizeng
 *   (买赠, 1/0) with gifts [{gift_goodsid, gift_amount}] and give_amount (tag text), jizhe (集折, 1/0)
 *   with jzjj (tag text), jz_num, jz_rate and jizhe_end; spec [{spec_name, spec_value [{id, name}]}]
 *   (the goods' spec groups, [] when it has none). SKU fields: goods_price ("29.90"),
 *   goods_storage (int), goods_salenum (int), goods_spec (text, e.g. "薰衣草 3kg"),
 *   spec_value_ids [ids].</li>
 *   <li>"stores": store_id, store_name, store_logo, store_banner, store_desc, is_platform_store,
 *   member_id (the owner's userid, "" for none), storeclass_id, store_recommend,
 *   store_service {accessId, num}, store_slide [URLs], store_license [URLs].</li>
 *   <li>"goods_classes" {gc_id, gc_name, gc_parent_id ("0" at the top), pic, gc_sort}; "brands"
 *   {brand_id, brand_name}; "attributes" {attr_id, attr_name, gc_id, values [{attrvalue_id,
 *   attrvalue_name}]}; "store_goods_classes" {storegc_id, store_id, storegc_name,
 *   storegc_parent_id, storegc_img, storegc_sort}; "store_classes" {storeclass_id, storeclass_name}.</li>
 *   <li>"activities": activity_id, activity_type ("1" 秒杀, "3" 拼团, "4" 买赠), activity_title,
 *   activity_img, activity_start, activity_end (seconds), goods [{goods_id, and for 拼团
 *   pintuan_limit_number, joined_person}].</li>
 *   <li>State kept per user: "favorites" {favlog_id, userid, goods_id, goods_commonid, store_id,
 *   favlog_time, favlog_price}; "browse" {browse_id, userid, goods_id, goods_commonid, browsetime};
 *   "user_vouchers" {voucher_id, userid, vouchertemplate_id, voucher_title, voucher_desc,
 *   voucher_price, voucher_limit, store_id, store_name, voucher_start_date, voucher_end_date,
 *   voucher_active_date, voucher_state (1 unused, 2 used), voucher_order_id}; "goods_comments"
 *   {geval_id, geval_orderid, geval_goodsid, geval_storeid, geval_frommemberid,
 *   geval_frommembername, member_avatar, geval_content, geval_scores (1-5), geval_addtime (seconds),
 *   geval_explain (the store's reply, "" for none), geval_image [URLs], geval_isanonymous (1 = keep the
 *   stored name and avatar)}; "messages" {message_id,
 *   to_userid, from_name, from_member_name, img, avatar, is_platform_store, message_title,
 *   message_body (HTML), message_time (seconds), message_open (1 = read)}.</li>
 * </ul>
 */
public final class Catalog {
    private Catalog() {
    }

    /** The SKU record with this goods_id, or null. The record is live. */
    public static JsonObject goods(State st, String goodsId) {
        if (goodsId == null || goodsId.isEmpty()) return null;
        return st.find("goods", "goods_id", goodsId);
    }

    /** The SKU with this goods_id; refuses when there is none ("商品不存在"). */
    public static JsonObject needGoods(State st, String goodsId) throws Refusal {
        JsonObject g = goods(st, goodsId);
        if (g == null) throw new Refusal("商品不存在");
        return g;
    }

    /** Every SKU of one goods, in seed order. */
    public static List<JsonObject> skus(State st, String commonId) {
        return st.where("goods", "goods_commonid", commonId);
    }

    /** One record per goods on shelf (its first SKU, which stands for the goods in lists), in seed order. */
    public static List<JsonObject> listed(State st) {
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.list("goods")) {
            if (seen.add(State.str(g, "goods_commonid")) && onShelf(g)) out.add(g);
        }
        return out;
    }

    public static boolean onShelf(JsonObject g) {
        return State.num(g, "goods_state") == 1;
    }

    /** Stock of the whole goods (all its SKUs). */
    public static int storage(State st, JsonObject g) {
        int n = 0;
        for (JsonObject s : skus(st, State.str(g, "goods_commonid"))) n += State.num(s, "goods_storage");
        return n;
    }

    /** Units sold of the whole goods (all its SKUs). */
    public static int salenum(State st, JsonObject g) {
        int n = 0;
        for (JsonObject s : skus(st, State.str(g, "goods_commonid"))) n += State.num(s, "goods_salenum");
        return n;
    }

    /** The store record, or null. */
    public static JsonObject store(State st, String storeId) {
        if (storeId == null || storeId.isEmpty()) return null;
        return st.find("stores", "store_id", storeId);
    }

    /** The store; refuses when there is none ("店铺不存在"). */
    public static JsonObject needStore(State st, String storeId) throws Refusal {
        JsonObject s = store(st, storeId);
        if (s == null) throw new Refusal("店铺不存在");
        return s;
    }

    /** The category and every category above it (gc_ids), for filtering by any level. */
    public static Set<String> categoryPath(State st, String gcId) {
        Set<String> path = new LinkedHashSet<>();
        String id = gcId;
        while (id != null && !id.isEmpty() && !"0".equals(id) && path.add(id)) {
            JsonObject c = st.find("goods_classes", "gc_id", id);
            id = c == null ? null : State.str(c, "gc_parent_id");
        }
        return path;
    }

    /** True while the activity runs (start <= now <= end). */
    public static boolean running(JsonObject activity) {
        long now = State.now();
        return activity.get("activity_start").getAsLong() <= now && now <= activity.get("activity_end").getAsLong();
    }

    /** The activity's entry for this goods (any of its SKUs), or null when the goods is not in it. */
    public static JsonObject entry(State st, JsonObject activity, JsonObject g) {
        String common = State.str(g, "goods_commonid");
        for (JsonElement e : activity.getAsJsonArray("goods")) {
            JsonObject en = e.getAsJsonObject();
            JsonObject eg = goods(st, State.str(en, "goods_id"));
            if (eg != null && common.equals(State.str(eg, "goods_commonid"))) return en;
        }
        return null;
    }

    /** The running activity of that type ("1" 秒杀, "3" 拼团, "4" 买赠) the goods takes part in, or null. */
    public static JsonObject activityOf(State st, JsonObject g, String type) {
        for (JsonObject a : st.where("activities", "activity_type", type)) {
            if (running(a) && entry(st, a, g) != null) return a;
        }
        return null;
    }

    /** Whether the goods is on the promotion a list "type" asks for ("" and "0" = every goods). */
    public static boolean hasType(State st, JsonObject g, String type) {
        switch (type) {
            case "":
            case "0":
                return true;
            case "1":
            case "3":
                return activityOf(st, g, type) != null;
            case "2":
                return State.num(g, "baokuan") == 1 && g.get("baokuan_end").getAsLong() >= State.now();
            case "4":
                return State.num(g, "maizeng") == 1;
            case "5":
                return State.num(g, "jizhe") == 1;
            default:
                return false;
        }
    }

    /**
     * When the goods' promotion of that type ends, as text ("" when it has none): "1" 秒杀 and
     * "3" 拼团 and "4" 买赠 from their running activity, "2" the 爆款 end, "5" the 集折 end; "" and
     * "0" the 秒杀 end.
     */
    public static String endTime(State st, JsonObject g, String type) {
        switch (type) {
            case "2":
                return State.num(g, "baokuan") == 1 ? State.time(g.get("baokuan_end").getAsLong()) : "";
            case "5":
                return State.num(g, "jizhe") == 1 ? State.time(g.get("jizhe_end").getAsLong()) : "";
            case "3":
            case "4": {
                JsonObject a = activityOf(st, g, type);
                return a == null ? "" : State.time(a.get("activity_end").getAsLong());
            }
            default: {
                JsonObject a = activityOf(st, g, "1");
                return a == null ? "" : State.time(a.get("activity_end").getAsLong());
            }
        }
    }

    /** The end of the first promotion the goods is on, for the goods page's countdown ("" for none). */
    public static String activityTime(State st, JsonObject g) {
        for (String type : new String[]{"1", "3", "4", "2", "5"}) {
            String t = endTime(st, g, type);
            if (!t.isEmpty()) return t;
        }
        return "";
    }

    /** The goods' gifts as the app shows them: gift_goodsid, gift_goodsname, gift_goodsimage, gift_amount, kucun. */
    public static JsonArray gifts(State st, JsonObject g) {
        JsonArray out = new JsonArray();
        if (State.num(g, "maizeng") != 1 || !g.has("gifts")) return out;
        for (JsonElement e : g.getAsJsonArray("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            JsonObject gg = goods(st, State.str(gift, "gift_goodsid"));
            out.add(State.obj(
                    "gift_goodsid", State.str(gift, "gift_goodsid"),
                    "gift_goodsname", gg == null ? "" : State.str(gg, "goods_name"),
                    "gift_goodsimage", gg == null ? "" : State.str(gg, "goods_image"),
                    "gift_amount", State.num(gift, "gift_amount"),
                    "kucun", gg == null ? 0 : State.num(gg, "goods_storage")));
        }
        return out;
    }

    /** 集折 goods: the unit price when buying jz_num pieces, "预估到手价¥x"; "" for other goods. */
    public static String estimatePrice(JsonObject g) {
        if (State.num(g, "jizhe") != 1) return "";
        return "预估到手价¥" + State.money(State.dbl(g, "goods_price") * State.dbl(g, "jz_rate"));
    }

    /**
     * The goods as every goods list of the app reads it (home sections, promotion lists, the
     * search list, activity lists, store lists): both image keys (goods_image and goods_image_url),
     * the store, the promotion flags and texts, the first gift as "ad" {num, name, str = its goods
     * id} (all "" without a gift), and the end time of the promotion the list is
     * about ({@code type} as the list's "type" field).
     */
    public static JsonObject row(State st, JsonObject g, String type) {
        JsonObject store = store(st, State.str(g, "store_id"));
        JsonObject pt = activityOf(st, g, "3");
        JsonObject ptEntry = pt == null ? null : entry(st, pt, g);
        JsonArray gifts = gifts(st, g);
        JsonObject ad = State.obj("num", "", "name", "", "str", "");
        if (gifts.size() > 0) {
            JsonObject first = gifts.get(0).getAsJsonObject();
            ad = State.obj("num", State.str(first, "gift_amount"), "name", State.str(first, "gift_goodsname"),
                    "str", State.str(first, "gift_goodsid"));
        }
        String end = endTime(st, g, type);
        return State.obj(
                "goods_id", State.str(g, "goods_id"),
                "goods_commonid", State.str(g, "goods_commonid"),
                "goods_name", State.str(g, "goods_name"),
                "goods_image", State.str(g, "goods_image"),
                "goods_image_url", State.str(g, "goods_image"),
                "goods_price", State.str(g, "goods_price"),
                "goods_marketprice", State.str(g, "goods_marketprice"),
                "log_price", State.str(g, "log_price"),
                "goods_salenum", String.valueOf(salenum(st, g)),
                "goods_storage", storage(st, g),
                "store_id", State.str(g, "store_id"),
                "store_name", State.str(store, "store_name"),
                "is_platform_store", State.num(store, "is_platform_store"),
                "groupbuy_endtime", end,
                "end_time", end,
                "xianshigoods_end_time", endTime(st, g, "2"),
                "pintuan_limit_number", ptEntry == null ? "" : State.str(ptEntry, "pintuan_limit_number"),
                "joined_person", ptEntry == null ? "" : State.str(ptEntry, "joined_person"),
                "pintuan_end_time", pt == null ? "" : State.time(pt.get("activity_end").getAsLong()),
                "baokuan", State.num(g, "baokuan"),
                "maizeng", State.num(g, "maizeng"),
                "jizhe", State.num(g, "jizhe"),
                "give_amount", State.str(g, "give_amount"),
                "maizenglist", gifts,
                "jzjj", State.str(g, "jzjj"),
                "estimate_price", estimatePrice(g),
                "ad", ad);
    }

    /** A sorted copy. */
    public static List<JsonObject> sorted(List<JsonObject> list, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(order);
        return out;
    }

    /** A page of rows with "hasmore" (whether a later page has items) and "goods_list". */
    public static JsonObject goodsPage(State st, List<JsonObject> goods, int page, int size, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : State.page(goods, page, size)) rows.add(row(st, g, type));
        return State.obj("hasmore", page * size < goods.size(), "goods_list", State.arr(rows));
    }

    /** The user's favourite of this goods (any of its SKUs), or null. */
    public static JsonObject favorite(State st, String userid, JsonObject g) {
        String common = State.str(g, "goods_commonid");
        for (JsonObject f : st.where("favorites", "userid", userid)) {
            JsonObject fg = goods(st, State.str(f, "goods_id"));
            if (fg != null && common.equals(State.str(fg, "goods_commonid"))) return f;
        }
        return null;
    }
}
