package com.jallanex.footepurchase.ui.mine.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of per-fan sales and rebates for a day or month, filled by Gson. Field names must match
 * the JSON keys.
 */
public class StatisticsBean {
    /**
     * Null when the key is absent; the screen treats that like an empty page.
     */
    private List<ListBean> list;

    public static StatisticsBean objectFromData(String str) {

        return new Gson().fromJson(str, StatisticsBean.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One fan's figures. fans_id is a String because it is passed on as the "fans_id" extra; sale
     * and profit go straight to setText.
     */
    public static class ListBean {
        private String fans_id;
        private String name;
        private String sale;
        private String profit;

        public String getFans_id() {
            return fans_id;
        }

        public void setFans_id(String fans_id) {
            this.fans_id = fans_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }
    }
}
