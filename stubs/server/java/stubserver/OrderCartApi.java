// Stand-in shop server (replaces the real shop server, which cannot be had here): the cart.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart, per user: lines in State "carts" ({cart_id int, userid, goods_id (the SKU), goods_num,
 * add_time}). Name, price, spec, stock, shelf state, 集折 promotion and gifts are read live from the
 * catalog's "goods". Replies are ShopCartBean: {sum, cart_count, store_list [{store_id, store_name,
 * is_platform_store, goods [line]}]}; a line whose goods is off the shelf has state false.
 * Selection is the app's: cart_list_confirm answers exactly the lines asked for.
 */
public class OrderCartApi implements Api {

    @Override
    public void register(ShopServer s) {
        s.on("cart/cart_list", this::cartList);
        s.on("cart/cart_list_confirm", this::cartListConfirm);
        s.on("cart/cart_edit_quantity", this::editQuantity);
        s.on("cart/cart_del", this::cartDel);
        s.on("cart/cart_add", this::cartAdd);
        s.on("cart/cart_add_more", this::cartAddMore);
        s.on("goods/collect_goods_all", this::collectGoodsAll);
    }

    /** The whole cart, grouped by store. */
    private Object cartList(Req r) throws Refusal {
        JsonObject u = r.needUser();
        return cart(r.state(), lines(r.state(), State.str(u, "userid")));
    }

    /** {cart_id "7,9"}: the lines asked for (off-shelf ones included), grouped by store. */
    private Object cartListConfirm(Req r) throws Refusal {
        JsonObject u = r.needUser();
        List<String> ids = OrderApi.split(r.p("cart_id"));
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject c : lines(r.state(), State.str(u, "userid")))
            if (ids.contains(State.str(c, "cart_id"))) chosen.add(c);
        return cart(r.state(), chosen);
    }

    /** {cart_id, num}: the new quantity, at least 1 and within stock. */
    private Object editQuantity(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        JsonObject c = line(st, u, r.p("cart_id"));
        JsonObject g = Catalog.goods(st, State.str(c, "goods_id"));
        if (!OrderApi.onShelf(g)) throw new Refusal("该商品已下架");
        int num = r.i("num", 0);
        if (num < 1) throw new Refusal("商品数量不能少于1件");
        int storage = State.num(g, "goods_storage");
        if (num > storage) throw new Refusal(storage > 0 ? "库存不足，最多可购买" + storage + "件" : "该商品库存不足");
        c.addProperty("goods_num", num);
        r.message("修改成功");
        return State.obj("cart_id", State.num(c, "cart_id"), "goods_num", num);
    }

    /** {cart_id "7,9"}: removes the user's lines. */
    private Object cartDel(Req r) throws Refusal {
        JsonObject u = r.needUser();
        String userid = State.str(u, "userid");
        List<String> ids = OrderApi.split(r.p("cart_id"));
        if (ids.isEmpty()) throw new Refusal("请选择要删除的商品");
        int gone = r.state().remove("carts",
                c -> State.str(c, "userid").equals(userid) && ids.contains(State.str(c, "cart_id")));
        if (gone == 0) throw new Refusal("商品不存在或已删除");
        r.message("删除成功");
        return "";
    }

    /** {goods_id (SKU), goods_num}: adds to the goods' line (or a new one); refuses beyond stock. */
    private Object cartAdd(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        JsonObject g = Catalog.goods(st, r.p("goods_id"));
        if (g == null) throw new Refusal("商品不存在");
        if (!OrderApi.onShelf(g)) throw new Refusal("该商品已下架");
        int num = r.i("goods_num", 1);
        if (num < 1) throw new Refusal("请选择购买数量");
        String userid = State.str(u, "userid");
        JsonObject c = existing(st, userid, State.str(g, "goods_id"));
        int have = c == null ? 0 : State.num(c, "goods_num");
        int storage = State.num(g, "goods_storage");
        if (have + num > storage) {
            if (storage <= 0) throw new Refusal("该商品库存不足");
            throw new Refusal(have > 0 ? "库存不足，购物车中已有" + have + "件，最多可购买" + storage + "件"
                    : "库存不足，最多可购买" + storage + "件");
        }
        c = put(st, userid, g, have + num, c);
        r.message("加入购物车成功");
        return State.obj("cart_id", State.num(c, "cart_id"), "cart_count", count(st, userid));
    }

    /**
     * {gn "goods_id|num,..."}: buy again, an order's lines into the cart. Off-shelf or sold-out goods
     * are left out and a line is filled up to the stock; refuses when nothing could be added.
     */
    private Object cartAddMore(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        String userid = State.str(u, "userid");
        int added = 0, skipped = 0;
        for (String part : OrderApi.split(r.p("gn"))) {
            String[] f = part.split("\\|");
            JsonObject g = Catalog.goods(st, f[0].trim());
            int num;
            try {
                num = f.length > 1 ? Integer.parseInt(f[1].trim()) : 1;
            } catch (NumberFormatException e) {
                num = 1;
            }
            JsonObject c = g == null ? null : existing(st, userid, State.str(g, "goods_id"));
            int have = c == null ? 0 : State.num(c, "goods_num");
            int add = Math.max(1, num);
            int want = Math.min(have + add, g == null ? 0 : State.num(g, "goods_storage"));
            if (!OrderApi.onShelf(g) || want <= have) {
                skipped++;
                continue;
            }
            put(st, userid, g, want, c);
            added++;
            if (want < have + add) skipped++;
        }
        if (added == 0) throw new Refusal("商品已下架或库存不足，未能加入购物车");
        r.message(skipped == 0 ? "已加入购物车" : "已加入购物车，部分商品已下架或库存不足");
        return State.obj("cart_count", count(st, userid));
    }

    /** {goods_ids "1,2"}: the goods into the user's favorites (those already there stay as they are). */
    private Object collectGoodsAll(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        String userid = State.str(u, "userid");
        List<String> ids = OrderApi.split(r.p("goods_ids"));
        if (ids.isEmpty()) throw new Refusal("请选择要收藏的商品");
        for (String id : ids) {
            JsonObject g = Catalog.goods(st, id);
            if (g == null) throw new Refusal("商品不存在");
            boolean have = !st.where("favorites",
                    f -> State.str(f, "userid").equals(userid) && State.str(f, "goods_id").equals(id)).isEmpty();
            if (have) continue;
            st.add("favorites", State.obj(
                    "favlog_id", String.valueOf(st.nextId("favorites", "favlog_id")),
                    "userid", userid,
                    "goods_id", State.str(g, "goods_id"),
                    "goods_commonid", State.str(g, "goods_commonid"),
                    "store_id", State.str(g, "store_id"),
                    "favlog_time", State.now(),
                    "favlog_price", State.str(g, "goods_price")));
        }
        r.message("收藏成功");
        return "";
    }

    // ---- shared with the checkout ------------------------------------------------------------

    /** The user's cart lines, newest first. */
    static List<JsonObject> lines(State st, String userid) {
        List<JsonObject> list = st.where("carts", "userid", userid);
        list.sort(Comparator.comparingLong((JsonObject c) -> OrderApi.lng(c, "cart_id")).reversed());
        return list;
    }

    /** The user's cart line with this id; refuses when there is none. */
    static JsonObject line(State st, JsonObject user, String cartId) throws Refusal {
        JsonObject c = cartId.isEmpty() ? null : st.find("carts", "cart_id", cartId);
        if (c == null || !State.str(c, "userid").equals(State.str(user, "userid")))
            throw new Refusal("购物车中没有该商品，请刷新后重试");
        return c;
    }

    private static JsonObject existing(State st, String userid, String goodsId) {
        List<JsonObject> found = st.where("carts",
                c -> State.str(c, "userid").equals(userid) && State.str(c, "goods_id").equals(goodsId));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject put(State st, String userid, JsonObject g, int num, JsonObject c) {
        if (c != null) {
            c.addProperty("goods_num", num);
            return c;
        }
        return st.add("carts", State.obj(
                "cart_id", st.nextId("carts", "cart_id"),
                "userid", userid,
                "goods_id", State.str(g, "goods_id"),
                "goods_num", num,
                "add_time", State.now()));
    }

    /** Pieces in the user's cart. */
    private static int count(State st, String userid) {
        int n = 0;
        for (JsonObject c : st.where("carts", "userid", userid)) n += State.num(c, "goods_num");
        return n;
    }

    /** The lines as ShopCartBean: grouped by store (in the order of their newest line). */
    private static JsonObject cart(State st, List<JsonObject> lines) {
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        double sum = 0;
        int count = 0;
        for (JsonObject c : lines) {
            JsonObject g = Catalog.goods(st, State.str(c, "goods_id"));
            if (g == null) continue;
            String storeId = State.str(g, "store_id");
            JsonObject group = stores.get(storeId);
            if (group == null) {
                JsonObject store = Catalog.store(st, storeId);
                group = State.obj(
                        "store_id", storeId,
                        "store_name", State.str(store, "store_name"),
                        "is_platform_store", State.num(store, "is_platform_store"),
                        "goods", new JsonArray());
                stores.put(storeId, group);
            }
            JsonObject line = cartLine(st, c, g);
            group.getAsJsonArray("goods").add(line);
            int num = State.num(c, "goods_num");
            count += num;
            if (line.get("state").getAsBoolean()) sum = OrderApi.round(sum + OrderApi.unitPrice(g, num) * num);
        }
        return State.obj("sum", State.money(sum), "cart_count", count, "store_list", State.arr(new ArrayList<>(stores.values())));
    }

    /**
     * One line as ShopCartBean.GoodsBean: goods_price is the list price; with a running 集折
     * promotion jzjj is its tag and adjzjj says how far the line is from it; once reached,
     * goods_prices is the discounted unit price and goods_prices_note says so.
     */
    private static JsonObject cartLine(State st, JsonObject c, JsonObject g) {
        int num = State.num(c, "goods_num");
        JsonObject line = State.obj(
                "cart_id", State.num(c, "cart_id"),
                "goods_id", State.str(g, "goods_id"),
                "goods_commonid", State.str(g, "goods_commonid"),
                "store_id", State.str(g, "store_id"),
                "goods_name", State.str(g, "goods_name"),
                "goods_price", State.dbl(g, "goods_price"),
                "goods_num", num,
                "goods_image", State.str(g, "goods_image"),
                "goods_spec", State.obj("name", State.str(g, "goods_spec")),
                "goods_storage", State.num(g, "goods_storage"),
                "state", OrderApi.onShelf(g),
                "ad", OrderApi.gifts(st, g, num));
        if (OrderApi.jizhe(g)) {
            int need = State.num(g, "jz_num");
            String tag = State.str(g, "jzjj");
            line.addProperty("jzjj", tag);
            if (num >= need) {
                String unit = State.money(OrderApi.unitPrice(g, num));
                line.addProperty("adjzjj", "已满足" + tag + "，结算时按折后价计算");
                line.addProperty("goods_prices", unit);
                line.addProperty("goods_prices_note", "折后¥" + unit);
            } else {
                line.addProperty("adjzjj", "再买" + (need - num) + "件可享" + tag);
            }
        } else {
            line.addProperty("jzjj", "");
        }
        return line;
    }
}
