// Stand-in shop server (replaces the real shop server, which cannot be had here): checkout and payment.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The order preview (memberbuy/order_before), the submit (memberbuy/save_order), the payment
 * parameters (memberbuy/pay) and the payment types (payment/paytype_list, State "payment_types").
 * <p>
 * Prices, freight, vouchers and points are worked out the same way for the preview and the submit,
 * per store: goods total = Σ unit price × pieces (集折 rate from jz_num pieces on); freight = the
 * highest goods_freight of the store's lines not paid on delivery; one of the user's vouchers of
 * that store (user_vouchers, voucher_state 1, within its dates) whose limit the goods total reaches;
 * points (points_rule) only in a self-run store, in steps of size yuan for cost × size points, up
 * to rate of the store's amount after the voucher and to the user's balance. Without a voucher
 * named for a store the preview applies the best usable one.
 * <p>
 * Payment cannot complete here: pay answers what the WeChat / Alipay SDKs take and the order stays
 * unpaid. An order whose amount is 0.00 is paid at once when submitted.
 */
public class OrderBuyApi implements Api {

    @Override
    public void register(ShopServer s) {
        s.on("memberbuy/order_before", this::orderBefore);
        s.on("memberbuy/save_order", this::saveOrder);
        s.on("memberbuy/pay", this::pay);
        s.on("payment/paytype_list", this::paytypeList);
    }

    /** A goods line bought: key is the cart_id (from the cart) or the goods_id (buy now). */
    private static final class Item {
        JsonObject goods;
        JsonObject cart;
        String key;
        int num;
        double unit;
    }

    /** One store's part of the order. */
    private static final class Shop {
        JsonObject store;
        final List<Item> items = new ArrayList<>();
        double goodsTotal;
        int count;
        double freight;
        boolean deliveryPay = true;
        final List<JsonObject> vouchers = new ArrayList<>();
        JsonObject voucher;
        double voucherPrice;
        boolean platform;
        int pointsMax;
        int pointsUsed;
        double pointsPrice;

        double total() {
            return OrderApi.round(goodsTotal + freight - voucherPrice - pointsPrice);
        }
    }

    // ---- endpoints ---------------------------------------------------------------------------

    /**
     * {fromcart "1" / other, goods_id, goods_num, cart_arr "cart_id|num,...", voucher
     * "voucher_id|store_id|price" (optional), points (optional)}: ConfirmationOrderBean.
     */
    private Object orderBefore(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        String userid = State.str(u, "userid");
        List<Item> items = new ArrayList<>();
        if ("1".equals(r.p("fromcart"))) {
            List<String> parts = OrderApi.split(r.p("cart_arr"));
            if (parts.isEmpty()) throw new Refusal("请选择要结算的商品");
            for (String part : parts) items.add(fromCart(st, u, part));
        } else {
            JsonObject g = Catalog.goods(st, r.p("goods_id"));
            if (g == null) throw new Refusal("商品不存在");
            int num = r.i("goods_num", 0);
            if (num < 1) throw new Refusal("请选择购买数量");
            items.add(item(g, null, State.str(g, "goods_id"), num));
        }
        Map<String, String> named = new HashMap<>();
        if (r.has("voucher")) {
            String[] f = r.p("voucher").split("\\|");
            if (f.length >= 2 && !f[0].trim().isEmpty()) named.put(f[1].trim(), f[0].trim());
        }
        List<Shop> shops = price(st, userid, items);
        int balance = OrderApi.points(st, userid);
        for (Shop shop : shops) {
            String storeId = State.str(shop.store, "store_id");
            JsonObject v = null;
            if (named.containsKey(storeId)) {
                for (JsonObject x : shop.vouchers)
                    if (State.str(x, "voucher_id").equals(named.get(storeId))) v = x;
                if (v == null || !allowed(shop, v)) throw new Refusal("该优惠券不可用");
            } else {
                for (JsonObject x : shop.vouchers)
                    if (allowed(shop, x) && (v == null || State.dbl(x, "voucher_price") > State.dbl(v, "voucher_price"))) v = x;
            }
            useVoucher(shop, v);
        }
        applyPoints(st, shops, balance, r.i("points", 0));

        JsonObject rule = rule(st);
        JsonArray storeList = new JsonArray();
        double amount = 0;
        int pieces = 0;
        for (Shop shop : shops) {
            amount = OrderApi.round(amount + shop.total());
            pieces += shop.count;
            JsonArray goods = new JsonArray();
            for (Item it : shop.items) {
                goods.add(State.obj(
                        "cart_id", it.key,
                        "goods_id", State.str(it.goods, "goods_id"),
                        "goods_name", State.str(it.goods, "goods_name"),
                        "goods_image", State.str(it.goods, "goods_image"),
                        "goods_spec", State.str(it.goods, "goods_spec"),
                        "goods_num", it.num,
                        "goods_price", State.money(it.unit),
                        "mes_note", State.str(it.goods, "mes_note"),
                        "delivery_pay", State.num(it.goods, "delivery_pay"),
                        "ad", OrderApi.gifts(st, it.goods, it.num)));
            }
            JsonArray vouchers = new JsonArray();
            for (JsonObject x : shop.vouchers) {
                vouchers.add(State.obj(
                        "voucher_id", State.str(x, "voucher_id"),
                        "vouchertemplate_id", State.str(x, "vouchertemplate_id"),
                        "voucher_title", State.str(x, "voucher_title"),
                        "voucher_price", State.str(x, "voucher_price"),
                        "voucher_limit", State.str(x, "voucher_limit"),
                        "desc", "满" + State.str(x, "voucher_limit") + "元可用，有效期至"
                                + State.date(OrderApi.lng(x, "voucher_end_date")),
                        "store_name", State.str(shop.store, "store_name"),
                        "allow", allowed(shop, x)));
            }
            int step = cost(rule) * size(rule);
            String msg;
            if (!shop.platform) msg = "该店铺不支持积分抵现";
            else if (shop.pointsMax >= 1) msg = "当前积分" + balance + "，每" + cost(rule) + "积分抵1元";
            else if (balance < step) msg = "积分满" + step + "可用，当前积分" + balance;
            else msg = "订单金额不足，暂不可使用积分";
            storeList.add(State.obj(
                    "store_id", State.str(shop.store, "store_id"),
                    "store_name", State.str(shop.store, "store_name"),
                    "is_platform_store", State.num(shop.store, "is_platform_store"),
                    "freight", shop.freight,
                    "store_goods_num", shop.count,
                    "store_goods_total", State.money(shop.goodsTotal),
                    "store_total", State.money(shop.total()),
                    "point_info", State.obj(
                            "state", shop.platform && shop.pointsMax >= 1,
                            "msg", msg,
                            "use", shop.pointsUsed,
                            "max", shop.pointsMax,
                            "size", size(rule),
                            "cost", cost(rule)),
                    "store_voucher_info", State.obj(
                            "ishas", shop.voucher != null,
                            "voucher_id", shop.voucher == null ? "" : State.str(shop.voucher, "voucher_id"),
                            "vouchertemplate_id", shop.voucher == null ? "" : State.str(shop.voucher, "vouchertemplate_id"),
                            "voucher_price", shop.voucher == null ? "0.00" : State.money(shop.voucherPrice)),
                    "store_voucher_list", vouchers,
                    "goods_list", goods));
        }
        JsonObject address = OrderApi.defaultAddress(st, userid);
        JsonObject info = State.obj(
                "address_id", address == null ? "" : State.str(address, "address_id"),
                "address_realname", address == null ? "" : State.str(address, "address_realname"),
                "area_info", address == null ? "" : State.str(address, "area_info"),
                "address_detail", address == null ? "" : State.str(address, "address_detail"),
                "address_mob_phone", address == null ? "" : State.str(address, "address_mob_phone"));
        // The method of the user's latest order; none for a user who never ordered (the app asks).
        List<JsonObject> mine = OrderApi.orders(st, userid);
        JsonObject last = mine.isEmpty() ? null
                : st.find("payment_types", "payment_code", State.str(mine.get(0), "payment_code"));
        JsonObject payType = State.obj("payment_code", last == null ? "" : State.str(last, "payment_code"),
                "payment_name", last == null ? "" : State.str(last, "payment_name"));
        return State.obj(
                "address", State.obj("ishas", address != null, "info", info),
                "pay_type", payType,
                "order_num", String.valueOf(pieces),
                "order_amount", State.money(amount),
                "store_list", storeList);
    }

    /**
     * {fromcart, address_id, pay_code, order_from, pay_message "store_id|remark,...", voucher
     * "vouchertemplate_id|store_id|price" per store ("|store_id|" for none), buy_goods
     * "cart_id|n,..." (from the cart) or "goods_id|n" (buy now), points}:
     * one order per store under one pay_sn; stock, cart lines, voucher and points are taken.
     * Answers {pay_sn, payment_code, order_amount}.
     */
    private Object saveOrder(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        String userid = State.str(u, "userid");
        JsonObject address = st.find("addresses", "address_id", r.p("address_id"));
        if (address == null || !State.str(address, "userid").equals(userid)) throw new Refusal("请选择收货地址");
        String payCode = r.p("pay_code");
        if (st.find("payment_types", "payment_code", payCode) == null) throw new Refusal("请选择支付方式");
        boolean fromCart = "1".equals(r.p("fromcart"));
        List<String> parts = OrderApi.split(r.p("buy_goods"));
        if (parts.isEmpty()) throw new Refusal("请选择要购买的商品");
        List<Item> items = new ArrayList<>();
        for (String part : parts) {
            String[] f = part.split("\\|");
            if (fromCart) {
                items.add(fromCart(st, u, part));
            } else {
                JsonObject g = Catalog.goods(st, f[0].trim());
                if (g == null) throw new Refusal("商品不存在");
                int num;
                try {
                    num = f.length > 1 ? Integer.parseInt(f[1].trim()) : 0;
                } catch (NumberFormatException e) {
                    num = 0;
                }
                if (num < 1) throw new Refusal("请选择购买数量");
                items.add(item(g, null, State.str(g, "goods_id"), num));
            }
        }
        List<Shop> shops = price(st, userid, items);
        Map<String, String> templates = new HashMap<>();
        for (String part : OrderApi.split(r.p("voucher"))) {
            String[] f = part.split("\\|", -1);
            if (f.length >= 2 && !f[0].trim().isEmpty()) templates.put(f[1].trim(), f[0].trim());
        }
        Map<String, String> remarks = new HashMap<>();
        for (String part : r.p("pay_message").split(",")) {
            int bar = part.indexOf('|');
            if (bar > 0) remarks.put(part.substring(0, bar).trim(), part.substring(bar + 1).trim());
        }
        for (Shop shop : shops) {
            String tid = templates.get(State.str(shop.store, "store_id"));
            if (tid == null) continue;
            JsonObject v = null;
            for (JsonObject x : shop.vouchers)
                if (State.str(x, "vouchertemplate_id").equals(tid) && allowed(shop, x)) v = x;
            if (v == null) throw new Refusal("优惠券不可用，请重新选择");
            useVoucher(shop, v);
        }
        applyPoints(st, shops, OrderApi.points(st, userid), r.i("points", 0));

        long now = State.now();
        int firstId = Math.max(st.nextId("orders", "order_id"), 1001);
        String paySn = "8" + new SimpleDateFormat("yyMMddHHmmss").format(new Date(now * 1000)) + String.format("%04d", firstId % 10000);
        double amount = 0;
        int id = firstId;
        for (Shop shop : shops) {
            double total = shop.total();
            amount = OrderApi.round(amount + total);
            boolean free = total <= 0;
            JsonArray goods = new JsonArray();
            for (Item it : shop.items) {
                goods.add(State.obj(
                        "goods_id", State.str(it.goods, "goods_id"),
                        "goods_commonid", State.str(it.goods, "goods_commonid"),
                        "goods_name", State.str(it.goods, "goods_name"),
                        "goods_image", State.str(it.goods, "goods_image"),
                        "goods_spec", State.str(it.goods, "goods_spec"),
                        "goods_price", State.money(it.unit),
                        "goods_num", it.num,
                        "is_evaluation", 0,
                        "ad", OrderApi.gifts(st, it.goods, it.num)));
            }
            String orderId = String.valueOf(id++);
            String storeId = State.str(shop.store, "store_id");
            JsonObject o = st.add("orders", State.obj(
                    "order_id", orderId,
                    "order_sn", new SimpleDateFormat("yyyyMMdd").format(new Date(now * 1000)) + String.format("%08d", Long.parseLong(orderId)),
                    "pay_sn", paySn,
                    "userid", userid,
                    "store_id", storeId,
                    "store_name", State.str(shop.store, "store_name"),
                    "is_platform_store", State.num(shop.store, "is_platform_store"),
                    "add_time", now,
                    "payment_code", payCode,
                    "payment_time", free ? now : 0,
                    "shipping_time", 0,
                    "finnshed_time", 0,
                    "order_state", free ? 20 : 10,
                    "is_self_cancel", 0,
                    "evaluation_state", 0,
                    "is_thh", "0",
                    "delete_state", 0,
                    "address_id", State.str(address, "address_id"),
                    "reciver_name", State.str(address, "address_realname"),
                    "reciver_phone", State.str(address, "address_mob_phone"),
                    "reciver_info", State.str(address, "area_info") + " " + State.str(address, "address_detail"),
                    "goods_amount", State.money(shop.goodsTotal),
                    "shipping_fee", State.money(shop.freight),
                    "delivery_pay", shop.deliveryPay ? 1 : 0,
                    "voucher_id", shop.voucher == null ? "" : State.str(shop.voucher, "voucher_id"),
                    "vouchertemplate_id", shop.voucher == null ? "" : State.str(shop.voucher, "vouchertemplate_id"),
                    "voucher_price", State.money(shop.voucherPrice),
                    "points_used", shop.pointsUsed,
                    "points_price", State.money(shop.pointsPrice),
                    "order_amount", State.money(total),
                    "integral", shop.platform ? (int) Math.floor(total * earn(rule(st)) + 1e-9) : 0,
                    "order_message", remarks.getOrDefault(storeId, ""),
                    "order_from", r.p("order_from"),
                    "express_name", "",
                    "express_sn", "",
                    "express_state", "",
                    "express_trace", new JsonArray(),
                    "goods_list", goods));
            OrderApi.stock(st, o, -1);
            if (shop.voucher != null) {
                shop.voucher.addProperty("voucher_state", 2);
                shop.voucher.addProperty("voucher_order_id", orderId);
            }
            if (shop.pointsUsed > 0)
                OrderApi.addPoints(st, userid, -shop.pointsUsed, "下单使用积分抵扣，订单编号 " + State.str(o, "order_sn"));
        }
        if (fromCart) {
            List<String> bought = new ArrayList<>();
            for (Item it : items) bought.add(State.str(it.cart, "cart_id"));
            st.remove("carts", c -> State.str(c, "userid").equals(userid) && bought.contains(State.str(c, "cart_id")));
        }
        r.message("下单成功");
        return State.obj("pay_sn", paySn, "payment_code", payCode, "order_amount", State.money(amount));
    }

    /**
     * {pay_sn, payment_code}: the parameters of the user's unpaid orders under pay_sn (their
     * payment code becomes the one chosen). wxpay_app: {appid, partnerid, prepayid, package,
     * noncestr, timestamp, sign}; otherwise {alipaysign: the Alipay order string}. Nothing is paid.
     */
    private Object pay(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        String userid = State.str(u, "userid");
        String paySn = r.p("pay_sn");
        String code = r.p("payment_code");
        List<JsonObject> mine = st.where("orders", o -> State.str(o, "userid").equals(userid)
                && !paySn.isEmpty() && State.str(o, "pay_sn").equals(paySn) && State.num(o, "delete_state") == 0);
        if (mine.isEmpty()) throw new Refusal("订单不存在");
        List<JsonObject> unpaid = new ArrayList<>();
        for (JsonObject o : mine) if (State.num(o, "order_state") == 10) unpaid.add(o);
        if (unpaid.isEmpty()) throw new Refusal("该订单无需支付");
        JsonObject type = st.find("payment_types", "payment_code", code);
        if (type == null) throw new Refusal("请选择支付方式");
        double amount = 0;
        for (JsonObject o : unpaid) {
            amount = OrderApi.round(amount + State.dbl(o, "order_amount"));
            o.addProperty("payment_code", code);
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject o : unpaid) lines.addAll(OrderApi.lines(o));
        String subject = lines.isEmpty() ? "商城订单" : State.str(lines.get(0), "goods_name") + (lines.size() > 1 ? " 等商品" : "");
        long now = State.now();
        if ("wxpay_app".equals(code)) {
            Map<String, String> p = new TreeMap<>();
            p.put("appid", "WX_APP_ID_PLACEHOLDER");
            p.put("partnerid", "1900000109");
            // WeChat Pay issues prepayid from its unified-order call to the merchant server. Here
            // it is built locally from the day and time plus the first 20 hex digits of MD5(pay_sn
            // + amount), so WeChat has no payment session behind it and the WeChat SDK cannot
            // complete a payment with it.
            p.put("prepayid", "wx" + new SimpleDateFormat("ddHHmmss").format(new Date(now * 1000))
                    + md5(paySn + amount).substring(0, 20));
            p.put("package", "Sign=WXPay");
            p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.put("timestamp", String.valueOf(now));
            StringBuilder sign = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) sign.append(e.getKey()).append('=').append(e.getValue()).append('&');
            // The WeChat APP sign is made the same way WeChat does it: key=value pairs in key
            // order, then key=, then MD5 in upper case. The difference is that it is keyed with a
            // fixed string instead of the merchant's API key, so WeChat would not verify it.
            sign.append("key=stand-in-merchant-key");
            JsonObject out = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) out.addProperty(e.getKey(), e.getValue());
            out.addProperty("sign", md5(sign.toString()).toUpperCase());
            return out;
        }
        Map<String, String> p = new LinkedHashMap<>();
        p.put("app_id", "2021000000000000");
        p.put("biz_content", "{\"out_trade_no\":\"" + paySn + "\",\"total_amount\":\"" + State.money(amount)
                + "\",\"subject\":\"" + subject.replace("\"", "") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"timeout_express\":\"30m\"}");
        p.put("charset", "utf-8");
        p.put("format", "json");
        p.put("method", "alipay.trade.app.pay");
        p.put("notify_url", "http://api.shop.example/mobile/payment/notify_alipay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", State.time(now));
        p.put("version", "1.0");
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet())
            order.append(e.getKey()).append('=').append(java.net.URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).append('&');
        // With sign_type RSA2, Alipay expects a SHA256withRSA signature made with the merchant's
        // private key over the sorted parameters. This stub instead sends Base64 of two MD5 hex
        // digests, one over the encoded parameter string and one over pay_sn. Alipay would
        // therefore refuse the order string, and the order stays unpaid.
        order.append("sign=").append(java.net.URLEncoder.encode(
                java.util.Base64.getEncoder().encodeToString((md5(order.toString()) + md5(paySn)).getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8));
        return State.obj("alipaysign", order.toString());
    }

    /** The payment types: [{payment_code, payment_name}]. */
    private Object paytypeList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : r.state().list("payment_types")) out.add(State.copy(t));
        return out;
    }

    // ---- pricing -----------------------------------------------------------------------------

    /** "cart_id|n": the cart line bought n times (the line's own quantity when n is missing). */
    private static Item fromCart(State st, JsonObject user, String part) throws Refusal {
        String[] f = part.split("\\|");
        JsonObject c = OrderCartApi.line(st, user, f[0].trim());
        JsonObject g = Catalog.goods(st, State.str(c, "goods_id"));
        if (g == null) throw new Refusal("商品不存在");
        int num;
        try {
            num = f.length > 1 ? Integer.parseInt(f[1].trim()) : State.num(c, "goods_num");
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num < 1) throw new Refusal("请选择购买数量");
        return item(g, c, State.str(c, "cart_id"), num);
    }

    private static Item item(JsonObject g, JsonObject cart, String key, int num) throws Refusal {
        if (!OrderApi.onShelf(g)) throw new Refusal(State.str(g, "goods_name") + " 已下架");
        int storage = State.num(g, "goods_storage");
        if (num > storage)
            throw new Refusal(State.str(g, "goods_name") + (storage > 0 ? " 库存不足，仅剩" + storage + "件" : " 库存不足"));
        Item it = new Item();
        it.goods = g;
        it.cart = cart;
        it.key = key;
        it.num = num;
        it.unit = OrderApi.unitPrice(g, num);
        return it;
    }

    /** Groups the items by store and prices each store; lists the user's vouchers of each store. */
    private static List<Shop> price(State st, String userid, List<Item> items) {
        Map<String, Shop> shops = new LinkedHashMap<>();
        for (Item it : items) {
            String storeId = State.str(it.goods, "store_id");
            Shop shop = shops.get(storeId);
            if (shop == null) {
                shop = new Shop();
                shop.store = Catalog.store(st, storeId);
                if (shop.store == null) shop.store = State.obj("store_id", storeId, "store_name", "", "is_platform_store", 0);
                shop.platform = State.num(shop.store, "is_platform_store") == 1;
                shops.put(storeId, shop);
            }
            shop.items.add(it);
            shop.goodsTotal = OrderApi.round(shop.goodsTotal + OrderApi.round(it.unit * it.num));
            shop.count += it.num;
            if (State.num(it.goods, "delivery_pay") != 1) {
                shop.deliveryPay = false;
                shop.freight = Math.max(shop.freight, State.dbl(it.goods, "goods_freight"));
            }
        }
        long now = State.now();
        for (Shop shop : shops.values()) {
            String storeId = State.str(shop.store, "store_id");
            for (JsonObject v : st.where("user_vouchers", v -> State.str(v, "userid").equals(userid)
                    && State.str(v, "store_id").equals(storeId) && State.num(v, "voucher_state") == 1
                    && OrderApi.lng(v, "voucher_start_date") <= now && OrderApi.lng(v, "voucher_end_date") > now))
                shop.vouchers.add(v);
        }
        return new ArrayList<>(shops.values());
    }

    /** The store's goods total reaches the voucher's limit. */
    private static boolean allowed(Shop shop, JsonObject v) {
        return shop.goodsTotal + 1e-9 >= State.dbl(v, "voucher_limit");
    }

    private static void useVoucher(Shop shop, JsonObject v) {
        shop.voucher = v;
        shop.voucherPrice = v == null ? 0 : Math.min(State.dbl(v, "voucher_price"), shop.goodsTotal);
    }

    /**
     * Works out how many points steps each self-run store allows and applies the points asked for
     * to the first of them; refuses points that are not a whole number of steps within the limit.
     */
    private static void applyPoints(State st, List<Shop> shops, int balance, int points) throws Refusal {
        JsonObject rule = rule(st);
        int step = cost(rule) * size(rule);
        Shop target = null;
        for (Shop shop : shops) {
            if (!shop.platform || step <= 0) continue;
            int byAmount = (int) Math.floor((shop.goodsTotal - shop.voucherPrice) * rate(rule) / size(rule) + 1e-9);
            shop.pointsMax = Math.max(0, Math.min(balance / step, byAmount));
            if (target == null) target = shop;
        }
        if (points <= 0) return;
        if (target == null) throw new Refusal("该订单不支持积分抵现");
        if (points % step != 0 || points / step > target.pointsMax) throw new Refusal("积分使用超出可用范围");
        target.pointsUsed = points;
        target.pointsPrice = OrderApi.round((double) points / cost(rule));
    }

    private static JsonObject rule(State st) {
        return st.object("points_rule");
    }

    private static int cost(JsonObject rule) {
        return rule.has("cost") ? State.num(rule, "cost") : 100;
    }

    private static int size(JsonObject rule) {
        return rule.has("size") ? State.num(rule, "size") : 5;
    }

    private static double rate(JsonObject rule) {
        return rule.has("rate") ? State.dbl(rule, "rate") : 0.2;
    }

    private static double earn(JsonObject rule) {
        return rule.has("earn_per_yuan") ? State.dbl(rule, "earn_per_yuan") : 1;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
