package com.jallanex.footepurchase.ui.shopping.bean;

import java.util.List;

/**
 * A second-level category with its third-level entries in san_list. Gson fills the fields by name.
 */
public class CategoryTowLevelBean {

    private String gc_name;
    /**
     * Banner image of the category; an empty string means none. The adapter calls isEmpty on it,
     * so the server must send the key.
     */
    private String pic;
    private List<SanListBean> san_list;

    public String getGc_name() {
        return gc_name;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<SanListBean> getSan_list() {
        return san_list;
    }

    public void setSan_list(List<SanListBean> san_list) {
        this.san_list = san_list;
    }

    /**
     * A third-level category; its gc_id opens the goods list.
     */
    public static class SanListBean {
        private String gc_id;
        private String gc_name;
        private String pic;

        public String getGc_id() {
            return gc_id;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
