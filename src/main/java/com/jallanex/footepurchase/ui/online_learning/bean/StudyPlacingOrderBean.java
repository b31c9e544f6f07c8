package com.jallanex.footepurchase.ui.online_learning.bean;

import com.google.gson.Gson;
import com.jallanex.footepurchase.ui.public_class.bean.PointInfoBean;

import java.util.List;

/**
 * The course preorder, filled by Gson; field names must match the JSON keys. The order screen
 * writes the chosen payment method, voucher and points back into this bean and submits them from
 * here.
 */
public class StudyPlacingOrderBean {

    /**
     * The default payment method; the screen reads it straight away, so the reply must carry it.
     */
    private PayTypeBean pay_type;
    private CourseBean course;
    /**
     * Number of usable vouchers; 0 shows "暂无优惠券可用".
     */
    private int voucher;
    private List<VoucherListBean> voucher_list;
    /**
     * Amount to pay as decimal text, e.g. "99.00".
     */
    private String total;
    /**
     * Id of the chosen voucher; null until one is picked, and then left out of the order request.
     */
    private String voucher_id;

    public static StudyPlacingOrderBean objectFromData(String str) {

        return new Gson().fromJson(str, StudyPlacingOrderBean.class);
    }

    public PayTypeBean getPay_type() {
        return pay_type;
    }

    public CourseBean getCourse() {
        return course;
    }

    public int getVoucher() {
        return voucher;
    }

    public List<VoucherListBean> getVoucher_list() {
        return voucher_list;
    }

    public String getTotal() {
        return total;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    public static class PayTypeBean extends com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean {
    }

    public static class CourseBean {

        private String l_img;
        private String l_title;
        private String l_price;
        private PointInfoBean point;
        /**
         * Points spent on this order, sent as "points"; replaced by the points dialog.
         */
        private int points;
        /**
         * Cash the chosen points take off, in yuan.
         */
        private int points_price;

        public String getL_img() {
            return l_img;
        }

        public String getL_title() {
            return l_title;
        }

        public String getL_price() {
            return l_price;
        }

        public PointInfoBean getPoint() {
            return point;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getPoints_price() {
            return points_price;
        }

        public void setPoints_price(int points_price) {
            this.points_price = points_price;
        }
    }

    public static class VoucherListBean {

        private String voucher_id;
        private String voucher_title;
        /**
         * Face value as decimal text; it is parsed to take it off the total.
         */
        private String voucher_price;
        private String desc;
        private String store_name;
        /**
         * false greys the voucher out and ignores taps on it.
         */
        private boolean allow;

        public String getVoucher_id() {
            return voucher_id;
        }

        public String getVoucher_title() {
            return voucher_title;
        }

        public String getVoucher_price() {
            return voucher_price;
        }

        public String getDesc() {
            return desc;
        }

        public String getStore_name() {
            return store_name;
        }

        public boolean isAllow() {
            return allow;
        }
    }
}
