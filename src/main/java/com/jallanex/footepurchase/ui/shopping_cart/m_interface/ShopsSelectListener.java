package com.jallanex.footepurchase.ui.shopping_cart.m_interface;

/**
 * The select box of a store (group) row was tapped.
 */
public interface ShopsSelectListener {
    void onShopsSelect(int groupPosition);
}
