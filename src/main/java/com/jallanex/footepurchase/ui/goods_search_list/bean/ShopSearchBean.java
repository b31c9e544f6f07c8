package com.jallanex.footepurchase.ui.goods_search_list.bean;

/**
 * One hot search word (Index/search_hot_info, a bare JSON array). Gson fills it by the key name.
 */
public class ShopSearchBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
