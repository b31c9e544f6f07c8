package com.jallanex.footepurchase.ui.shopping_cart.m_interface;

/**
 * The select box of a goods row was tapped.
 */
public interface GoodsSelectListener {
    void onGoodsSelect(int groupPosition, int childPosition);
}
