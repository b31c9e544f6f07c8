package com.jallanex.footepurchase.ui.shopping.bean;

/**
 * A first-level category. gc_id and gc_name come from the server; select is the row's selected
 * state on the category page and is set locally.
 */
public class CategoryClassifyLevelBean {

    private String gc_id;
    private String gc_name;
    private boolean select;

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getGc_name() {
        return gc_name;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
