/*
 * Holds the parsed form of a JSON payload with two arrays, "recommend" and "lists", whose entries
 * carry nearly the same keys. objectFromData passes the whole string to Gson, which matches JSON
 * keys to field names exactly, private or public, and builds the nested beans and lists by
 * reflection. Each nested class can also parse a single entry on its own. No value is checked
 * here, so absent keys simply stay null or 0.
 */
package com.jallanex.footepurchase.ui.online_learning.bean;

import com.google.gson.Gson;

import java.util.List;

public class StudyBean {

    /**
     * Filled from the "recommend" key and left null, not empty, when that key is missing, so
     * callers must check before iterating; e.g. {"recommend":[{"l_id":"7"}]} gives one
     * RecommendBean with l_id "7" and every other field null or 0.
     */
    private List<RecommendBean> recommend;
    private List<ListsBean> lists;

    /**
     * Creates a new Gson on each call; malformed JSON, or a value that cannot fit its field's
     * type, makes Gson throw JsonSyntaxException instead of returning a partial bean.
     */
    public static StudyBean objectFromData(String str) {
        return new Gson().fromJson(str, StudyBean.class);
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {
        private String l_id;
        private String l_title;
        private String l_price;
        private String l_img;
        private String sign_num;
        private String l_look;
        /**
         * Gson expects an integer under "bfb"; a value it cannot read as an int fails the parse of
         * the whole payload, not just this entry.
         */
        private int bfb;
        private String is_buy;

        public String getL_look() {
            return l_look;
        }


        public void setL_look(String l_look) {
            this.l_look = l_look;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public static ListsBean objectFromData(String str) {
            return new Gson().fromJson(str, ListsBean.class);
        }

        public String getL_id() {
            return l_id;
        }

        public void setL_id(String l_id) {
            this.l_id = l_id;
        }

        public String getL_title() {
            return l_title;
        }

        public void setL_title(String l_title) {
            this.l_title = l_title;
        }

        public String getL_price() {
            return l_price;
        }

        public void setL_price(String l_price) {
            this.l_price = l_price;
        }

        public String getL_img() {
            return l_img;
        }

        public void setL_img(String l_img) {
            this.l_img = l_img;
        }

        public String getSign_num() {
            return sign_num;
        }

        public void setSign_num(String sign_num) {
            this.sign_num = sign_num;
        }

        public int getBfb() {
            return bfb;
        }

        public void setBfb(int bfb) {
            this.bfb = bfb;
        }

        /**
         * Public and without accessors, yet Gson still fills them from keys of the same names
         * because it binds fields regardless of access; l_see_num stays 0 when its key is absent.
         */
        public String l_addtime, l_cat_name;
        public int l_see_num;
    }

    /**
     * Carries the same keys as ListsBean except bfb, so a "bfb" key inside a recommend entry is
     * ignored by Gson, which drops keys that match no field.
     */
    public static class RecommendBean {
        public String l_addtime, l_cat_name;

        public int l_see_num;
        private String l_id;
        private String l_title;
        private String l_price;
        private String l_img;
        private String sign_num;
        private String l_look;
        private String is_buy;

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public static RecommendBean objectFromData(String str) {
            return new Gson().fromJson(str, RecommendBean.class);
        }

        public String getL_id() {
            return l_id;
        }

        public void setL_id(String l_id) {
            this.l_id = l_id;
        }

        public String getL_title() {
            return l_title;
        }

        public void setL_title(String l_title) {
            this.l_title = l_title;
        }

        public String getL_price() {
            return l_price;
        }

        public void setL_price(String l_price) {
            this.l_price = l_price;
        }

        public String getL_img() {
            return l_img;
        }

        public void setL_img(String l_img) {
            this.l_img = l_img;
        }

        public String getSign_num() {
            return sign_num;
        }

        public void setSign_num(String sign_num) {
            this.sign_num = sign_num;
        }

        public String getL_look() {
            return l_look;
        }

        public void setL_look(String l_look) {
            this.l_look = l_look;
        }
    }
}
