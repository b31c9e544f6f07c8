/*
 * Carries an Alipay result to the screen that started the payment. resultStatus stays a string, so
 * compare it with "9000", not a number. tag lets receivers skip results meant for another screen.
 */
package com.jallanex.footepurchase.ui.public_class.event;

/**
 * 支付宝支付结果：tag 发起支付的页面，resultStatus 9000 成功，6001 取消，message 结果说明
 */
public class ZfbPayEvent {

    private String tag;
    private String resultStatus;
    private String message;

    public ZfbPayEvent(String tag, String resultStatus, String message) {
        this.tag = tag;
        this.resultStatus = resultStatus;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMessage() {
        return message;
    }
}
