/*
 * Holds a page of coupon template records with a page_total count. All fields are public, so
 * callers and a JSON mapper can reach them with or without the accessors. No parsing or checks
 * happen here; values are stored exactly as assigned.
 */
package com.jallanex.footepurchase.ui.mine.bean;

import java.util.List;

/**
 * Plain holder for one page of results; nothing here ties page_total to the length of list.
 */
public class GetCouponBean {

    /**
     * Stays 0 if never assigned; no check links it to list.
     */
    public int page_total;
    /**
     * Can be null when it is never set. Callers that loop over it without a null check would fail
     * on a page with no list.
     */
    public List<ListBean> list;

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One coupon template record. Fields without accessors here, such as vouchertemplate_id,
     * vouchertemplate_price and vouchertemplate_styleimg, are reachable only as public fields.
     */
    public static class ListBean {
        public String vouchertemplate_id;
        public String vouchertemplate_title;
        public String vouchertemplate_desc;
        /**
         * The start and end times are longs, while vouchertemplate_adddate is an int. A value too
         * large for an int fits here but could not be stored in that field.
         */
        public long vouchertemplate_startdate;
        public long vouchertemplate_enddate;
        /**
         * Amounts are text, so an amount must be parsed before any comparison or sum. The same
         * holds for vouchertemplate_limit.
         */
        public String vouchertemplate_price;
        public String vouchertemplate_limit;
        public String vouchertemplate_store_id;
        public String vouchertemplate_storename;
        /**
         * Numeric ids and counters default to 0 when not set, which cannot be told apart from a
         * real zero.
         */
        public int vouchertemplate_sc_id;
        public int vouchertemplate_creator_id;
        public int vouchertemplate_state;
        public int vouchertemplate_total;
        public int vouchertemplate_giveout;
        public int vouchertemplate_used;
        /**
         * Unlike the start and end times this is an int, so a value above 2147483647 cannot be
         * held. Gson would fail the whole parse on such input rather than truncate it.
         */
        public int vouchertemplate_adddate;
        public int vouchertemplate_quotaid;
        public int vouchertemplate_points;
        public int vouchertemplate_eachlimit;
        /**
         * Image fields are stored as given, with no check that they hold a usable reference.
         */
        public String vouchertemplate_customimg;
        public int vouchertemplate_recommend;
        public int vouchertemplate_gettype;

        public String vouchertemplate_styleimg;

        /**
         * Read and written only through getIs_send and setIs_send; no meaning for its values is
         * fixed in this class.
         */
        public int is_send;

        public String getVouchertemplate_title() {
            return vouchertemplate_title;
        }

        public void setVouchertemplate_title(String vouchertemplate_title) {
            this.vouchertemplate_title = vouchertemplate_title;
        }

        public String getVouchertemplate_desc() {
            return vouchertemplate_desc;
        }

        public void setVouchertemplate_desc(String vouchertemplate_desc) {
            this.vouchertemplate_desc = vouchertemplate_desc;
        }

        public String getVouchertemplate_limit() {
            return vouchertemplate_limit;
        }

        public void setVouchertemplate_limit(String vouchertemplate_limit) {
            this.vouchertemplate_limit = vouchertemplate_limit;
        }

        public String getVouchertemplate_storename() {
            return vouchertemplate_storename;
        }

        public void setVouchertemplate_storename(String vouchertemplate_storename) {
            this.vouchertemplate_storename = vouchertemplate_storename;
        }

        public int getVouchertemplate_sc_id() {
            return vouchertemplate_sc_id;
        }

        public void setVouchertemplate_sc_id(int vouchertemplate_sc_id) {
            this.vouchertemplate_sc_id = vouchertemplate_sc_id;
        }

        public int getVouchertemplate_creator_id() {
            return vouchertemplate_creator_id;
        }

        public void setVouchertemplate_creator_id(int vouchertemplate_creator_id) {
            this.vouchertemplate_creator_id = vouchertemplate_creator_id;
        }

        public int getVouchertemplate_state() {
            return vouchertemplate_state;
        }

        public void setVouchertemplate_state(int vouchertemplate_state) {
            this.vouchertemplate_state = vouchertemplate_state;
        }

        public int getVouchertemplate_total() {
            return vouchertemplate_total;
        }

        public void setVouchertemplate_total(int vouchertemplate_total) {
            this.vouchertemplate_total = vouchertemplate_total;
        }

        public int getVouchertemplate_giveout() {
            return vouchertemplate_giveout;
        }

        public void setVouchertemplate_giveout(int vouchertemplate_giveout) {
            this.vouchertemplate_giveout = vouchertemplate_giveout;
        }

        public int getVouchertemplate_used() {
            return vouchertemplate_used;
        }

        public void setVouchertemplate_used(int vouchertemplate_used) {
            this.vouchertemplate_used = vouchertemplate_used;
        }

        public int getVouchertemplate_adddate() {
            return vouchertemplate_adddate;
        }

        public void setVouchertemplate_adddate(int vouchertemplate_adddate) {
            this.vouchertemplate_adddate = vouchertemplate_adddate;
        }

        public int getVouchertemplate_quotaid() {
            return vouchertemplate_quotaid;
        }

        public void setVouchertemplate_quotaid(int vouchertemplate_quotaid) {
            this.vouchertemplate_quotaid = vouchertemplate_quotaid;
        }

        public int getVouchertemplate_points() {
            return vouchertemplate_points;
        }

        public void setVouchertemplate_points(int vouchertemplate_points) {
            this.vouchertemplate_points = vouchertemplate_points;
        }

        public int getVouchertemplate_eachlimit() {
            return vouchertemplate_eachlimit;
        }

        public void setVouchertemplate_eachlimit(int vouchertemplate_eachlimit) {
            this.vouchertemplate_eachlimit = vouchertemplate_eachlimit;
        }

        public String getVouchertemplate_customimg() {
            return vouchertemplate_customimg;
        }

        public void setVouchertemplate_customimg(String vouchertemplate_customimg) {
            this.vouchertemplate_customimg = vouchertemplate_customimg;
        }

        public int getVouchertemplate_recommend() {
            return vouchertemplate_recommend;
        }

        public void setVouchertemplate_recommend(int vouchertemplate_recommend) {
            this.vouchertemplate_recommend = vouchertemplate_recommend;
        }

        public int getVouchertemplate_gettype() {
            return vouchertemplate_gettype;
        }

        public void setVouchertemplate_gettype(int vouchertemplate_gettype) {
            this.vouchertemplate_gettype = vouchertemplate_gettype;
        }

        public int getIs_send() {
            return is_send;
        }

        public void setIs_send(int is_send) {
            this.is_send = is_send;
        }
    }
}
