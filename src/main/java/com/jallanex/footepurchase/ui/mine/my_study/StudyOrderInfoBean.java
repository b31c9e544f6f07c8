/*
 * Holds one course order as Gson parses it from JSON, with its support-chat settings in the nested
 * StoreServiceBean. No field carries @SerializedName, so JSON keys must match field names exactly.
 * Absent keys leave strings null and ints 0.
 */
package com.jallanex.footepurchase.ui.mine.my_study;

import com.google.gson.Gson;

public class StudyOrderInfoBean {
    /**
     * Each call builds a new Gson and parses the text as a whole order object.
     */
    public static StudyOrderInfoBean objectFromData(String str) {
        return new Gson().fromJson(str, StudyOrderInfoBean.class);
    }

    /**
     * The activity compares this with "wxpay_app" to choose the payment label, and sends it with
     * each pay request.
     */
    private String payment_code;
    private String lo_order_sn;
    private int goods_amount;
    private int lo_integral;
    private String l_id;
    /**
     * Kept as text; the activity treats exactly "0.00" as no coupon used.
     */
    private String voucher_price;
    private String l_addtime;
    private int used_points;
    /**
     * The activity handles 0, 10 and 20. A missing key parses as 0 and is shown as the cancelled
     * case.
     */
    private int lo_status;
    /**
     * Read only when lo_status is 20, where just zero versus nonzero matters.
     */
    private int evaluation_state;
    private String l_title;
    /**
     * Kept as text and shown unchanged in both price labels.
     */
    private String l_price;
    private String l_img;
    /**
     * Read by the support-chat click.
     */
    private StoreServiceBean store_service;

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

    public int getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(int goods_amount) {
        this.goods_amount = goods_amount;
    }

    public int getLo_integral() {
        return lo_integral;
    }

    public void setLo_integral(int lo_integral) {
        this.lo_integral = lo_integral;
    }

    public String getL_id() {
        return l_id;
    }

    public void setL_id(String l_id) {
        this.l_id = l_id;
    }

    public String getL_addtime() {
        return l_addtime;
    }

    public void setL_addtime(String l_addtime) {
        this.l_addtime = l_addtime;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public int getUsed_points() {
        return used_points;
    }

    public void setUsed_points(int used_points) {
        this.used_points = used_points;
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

    public String getL_img() {
        return l_img;
    }

    public void setL_img(String l_img) {
        this.l_img = l_img;
    }

    public StoreServiceBean getStore_service() {
        return store_service;
    }

    public void setStore_service(StoreServiceBean store_service) {
        this.store_service = store_service;
    }

    /**
     * Chat settings nested under the order's store_service key.
     */
    public static class StoreServiceBean {
        public static StoreServiceBean objectFromData(String str) {
            return new Gson().fromJson(str, StoreServiceBean.class);
        }

        /**
         * Empty or null means no chat is offered for the order.
         */
        private String accessId;
        private String partment;
        /**
         * Passed as the last argument of initSdkChat.
         */
        private String num;

        public String getAccessId() {
            return accessId;
        }

        public void setAccessId(String accessId) {
            this.accessId = accessId;
        }

        public String getPartment() {
            return partment;
        }

        public void setPartment(String partment) {
            this.partment = partment;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
