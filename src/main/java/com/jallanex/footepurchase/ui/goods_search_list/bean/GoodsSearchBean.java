package com.jallanex.footepurchase.ui.goods_search_list.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.List;

/**
 * One page of goods/goods_list: the search results, also the rows of the promotion tabs. Gson
 * fills the fields by name.
 */
public class GoodsSearchBean {

    /**
     * Must be present: the search presenter walks it to set each row's type.
     */
    private List<GoodsListBean> goods_list;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static GoodsSearchBean objectFromData(String str) {

        return new Gson().fromJson(str, GoodsSearchBean.class);
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One goods row. The tag fields have no accessors and are read directly.
     */
    public static class GoodsListBean implements MultiItemEntity {
        private String goods_id;
        private String goods_name;
        private String goods_image_url;
        private String goods_price;
        private String store_id;
        private String store_name;
        /**
         * 1 marks a platform (self-operated) store.
         */
        private int is_platform_store;
        /**
         * Original price and the end times of the 秒杀, 爆款直降 and 拼团 promotions.
         */
        private String log_price;
        private String xianshigoods_end_time;
        private String pintuan_limit_number;
        private String joined_person;
        private String pintuan_end_time;
        /**
         * The gift of a 买赠 goods.
         */
        private AdBean ad;
        /**
         * Countdown text; empty when the goods has no end time.
         */
        public String groupbuy_endtime;
        public String goods_salenum;
        /**
         * Promotion flags, 1 = on, with the 买赠 gift text and the 集折 tag.
         */
        public int baokuan;
        public int maizeng;
        public int jizhe;
        public String give_amount;
        public String jzjj;
        /**
         * Row layout of the search list: 1 list, 2 grid. Set locally, never read from the JSON.
         */
        private transient int type;

        @Override
        public int getItemType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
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

        public String getGroupbuy_endtime() {
            return groupbuy_endtime;
        }

        public void setGroupbuy_endtime(String groupbuy_endtime) {
            this.groupbuy_endtime = groupbuy_endtime;
        }

        public String getLog_price() {
            return log_price;
        }

        public void setLog_price(String log_price) {
            this.log_price = log_price;
        }

        public String getXianshigoods_end_time() {
            return xianshigoods_end_time;
        }

        public void setXianshigoods_end_time(String xianshigoods_end_time) {
            this.xianshigoods_end_time = xianshigoods_end_time;
        }

        public String getPintuan_limit_number() {
            return pintuan_limit_number;
        }

        public void setPintuan_limit_number(String pintuan_limit_number) {
            this.pintuan_limit_number = pintuan_limit_number;
        }

        public String getJoined_person() {
            return joined_person;
        }

        public void setJoined_person(String joined_person) {
            this.joined_person = joined_person;
        }

        public String getPintuan_end_time() {
            return pintuan_end_time;
        }

        public void setPintuan_end_time(String pintuan_end_time) {
            this.pintuan_end_time = pintuan_end_time;
        }

        public AdBean getAd() {
            return ad;
        }

        public void setAd(AdBean ad) {
            this.ad = ad;
        }
    }

    /**
     * A gift: how many, its name, and in str the goods id it opens.
     */
    public static class AdBean {
        private String num;
        private String name;
        private String str;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }
    }
}
