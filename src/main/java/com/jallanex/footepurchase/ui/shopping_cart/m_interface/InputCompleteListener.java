package com.jallanex.footepurchase.ui.shopping_cart.m_interface;

/**
 * The quantity box of a row was tapped.
 */
public interface InputCompleteListener {
    void onInputComplete(int groupPosition, int childPosition);
}
