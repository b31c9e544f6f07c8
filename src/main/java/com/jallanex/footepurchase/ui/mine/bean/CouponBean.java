package com.jallanex.footepurchase.ui.mine.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of the user's own vouchers, filled by Gson. Field names must match the JSON keys.
 */
public class CouponBean {
    /**
     * Null when the key is absent; the screen treats that like an empty page.
     */
    private List<ListBean> list;

    public static CouponBean objectFromData(String str) {

        return new Gson().fromJson(str, CouponBean.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One voucher. select is kept on the client only, for the delete mode; Gson leaves it false.
     */
    public static class ListBean {
        private String voucher_id;
        private String voucher_title;
        private String voucher_price;
        private String voucher_end_date_text;
        private String store_name;
        private String voucher_desc;
        /**
         * 1 means the voucher has expired.
         */
        private int is_dead_line;
        private boolean select;

        public String getVoucher_id() {
            return voucher_id;
        }

        public void setVoucher_id(String voucher_id) {
            this.voucher_id = voucher_id;
        }

        public String getVoucher_title() {
            return voucher_title;
        }

        public void setVoucher_title(String voucher_title) {
            this.voucher_title = voucher_title;
        }

        public String getVoucher_price() {
            return voucher_price;
        }

        public void setVoucher_price(String voucher_price) {
            this.voucher_price = voucher_price;
        }

        public String getVoucher_end_date_text() {
            return voucher_end_date_text;
        }

        public void setVoucher_end_date_text(String voucher_end_date_text) {
            this.voucher_end_date_text = voucher_end_date_text;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getVoucher_desc() {
            return voucher_desc;
        }

        public void setVoucher_desc(String voucher_desc) {
            this.voucher_desc = voucher_desc;
        }

        public int getIs_dead_line() {
            return is_dead_line;
        }

        public void setIs_dead_line(int is_dead_line) {
            this.is_dead_line = is_dead_line;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
