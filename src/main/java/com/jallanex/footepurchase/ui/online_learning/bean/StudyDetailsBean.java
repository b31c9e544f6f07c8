/*
 * Holds one parsed detail record: scalar fields plus two nested arrays, "l_com" of comment entries
 * and "l_rec" of goods entries, all filled by Gson in a single objectFromData call that matches
 * JSON keys to field names exactly. Every field has a getter and setter except the public
 * l_see_num and l_cat_name, which are read directly. Types differ from the list beans: l_look is
 * an int rather than a String and the key is l_sign_num rather than sign_num, so JSON shaped for
 * those beans does not map one-to-one onto this one.
 */
package com.jallanex.footepurchase.ui.online_learning.bean;

import com.google.gson.Gson;

import java.util.List;

public class StudyDetailsBean {

    private String l_id;
    /**
     * Int fields such as this need JSON integers; a missing key leaves 0, which cannot be told
     * apart from an explicit 0.
     */
    private int l_cat_id;
    private String l_title;
    private String l_price;
    private int l_num;
    private String l_img;
    private String l_video;
    private String l_video_s;
    private String l_content;
    private int l_ordersort;
    /**
     * Typed int here while the list beans keep l_look as a String; a value Gson cannot read as an
     * int makes the whole parse throw JsonSyntaxException.
     */
    private int l_look;
    private String l_starttime;
    /**
     * Kept as a String, as in the list beans; no value is checked or converted here.
     */
    private String is_buy;
    private String l_endtime;
    private int l_ishot;
    private String l_addtime;
    private int l_sign_num;
    /**
     * l_collection and l_zan are distinct fields from collection_num and zan_num, each filled only
     * from its own key, so setting one pair does not change the other.
     */
    private int l_collection;
    private int l_zan;
    /**
     * Null when the "l_com" key is absent and empty when it is []; each element becomes an
     * LComBean, with keys that match no field dropped.
     */
    private List<LComBean> l_com;
    private int collection_num;
    private int zan_num;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Declared after its accessors; position has no effect on Gson, which binds by field name.
     */
    private String share_url;

    public int getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(int collection_num) {
        this.collection_num = collection_num;
    }

    public int getZan_num() {
        return zan_num;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    /**
     * Holds goods entries from "l_rec"; like l_com it can be null, so check before use.
     */
    private List<LRecBean> l_rec;
    /**
     * Public and without accessors, unlike the surrounding fields, but Gson still binds them from
     * keys of the same names.
     */
    public int l_see_num;
    public String l_cat_name;

    /**
     * Builds a fresh Gson per call and parses both nested lists in the same pass; malformed JSON
     * throws instead of returning a partial object.
     */
    public static StudyDetailsBean objectFromData(String str) {
        return new Gson().fromJson(str, StudyDetailsBean.class);
    }

    public String getL_id() {
        return l_id;
    }

    public void setL_id(String l_id) {
        this.l_id = l_id;
    }

    public int getL_cat_id() {
        return l_cat_id;
    }

    public void setL_cat_id(int l_cat_id) {
        this.l_cat_id = l_cat_id;
    }

    public String getL_title() {
        return l_title;
    }

    public void setL_title(String l_title) {
        this.l_title = l_title;
    }

    public String getL_price() {
        return l_price;
    }

    public void setL_price(String l_price) {
        this.l_price = l_price;
    }

    public int getL_num() {
        return l_num;
    }

    public void setL_num(int l_num) {
        this.l_num = l_num;
    }

    public String getL_img() {
        return l_img;
    }

    public void setL_img(String l_img) {
        this.l_img = l_img;
    }

    public String getL_video() {
        return l_video;
    }

    public void setL_video(String l_video) {
        this.l_video = l_video;
    }

    public String getL_video_s() {
        return l_video_s;
    }

    public void setL_video_s(String l_video_s) {
        this.l_video_s = l_video_s;
    }

    public String getL_content() {
        return l_content;
    }

    public void setL_content(String l_content) {
        this.l_content = l_content;
    }

    public int getL_ordersort() {
        return l_ordersort;
    }

    public void setL_ordersort(int l_ordersort) {
        this.l_ordersort = l_ordersort;
    }

    public int getL_look() {
        return l_look;
    }

    public void setL_look(int l_look) {
        this.l_look = l_look;
    }

    public String getL_starttime() {
        return l_starttime;
    }

    public void setL_starttime(String l_starttime) {
        this.l_starttime = l_starttime;
    }

    public String getL_endtime() {
        return l_endtime;
    }

    public void setL_endtime(String l_endtime) {
        this.l_endtime = l_endtime;
    }

    public int getL_ishot() {
        return l_ishot;
    }

    public void setL_ishot(int l_ishot) {
        this.l_ishot = l_ishot;
    }

    public String getL_addtime() {
        return l_addtime;
    }

    public void setL_addtime(String l_addtime) {
        this.l_addtime = l_addtime;
    }

    public int getL_sign_num() {
        return l_sign_num;
    }

    public void setL_sign_num(int l_sign_num) {
        this.l_sign_num = l_sign_num;
    }

    public int getL_collection() {
        return l_collection;
    }

    public void setL_collection(int l_collection) {
        this.l_collection = l_collection;
    }

    public int getL_zan() {
        return l_zan;
    }

    public void setL_zan(int l_zan) {
        this.l_zan = l_zan;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public List<LComBean> getL_com() {
        return l_com;
    }

    public void setL_com(List<LComBean> l_com) {
        this.l_com = l_com;
    }

    public List<LRecBean> getL_rec() {
        return l_rec;
    }

    public void setL_rec(List<LRecBean> l_rec) {
        this.l_rec = l_rec;
    }

    /**
     * One element of l_com; member_id and comment_level are ints, so those keys need integer
     * values, while the text fields take JSON strings.
     */
    public static class LComBean {

        private int member_id;
        private String comment_content;
        private String comment_addtime;
        private String reply_content;
        private int comment_level;
        private String member_name;
        private String member_avatar;

        public static LComBean objectFromData(String str) {
            return new Gson().fromJson(str, LComBean.class);
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getComment_addtime() {
            return comment_addtime;
        }

        public void setComment_addtime(String comment_addtime) {
            this.comment_addtime = comment_addtime;
        }

        public String getReply_content() {
            return reply_content;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public int getComment_level() {
            return comment_level;
        }

        public void setComment_level(int comment_level) {
            this.comment_level = comment_level;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }
    }

    /**
     * One element of l_rec with three String fields, each left null when its key is absent.
     */
    public static class LRecBean {

        private String goods_id;
        private String goods_name;
        private String goods_image;

        public static LRecBean objectFromData(String str) {
            return new Gson().fromJson(str, LRecBean.class);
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

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }
    }
}
