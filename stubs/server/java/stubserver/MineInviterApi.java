// Stand-in shop server (replaces the real shop server, which cannot be had here): the promoter's fans, sales and rebates.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The promoter (level 2) screens of the mine tab: achievement, accumulated income, my fans, the
 * fans not (yet) approved, sales statistics per fan and a fan's income, and the rebate
 * application. Registered by {@link MineApi}.
 * <p>
 * Nothing here is stored as a total: a promoter's fans are the users whose inviter_id is the
 * promoter's userid; a fan counts once approved (audit_state 1 or none; 0 pending, 2 refused). A
 * fan's sales are their orders that are paid and not closed (order_state 20, 30, 40), dated by
 * payment_time; each earns the promoter rate × order_amount (value "inviter_rule" {rate,
 * background}). A fan's registration date is member_addtime {y, m, d}. Rebate applications go to
 * "rebate_applies" ({rebate_id, userid, amount, add_time, rebate_state 0 pending}).
 * <p>
 * The seeds (mine.json, orders.json) carry "seed_day", so their dates move with the server's start
 * (State). A move by days keeps "today" but not "this month"; so the fans' sales and registrations
 * of this month are dated on seed_day itself and the others 32 days and more before it: today and
 * this month then hold the same records on any day.
 */
public class MineInviterApi implements Api {

    @Override
    public void register(ShopServer s) {
        s.on("memberinviter/achievement", this::achievement);
        s.on("memberinviter/achievement_total", this::achievementTotal);
        s.on("memberinviter/my_fans", this::myFans);
        s.on("memberinviter/unpass_user", this::unpassUser);
        s.on("memberinviter/my_profit", this::myProfit);
        s.on("memberinviter/profit_detail", this::profitDetail);
        s.on("users/user_rebate", this::userRebate);
    }

    // ---- endpoints ---------------------------------------------------------------------------

    /**
     * The summary (AchievementBean): total = everything the fans earned the promoter; my_profit:
     * sales and profit today and this month; my_fans: fans registered this month and what they
     * earned, all fans and what they earned. Amounts are "0.00" texts, counts texts.
     */
    private Object achievement(Req r) throws Refusal {
        JsonObject u = promoter(r);
        State st = r.state();
        double rate = rate(st);
        String today = State.date(State.now());
        String month = today.substring(0, 7);
        double todaySale = 0, todayProfit = 0, monthSale = 0, monthProfit = 0, all = 0, newFansProfit = 0;
        int monthFans = 0;
        List<JsonObject> fans = fans(st, u);
        for (JsonObject fan : fans) {
            boolean newFan = registered(fan).startsWith(month);
            if (newFan) monthFans++;
            for (JsonObject o : sales(st, fan)) {
                double amount = State.dbl(o, "order_amount");
                String day = paidDay(o);
                if (day.equals(today)) {
                    todaySale += amount;
                    todayProfit += profit(o, rate);
                }
                if (day.startsWith(month)) {
                    monthSale += amount;
                    monthProfit += profit(o, rate);
                }
                all += profit(o, rate);
                if (newFan) newFansProfit += profit(o, rate);
            }
        }
        return State.obj(
                "background", State.obj("img", State.str(st.object("inviter_rule"), "background")),
                "total", State.money(all),
                "my_profit", State.obj(
                        "today_sale", State.money(todaySale),
                        "today_profit", State.money(todayProfit),
                        "month_sale", State.money(monthSale),
                        "month_profit", State.money(monthProfit)),
                "my_fans", State.obj(
                        "month_fans", String.valueOf(monthFans),
                        "month_profit", State.money(newFansProfit),
                        "all_fans", String.valueOf(fans.size()),
                        "all_profit", State.money(all)));
    }

    /**
     * {page, start, end (dates, optional)}: what each fan earned the promoter between start and end
     * (by payment day, both included), the fans who earned something, most first, 10 a page
     * (AccumulatedIncomeBean: name, time = registration date, profit); total over all of them.
     */
    private Object achievementTotal(Req r) throws Refusal {
        JsonObject u = promoter(r);
        State st = r.state();
        double rate = rate(st);
        String start = day(r.p("start")), end = day(r.p("end"));
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        for (JsonObject fan : fans(st, u)) {
            double p = 0;
            for (JsonObject o : sales(st, fan)) if (within(paidDay(o), start, end)) p += profit(o, rate);
            if (p <= 0) continue;
            total += p;
            rows.add(State.obj("fans_id", State.str(fan, "userid"), "name", name(fan),
                    "time", registered(fan), "profit", State.money(p)));
        }
        rows.sort(Comparator.comparingDouble((JsonObject row) -> State.dbl(row, "profit")).reversed());
        return State.obj("total", State.money(total), "list", State.arr(State.page(rows, r.page())));
    }

    /**
     * {type 1 this month / 2 all, start, end (registration dates, optional), pid, cid (province
     * and city names, optional), page}: the approved fans, the latest registered first, 10 a page
     * (MyUserBean: name, time, address = where they registered, profit = all they earned the
     * promoter).
     */
    private Object myFans(Req r) throws Refusal {
        JsonObject u = promoter(r);
        State st = r.state();
        double rate = rate(st);
        String month = State.date(State.now()).substring(0, 7);
        boolean thisMonth = !"2".equals(r.p("type"));
        String start = day(r.p("start")), end = day(r.p("end"));
        String pid = r.p("pid").trim(), cid = r.p("cid").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject fan : fans(st, u)) {
            String reg = registered(fan);
            if (thisMonth && !reg.startsWith(month)) continue;
            if (!within(reg, start, end)) continue;
            String area = State.str(fan, "area");
            if (!pid.isEmpty() && !area.contains(pid)) continue;
            if (!cid.isEmpty() && !area.contains(cid)) continue;
            found.add(fan);
        }
        found.sort(Comparator.comparing(MineInviterApi::registered)
                .thenComparingLong(f -> OrderApi.lng(f, "userid")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject fan : State.page(found, r.page())) {
            double p = 0;
            for (JsonObject o : sales(st, fan)) p += profit(o, rate);
            list.add(State.obj(
                    "fans_id", State.str(fan, "userid"),
                    "name", name(fan),
                    "time", registered(fan),
                    "address", State.str(fan, "area"),
                    "profit", State.money(p)));
        }
        return State.obj("list", list);
    }

    /**
     * {page}: the promoter's invited users not approved: pending (audit_state 0) or refused (2),
     * the latest first, 10 a page (NotPassBean: name, time, store_name, tel, address).
     */
    private Object unpassUser(Req r) throws Refusal {
        JsonObject u = promoter(r);
        String id = State.str(u, "userid");
        List<JsonObject> found = r.state().where("users",
                x -> State.str(x, "inviter_id").equals(id) && !approved(x));
        found.sort(Comparator.comparing(MineInviterApi::registered)
                .thenComparingLong(f -> OrderApi.lng(f, "userid")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject x : State.page(found, r.page())) {
            String contact = State.str(x, "name").isEmpty() ? name(x) : State.str(x, "name");
            list.add(State.obj(
                    "fans_id", State.str(x, "userid"),
                    "name", contact,
                    "time", registered(x),
                    "store_name", State.str(x, "store_name"),
                    "tel", State.str(x, "phone"),
                    "address", (State.str(x, "area") + " " + State.str(x, "address")).trim(),
                    "audit_state", State.num(x, "audit_state")));
        }
        return State.obj("list", list);
    }

    /**
     * {page, type 1 day / 2 month, time ("yyyy-MM-dd" or "yyyy-MM"; empty = today or this month)}:
     * each fan's sales and the profit on them in that day or month, the fans who bought, most
     * first, 10 a page (StatisticsBean: fans_id, name, sale, profit).
     */
    private Object myProfit(Req r) throws Refusal {
        JsonObject u = promoter(r);
        State st = r.state();
        double rate = rate(st);
        String period = period(r.p("time"), "2".equals(r.p("type")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject fan : fans(st, u)) {
            double sale = 0, p = 0;
            for (JsonObject o : sales(st, fan)) {
                if (!paidDay(o).startsWith(period)) continue;
                sale += State.dbl(o, "order_amount");
                p += profit(o, rate);
            }
            if (sale <= 0) continue;
            rows.add(State.obj("fans_id", State.str(fan, "userid"), "name", name(fan),
                    "sale", State.money(sale), "profit", State.money(p)));
        }
        rows.sort(Comparator.comparingDouble((JsonObject row) -> State.dbl(row, "sale")).reversed());
        return State.obj("list", State.arr(State.page(rows, r.page())));
    }

    /**
     * {fans_id, page}: one fan's paid orders, the latest first, 10 a page (IncomeDetailsBean:
     * name, list [time, order_amount, profit]).
     */
    private Object profitDetail(Req r) throws Refusal {
        JsonObject u = promoter(r);
        State st = r.state();
        double rate = rate(st);
        JsonObject fan = st.user(r.p("fans_id"));
        if (fan == null || !State.str(fan, "inviter_id").equals(State.str(u, "userid")) || !approved(fan))
            throw new Refusal("粉丝不存在");
        JsonArray list = new JsonArray();
        for (JsonObject o : State.page(sales(st, fan), r.page())) {
            list.add(State.obj(
                    "order_id", State.str(o, "order_id"),
                    "order_sn", State.str(o, "order_sn"),
                    "time", State.time(OrderApi.lng(o, "payment_time")),
                    "order_amount", State.money(State.dbl(o, "order_amount")),
                    "profit", State.money(profit(o, rate))));
        }
        return State.obj("name", name(fan), "list", list);
    }

    /**
     * The promoter applies for the rebate not yet applied for: all the fans earned minus the
     * earlier applications. Refused while nothing is left.
     */
    private Object userRebate(Req r) throws Refusal {
        JsonObject u = promoter(r);
        State st = r.state();
        String id = State.str(u, "userid");
        double rate = rate(st);
        double earned = 0;
        for (JsonObject fan : fans(st, u)) for (JsonObject o : sales(st, fan)) earned += profit(o, rate);
        double applied = 0;
        for (JsonObject a : st.where("rebate_applies", "userid", id)) applied += State.dbl(a, "amount");
        double amount = OrderApi.round(earned - applied);
        if (amount < 0.01) throw new Refusal("暂无可申请的返利");
        st.add("rebate_applies", State.obj(
                "rebate_id", String.valueOf(st.nextId("rebate_applies", "rebate_id")),
                "userid", id,
                "amount", State.money(amount),
                "add_time", State.now(),
                "rebate_state", 0));
        r.message("已提交申请");
        return "";
    }

    // ---- shared ------------------------------------------------------------------------------

    /** The logged-in user, who must be a promoter (level 2). */
    private static JsonObject promoter(Req r) throws Refusal {
        JsonObject u = r.needUser();
        if (State.num(u, "level") != 2) throw new Refusal("暂无权限");
        return u;
    }

    private static double rate(State st) {
        return State.dbl(st.object("inviter_rule"), "rate");
    }

    static boolean approved(JsonObject user) {
        return !user.has("audit_state") || State.num(user, "audit_state") == 1;
    }

    /** The promoter's approved fans, in seed order. */
    static List<JsonObject> fans(State st, JsonObject promoter) {
        String id = State.str(promoter, "userid");
        return st.where("users", x -> State.str(x, "inviter_id").equals(id) && approved(x));
    }

    /** The fan's paid orders that are not closed (20, 30, 40), the latest paid first. */
    static List<JsonObject> sales(State st, JsonObject fan) {
        String id = State.str(fan, "userid");
        List<JsonObject> list = st.where("orders", o -> State.str(o, "userid").equals(id)
                && OrderApi.lng(o, "payment_time") > 0 && State.num(o, "order_state") >= 20);
        list.sort(OrderApi.newest("payment_time", "order_id"));
        return list;
    }

    /** What the order earns the promoter. */
    static double profit(JsonObject order, double rate) {
        return OrderApi.round(State.dbl(order, "order_amount") * rate);
    }

    private static String paidDay(JsonObject order) {
        return State.date(OrderApi.lng(order, "payment_time"));
    }

    /** The fan's name as the lists show it: the nickname, else the user name. */
    static String name(JsonObject user) {
        String n = State.str(user, "nickname");
        return n.isEmpty() ? State.str(user, "username") : n;
    }

    /** The registration date "yyyy-MM-dd" from member_addtime {y, m, d} ("" when missing). */
    static String registered(JsonObject user) {
        JsonObject t = user.has("member_addtime") && user.get("member_addtime").isJsonObject()
                ? user.getAsJsonObject("member_addtime") : null;
        if (t == null) return "";
        return String.format(Locale.ROOT, "%04d-%02d-%02d", State.num(t, "y"), State.num(t, "m"), State.num(t, "d"));
    }

    /** Whether the day "yyyy-MM-dd" lies between start and end (both included, "" = open). */
    private static boolean within(String day, String start, String end) {
        if (!start.isEmpty() && day.compareTo(start) < 0) return false;
        return end.isEmpty() || day.compareTo(end) <= 0;
    }

    /** A date as the pickers send it ("2026-3-5" or "2026-03-05") as "yyyy-MM-dd"; "" stays "". */
    static String day(String text) throws Refusal {
        String t = text.trim();
        if (t.isEmpty()) return "";
        String[] p = t.split("-");
        if (p.length == 3) {
            try {
                return String.format(Locale.ROOT, "%04d-%02d-%02d",
                        Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        throw new Refusal("日期格式错误");
    }

    /**
     * The period my_profit asks for as the prefix of a "yyyy-MM-dd" day: a day "yyyy-MM-dd", a
     * month "yyyy-MM"; with no time, today or this month.
     */
    private static String period(String time, boolean byMonth) throws Refusal {
        String t = time.trim();
        if (t.isEmpty()) {
            String today = State.date(State.now());
            return byMonth ? today.substring(0, 7) : today;
        }
        String[] p = t.split("-");
        if (p.length == 2) {
            try {
                return String.format(Locale.ROOT, "%04d-%02d", Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()));
            } catch (NumberFormatException ignored) {
            }
            throw new Refusal("日期格式错误");
        }
        return day(t);
    }
}
