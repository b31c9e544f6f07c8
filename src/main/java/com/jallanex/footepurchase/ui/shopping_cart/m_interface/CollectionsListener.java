package com.jallanex.footepurchase.ui.shopping_cart.m_interface;

/**
 * 收藏 in a row's swipe menu.
 */
public interface CollectionsListener {
    void setCollections(int groupPosition, int childPosition);
}
