package com.jallanex.footepurchase.ui.shop_details.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The three goods sections of store/store_goods_plus. All three lists are read with size()
 * without a null check, so the reply must carry each of them (empty when there is nothing).
 */
public class ShopRecommendBean {

    /**
     * 镇店之宝
     */
    private List<ListClimaxBean> list_climax;
    /**
     * 爆款
     */
    private List<ListHotBean> list_hot;
    /**
     * 热销
     */
    private List<ListHotsBean> list_hots;

    public static ShopRecommendBean objectFromData(String str) {

        return new Gson().fromJson(str, ShopRecommendBean.class);
    }

    public List<ListClimaxBean> getList_climax() {
        return list_climax;
    }

    public List<ListHotBean> getList_hot() {
        return list_hot;
    }

    public List<ListHotsBean> getList_hots() {
        return list_hots;
    }

    public static class ListClimaxBean {
        private String goods_id;
        private String goods_name;
        private String goods_price;
        private String goods_image;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_image() {
            return goods_image;
        }
    }

    public static class ListHotBean extends ListClimaxBean {
    }

    public static class ListHotsBean extends ListClimaxBean {
    }
}
