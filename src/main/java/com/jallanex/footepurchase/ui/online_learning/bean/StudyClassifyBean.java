/*
 * Maps one JSON category object, with an id, name, image and a nested "er_list" of child entries,
 * onto fields of the same names through Gson; each child entry also carries a selection flag that
 * callers can set and read.
 */
package com.jallanex.footepurchase.ui.online_learning.bean;

import com.google.gson.Gson;

import java.util.List;

public class StudyClassifyBean {

    private String lc_id;
    private String lc_name;
    private String lc_img;
    /**
     * Gson fills this only from an "lc_img_int" key and leaves it 0 otherwise; it is separate from
     * the lc_img string, and setLc_img_int is the other way to give it a value.
     */
    private int lc_img_int;
    private List<ErListBean> er_list;

    public static StudyClassifyBean objectFromData(String str) {
        return new Gson().fromJson(str, StudyClassifyBean.class);
    }

    public int getLc_img_int() {
        return lc_img_int;
    }

    public void setLc_img_int(int lc_img_int) {
        this.lc_img_int = lc_img_int;
    }

    public String getLc_id() {
        return lc_id;
    }

    public void setLc_id(String lc_id) {
        this.lc_id = lc_id;
    }

    public String getLc_name() {
        return lc_name;
    }

    public void setLc_name(String lc_name) {
        this.lc_name = lc_name;
    }

    public String getLc_img() {
        return lc_img;
    }

    public void setLc_img(String lc_img) {
        this.lc_img = lc_img;
    }

    public List<ErListBean> getEr_list() {
        return er_list;
    }

    public void setEr_list(List<ErListBean> er_list) {
        this.er_list = er_list;
    }

    public static class ErListBean {

        private String lc_id;
        private String lc_name;
        /**
         * Starts false for each entry Gson builds, because the class keeps its implicit
         * no-argument constructor and the initializer runs; a JSON "isSelect" key would overwrite
         * it.
         */
        private boolean isSelect=false;
        public static ErListBean objectFromData(String str) {
            return new Gson().fromJson(str, ErListBean.class);
        }

        public String getLc_id() {
            return lc_id;
        }

        public void setLc_id(String lc_id) {
            this.lc_id = lc_id;
        }

        public String getLc_name() {
            return lc_name;
        }

        public void setLc_name(String lc_name) {
            this.lc_name = lc_name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
