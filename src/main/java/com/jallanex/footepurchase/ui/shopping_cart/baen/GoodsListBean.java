package com.jallanex.footepurchase.ui.shopping_cart.baen;

import java.util.List;

/**
 * One goods line of an order: the goods_list of each store in memberbuy/order_before, and of
 * orders and returns in the mine screens. Here goods_spec is plain text, unlike the cart line.
 */
public class GoodsListBean {

    /**
     * Sent back as the first part of "cart_id|num" in buy_goods.
     */
    private String cart_id;
    private String goods_id;
    private String goods_name;
    private String goods_image;
    private String goods_spec;
    private String goods_price;
    public int goods_num;
    /**
     * 商品留言提示
     */
    public String mes_note;
    /**
     * 1 means the freight is paid on delivery (运费到付).
     */
    public int delivery_pay;
    /**
     * 赠品
     */
    public List<AdBean> ad;

    public String getCart_id() {
        return cart_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public int getGoods_num() {
        return goods_num;
    }
}
