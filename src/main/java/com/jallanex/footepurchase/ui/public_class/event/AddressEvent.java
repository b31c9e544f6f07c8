package com.jallanex.footepurchase.ui.public_class.event;

/**
 * 地址管理
 */
public class AddressEvent {
}
