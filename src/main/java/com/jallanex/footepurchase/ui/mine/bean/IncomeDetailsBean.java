package com.jallanex.footepurchase.ui.mine.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of a fan's income records, filled by Gson: the fan's name and the rows. Field names
 * must match the JSON keys.
 */
public class IncomeDetailsBean {
    private String name;
    /**
     * Null when the key is absent; the screen treats that like an empty page.
     */
    private List<ListBean> list;

    public static IncomeDetailsBean objectFromData(String str) {

        return new Gson().fromJson(str, IncomeDetailsBean.class);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record. All three values are Strings because they go straight to setText, where a number
     * would be taken as a resource id.
     */
    public static class ListBean {
        private String time;
        private String order_amount;
        private String profit;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }
    }
}
