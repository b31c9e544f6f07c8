package com.jallanex.footepurchase.ui.shopping_cart.m_interface;

/**
 * 删除 in a row's swipe menu.
 */
public interface DeleteListener {
    void setDelete(int groupPosition, int childPosition);
}
