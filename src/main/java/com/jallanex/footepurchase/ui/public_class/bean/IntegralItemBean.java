package com.jallanex.footepurchase.ui.public_class.bean;

/**
 * One points option of IntegralDialog: the label, the points spent (number) and the cash offset
 * in yuan (price).
 */
public class IntegralItemBean {

    private String content;
    private int number;
    private int price;

    public IntegralItemBean(String content, int number, int price) {
        this.content = content;
        this.number = number;
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public int getNumber() {
        return number;
    }

    public int getPrice() {
        return price;
    }
}
