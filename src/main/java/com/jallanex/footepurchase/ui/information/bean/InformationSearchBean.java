/*
 * Holds one search result, filled from JSON by Gson, for the single-layout search adapter. It has
 * the same fields as the list bean, but article_id and ac_id are Strings here and no layout type
 * is reported.
 */
package com.jallanex.footepurchase.ui.information.bean;

import com.google.gson.Gson;

public class InformationSearchBean {

    /**
     * These ids stay Strings here, unlike the int ids in InformationListBean, so a consumer cannot
     * treat the two beans' ids alike.
     */
    private String article_id;
    private String ac_id;
    private String article_title;
    private String article_pic;
    private String article_time;
    private String class_name;
    private String comment;
    private String look_list;

    /**
     * Field names must equal the JSON keys, because Gson binds by name. Invalid JSON makes Gson
     * throw.
     */
    public static InformationSearchBean objectFromData(String str) {

        return new Gson().fromJson(str, InformationSearchBean.class);
    }


    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getAc_id() {
        return ac_id;
    }

    public void setAc_id(String ac_id) {
        this.ac_id = ac_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_pic() {
        return article_pic;
    }

    public void setArticle_pic(String article_pic) {
        this.article_pic = article_pic;
    }

    public String getLook_list() {
        return look_list;
    }

    public void setLook_list(String look_list) {
        this.look_list = look_list;
    }

    public String getArticle_time() {
        return article_time;
    }

    public void setArticle_time(String article_time) {
        this.article_time = article_time;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
