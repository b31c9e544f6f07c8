package com.jallanex.footepurchase.ui.mine.order.bean;

/**
 * Where the goods of a return are sent. Only ResultBean is used: GsonUtil parses the reply's
 * result object straight into it, so its field names must match the JSON keys.
 */
public class GetReturnGoodsAddressBean {

    /**
     * The store's return address, contact name and phone.
     */
    public static class ResultBean {
        private String live_store_address;
        private String live_store_name;
        private String live_store_tel;

        public String getLive_store_address() {
            return live_store_address;
        }

        public void setLive_store_address(String live_store_address) {
            this.live_store_address = live_store_address;
        }

        public String getLive_store_name() {
            return live_store_name;
        }

        public void setLive_store_name(String live_store_name) {
            this.live_store_name = live_store_name;
        }

        public String getLive_store_tel() {
            return live_store_tel;
        }

        public void setLive_store_tel(String live_store_tel) {
            this.live_store_tel = live_store_tel;
        }
    }
}
