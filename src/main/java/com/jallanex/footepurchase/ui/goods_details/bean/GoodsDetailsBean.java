package com.jallanex.footepurchase.ui.goods_details.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Reply of goods/goods_detail: the goods, its store, a few comments and the share link. Gson fills
 * the fields by name, so they keep the server's keys. goods and store must be present, the
 * presenter reads both right after parsing.
 */
public class GoodsDetailsBean {

    private GoodsBean goods;
    private StoreBean store;
    private List<CommentBean> comment;
    private String share_url;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static GoodsDetailsBean objectFromData(String str) {

        return new Gson().fromJson(str, GoodsDetailsBean.class);
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public static class GoodsBean {
        private String goods_id;
        private String goods_commonid;
        private String goods_name;
        private String goods_advword;
        private String goods_price;
        /**
         * "0.00" hides the market price row.
         */
        private String goods_marketprice;
        /**
         * "0.00" means free delivery.
         */
        private String goods_freight;
        private String goods_salenum;
        private int goods_storage;
        private String goods_spec;
        /**
         * 1 when the goods belongs to the signed-in user's own store.
         */
        private int is_mine;
        private int is_presell;
        private int is_reserve;
        /**
         * Buying limit of a reserve goods: -1 limits by stock, 0 means no limit, any other value is
         * the limit.
         */
        private int reserve_max_num;
        private int is_platform_store;
        /**
         * The JSON value must be true or false; Gson refuses 0 and 1 here.
         */
        private boolean is_favorate;
        /**
         * Banner items in order; must not be empty, the banner takes positions modulo its size.
         */
        private List<GoodsImageBean> goods_image;
        /**
         * Description images, one URL each.
         */
        private List<String> mobile_body;
        /**
         * 1 when the freight is paid on delivery.
         */
        public int delivery_pay;
        public String mes_note;
        /**
         * Countdown text of a running promotion; empty when none.
         */
        public String activity_time;
        /**
         * Promotion flags (1 = on) with the gifts of 买赠 and the tag of 集折.
         */
        public int maizeng;
        public List<AdBean> maizenglist;
        public int baokuan;
        public int jizhe;
        public String jzjj;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_commonid() {
            return goods_commonid;
        }

        public void setGoods_commonid(String goods_commonid) {
            this.goods_commonid = goods_commonid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_advword() {
            return goods_advword;
        }

        public void setGoods_advword(String goods_advword) {
            this.goods_advword = goods_advword;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public void setGoods_marketprice(String goods_marketprice) {
            this.goods_marketprice = goods_marketprice;
        }

        public String getGoods_freight() {
            return goods_freight;
        }

        public void setGoods_freight(String goods_freight) {
            this.goods_freight = goods_freight;
        }

        public String getGoods_salenum() {
            return goods_salenum;
        }

        public void setGoods_salenum(String goods_salenum) {
            this.goods_salenum = goods_salenum;
        }

        public int getGoods_storage() {
            return goods_storage;
        }

        public void setGoods_storage(int goods_storage) {
            this.goods_storage = goods_storage;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public int getIs_mine() {
            return is_mine;
        }

        public void setIs_mine(int is_mine) {
            this.is_mine = is_mine;
        }

        public int getIs_presell() {
            return is_presell;
        }

        public void setIs_presell(int is_presell) {
            this.is_presell = is_presell;
        }

        public int getIs_reserve() {
            return is_reserve;
        }

        public void setIs_reserve(int is_reserve) {
            this.is_reserve = is_reserve;
        }

        public int getReserve_max_num() {
            return reserve_max_num;
        }

        public void setReserve_max_num(int reserve_max_num) {
            this.reserve_max_num = reserve_max_num;
        }

        public int getIs_platform_store() {
            return is_platform_store;
        }

        public void setIs_platform_store(int is_platform_store) {
            this.is_platform_store = is_platform_store;
        }

        public boolean isIs_favorate() {
            return is_favorate;
        }

        public void setIs_favorate(boolean is_favorate) {
            this.is_favorate = is_favorate;
        }

        public List<GoodsImageBean> getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(List<GoodsImageBean> goods_image) {
            this.goods_image = goods_image;
        }

        public List<String> getMobile_body() {
            return mobile_body;
        }

        public void setMobile_body(List<String> mobile_body) {
            this.mobile_body = mobile_body;
        }

        /**
         * A banner item. For "image" content is the picture; for "video" content is the video and
         * img its thumbnail.
         */
        public static class GoodsImageBean {
            private String type;
            private String content;
            private String img;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }

    public static class StoreBean {
        private String store_id;
        private String store_name;
        private String store_logo;
        /**
         * 1 marks a platform (self-operated) store.
         */
        private int is_platform_store;
        private String goods_count;
        private StoreServiceBean store_service;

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

        public String getStore_logo() {
            return store_logo;
        }

        public void setStore_logo(String store_logo) {
            this.store_logo = store_logo;
        }

        public int getIs_platform_store() {
            return is_platform_store;
        }

        public void setIs_platform_store(int is_platform_store) {
            this.is_platform_store = is_platform_store;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }

        public StoreServiceBean getStore_service() {
            return store_service;
        }

        public void setStore_service(StoreServiceBean store_service) {
            this.store_service = store_service;
        }

        /**
         * The store's customer-service chat; an empty accessId means the store has none.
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
    }

    /**
     * One comment of the preview. geval_explain is the store's reply; digits only or empty means
     * none, and it must not be null.
     */
    public static class CommentBean extends GoodsCommentsBean.ListBean {
    }

    /**
     * A gift of a 买赠 goods, read directly as fields.
     */
    public static class AdBean {
        public String gift_goodsname;
        public String gift_amount;
    }
}
