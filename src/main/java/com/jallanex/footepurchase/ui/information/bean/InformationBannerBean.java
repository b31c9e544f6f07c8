package com.jallanex.footepurchase.ui.information.bean;

/**
 * One news banner, filled by Gson. adv_link holds the id of the article to open and may be empty,
 * in which case a tap opens nothing.
 */
public class InformationBannerBean {

    private String adv_code;   //图片地址
    private String adv_link;   //文章id
    private String adv_title;

    public String getAdv_code() {
        return adv_code;
    }

    public String getAdv_link() {
        return adv_link;
    }

    public String getAdv_title() {
        return adv_title;
    }
}
