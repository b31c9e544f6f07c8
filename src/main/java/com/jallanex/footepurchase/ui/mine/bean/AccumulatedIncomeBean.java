package com.jallanex.footepurchase.ui.mine.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of accumulated income, filled by Gson: the running total and the income rows. Field
 * names must match the JSON keys.
 */
public class AccumulatedIncomeBean {
    /**
     * Held as text and shown after "¥ ".
     */
    private String total;
    /**
     * Null when the key is absent; the screen treats that like an empty page.
     */
    private List<ListBean> list;

    public static AccumulatedIncomeBean objectFromData(String str) {

        return new Gson().fromJson(str, AccumulatedIncomeBean.class);
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One income row: who it came from, when, and the profit.
     */
    public static class ListBean {
        private String name;
        private String time;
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

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }
    }
}
