package com.jallanex.footepurchase.ui.public_class.event;

/**
 * 我的页面
 */
public class UserRefreshEvent {
}
