package com.jallanex.footepurchase.ui.shopping.bean;

/**
 * One promotion or store banner image. Gson fills it by the key name.
 */
public class ShopTodaySpikeBanner {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
