// Stand-in for the 7moor customer-service SDK's com.moor.imkf.model.entity.CardInfo (the SDK is a vendor module
// no registry serves): the goods card that is sent into a chat. Holds the five values the app gives.
package com.moor.imkf.model.entity;

public class CardInfo {
    public String icon;
    public String title;
    public String name;
    public String right1;
    public String url;

    public CardInfo(String icon, String title, String name, String right1, String url) {
        this.icon = icon;
        this.title = title;
        this.name = name;
        this.right1 = right1;
        this.url = url;
    }
}
