package com.jallanex.footepurchase.ui.shopping.bean;

import java.util.List;

/**
 * Goods of one promotion activity (goods/goods_activity). The reply is a bare JSON array, so only
 * the element type ResultBean is parsed, with GsonUtil.getBeans.
 */
public class ShopNewActBean {

    /**
     * One goods of the activity. The flags baokuan, maizeng and jizhe are "1" when set and pick the
     * cell layout; all fields but name and id are read directly.
     */
    public static class ResultBean {
        private String goods_id;
        private String goods_name;
        public String goods_image;
        public String goods_price;
        public String goods_salenum;
        /**
         * Countdown text; empty when the goods has no end time.
         */
        public String end_time;
        public String log_price;
        public String baokuan;
        public String maizeng;
        public String jizhe;
        /**
         * Gifts of a 买赠 goods; only its size is read.
         */
        public List<Object> maizenglist;
        public String give_amount;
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
    }
}
