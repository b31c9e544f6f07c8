package com.jallanex.footepurchase.ui.public_class.event;

/**
 * 购物车界面改变
 */
public class ShopCartEvent {
}
