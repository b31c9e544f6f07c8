/*
 * Pairs a display name with an order state string. Both are set in the constructor and can be
 * changed through setters.
 */
package com.jallanex.footepurchase.ui.mine.bean;

public class OrderStateBean {
    private String name;

    /**
     * No no-argument constructor exists, so callers must always supply both values.
     */
    public OrderStateBean(String name, String order_state) {
        this.name = name;
        this.order_state = order_state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    private String order_state;


}
