package com.jallanex.footepurchase.ui.goods_details.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of a goods' comments (goods/goods_comment), with the comment total and the goods shown
 * in the header. Gson fills the fields by name.
 */
public class GoodsCommentsBean {

    /**
     * All comments of the goods, not only this page.
     */
    private int total;
    private GoodsBean goods;
    private List<ListBean> list;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static GoodsCommentsBean objectFromData(String str) {

        return new Gson().fromJson(str, GoodsCommentsBean.class);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class GoodsBean {
        private String goods_image;
        private String goods_name;
        private String goods_price;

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
    }

    /**
     * One comment. geval_explain is the store's reply; digits only or empty means none, and it
     * must not be null.
     */
    public static class ListBean {
        private String member_avatar;
        private String geval_frommembername;
        private String geval_content;
        private String geval_addtime;
        private int geval_scores;
        private String geval_explain;

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getGeval_frommembername() {
            return geval_frommembername;
        }

        public void setGeval_frommembername(String geval_frommembername) {
            this.geval_frommembername = geval_frommembername;
        }

        public String getGeval_content() {
            return geval_content;
        }

        public void setGeval_content(String geval_content) {
            this.geval_content = geval_content;
        }

        public String getGeval_addtime() {
            return geval_addtime;
        }

        public void setGeval_addtime(String geval_addtime) {
            this.geval_addtime = geval_addtime;
        }

        public int getGeval_scores() {
            return geval_scores;
        }

        public void setGeval_scores(int geval_scores) {
            this.geval_scores = geval_scores;
        }

        public String getGeval_explain() {
            return geval_explain;
        }

        public void setGeval_explain(String geval_explain) {
            this.geval_explain = geval_explain;
        }
    }
}
