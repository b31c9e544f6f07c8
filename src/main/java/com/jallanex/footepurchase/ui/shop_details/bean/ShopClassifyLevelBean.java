/*
 * Gson fills a store's first-level category list and the owning store's id from one object. Each
 * CateListBean has a select flag that is false after every parse, so the highlighted row is state
 * held only on the client.
 */
package com.jallanex.footepurchase.ui.shop_details.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * First-level store categories from store/store_goods_class, with the store they belong to.
 */
public class ShopClassifyLevelBean {

    private StoreBean store;
    private List<CateListBean> cate_list;

    /**
     * Returns null for null or empty input, as Gson.fromJson does.
     */
    public static ShopClassifyLevelBean objectFromData(String str) {

        return new Gson().fromJson(str, ShopClassifyLevelBean.class);
    }

    public StoreBean getStore() {
        return store;
    }

    public List<CateListBean> getCate_list() {
        return cate_list;
    }

    /**
     * Only store_id is mapped; Gson drops any other store keys in the reply.
     */
    public static class StoreBean {
        private String store_id;

        public String getStore_id() {
            return store_id;
        }
    }

    public static class CateListBean {
        private String storegc_id;
        private String storegc_name;
        /**
         * Client-side only: the highlighted row. The server does not send it.
         */
        private boolean select;

        public String getStoregc_id() {
            return storegc_id;
        }

        public String getStoregc_name() {
            return storegc_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
