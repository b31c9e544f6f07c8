/*
 * Plain Gson data holders for recommended stores: each StoreListBean carries a store's name, logo
 * and platform flag plus a short list of its goods, and the setters let callers change the values
 * after parsing.
 */
package com.jallanex.footepurchase.ui.shopping.bean;

import java.util.List;

/**
 * Recommended stores with a few of their goods. Gson fills the fields by name.
 */
public class ShopRecyclerBean {

    /**
     * The outer class declares no fields and only groups this type and its goods type.
     */
    public static class StoreListBean {
        private String store_name;
        private String store_logo;
        /**
         * 1 marks a platform (self-operated) store.
         */
        private int is_platform_store;
        /**
         * Gson leaves this null when the key is absent, so check it before calling size().
         */
        private List<GoodsListBean> goods_list;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public void setStore_logo(String store_logo) {
            this.store_logo = store_logo;
        }

        /**
         * When the key is missing the int stays 0, which reads as not a platform store.
         */
        public int getIs_platform_store() {
            return is_platform_store;
        }

        public void setIs_platform_store(int is_platform_store) {
            this.is_platform_store = is_platform_store;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * The price is a String, so a value such as "9.90" is held exactly as sent, with no
         * numeric parsing or rounding.
         */
        public static class GoodsListBean {
            private String goods_id;
            private String goods_name;
            private String goods_price;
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

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }
        }
    }
}
