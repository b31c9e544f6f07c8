/*
 * Carries one search to the order list pages. searchId tells a receiver which status page the
 * search came from.
 */
package com.jallanex.footepurchase.ui.public_class.event;

/**
 * 订单搜索：content 搜索内容，searchId 当前页的订单状态
 */
public class OrderSearchEvent {

    private String content;
    private String searchId;

    public OrderSearchEvent(String content, String searchId) {
        this.content = content;
        this.searchId = searchId;
    }

    public String getContent() {
        return content;
    }

    public String getSearchId() {
        return searchId;
    }
}
