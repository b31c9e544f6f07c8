package com.jallanex.footepurchase.ui.mine.bean;

import java.util.List;

/**
 * One store in the goods favourites, with the favourite goods of that store. Filled by Gson, so the
 * field names must match the JSON keys. The select flags are kept on the client only, for the
 * manage mode; Gson leaves them false.
 */
public class GoodsCollectionBean implements Cloneable {
    /**
     * A String, since it is passed on as the "shop_id" extra, which is read with getStringExtra.
     */
    private String store_id;
    private String store_name;
    /**
     * 1 shows the store's operate badge.
     */
    private int store_type;
    private List<GoodsListBean> goods_list;
    private boolean select_shop;

    /**
     * A shallow copy: the copy shares the goods list until the caller gives it a new one.
     */
    @Override
    public GoodsCollectionBean clone() {
        try {
            return (GoodsCollectionBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getStore_type() {
        return store_type;
    }

    public void setStore_type(int store_type) {
        this.store_type = store_type;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public boolean isSelect_shop() {
        return select_shop;
    }

    public void setSelect_shop(boolean select_shop) {
        this.select_shop = select_shop;
    }

    /**
     * One favourite goods. favlog_id identifies the favourite itself and is what a delete sends.
     */
    public static class GoodsListBean {
        private String favlog_id;
        /**
         * A String, since it is passed on as the "goods_id" extra.
         */
        private String goods_id;
        private String goods_name;
        private String goods_image;
        /**
         * The price when the goods was saved, shown after "¥ ".
         */
        private String favlog_price;
        private boolean select;

        public String getFavlog_id() {
            return favlog_id;
        }

        public void setFavlog_id(String favlog_id) {
            this.favlog_id = favlog_id;
        }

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

        public String getFavlog_price() {
            return favlog_price;
        }

        public void setFavlog_price(String favlog_price) {
            this.favlog_price = favlog_price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
