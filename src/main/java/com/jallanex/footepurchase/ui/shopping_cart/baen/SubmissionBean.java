package com.jallanex.footepurchase.ui.shopping_cart.baen;

import com.google.gson.Gson;

/**
 * The order just generated (memberbuy/save_order, also the study order): the pay_sn and payment
 * code that the pay request is sent with, and the amount to pay ("0.00" needs no payment).
 */
public class SubmissionBean {

    private String pay_sn;
    private String payment_code;
    private String order_amount;

    public static SubmissionBean objectFromData(String str) {

        return new Gson().fromJson(str, SubmissionBean.class);
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public String getOrder_amount() {
        return order_amount;
    }
}
