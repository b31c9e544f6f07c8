package com.jallanex.footepurchase.ui.shopping_cart.m_interface;

/**
 * 数量减一: the row whose − was tapped.
 */
public interface ReduceListener {
    void setReduce(int groupPosition, int childPosition);
}
