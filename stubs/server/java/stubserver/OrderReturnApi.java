// Stand-in shop server (replaces the real shop server, which cannot be had here): after-sales returns.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * After-sales applications in State "returns" ({refund_id, userid, order_id, store_id, store_name,
 * is_platform_store, types "1" refund / "2" refund and return / "3" repair, buyer_message, pics
 * [urls], refund_amount, seller_state 1 waiting / 2 agreed / 3 refused, is_thh "1" applied /
 * "3" send the goods back / "4" express sent / "5" done / "6" refused after return,
 * order_status_name (the order's state when applied), seller_message, express_name, express_num,
 * add_time}), and the stores' return addresses in "return_addresses" ({store_id, live_store_name,
 * live_store_tel, live_store_address}). The seller's side (agreeing, refusing, finishing) comes
 * from the seed data only.
 */
public class OrderReturnApi implements Api {

    @Override
    public void register(ShopServer s) {
        s.on("Users/returned_goods", this::returnedGoods);
        s.on("Users/returned_list", this::returnedList);
        s.on("Goods/return_goods_address", this::returnAddress);
        s.on("Users/returned_express", this::returnedExpress);
    }

    /**
     * Multipart {order_id, types, buyer_message, imga..imgf}: applies for after-sales on a paid
     * order (20/30/40) that has none open (or whose last one was refused). An order not shipped
     * yet can only be refunded. The order's is_thh becomes "2".
     */
    private Object returnedGoods(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        JsonObject o = OrderApi.order(st, u, r.p("order_id"));
        int state = State.num(o, "order_state");
        if (state != 20 && state != 30 && state != 40) throw new Refusal("该订单不能申请售后");
        JsonObject last = latest(st, State.str(o, "order_id"));
        if (last != null && State.num(last, "seller_state") != 3) throw new Refusal("该订单已申请售后，请勿重复提交");
        String types = r.p("types", "1");
        if (!types.equals("1") && !types.equals("2") && !types.equals("3")) throw new Refusal("请选择售后类型");
        if (state == 20 && !types.equals("1")) throw new Refusal("未发货的订单只能申请退款");
        String message = r.p("buyer_message").trim();
        if (message.isEmpty()) throw new Refusal("请输入售后原因");
        List<Req.Part> files = r.files();
        if (files.size() > 6) throw new Refusal("最多上传6张图片");
        JsonArray pics = new JsonArray();
        for (Req.Part f : files) pics.add(st.saveUpload(f));
        st.add("returns", State.obj(
                "refund_id", String.valueOf(st.nextId("returns", "refund_id")),
                "userid", State.str(u, "userid"),
                "order_id", State.str(o, "order_id"),
                "store_id", State.str(o, "store_id"),
                "store_name", State.str(o, "store_name"),
                "is_platform_store", State.num(o, "is_platform_store"),
                "types", types,
                "buyer_message", message,
                "pics", pics,
                "refund_amount", State.str(o, "order_amount"),
                "seller_state", 1,
                "is_thh", "1",
                "order_status_name", String.valueOf(state),
                "seller_message", "",
                "express_name", "",
                "express_num", "",
                "add_time", State.now()));
        o.addProperty("is_thh", "2");
        r.message("提交成功，请等待商家审核");
        return "";
    }

    /**
     * {page, pagesize, refund_state "0" all / "1" waiting / "2" in progress / "3" finished
     * (done or refused), refund_type}: the user's applications, newest first.
     */
    private Object returnedList(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        String want = r.p("refund_state", "0");
        List<JsonObject> mine = st.where("returns", "userid", State.str(u, "userid"));
        mine.sort(OrderApi.newest("add_time", "refund_id"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject x : mine) if ("0".equals(want) || refundState(x).equals(want)) found.add(x);
        JsonArray out = new JsonArray();
        for (JsonObject x : State.page(found, r.page(), Math.max(1, r.i("pagesize", 10)))) {
            JsonObject o = st.find("orders", "order_id", State.str(x, "order_id"));
            JsonArray goods = new JsonArray();
            if (o != null) for (JsonObject line : OrderApi.lines(o)) goods.add(OrderApi.goodsListItem(st, line));
            out.add(State.obj(
                    "refund_id", State.str(x, "refund_id"),
                    "order_id", State.str(x, "order_id"),
                    "order_sn", State.str(o, "order_sn"),
                    "store_id", State.str(x, "store_id"),
                    "store_name", State.str(x, "store_name"),
                    "is_platform_store", State.num(x, "is_platform_store"),
                    "types", State.str(x, "types"),
                    "buyer_message", State.str(x, "buyer_message"),
                    "pics", x.get("pics") == null ? new JsonArray() : x.get("pics").deepCopy(),
                    "refund_amount", State.str(x, "refund_amount"),
                    "seller_state", State.num(x, "seller_state"),
                    "seller_message", State.str(x, "seller_message"),
                    "is_thh", State.str(x, "is_thh"),
                    "refund_state", refundState(x),
                    "order_status_name", State.str(x, "order_status_name"),
                    "express_name", State.str(x, "express_name"),
                    "express_num", State.str(x, "express_num"),
                    "add_time", State.time(OrderApi.lng(x, "add_time")),
                    "goods_list", goods));
        }
        return out;
    }

    /** {store_id}: where the goods go back to. */
    private Object returnAddress(Req r) throws Refusal {
        String storeId = r.p("store_id");
        JsonObject a = storeId.isEmpty() ? null : r.state().find("return_addresses", "store_id", storeId);
        if (a == null) throw new Refusal("该店铺暂未设置退货地址");
        return State.obj(
                "live_store_name", State.str(a, "live_store_name"),
                "live_store_tel", State.str(a, "live_store_tel"),
                "live_store_address", State.str(a, "live_store_address"));
    }

    /** {order_id, express_name, express_num}: the return's parcel, once the seller asked for it (is_thh 3 or 6 → 4). */
    private Object returnedExpress(Req r) throws Refusal {
        JsonObject u = r.needUser();
        State st = r.state();
        JsonObject o = OrderApi.order(st, u, r.p("order_id"));
        JsonObject x = latest(st, State.str(o, "order_id"));
        String thh = State.str(x, "is_thh");
        if (x == null || State.num(x, "seller_state") != 2 || !(thh.equals("3") || thh.equals("6")))
            throw new Refusal("当前售后状态不能填写快递信息");
        String name = r.need("express_name", "请输入选择的快递公司").trim();
        String num = r.need("express_num", "请输入快递单号").trim();
        x.addProperty("express_name", name);
        x.addProperty("express_num", num);
        x.addProperty("is_thh", "4");
        r.message("提交成功");
        return "";
    }

    /** The order's latest application, or null. */
    static JsonObject latest(State st, String orderId) {
        JsonObject last = null;
        for (JsonObject x : st.where("returns", "order_id", orderId))
            if (last == null || OrderApi.lng(x, "refund_id") > OrderApi.lng(last, "refund_id")) last = x;
        return last;
    }

    /** The returns tab an application belongs to: "1" waiting, "2" in progress, "3" finished. */
    private static String refundState(JsonObject x) {
        int seller = State.num(x, "seller_state");
        if (seller == 1) return "1";
        if (seller == 3 || "5".equals(State.str(x, "is_thh"))) return "3";
        return "2";
    }
}
