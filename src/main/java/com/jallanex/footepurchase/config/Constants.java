/*
 * Shared static values: the API host, the WeChat app id, and a WeChat payment type that any code
 * can reassign.
 */
package com.jallanex.footepurchase.config;

public class Constants {

    public static final String HOST = "http://api.shop.example/";
    //微信appid
    public static final String WX_APPID = "WX_APP_ID_PLACEHOLDER";
    // 微信支付方式
    public static String WEIXIN_PAY_TYPE = "";
}
