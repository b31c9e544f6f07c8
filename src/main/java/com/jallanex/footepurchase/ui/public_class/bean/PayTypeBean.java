package com.jallanex.footepurchase.ui.public_class.bean;

/**
 * One row of payment/paytype_list: payment_code ("wxpay_app" is WeChat, anything else Alipay)
 * and the name shown.
 */
public class PayTypeBean {

    private String payment_code;
    private String payment_name;

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }
}
