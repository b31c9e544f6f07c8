/*
 * Holds one category navigation entry, an icon, a title and a category id gc_id, filled by Gson
 * from JSON keys that match the field names.
 */
package com.jallanex.footepurchase.ui.shopping.bean;

import com.google.gson.Gson;

public class ShopClassifyBean {

    private String nav_icon;
    private String nav_title;
    private String gc_id;

    /**
     * Keys missing from the JSON leave the matching field null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static ShopClassifyBean objectFromData(String str) {

        return new Gson().fromJson(str, ShopClassifyBean.class);
    }

    public String getNav_icon() {
        return nav_icon;
    }

    public void setNav_icon(String nav_icon) {
        this.nav_icon = nav_icon;
    }

    public String getNav_title() {
        return nav_title;
    }

    public void setNav_title(String nav_title) {
        this.nav_title = nav_title;
    }

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }
}
