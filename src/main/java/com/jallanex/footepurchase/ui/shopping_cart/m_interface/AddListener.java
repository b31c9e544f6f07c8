package com.jallanex.footepurchase.ui.shopping_cart.m_interface;

/**
 * 数量加一: the row whose + was tapped.
 */
public interface AddListener {
    void setAdd(int groupPosition, int childPosition);
}
