package com.jallanex.footepurchase.ui.mine.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of the promoter's fans, filled by Gson. Field names must match the JSON keys.
 */
public class MyUserBean {
    /**
     * Null when the key is absent; the screen treats that like an empty page.
     */
    private List<ListBean> list;

    public static MyUserBean objectFromData(String str) {

        return new Gson().fromJson(str, MyUserBean.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One fan: name, registration time and place, and the profit from this fan. All Strings,
     * because profit goes straight to setText, where a number would be taken as a resource id.
     */
    public static class ListBean {
        private String name;
        private String time;
        private String address;
        private String profit;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }
    }
}
