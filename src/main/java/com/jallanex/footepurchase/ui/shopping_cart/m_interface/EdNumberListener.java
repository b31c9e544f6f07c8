package com.jallanex.footepurchase.ui.shopping_cart.m_interface;

/**
 * The quantity typed into EdNumberDialog and confirmed.
 */
public interface EdNumberListener {
    void setEdNumber(int number);
}
