package com.jallanex.footepurchase.ui.shop_details.bean;

import com.google.gson.Gson;

/**
 * Store header from store/store_info. It also travels to ShopInformationActivity as the
 * "shop_json" extra, so it is written and read back with Gson and the field names must stay the
 * JSON keys.
 */
public class ShopDetailsBean {

    private String store_id;
    private String store_name;
    private String store_logo;
    private String store_banner;
    private String store_desc;
    /**
     * 1 marks a platform (自营) store; any other value hides the badge.
     */
    private int is_platform_store;
    /**
     * Customer-service account; an empty accessId means the store has no chat.
     */
    private StoreServiceBean store_service;

    public static ShopDetailsBean objectFromData(String str) {

        return new Gson().fromJson(str, ShopDetailsBean.class);
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getStore_banner() {
        return store_banner;
    }

    public String getStore_desc() {
        return store_desc;
    }

    public int getIs_platform_store() {
        return is_platform_store;
    }

    public StoreServiceBean getStore_service() {
        return store_service;
    }

    /**
     * The 7moor chat account of the store: accessId and num are handed to KfStartHelper.
     */
    public static class StoreServiceBean {
        private String accessId;
        private String num;

        public String getAccessId() {
            return accessId;
        }

        public String getNum() {
            return num;
        }
    }
}
