// Stand-in shop server (replaces the real shop server, which cannot be had here): my orders, and the order helpers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Orders of the mine area: the list by state with search and paging, the details, cancel, delete,
 * confirm receipt, goods comments, the parcel's logistics and the order badges. It also registers
 * the cart ({@link OrderCartApi}), the checkout and payment ({@link OrderBuyApi}) and the
 * after-sales returns ({@link OrderReturnApi}), and holds what they share: prices, gifts, points.
 * <p>
 * Collections (seeded from orders.json): "orders" (one per store and submit: order_id, order_sn,
 * pay_sn, userid, store_id, store_name, is_platform_store, add_time / payment_time / shipping_time /
 * finnshed_time in seconds, payment_code, order_state 10 unpaid / 20 paid / 30 shipped /
 * 40 received / 0 closed, is_self_cancel, evaluation_state, is_thh ("0" refund only, "1" refund or
 * return, "2" an after-sales application exists), delete_state, address_id and the reciver_*
 * snapshot, goods_amount, shipping_fee, delivery_pay, voucher_id, vouchertemplate_id,
 * voucher_price, points_used, points_price, order_amount, integral (points the order earns when
 * received), order_message, order_from, express_name, express_sn, express_state, express_trace
 * [{ftime, context}] newest first, goods_list [{goods_id, goods_commonid, goods_name, goods_image,
 * goods_spec, goods_price, goods_num, is_evaluation, ad}]), "points_log" ({pl_id, userid,
 * pl_points signed, pl_desc, pl_addtime}: the balance is the sum), "addresses" and the value
 * "points_rule" {cost points per yuan, size yuan per step, rate share of a store's amount,
 * earn_per_yuan}. Goods, stores, user vouchers and comments are the catalog's collections.
 */
public class OrderApi implements Api {

    @Override
    public void register(ShopServer s) {
        new OrderCartApi().register(s);
        new OrderBuyApi().register(s);
        new OrderReturnApi().register(s);
        s.on("Users/order_list", this::orderList);
        s.on("Users/order_info", this::orderInfo);
        s.on("memberorder/cancel_order", this::cancelOrder);
        s.on("Users/delete_order", this::deleteOrder);
        s.on("Users/confirm_order", this::confirmOrder);
        s.on("Users/comment_add", this::commentAdd);
        s.on("users/order_express", this::orderExpress);
        s.on("Users/index_order", this::indexOrder);
    }

    // ---- endpoints ---------------------------------------------------------------------------

    /**
     * {order_state, name, page}: the user's orders, newest first, 10 a page. order_state "0" means
     * all; "40" (the 待评价 tab) means received and not yet evaluated. name matches a goods name or
     * the order number.
     */
    private Object orderList(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        String state = r.p("order_state", "0");
        String name = r.p("name").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders(st, State.str(u, "userid"))) {
            if (!matchesState(o, state)) continue;
            if (!name.isEmpty() && !matchesName(o, name)) continue;
            found.add(o);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : State.page(found, r.page())) out.add(listItem(st, o));
        return out;
    }

    /** {order_id}: the order as OrderDetailsBean reads it. */
    private Object orderInfo(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        JsonObject o = order(st, u, r.p("order_id"));
        JsonObject out = State.obj(
                "order_id", State.str(o, "order_id"),
                "order_sn", State.str(o, "order_sn"),
                "pay_sn", State.str(o, "pay_sn"),
                "add_time", State.time(lng(o, "add_time")),
                "payment_code", State.str(o, "payment_code"),
                "payment_time", lng(o, "payment_time") > 0 ? State.time(lng(o, "payment_time")) : "",
                "order_state", State.num(o, "order_state"),
                "store_id", State.str(o, "store_id"),
                "store_name", State.str(o, "store_name"),
                "is_platform_store", State.num(o, "is_platform_store"),
                "integral", String.valueOf(State.num(o, "integral")),
                "reciver_name", State.str(o, "reciver_name"),
                "reciver_phone", State.str(o, "reciver_phone"),
                "reciver_info", State.str(o, "reciver_info"),
                "delivery_pay", State.num(o, "delivery_pay"),
                "goods_amount", State.str(o, "goods_amount"),
                "shipping_fee", State.str(o, "shipping_fee"),
                "voucher_price", State.str(o, "voucher_price"),
                "points_used", State.num(o, "points_used"),
                "points_price", State.str(o, "points_price"),
                "goods_nums", String.valueOf(pieces(o)),
                "order_amount", State.str(o, "order_amount"),
                "order_message", State.str(o, "order_message"),
                "is_thh", State.str(o, "is_thh"),
                "evaluation_state", State.num(o, "evaluation_state"),
                "seller_state", sellerState(st, o),
                "is_self_cancel", State.num(o, "is_self_cancel"),
                "express", express(o),
                "store_service", storeService(st, State.str(o, "store_id")));
        JsonArray goods = new JsonArray();
        for (JsonObject line : lines(o)) {
            goods.add(State.obj(
                    "goods_id", State.str(line, "goods_id"),
                    "goods_name", State.str(line, "goods_name"),
                    "goods_image", State.str(line, "goods_image"),
                    "goods_spec", State.str(line, "goods_spec"),
                    "goods_price", State.str(line, "goods_price"),
                    "goods_num", State.num(line, "goods_num"),
                    "is_evaluation", State.num(line, "is_evaluation"),
                    "ad", ads(st, line)));
        }
        out.add("goods_list", goods);
        return out;
    }

    /**
     * {order_id}: the buyer closes an unpaid order. The goods go back into stock, the voucher
     * becomes usable again and the points spent come back.
     */
    private Object cancelOrder(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        JsonObject o = order(st, u, r.p("order_id"));
        if (State.num(o, "order_state") != 10) throw new Refusal("该订单不能取消");
        o.addProperty("order_state", 0);
        o.addProperty("is_self_cancel", 1);
        o.addProperty("integral", 0);
        stock(st, o, +1);
        String voucherId = State.str(o, "voucher_id");
        if (!voucherId.isEmpty()) {
            JsonObject v = st.find("user_vouchers", "voucher_id", voucherId);
            if (v != null) {
                v.addProperty("voucher_state", 1);
                v.addProperty("voucher_order_id", "");
            }
        }
        int points = State.num(o, "points_used");
        if (points > 0)
            addPoints(st, State.str(u, "userid"), points, "取消订单退还积分，订单编号 " + State.str(o, "order_sn"));
        r.message("订单已取消");
        return "";
    }

    /** {order_id}: a closed order leaves the buyer's lists. */
    private Object deleteOrder(Req r) throws Refusal {
        JsonObject u = r.needUser();
        JsonObject o = order(r.state(), u, r.p("order_id"));
        if (State.num(o, "order_state") != 0) throw new Refusal("只能删除已关闭的订单");
        o.addProperty("delete_state", 1);
        r.message("删除成功");
        return "";
    }

    /** {order_id}: a shipped order is received (30 → 40); a self-run store's order earns its points. */
    private Object confirmOrder(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        JsonObject o = order(st, u, r.p("order_id"));
        if (State.num(o, "order_state") != 30) throw new Refusal("该订单不能确认收货");
        o.addProperty("order_state", 40);
        o.addProperty("evaluation_state", 0);
        o.addProperty("finnshed_time", State.now());
        int earned = State.num(o, "integral");
        if (earned > 0)
            addPoints(st, State.str(u, "userid"), earned, "订单完成赠送积分，订单编号 " + State.str(o, "order_sn"));
        r.message("确认收货成功");
        return "";
    }

    /**
     * {goods_id, order_id, comment_content, comment_level (stars), isanonymous 1/0}: the comment
     * goes to the goods' comments; the line is marked evaluated, and the order once every line is.
     */
    private Object commentAdd(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        JsonObject o = order(st, u, r.p("order_id"));
        if (State.num(o, "order_state") != 40) throw new Refusal("确认收货后才能评价");
        JsonObject line = null;
        for (JsonObject l : lines(o)) if (State.str(l, "goods_id").equals(r.p("goods_id"))) line = l;
        if (line == null) throw new Refusal("订单中没有该商品");
        if (State.num(line, "is_evaluation") == 1) throw new Refusal("该商品已评价");
        int level = r.i("comment_level", 0);
        if (level < 1 || level > 5) throw new Refusal("请为商品打分");
        String content = r.p("comment_content").trim();
        if (content.isEmpty()) throw new Refusal("请输入评价内容");
        boolean anonymous = "1".equals(r.p("isanonymous"));
        String name = State.str(u, "nickname").isEmpty() ? State.str(u, "username") : State.str(u, "nickname");
        if (anonymous) name = name.isEmpty() ? "匿名用户" : name.substring(0, 1) + "**";
        st.add("goods_comments", State.obj(
                "geval_id", String.valueOf(st.nextId("goods_comments", "geval_id")),
                "geval_orderid", State.str(o, "order_id"),
                "geval_goodsid", State.str(line, "goods_id"),
                "geval_storeid", State.str(o, "store_id"),
                "geval_frommemberid", State.str(u, "userid"),
                "geval_frommembername", name,
                "member_avatar", anonymous ? "" : State.str(u, "member_avatar"),
                "geval_content", content,
                "geval_scores", level,
                "geval_addtime", State.now(),
                "geval_explain", "",
                "geval_image", new JsonArray(),
                "geval_isanonymous", anonymous ? 1 : 0));
        line.addProperty("is_evaluation", 1);
        boolean all = true;
        for (JsonObject l : lines(o)) if (State.num(l, "is_evaluation") != 1) all = false;
        if (all) o.addProperty("evaluation_state", 1);
        r.message("评价成功");
        return "";
    }

    /** {order_id}: carrier, number, the goods in the parcel and the track, as LogisticsBean reads it. */
    private Object orderExpress(Req r) throws Refusal {
        JsonObject u = r.needUser();
        JsonObject o = order(r.state(), u, r.p("order_id"));
        JsonArray goods = new JsonArray();
        for (JsonObject line : lines(o))
            goods.add(State.obj("goods_id", State.str(line, "goods_id"), "goods_image", State.str(line, "goods_image"),
                    "goods_name", State.str(line, "goods_name"), "goods_num", State.num(line, "goods_num")));
        return State.obj(
                "express_name", State.str(o, "express_name"),
                "express_sn", State.str(o, "express_sn"),
                "list", goods,
                "express", express(o));
    }

    /** The mine tab's badges: unpaid, paid (to ship), shipped (to receive), received and not evaluated. */
    private Object indexOrder(Req r) throws Refusal {
        JsonObject u = r.needUser();
        int dfk = 0, dfh = 0, dsh = 0, dpj = 0;
        for (JsonObject o : orders(r.state(), State.str(u, "userid"))) {
            switch (State.num(o, "order_state")) {
                case 10: dfk++; break;
                case 20: dfh++; break;
                case 30: dsh++; break;
                case 40: if (State.num(o, "evaluation_state") == 0) dpj++; break;
                default: break;
            }
        }
        return State.obj("order_dfk", dfk, "order_dfh", dfh, "order_dsh", dsh, "order_dpj", dpj);
    }

    // ---- orders: shared --------------------------------------------------------------------------

    /** The user's orders that are not deleted, newest first. */
    static List<JsonObject> orders(State st, String userid) {
        List<JsonObject> list = st.where("orders",
                o -> State.str(o, "userid").equals(userid) && State.num(o, "delete_state") == 0);
        list.sort(newest("add_time", "order_id"));
        return list;
    }

    /** The user's (not deleted) order with this id; refuses when there is none. */
    static JsonObject order(State st, JsonObject user, String orderId) throws Refusal {
        if (orderId.isEmpty()) throw new Refusal("订单不存在");
        JsonObject o = st.find("orders", "order_id", orderId);
        if (o == null || !State.str(o, "userid").equals(State.str(user, "userid")) || State.num(o, "delete_state") != 0)
            throw new Refusal("订单不存在");
        return o;
    }

    static List<JsonObject> lines(JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = order.get("goods_list");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    /**
     * The line's gifts (AdBean list), never null. kucun is the gift's count in this order
     * (gift_amount): the gift rows of the order screens show kucun as "x N".
     */
    static JsonArray ads(State st, JsonObject line) {
        JsonElement e = line.get("ad");
        JsonArray out = e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
        for (JsonElement x : out)
            x.getAsJsonObject().addProperty("kucun", String.valueOf(State.num(x.getAsJsonObject(), "gift_amount")));
        return out;
    }

    /** Pieces bought (gifts not counted). */
    static int pieces(JsonObject order) {
        int n = 0;
        for (JsonObject line : lines(order)) n += State.num(line, "goods_num");
        return n;
    }

    /** An order line as GoodsListBean reads it (order list, returns list). */
    static JsonObject goodsListItem(State st, JsonObject line) {
        return State.obj(
                "cart_id", "",
                "goods_id", State.str(line, "goods_id"),
                "goods_name", State.str(line, "goods_name"),
                "goods_image", State.str(line, "goods_image"),
                "goods_spec", State.str(line, "goods_spec"),
                "goods_price", State.str(line, "goods_price"),
                "goods_num", State.num(line, "goods_num"),
                "mes_note", "",
                "delivery_pay", 0,
                "ad", ads(st, line));
    }

    /** One order as OrderBean reads it. */
    private static JsonObject listItem(State st, JsonObject o) {
        JsonArray goods = new JsonArray();
        for (JsonObject line : lines(o)) goods.add(goodsListItem(st, line));
        return State.obj(
                "order_id", State.str(o, "order_id"),
                "order_sn", State.str(o, "order_sn"),
                "pay_sn", State.str(o, "pay_sn"),
                "payment_code", State.str(o, "payment_code"),
                "store_id", State.str(o, "store_id"),
                "store_name", State.str(o, "store_name"),
                "is_platform_store", State.num(o, "is_platform_store"),
                "order_state", String.valueOf(State.num(o, "order_state")),
                "is_thh", State.str(o, "is_thh"),
                "evaluation_state", State.num(o, "evaluation_state"),
                "is_self_cancel", State.num(o, "is_self_cancel"),
                "order_amount", State.str(o, "order_amount"),
                "add_time", State.time(lng(o, "add_time")),
                "goods_list", goods);
    }

    private static boolean matchesState(JsonObject o, String state) {
        if ("0".equals(state)) return true;
        int s = State.num(o, "order_state");
        if (!String.valueOf(s).equals(state)) return false;
        return s != 40 || State.num(o, "evaluation_state") == 0;
    }

    private static boolean matchesName(JsonObject o, String name) {
        if (State.str(o, "order_sn").toLowerCase(Locale.ROOT).contains(name)) return true;
        for (JsonObject line : lines(o))
            if (State.str(line, "goods_name").toLowerCase(Locale.ROOT).contains(name)) return true;
        return false;
    }

    /** The order's track: {result, state, message, data [{ftime, context}] newest first}. */
    private static JsonObject express(JsonObject o) {
        JsonElement trace = o.get("express_trace");
        JsonArray data = trace != null && trace.isJsonArray() ? trace.getAsJsonArray().deepCopy() : new JsonArray();
        String message;
        if (data.size() > 0) message = "ok";
        else if (State.str(o, "express_sn").isEmpty()) message = "商家尚未发货，暂无物流信息";
        else message = "暂无物流轨迹，请稍后再查";
        return State.obj("result", data.size() > 0, "state", State.str(o, "express_state"), "message", message, "data", data);
    }

    /** The seller's answer to the order's latest after-sales application (0 when there is none). */
    private static int sellerState(State st, JsonObject o) {
        JsonObject ret = OrderReturnApi.latest(st, State.str(o, "order_id"));
        return ret == null ? 0 : State.num(ret, "seller_state");
    }

    static JsonObject storeService(State st, String storeId) {
        JsonObject store = Catalog.store(st, storeId);
        JsonElement e = store == null ? null : store.get("store_service");
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : State.obj("accessId", "", "num", "");
    }

    /** Puts the order's goods and gifts back into stock (sign +1) or takes them out (-1). */
    static void stock(State st, JsonObject order, int sign) {
        for (JsonObject line : lines(order)) {
            int n = State.num(line, "goods_num");
            JsonObject g = Catalog.goods(st, State.str(line, "goods_id"));
            if (g != null) {
                g.addProperty("goods_storage", Math.max(0, State.num(g, "goods_storage") + sign * n));
                g.addProperty("goods_salenum", Math.max(0, State.num(g, "goods_salenum") - sign * n));
            }
            for (JsonElement e : ads(st, line)) {
                JsonObject ad = e.getAsJsonObject();
                JsonObject gift = Catalog.goods(st, State.str(ad, "gift_goodsid"));
                if (gift != null)
                    gift.addProperty("goods_storage", Math.max(0, State.num(gift, "goods_storage") + sign * State.num(ad, "gift_amount")));
            }
        }
    }

    // ---- catalog: goods, prices, gifts ----------------------------------------------------------

    /** On sale: the goods exists and is on the shelf. */
    static boolean onShelf(JsonObject g) {
        return g != null && Catalog.onShelf(g);
    }

    /** The 集折 promotion runs for the goods (jizhe 1, not ended). */
    static boolean jizhe(JsonObject g) {
        return State.num(g, "jizhe") == 1 && State.num(g, "jz_num") > 0
                && (lng(g, "jizhe_end") == 0 || lng(g, "jizhe_end") > State.now());
    }

    /** The unit price for num pieces: the 集折 rate applies from jz_num pieces on. */
    static double unitPrice(JsonObject g, int num) {
        double price = State.dbl(g, "goods_price");
        if (jizhe(g) && num >= State.num(g, "jz_num")) price = round(price * State.dbl(g, "jz_rate"));
        return price;
    }

    private static final Pattern BUY_N = Pattern.compile("买(\\d+)");

    /**
     * The gifts num pieces earn (AdBean list): with maizeng 1, each goods gift comes gift_amount
     * times for every N pieces, N from give_amount "买N赠M" (1 when not given); gift_amount is what
     * the line earns, and kucun too: the gift rows show kucun as "x N".
     */
    static JsonArray gifts(State st, JsonObject g, int num) {
        JsonArray out = new JsonArray();
        if (State.num(g, "maizeng") != 1) return out;
        Matcher m = BUY_N.matcher(State.str(g, "give_amount"));
        int per = m.find() ? Math.max(1, Integer.parseInt(m.group(1))) : 1;
        JsonElement list = g.get("gifts");
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject gift = e.getAsJsonObject();
            int amount = (num / per) * State.num(gift, "gift_amount");
            JsonObject gg = Catalog.goods(st, State.str(gift, "gift_goodsid"));
            if (amount <= 0 || gg == null) continue;
            out.add(State.obj(
                    "gift_goodsid", State.str(gg, "goods_id"),
                    "gift_goodsname", State.str(gg, "goods_name"),
                    "gift_goodsimage", State.str(gg, "goods_image"),
                    "gift_amount", amount,
                    "kucun", String.valueOf(amount)));
        }
        return out;
    }

    // ---- points, addresses, numbers ---------------------------------------------------------------

    /** The user's points balance: the sum of their points_log. */
    static int points(State st, String userid) {
        int sum = 0;
        for (JsonObject p : st.where("points_log", "userid", userid)) sum += State.num(p, "pl_points");
        return sum;
    }

    /** Adds a points_log entry (delta negative when spent). */
    static void addPoints(State st, String userid, int delta, String desc) {
        st.add("points_log", State.obj(
                "pl_id", String.valueOf(st.nextId("points_log", "pl_id")),
                "userid", userid,
                "pl_points", delta,
                "pl_desc", desc,
                "pl_addtime", State.now()));
    }

    /** The user's default address (address_is_default "1"), else their first, else null. */
    static JsonObject defaultAddress(State st, String userid) {
        List<JsonObject> mine = st.where("addresses", "userid", userid);
        for (JsonObject a : mine) if ("1".equals(State.str(a, "address_is_default"))) return a;
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** Rounds to cents. */
    static double round(double x) {
        return Math.floor(x * 100 + 0.5 + 1e-9) / 100;
    }

    /** Newest first by a time field, the higher id first at the same time. */
    static Comparator<JsonObject> newest(String timeKey, String idKey) {
        return Comparator.comparingLong((JsonObject o) -> lng(o, timeKey)).thenComparingLong(o -> lng(o, idKey)).reversed();
    }

    /** The field as a long (seconds, ids), 0 when missing. */
    static long lng(JsonObject o, String key) {
        return (long) State.dbl(o, key);
    }

    /** "a,b,,c" → [a, b, c] (trimmed, empty parts dropped). */
    static List<String> split(String text) {
        List<String> out = new ArrayList<>();
        for (String part : text.split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
        return out;
    }
}
