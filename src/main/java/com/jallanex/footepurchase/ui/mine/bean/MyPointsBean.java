package com.jallanex.footepurchase.ui.mine.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The points balance and one page of the points log, filled by Gson. Field names must match the
 * JSON keys.
 */
public class MyPointsBean {
    /**
     * Being int, a missing balance reads as 0.
     */
    private int member_points;
    /**
     * Null when the key is absent; the screen treats that like an empty page.
     */
    private List<ListBean> list;

    public static MyPointsBean objectFromData(String str) {

        return new Gson().fromJson(str, MyPointsBean.class);
    }

    public int getMember_points() {
        return member_points;
    }

    public void setMember_points(int member_points) {
        this.member_points = member_points;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One log entry. pl_points is the amount without sign; is_negative tells whether it was spent
     * and must be a JSON boolean.
     */
    public static class ListBean {
        private String pl_desc;
        private String pl_addtime;
        private String pl_points;
        private boolean is_negative;

        public String getPl_desc() {
            return pl_desc;
        }

        public void setPl_desc(String pl_desc) {
            this.pl_desc = pl_desc;
        }

        public String getPl_addtime() {
            return pl_addtime;
        }

        public void setPl_addtime(String pl_addtime) {
            this.pl_addtime = pl_addtime;
        }

        public String getPl_points() {
            return pl_points;
        }

        public void setPl_points(String pl_points) {
            this.pl_points = pl_points;
        }

        public boolean isIs_negative() {
            return is_negative;
        }

        public void setIs_negative(boolean is_negative) {
            this.is_negative = is_negative;
        }
    }
}
