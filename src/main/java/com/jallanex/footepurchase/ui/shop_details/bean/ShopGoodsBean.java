package com.jallanex.footepurchase.ui.shop_details.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of store/store_goods. An empty page comes as an empty goods_list.
 */
public class ShopGoodsBean {

    private List<GoodsListBean> goods_list;

    public static ShopGoodsBean objectFromData(String str) {

        return new Gson().fromJson(str, ShopGoodsBean.class);
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {
        private String goods_id;
        private String goods_name;
        /**
         * Kept as text so a price such as "9.90" shows as sent.
         */
        private String goods_price;
        private String goods_image;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_image() {
            return goods_image;
        }
    }
}
