/*
 * Maps one JSON entry onto the same ten fields as StudyBean.RecommendBean, with keys matched by
 * name through Gson; the public l_addtime, l_cat_name and l_see_num have no accessors and are read
 * directly.
 */
package com.jallanex.footepurchase.ui.online_learning.bean;

import com.google.gson.Gson;

public class StudySearchBean {

    private String l_id;
    private String l_title;
    private String l_price;
    private String l_img;
    private String sign_num;
    private String l_look;
    private String is_buy;
    public String l_addtime;
    public String l_cat_name;

    public int l_see_num;

    public String getL_look() {
        return l_look;
    }

    public void setL_look(String l_look) {
        this.l_look = l_look;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    /**
     * Each call makes a new Gson; absent keys stay null, or 0 for l_see_num, and an l_see_num
     * value that is not an integer makes the parse throw.
     */
    public static StudySearchBean objectFromData(String str) {
        return new Gson().fromJson(str, StudySearchBean.class);
    }

    public String getL_id() {
        return l_id;
    }

    public void setL_id(String l_id) {
        this.l_id = l_id;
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

    public String getSign_num() {
        return sign_num;
    }

    public void setSign_num(String sign_num) {
        this.sign_num = sign_num;
    }
}
