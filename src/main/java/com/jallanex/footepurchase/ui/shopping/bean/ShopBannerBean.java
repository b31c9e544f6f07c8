package com.jallanex.footepurchase.ui.shopping.bean;

/**
 * One home banner entry. Gson fills the fields by name, so they keep the server's keys.
 */
public class ShopBannerBean {

    /**
     * Image address of the banner.
     */
    private String adv_code;
    /**
     * Goods id the banner opens; empty when the banner links nowhere.
     */
    private String adv_link;

    public String getAdv_code() {
        return adv_code;
    }

    public void setAdv_code(String adv_code) {
        this.adv_code = adv_code;
    }

    public String getAdv_link() {
        return adv_link;
    }

    public void setAdv_link(String adv_link) {
        this.adv_link = adv_link;
    }
}
