package com.jallanex.footepurchase.ui.mine.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of invited users whose application has not passed, filled by Gson. Field names must
 * match the JSON keys.
 */
public class NotPassBean {
    /**
     * Null when the key is absent; the screen treats that like an empty page.
     */
    private List<ListBean> list;

    public static NotPassBean objectFromData(String str) {

        return new Gson().fromJson(str, NotPassBean.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One user: name, registration time, store name, phone and store address.
     */
    public static class ListBean {
        private String name;
        private String time;
        private String store_name;
        private String tel;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
