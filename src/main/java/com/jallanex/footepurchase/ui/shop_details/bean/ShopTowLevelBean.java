/*
 * Plain data holders that Gson fills from JSON: a top-level category record with its id, store id,
 * name and image, plus a list of child records that carry the same four fields. There are no
 * naming annotations, so Gson matches JSON keys to the field names as written, and renaming a
 * field stops it being filled.
 */
package com.jallanex.footepurchase.ui.shop_details.bean;

import com.google.gson.Gson;

import java.util.List;

public class ShopTowLevelBean {

    private String storegc_id;
    private String store_id;
    private String storegc_name;
    private String storegc_img;
    /**
     * Stays null when the JSON has no son_list key, and an empty JSON array gives an empty list.
     */
    private List<SonListBean> son_list;

    /**
     * Builds a new Gson on every call and parses the whole string; malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static ShopTowLevelBean objectFromData(String str) {

        return new Gson().fromJson(str, ShopTowLevelBean.class);
    }

    public String getStoregc_id() {
        return storegc_id;
    }

    public void setStoregc_id(String storegc_id) {
        this.storegc_id = storegc_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStoregc_name() {
        return storegc_name;
    }

    public void setStoregc_name(String storegc_name) {
        this.storegc_name = storegc_name;
    }

    public String getStoregc_img() {
        return storegc_img;
    }

    public void setStoregc_img(String storegc_img) {
        this.storegc_img = storegc_img;
    }

    public List<SonListBean> getSon_list() {
        return son_list;
    }

    public void setSon_list(List<SonListBean> son_list) {
        this.son_list = son_list;
    }

    /**
     * Child record nested under son_list. It has no list of its own, so the data is at most two
     * levels deep.
     */
    public static class SonListBean {
        private String storegc_id;
        private String store_id;
        private String storegc_name;
        private String storegc_img;

        public static SonListBean objectFromData(String str) {

            return new Gson().fromJson(str, SonListBean.class);
        }

        public String getStoregc_id() {
            return storegc_id;
        }

        public void setStoregc_id(String storegc_id) {
            this.storegc_id = storegc_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStoregc_name() {
            return storegc_name;
        }

        public void setStoregc_name(String storegc_name) {
            this.storegc_name = storegc_name;
        }

        public String getStoregc_img() {
            return storegc_img;
        }

        public void setStoregc_img(String storegc_img) {
            this.storegc_img = storegc_img;
        }
    }
}
