package com.jallanex.footepurchase.ui.mine.bean;

import com.google.gson.Gson;
import com.jallanex.footepurchase.ui.shopping_cart.baen.AdBean;

import java.util.List;

/**
 * One order with everything the details screen shows, filled by Gson. Field names must match the
 * JSON keys (the receiver keys are spelt "reciver"). Here order_state is an int, while OrderBean
 * holds it as a String. delivery_pay and seller_state are read directly as public fields.
 */
public class OrderDetailsBean {

    private String order_id;
    private String order_sn;
    /**
     * Sent as pay_sn when the order is paid.
     */
    private String pay_sn;
    private String add_time;
    /**
     * "wxpay_app" for WeChat; any other code is taken as Alipay. The client overwrites it with the
     * code chosen in the payment dialog.
     */
    private String payment_code;
    /**
     * 0 closed, 10 unpaid, 20 paid, 30 shipped, 40 received.
     */
    private int order_state;
    private String store_name;
    /**
     * 1 marks a self-run store, which also shows the points row.
     */
    private int is_platform_store;
    /**
     * The points the order earns.
     */
    private String integral;
    private String reciver_name;
    private String reciver_phone;
    private String reciver_info;
    /**
     * 1 means freight is paid on delivery.
     */
    public int delivery_pay;
    /**
     * "0.00" means free shipping; the text is compared as it is.
     */
    private String shipping_fee;
    /**
     * "0.00" means no voucher was used.
     */
    private String voucher_price;
    /**
     * The number of goods units in the order.
     */
    private String goods_nums;
    private String order_amount;
    /**
     * The buyer's remark.
     */
    private String order_message;
    /**
     * After-sales state: "0" or "1" allow an application, other values mean one was made.
     */
    private String is_thh;
    private int evaluation_state;
    /**
     * State of the return: 2 means the store approved it.
     */
    public int seller_state;
    /**
     * 1 means the buyer closed the order; otherwise the store did.
     */
    private int is_self_cancel;
    /**
     * The tracking query result. The screen reads it in states 30 and 40, so it must be present
     * there.
     */
    private ExpressBean express;
    /**
     * The store's customer-service account. The service button reads it, so it must be present.
     */
    private StoreServiceBean store_service;
    private List<GoodsListBean> goods_list;

    /**
     * Gson throws JsonSyntaxException on malformed JSON.
     */
    public static OrderDetailsBean objectFromData(String str) {

        return new Gson().fromJson(str, OrderDetailsBean.class);
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getIs_platform_store() {
        return is_platform_store;
    }

    public void setIs_platform_store(int is_platform_store) {
        this.is_platform_store = is_platform_store;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getReciver_name() {
        return reciver_name;
    }

    public void setReciver_name(String reciver_name) {
        this.reciver_name = reciver_name;
    }

    public String getReciver_phone() {
        return reciver_phone;
    }

    public void setReciver_phone(String reciver_phone) {
        this.reciver_phone = reciver_phone;
    }

    public String getReciver_info() {
        return reciver_info;
    }

    public void setReciver_info(String reciver_info) {
        this.reciver_info = reciver_info;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public String getGoods_nums() {
        return goods_nums;
    }

    public void setGoods_nums(String goods_nums) {
        this.goods_nums = goods_nums;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_message() {
        return order_message;
    }

    public void setOrder_message(String order_message) {
        this.order_message = order_message;
    }

    public String getIs_thh() {
        return is_thh;
    }

    public void setIs_thh(String is_thh) {
        this.is_thh = is_thh;
    }

    public int getEvaluation_state() {
        return evaluation_state;
    }

    public void setEvaluation_state(int evaluation_state) {
        this.evaluation_state = evaluation_state;
    }

    public int getIs_self_cancel() {
        return is_self_cancel;
    }

    public void setIs_self_cancel(int is_self_cancel) {
        this.is_self_cancel = is_self_cancel;
    }

    public ExpressBean getExpress() {
        return express;
    }

    public void setExpress(ExpressBean express) {
        this.express = express;
    }

    public StoreServiceBean getStore_service() {
        return store_service;
    }

    public void setStore_service(StoreServiceBean store_service) {
        this.store_service = store_service;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * The tracking query: result false means no track yet, with message saying why. data holds the
     * trace entries, newest first.
     */
    public static class ExpressBean {
        private boolean result;
        private String message;
        private List<DataBean> data;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One trace entry: what happened and when.
         */
        public static class DataBean {
            private String context;
            private String ftime;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getFtime() {
                return ftime;
            }

            public void setFtime(String ftime) {
                this.ftime = ftime;
            }
        }
    }

    /**
     * The store's customer-service account. An empty accessId means the store has no service.
     */
    public static class StoreServiceBean {
        private String accessId;
        private String num;

        public String getAccessId() {
            return accessId;
        }

        public void setAccessId(String accessId) {
            this.accessId = accessId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * One goods line of the order. ad holds its gifts and is read directly as a public field.
     */
    public static class GoodsListBean {
        private String goods_id;
        private int goods_num;
        private String goods_image;
        private String goods_name;
        private String goods_price;
        private String goods_spec;
        /**
         * 0 means this line has not been commented on yet.
         */
        private int is_evaluation;
        public List<AdBean> ad;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public int getIs_evaluation() {
            return is_evaluation;
        }

        public void setIs_evaluation(int is_evaluation) {
            this.is_evaluation = is_evaluation;
        }
    }
}
