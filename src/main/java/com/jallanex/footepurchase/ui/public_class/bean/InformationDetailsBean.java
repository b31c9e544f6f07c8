/*
 * objectFromData fills the whole article page from one object. The top-level fields describe the
 * article, and the two nested lists drive the recommended-goods strip and the comment preview.
 * Every field is text, so counts such as look_list and comment need parsing before any arithmetic.
 * CommentListBean takes all of CommentBean's fields, so one comment JSON shape serves both this
 * preview and CommentBean lists.
 */
package com.jallanex.footepurchase.ui.public_class.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Reply of Article/article_show: the article (article_content is HTML), its view and comment
 * counts as text, the recommended goods and the latest comments.
 */
public class InformationDetailsBean {

    private String article_id;
    private String article_title;
    /**
     * Cover image URL, separate from any images inside article_content.
     */
    private String article_pic;
    private String article_time;
    private String class_name;
    /**
     * Must be rendered as HTML; set as plain text, its tags would show literally.
     */
    private String article_content;
    private String share_url;
    private String look_list;
    private String comment;
    /**
     * Shown by InformationDetailsAdapter; null when the key is absent.
     */
    private List<RecommendListBean> recommend_list;
    /**
     * Each entry has the same fields as CommentBean.
     */
    private List<CommentListBean> comment_list;

    /**
     * Returns null for null or empty input and throws JsonSyntaxException on malformed JSON, as
     * Gson.fromJson does. Keys that match no field are ignored.
     */
    public static InformationDetailsBean objectFromData(String str) {

        return new Gson().fromJson(str, InformationDetailsBean.class);
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_pic() {
        return article_pic;
    }

    public void setArticle_pic(String article_pic) {
        this.article_pic = article_pic;
    }

    public String getArticle_time() {
        return article_time;
    }

    public void setArticle_time(String article_time) {
        this.article_time = article_time;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getLook_list() {
        return look_list;
    }

    public void setLook_list(String look_list) {
        this.look_list = look_list;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<RecommendListBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<RecommendListBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * A recommended goods under the article; a tap opens its details by goods_id.
     */
    public static class RecommendListBean {
        /**
         * Not bound by InformationDetailsAdapter; it is read from the item when a row is tapped.
         */
        private String goods_id;
        private String goods_name;
        /**
         * Image URL given to GlideUtil.displayR by InformationDetailsAdapter.
         */
        private String goods_image;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }
    }

    /**
     * A comment under the article, shown by InForCommentAdapter.
     */
    public static class CommentListBean extends CommentBean {
    }
}
