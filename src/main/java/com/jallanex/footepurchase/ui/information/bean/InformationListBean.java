/*
 * Holds one article entry in the information list and is filled from JSON by Gson. It also tells
 * the multi-layout list adapter which row layout to use through getItemType.
 */
package com.jallanex.footepurchase.ui.information.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

public class InformationListBean implements MultiItemEntity {


    /**
     * The two ids are ints, while the counts comment and look_list are Strings. The JSON has to
     * supply values Gson can read into these types.
     */
    private int article_id;
    private int ac_id;
    private String article_title;
    private String article_pic;
    private String article_time;
    private String class_name;
    private String comment;
    private String look_list;

    /**
     * Gson matches JSON keys to these field names exactly, since no annotations rename them.
     * Invalid JSON makes Gson throw instead of returning a bean.
     */
    public static InformationListBean objectFromData(String str) {

        return new Gson().fromJson(str, InformationListBean.class);
    }


    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getAc_id() {
        return ac_id;
    }

    public void setAc_id(int ac_id) {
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

    /**
     * InformationListAdapter maps type 1 to item_information_one. This bean therefore never
     * selects the type 2 or type 3 layouts the adapter also registers.
     */
    @Override
    public int getItemType() {

        // every item uses the first layout type
        return 1;
    }

}
