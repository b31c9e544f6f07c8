package com.jallanex.footepurchase.ui.shopping.bean;

/**
 * Goods-name suggestions (goods/goods_search). The reply is a bare JSON array, so only the element
 * type ResultBean is parsed, with GsonUtil.getBeans.
 */
public class SearchBean {

    public static class ResultBean {
        public String goods_name;
    }
}
