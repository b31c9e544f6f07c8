package com.jallanex.footepurchase.ui.mine.bean;

/**
 * One goods from the browsing history on the mine page, filled by Gson from a JSON array. Field
 * names must match the JSON keys.
 */
public class MineGoodsBean {

    /**
     * A String, since it is passed on as the "goods_id" extra, which is read with getStringExtra.
     */
    private String goods_id;
    private String goods_image;
    private String goods_name;
    /**
     * Shown after "¥ ".
     */
    private String goods_price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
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
}
