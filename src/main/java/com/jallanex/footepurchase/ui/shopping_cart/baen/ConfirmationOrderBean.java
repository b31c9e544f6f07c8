package com.jallanex.footepurchase.ui.shopping_cart.baen;

import com.jallanex.footepurchase.ui.public_class.bean.PointInfoBean;

import java.util.List;

/**
 * The order preview from memberbuy/order_before, parsed with GsonUtil. address (with its info),
 * pay_type and every store's store_voucher_info are read without null checks, so the reply must
 * carry them even when empty.
 */
public class ConfirmationOrderBean {

    private AddressBean address;
    private PayTypeBean pay_type;
    /**
     * 总件数
     */
    private String order_num;
    /**
     * 合计, shown as sent.
     */
    private String order_amount;
    private List<StoreListBean> store_list;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public PayTypeBean getPay_type() {
        return pay_type;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public List<StoreListBean> getStore_list() {
        return store_list;
    }

    /**
     * 收货地址. ishas is false when the user has no address yet; info is then empty but present,
     * because an address picked later is written into it.
     */
    public static class AddressBean {
        private boolean ishas;
        private InfoBean info;

        public boolean isIshas() {
            return ishas;
        }

        public void setIshas(boolean ishas) {
            this.ishas = ishas;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String address_id;
            private String address_realname;
            private String area_info;
            private String address_detail;
            private String address_mob_phone;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getAddress_realname() {
                return address_realname;
            }

            public void setAddress_realname(String address_realname) {
                this.address_realname = address_realname;
            }

            public String getArea_info() {
                return area_info;
            }

            public void setArea_info(String area_info) {
                this.area_info = area_info;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }

            public String getAddress_mob_phone() {
                return address_mob_phone;
            }

            public void setAddress_mob_phone(String address_mob_phone) {
                this.address_mob_phone = address_mob_phone;
            }
        }
    }

    /**
     * 支付方式: the server's default, replaced by the one picked in PaymentMethodDialog.
     */
    public static class PayTypeBean extends com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean {
    }

    public static class StoreListBean {
        private String store_id;
        private String store_name;
        /**
         * 1 = 自营 store: shows the badge and the points row.
         */
        private int is_platform_store;
        /**
         * 积分抵现规则 of a platform store.
         */
        private PointInfoBean point_info;
        /**
         * Client-side: the points option picked in IntegralDialog.
         */
        private String points_title;
        private int points_price;
        private int points;
        private List<GoodsListBean> goods_list;
        /**
         * 运费; 0 shows 免邮.
         */
        public double freight;
        private StoreVoucherInfoBean store_voucher_info;
        private List<StoreVoucherListBean> store_voucher_list;
        /**
         * 店铺商品件数
         */
        private int store_goods_num;
        private String store_goods_total;
        /**
         * Starts as store_goods_total (set by the presenter).
         */
        private String store_total;
        /**
         * 买家留言, typed into the store row.
         */
        private String remarks;

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getIs_platform_store() {
            return is_platform_store;
        }

        public PointInfoBean getPoint_info() {
            return point_info;
        }

        public String getPoints_title() {
            return points_title;
        }

        public void setPoints_title(String points_title) {
            this.points_title = points_title;
        }

        public void setPoints_price(int points_price) {
            this.points_price = points_price;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public StoreVoucherInfoBean getStore_voucher_info() {
            return store_voucher_info;
        }

        public List<StoreVoucherListBean> getStore_voucher_list() {
            return store_voucher_list;
        }

        public int getStore_goods_num() {
            return store_goods_num;
        }

        public String getStore_goods_total() {
            return store_goods_total;
        }

        public String getStore_total() {
            return store_total;
        }

        public void setStore_total(String store_total) {
            this.store_total = store_total;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * The voucher applied to this store in the preview; ishas false means none is applied.
         */
        public static class StoreVoucherInfoBean {
            private boolean ishas;
            private String vouchertemplate_id;
            private String voucher_price;

            public boolean isIshas() {
                return ishas;
            }

            public String getVouchertemplate_id() {
                return vouchertemplate_id;
            }

            public String getVoucher_price() {
                return voucher_price;
            }
        }

        /**
         * One of the user's vouchers for this store; allow false means it cannot be used on this
         * order (shown greyed out, taps ignored).
         */
        public static class StoreVoucherListBean {
            private String voucher_id;
            private String voucher_title;
            private String voucher_price;
            private String desc;
            private String store_name;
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
}
