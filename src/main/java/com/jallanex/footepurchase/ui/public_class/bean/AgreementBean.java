/*
 * Holds one text field read from JSON by Gson. objectFromData fills article_content by matching
 * the JSON key of the same name, and leaves it null when that key is missing.
 */
package com.jallanex.footepurchase.ui.public_class.bean;

import com.google.gson.Gson;

public class AgreementBean {

    private String article_content;

    public static AgreementBean objectFromData(String str) {

        return new Gson().fromJson(str, AgreementBean.class);
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }
}
