package com.jallanex.footepurchase.ui.shopping_cart.m_interface;

/**
 * 领券 of a store row: the store whose vouchers are wanted.
 */
public interface CouponListener {
    void getCoupon(String storeId);
}
