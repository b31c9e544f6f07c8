package com.jallanex.footepurchase.ui.mine.return_goods;

import com.jallanex.footepurchase.ui.shopping_cart.baen.GoodsListBean;

import java.util.List;

/**
 * One after-sales record of the returns list, filled by Gson from a JSON array and passed on to the
 * express form as its Gson JSON ("json" extra). Field names must match the JSON keys.
 * order_status_name and is_thh are read directly as public fields.
 */
public class ReturnGoodsDetailsBean {

    /**
     * A String, since it is passed on as the "order_id" extra, which is read with getStringExtra.
     */
    private String order_id;
    /**
     * The store that takes the goods back; its return address is looked up by this id.
     */
    private String store_id;
    private String store_name;
    /**
     * 1 marks a self-run store.
     */
    private int is_platform_store;
    private String refund_amount;
    /**
     * 1 waiting for review, 2 approved, 3 refused.
     */
    private int seller_state;
    /**
     * Progress of an approved return: "0" to "2" applied, "3" waiting for the express, "4" express
     * sent, "5" done, "6" refused.
     */
    public String is_thh;
    /**
     * The state of the order when the return was made, as its code: "20", "30" or "40".
     */
    public String order_status_name;
    private List<GoodsListBean> goods_list;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public int getIs_platform_store() {
        return is_platform_store;
    }

    public void setIs_platform_store(int is_platform_store) {
        this.is_platform_store = is_platform_store;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public int getSeller_state() {
        return seller_state;
    }

    public void setSeller_state(int seller_state) {
        this.seller_state = seller_state;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }
}
