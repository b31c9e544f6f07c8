package com.jallanex.footepurchase.ui.mine.bean;

import com.jallanex.footepurchase.ui.shopping_cart.baen.GoodsListBean;

import java.util.List;

/**
 * One order card of the order list, filled by Gson from a JSON array. Field names must match the
 * JSON keys. Here order_state is a String, while OrderDetailsBean holds it as an int.
 */
public class OrderBean {

    /**
     * A String, since it is passed on as the "order_id" extra, which is read with getStringExtra.
     */
    private String order_id;
    /**
     * Sent as pay_sn when the order is paid.
     */
    private String pay_sn;
    /**
     * Set on the client to the payment code chosen in the payment dialog.
     */
    private String payment_code;
    private String store_name;
    /**
     * 1 marks a self-run store.
     */
    private int is_platform_store;
    /**
     * "0" closed, "10" unpaid, "20" paid, "30" shipped, "40" received.
     */
    private String order_state;
    /**
     * After-sales state: "0" or "1" allow an application, other values mean one was made.
     */
    private String is_thh;
    /**
     * 0 means not yet evaluated.
     */
    private int evaluation_state;
    /**
     * 1 means the buyer closed the order; otherwise the store did.
     */
    private int is_self_cancel;
    private String order_amount;
    /**
     * The goods of the order, each with its gifts. The list code expects an array here, never null.
     */
    private List<GoodsListBean> goods_list;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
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

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getIs_thh() {
        return is_thh;
    }

    public void setIs_thh(String is_thh) {
        this.is_thh = is_thh;
    }

    public int getEvaluation_state() {
        return evaluation_state;
    }

    public void setEvaluation_state(int evaluation_state) {
        this.evaluation_state = evaluation_state;
    }

    public int getIs_self_cancel() {
        return is_self_cancel;
    }

    public void setIs_self_cancel(int is_self_cancel) {
        this.is_self_cancel = is_self_cancel;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }
}
