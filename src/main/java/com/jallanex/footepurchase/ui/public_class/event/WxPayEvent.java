/*
 * Carries a WeChat pay result to the screen that started it. tag lets each receiver ignore results
 * from another screen.
 */
package com.jallanex.footepurchase.ui.public_class.event;

/**
 * 微信支付结果：tag 发起支付的页面（Constants.WEIXIN_PAY_TYPE），code 0 成功，-1 失败，-2 取消
 */
public class WxPayEvent {

    private String tag;
    private int code;

    public WxPayEvent(String tag, int code) {
        this.tag = tag;
        this.code = code;
    }

    public String getTag() {
        return tag;
    }

    public int getCode() {
        return code;
    }
}
