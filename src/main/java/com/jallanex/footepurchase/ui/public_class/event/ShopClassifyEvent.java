/*
 * Immutable event carrying the chosen store category; receivers can read only stc_id.
 */
package com.jallanex.footepurchase.ui.public_class.event;

/**
 * 品牌馆分类选中：分类id和名称
 */
public class ShopClassifyEvent {

    private String stc_id;
    private String stc_name;

    public ShopClassifyEvent(String stc_id, String stc_name) {
        this.stc_id = stc_id;
        this.stc_name = stc_name;
    }

    public String getStc_id() {
        return stc_id;
    }
}
