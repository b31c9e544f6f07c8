package com.jallanex.footepurchase.ui.online_learning.bean;

/**
 * One study banner, filled by Gson. adv_link is the l_id of the course to open and may be empty,
 * in which case a tap opens nothing.
 */
public class StudyBannerBean {

    private String adv_code;   //图片地址
    private String adv_link;   //课程id

    public String getAdv_code() {
        return adv_code;
    }

    public String getAdv_link() {
        return adv_link;
    }
}
