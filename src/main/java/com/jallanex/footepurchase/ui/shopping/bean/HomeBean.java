/*
 * Pairs a row type with a payload of any kind for multi-type adapters; getItemType picks the
 * layout, and callers cast obj to match that type.
 */
package com.jallanex.footepurchase.ui.shopping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeBean implements MultiItemEntity {


    public int itemType;
    public Object obj;
    public int getItemType() {
        return itemType;
    }

    public HomeBean(int itemType, Object obj) {
        this.itemType = itemType;
        this.obj = obj;
    }

}
