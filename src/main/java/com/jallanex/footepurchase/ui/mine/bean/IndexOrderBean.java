/*
 * Holds four integer order counters, filled from JSON by Gson through objectFromData. A key
 * missing from the JSON leaves its counter at 0.
 */
package com.jallanex.footepurchase.ui.mine.bean;

import com.google.gson.Gson;

public class IndexOrderBean {
    private int order_dfk;
    private int order_dfh;
    private int order_dsh;
    private int order_dpj;

    /**
     * A new Gson is built on each call; a non-integer value in any counter makes the parse fail.
     */
    public static IndexOrderBean objectFromData(String str) {

        return new Gson().fromJson(str, IndexOrderBean.class);
    }

    public int getOrder_dfk() {
        return order_dfk;
    }

    public void setOrder_dfk(int order_dfk) {
        this.order_dfk = order_dfk;
    }

    public int getOrder_dfh() {
        return order_dfh;
    }

    public void setOrder_dfh(int order_dfh) {
        this.order_dfh = order_dfh;
    }

    public int getOrder_dsh() {
        return order_dsh;
    }

    public void setOrder_dsh(int order_dsh) {
        this.order_dsh = order_dsh;
    }

    public int getOrder_dpj() {
        return order_dpj;
    }

    public void setOrder_dpj(int order_dpj) {
        this.order_dpj = order_dpj;
    }
}
