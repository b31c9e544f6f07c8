package com.jallanex.footepurchase.ui.goods_details.bean;

import com.google.gson.Gson;

/**
 * The goods (SKU) that a full set of spec values picks (goods/goods_attr_info), with its own price
 * and stock. Gson fills the fields by name.
 */
public class GoodsAttrInfoBean {

    private String goods_id;
    private String goods_price;
    private int goods_storage;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static GoodsAttrInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, GoodsAttrInfoBean.class);
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }
}
