package com.jallanex.footepurchase.ui.public_class.event;

/**
 * 删除地址
 */
public class DeleteAddressEvent {
}
