/*
 * Holds one study collection record parsed by Gson. It also has an isSelec flag that the JSON does
 * not need to carry, which starts false for each object.
 */
package com.jallanex.footepurchase.ui.mine.bean;

import com.google.gson.Gson;

public class StudyCollectionBean {
    private String l_id;
    private String l_img;
    private String l_price;
    /**
     * These public fields have no accessors and are reached directly.
     */
    public String l_cat_name;
    public String l_addtime;

    private String l_title;
    private int sign_num;
    /**
     * An int defaulting to 0 when the key is missing.
     */
    private int is_buy;

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    /**
     * Since the class has a no-argument constructor, Gson runs this initializer and the flag
     * starts false. It changes only through setSelec or a matching "isSelec" key in the JSON.
     */
    private boolean isSelec = false;
    public int l_see_num;

    /**
     * A new Gson per call; the public and private fields are filled alike by name.
     */
    public static StudyCollectionBean objectFromData(String str) {

        return new Gson().fromJson(str, StudyCollectionBean.class);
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

    public int getSign_num() {
        return sign_num;
    }

    public void setSign_num(int sign_num) {
        this.sign_num = sign_num;
    }

    public boolean isSelec() {
        return isSelec;
    }

    public void setSelec(boolean selec) {
        isSelec = selec;
    }
}
