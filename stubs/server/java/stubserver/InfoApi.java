// Stand-in shop server (replaces the real shop server, which cannot be had here): news (资讯), their comments and search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * The news tab: categories, the banner, the article lists (ac_id "999" = the hot ones, 10 a page),
 * an article (its view count goes up by one each time it is shown), its comments and the search.
 *
 * <p>Collections (seed data/info.json):
 * <ul>
 *   <li>"article_classes" {ac_id, ac_name, ac_icon, ac_sort}; the app puts its own 热门 ("999") first.</li>
 *   <li>"article_ads" {adv_id, adv_code, adv_link (article id or ""), adv_title, sort}.</li>
 *   <li>"articles" {article_id, ac_id, article_title, article_pic ("" for none), article_content
 *   (HTML as written; the reply entity-escapes it, as the app unescapes it), article_hot (1 = 热门),
 *   article_time (seconds), look_num (views), recommend_goods [goods ids]}.</li>
 *   <li>"article_comments" {comment_id, article_id, userid ("" for members the app does not know),
 *   member_name, member_avatar, comment_content, comment_addtime (seconds), reply_content (the
 *   author's reply, "" for none)}.</li>
 * </ul>
 */
public class InfoApi implements Api {
    /** The category id the app gives its 热门 tab. */
    static final String HOT = "999";
    /** How many of the newest comments the article page shows. */
    static final int SHOWN_COMMENTS = 5;

    @Override
    public void register(ShopServer s) {
        s.on("Article/article_type_name", this::typeName);
        s.on("Article/article_ad_list", this::adList);
        s.on("Article/article_list", this::list);
        s.on("Article/article_show", this::show);
        s.on("Article/article_comment_add", this::commentAdd);
        s.on("Article/article_comment_lists", this::commentLists);
        s.on("Article/article_comment_nums", this::commentNums);
        s.on("Article/article_search", this::search);
    }

    /** The categories: [{ac_id, ac_name, ac_icon}]. */
    private Object typeName(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : Catalog.sorted(r.state().list("article_classes"), Comparator.comparingInt(c -> State.num(c, "ac_sort"))))
            out.add(State.obj("ac_id", State.str(c, "ac_id"), "ac_name", State.str(c, "ac_name"), "ac_icon", State.str(c, "ac_icon")));
        return out;
    }

    /** The banner of the 热门 page: [{adv_code, adv_link, adv_title}]. */
    private Object adList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : Catalog.sorted(r.state().list("article_ads"), Comparator.comparingInt(a -> State.num(a, "sort"))))
            out.add(State.obj("adv_code", State.str(a, "adv_code"), "adv_link", State.str(a, "adv_link"), "adv_title", State.str(a, "adv_title")));
        return out;
    }

    /** The articles of a category ("999" the hot ones, "" all), newest first. */
    private static List<JsonObject> ofClass(State st, String acId) {
        List<JsonObject> found = st.where("articles", a -> acId.isEmpty()
                || (HOT.equals(acId) ? State.num(a, "article_hot") == 1 : State.str(a, "ac_id").equals(acId)));
        return Catalog.sorted(found, Comparator.comparingLong((JsonObject a) -> -a.get("article_time").getAsLong())
                .thenComparingInt(a -> -State.num(a, "article_id")));
    }

    private static List<JsonObject> commentsOf(State st, String articleId) {
        return Catalog.sorted(st.where("article_comments", "article_id", articleId),
                Comparator.comparingLong((JsonObject c) -> -c.get("comment_addtime").getAsLong())
                        .thenComparingInt(c -> -State.num(c, "comment_id")));
    }

    /** An article as a list row: {article_id, ac_id (numbers), article_title, article_pic, article_time, class_name, comment, look_list}. */
    private static JsonObject row(State st, JsonObject a) {
        String id = State.str(a, "article_id");
        return State.obj(
                "article_id", State.num(a, "article_id"),
                "ac_id", State.num(a, "ac_id"),
                "article_title", State.str(a, "article_title"),
                "article_pic", State.str(a, "article_pic"),
                "article_time", State.date(a.get("article_time").getAsLong()),
                "class_name", className(st, a),
                "comment", String.valueOf(st.where("article_comments", "article_id", id).size()),
                "look_list", String.valueOf(State.num(a, "look_num")));
    }

    private static String className(State st, JsonObject a) {
        JsonObject c = st.find("article_classes", "ac_id", State.str(a, "ac_id"));
        return c == null ? "" : State.str(c, "ac_name");
    }

    private static JsonArray rows(State st, List<JsonObject> articles) {
        JsonArray out = new JsonArray();
        for (JsonObject a : articles) out.add(row(st, a));
        return out;
    }

    /** {ac_id, page}: a page of 10 rows; an empty page past the end. */
    private Object list(Req r) {
        State st = r.state();
        return rows(st, State.page(ofClass(st, r.p("ac_id")), r.page()));
    }

    private static JsonObject needArticle(Req r) throws Refusal {
        JsonObject a = r.state().find("articles", "article_id", r.p("article_id"));
        if (a == null) throw new Refusal("文章不存在");
        return a;
    }

    /** A comment as the app reads it: {member_avatar, member_name, comment_content, comment_addtime, reply_content}. */
    private static JsonObject comment(JsonObject c) {
        return State.obj(
                "member_avatar", State.str(c, "member_avatar"),
                "member_name", State.str(c, "member_name"),
                "comment_content", State.str(c, "comment_content"),
                "comment_addtime", State.time(c.get("comment_addtime").getAsLong()),
                "reply_content", State.str(c, "reply_content"));
    }

    /**
     * {article_id}: the article with its body entity-escaped, its views (counting this one) and
     * comments as text, the recommended goods on shelf and the newest comments.
     */
    private Object show(Req r) throws Refusal {
        State st = r.state();
        JsonObject a = needArticle(r);
        a.addProperty("look_num", State.num(a, "look_num") + 1);
        String id = State.str(a, "article_id");
        JsonArray goods = new JsonArray();
        if (a.has("recommend_goods")) {
            for (JsonElement e : a.getAsJsonArray("recommend_goods")) {
                JsonObject g = Catalog.goods(st, e.getAsString());
                if (g == null || !Catalog.onShelf(g)) continue;
                goods.add(State.obj("goods_id", State.str(g, "goods_id"), "goods_name", State.str(g, "goods_name"),
                        "goods_image", State.str(g, "goods_image"), "goods_price", State.str(g, "goods_price")));
            }
        }
        List<JsonObject> comments = commentsOf(st, id);
        JsonArray shown = new JsonArray();
        for (JsonObject c : State.page(comments, 1, SHOWN_COMMENTS)) shown.add(comment(c));
        return State.obj(
                "article_id", id,
                "ac_id", State.str(a, "ac_id"),
                "article_title", State.str(a, "article_title"),
                "article_pic", State.str(a, "article_pic"),
                "article_time", State.date(a.get("article_time").getAsLong()),
                "class_name", className(st, a),
                "article_content", escape(State.str(a, "article_content")),
                "look_list", String.valueOf(State.num(a, "look_num")),
                "comment", String.valueOf(comments.size()),
                "share_url", "http://api.shop.example/share/article.html?article_id=" + id,
                "recommend_list", goods,
                "comment_list", shown);
    }

    /** {userid, article_id, comment_content}: adds the user's comment to the article. */
    private Object commentAdd(Req r) throws Refusal {
        State st = r.state();
        JsonObject u = r.needUser();
        JsonObject a = needArticle(r);
        String text = r.p("comment_content").trim();
        if (text.isEmpty()) throw new Refusal("请输入要评论的内容");
        st.add("article_comments", State.obj(
                "comment_id", String.valueOf(st.nextId("article_comments", "comment_id")),
                "article_id", State.str(a, "article_id"),
                "userid", State.str(u, "userid"),
                "member_name", memberName(u),
                "member_avatar", State.str(u, "member_avatar"),
                "comment_content", text,
                "comment_addtime", State.now(),
                "reply_content", ""));
        r.message("评论成功");
        return "";
    }

    /** {article_id, page}: the comments, newest first, 10 a page: [{member_avatar, member_name, comment_content, comment_addtime, reply_content}]. */
    private Object commentLists(Req r) throws Refusal {
        JsonObject a = needArticle(r);
        JsonArray out = new JsonArray();
        for (JsonObject c : State.page(commentsOf(r.state(), State.str(a, "article_id")), r.page())) out.add(comment(c));
        return out;
    }

    /** {article_id}: {mes: the number of comments}. */
    private Object commentNums(Req r) throws Refusal {
        JsonObject a = needArticle(r);
        return State.obj("mes", r.state().where("article_comments", "article_id", State.str(a, "article_id")).size());
    }

    /**
     * {name, ac_id, page}: the articles of the category ("" all, "999" the hot ones) whose title,
     * text or category name holds the words (all of them; "" matches every article), newest first,
     * 10 a page.
     */
    private Object search(Req r) {
        State st = r.state();
        String[] words = r.p("name").trim().toLowerCase().split("\\s+");
        List<JsonObject> found = ofClass(st, r.p("ac_id"));
        found.removeIf(a -> {
            String text = (State.str(a, "article_title") + " " + plainText(State.str(a, "article_content")) + " "
                    + className(st, a)).toLowerCase();
            for (String w : words) if (!w.isEmpty() && !text.contains(w)) return true;
            return false;
        });
        return rows(st, State.page(found, r.page()));
    }

    /** The name a comment shows for the user: the nickname, else the user name. */
    static String memberName(JsonObject u) {
        String n = State.str(u, "nickname");
        return n.isEmpty() ? State.str(u, "username") : n;
    }

    /** HTML as text (for searching). */
    static String plainText(String html) {
        return html.replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&amp;", "&").replaceAll("\\s+", " ").trim();
    }

    /** HTML entity-escaped, as the app's Html.fromHtml(...).toString() turns it back into HTML. */
    static String escape(String html) {
        return html.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
