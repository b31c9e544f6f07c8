/*
 * Holds one study record parsed by Gson: an id, order number, payment code, status values, and an
 * image, title and price. Fields are declared in several places among the accessors. Gson maps by
 * field name, so this order has no effect on parsing.
 */
package com.jallanex.footepurchase.ui.mine.bean;

import com.google.gson.Gson;

public class MineStudyBean {
    private String l_id;

    /**
     * Keys absent from the JSON leave the strings null and the ints 0.
     */
    public static MineStudyBean objectFromData(String str) {

        return new Gson().fromJson(str, MineStudyBean.class);
    }

    public String getL_id() {
        return l_id;
    }

    public void setL_id(String l_id) {
        this.l_id = l_id;
    }

    public int getLo_id() {
        return lo_id;
    }

    public void setLo_id(int lo_id) {
        this.lo_id = lo_id;
    }

    public String getLo_order_sn() {
        return lo_order_sn;
    }

    public void setLo_order_sn(String lo_order_sn) {
        this.lo_order_sn = lo_order_sn;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public int getLo_status() {
        return lo_status;
    }

    public void setLo_status(int lo_status) {
        this.lo_status = lo_status;
    }

    public int getEvaluation_state() {
        return evaluation_state;
    }

    public void setEvaluation_state(int evaluation_state) {
        this.evaluation_state = evaluation_state;
    }

    /**
     * lo_id, lo_status and evaluation_state are ints, so JSON holding non-numeric text for them
     * fails the whole parse.
     */
    private int lo_id;
    private String lo_order_sn;
    private String payment_code;
    private int lo_status;
    private int evaluation_state;

    public String getL_img() {
        return l_img;
    }

    public void setL_img(String l_img) {
        this.l_img = l_img;
    }

    public String getL_title() {
        return l_title;
    }

    public void setL_title(String l_title) {
        this.l_title = l_title;
    }

    public String getL_price() {
        return l_price;
    }

    public void setL_price(String l_price) {
        this.l_price = l_price;
    }

    /**
     * The price is kept as a string, so it must be parsed before any arithmetic.
     */
    private String l_img;
    private String l_title;
    private String l_price;
}
