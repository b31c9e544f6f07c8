/*
 * Holds a figures record parsed with Gson: a background image, a total, a profit summary and a
 * fans summary, each summary in its own nested class. Gson fills fields by their names, so the
 * JSON keys must match them exactly. Every figure is kept as a String, and a number must be parsed
 * before any arithmetic.
 */
package com.jallanex.footepurchase.ui.mine.bean;

import com.google.gson.Gson;

public class AchievementBean {
    private BackgroundBean background;
    /**
     * Kept as text; whatever the server sends is stored without checks or conversion.
     */
    private String total;
    private MyProfitBean my_profit;
    private MyFansBean my_fans;

    /**
     * Builds a new Gson on each call; keys missing from the JSON leave their fields null.
     */
    public static AchievementBean objectFromData(String str) {

        return new Gson().fromJson(str, AchievementBean.class);
    }

    public BackgroundBean getBackground() {
        return background;
    }

    public void setBackground(BackgroundBean background) {
        this.background = background;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public MyProfitBean getMy_profit() {
        return my_profit;
    }

    public void setMy_profit(MyProfitBean my_profit) {
        this.my_profit = my_profit;
    }

    public MyFansBean getMy_fans() {
        return my_fans;
    }

    public void setMy_fans(MyFansBean my_fans) {
        this.my_fans = my_fans;
    }

    /**
     * Wraps a single image string; the string is stored as sent.
     */
    public static class BackgroundBean {
        private String img;

        public static BackgroundBean objectFromData(String str) {

            return new Gson().fromJson(str, BackgroundBean.class);
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Sales and profit for today and the month, all as strings, so an empty or non-numeric value
     * is kept as is.
     */
    public static class MyProfitBean {
        private String today_sale;
        private String today_profit;
        private String month_sale;
        private String month_profit;

        public static MyProfitBean objectFromData(String str) {

            return new Gson().fromJson(str, MyProfitBean.class);
        }

        public String getToday_sale() {
            return today_sale;
        }

        public void setToday_sale(String today_sale) {
            this.today_sale = today_sale;
        }

        public String getToday_profit() {
            return today_profit;
        }

        public void setToday_profit(String today_profit) {
            this.today_profit = today_profit;
        }

        public String getMonth_sale() {
            return month_sale;
        }

        public void setMonth_sale(String month_sale) {
            this.month_sale = month_sale;
        }

        public String getMonth_profit() {
            return month_profit;
        }

        public void setMonth_profit(String month_profit) {
            this.month_profit = month_profit;
        }
    }

    /**
     * Fan counts and profits for the month and overall. Its month_profit is separate from the
     * field of the same name in MyProfitBean.
     */
    public static class MyFansBean {
        private String month_fans;
        private String month_profit;
        private String all_fans;
        private String all_profit;

        public static MyFansBean objectFromData(String str) {

            return new Gson().fromJson(str, MyFansBean.class);
        }

        public String getMonth_fans() {
            return month_fans;
        }

        public void setMonth_fans(String month_fans) {
            this.month_fans = month_fans;
        }

        public String getMonth_profit() {
            return month_profit;
        }

        public void setMonth_profit(String month_profit) {
            this.month_profit = month_profit;
        }

        public String getAll_fans() {
            return all_fans;
        }

        public void setAll_fans(String all_fans) {
            this.all_fans = all_fans;
        }

        public String getAll_profit() {
            return all_profit;
        }

        public void setAll_profit(String all_profit) {
            this.all_profit = all_profit;
        }
    }
}
