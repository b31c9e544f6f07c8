package com.jallanex.footepurchase.ui.public_class.event;

/**
 * 订单界面发生改变，刷新界面
 */
public class StudyOrderRefreshEvent {
}
