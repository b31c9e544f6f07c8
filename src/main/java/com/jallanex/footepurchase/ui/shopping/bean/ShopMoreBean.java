package com.jallanex.footepurchase.ui.shopping.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of a goods section (goods/goods_lists on the home page, goods/goods_list on the
 * promotion lists). Gson fills the fields by name.
 */
public class ShopMoreBean {

    /**
     * True while the server has further pages for this section.
     */
    private boolean hasmore;
    /**
     * Null when the key is absent.
     */
    private List<GoodsListBean> goods_list;

    /**
     * A null or empty string gives back null.
     */
    public static ShopMoreBean objectFromData(String str) {

        return new Gson().fromJson(str, ShopMoreBean.class);
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One goods cell. The promotion fields have no accessors and are read directly; which of them
     * a cell shows depends on the section type.
     */
    public static class GoodsListBean {
        private String goods_id;
        private String goods_name;
        private String goods_price;
        private String goods_image;
        /**
         * Countdown text; empty when the goods has no end time.
         */
        public String groupbuy_endtime;
        public String goods_salenum;
        /**
         * Original price, struck through in the 爆款 section.
         */
        public String log_price;
        /**
         * Gift text of the 买赠 section.
         */
        public String give_amount;
        /**
         * Tag and estimated price of the 集折 section.
         */
        public String jzjj;
        public String estimate_price;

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
