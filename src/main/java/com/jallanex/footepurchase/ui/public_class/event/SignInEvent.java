package com.jallanex.footepurchase.ui.public_class.event;

/**
 * 签到页面
 */
public class SignInEvent {
}
