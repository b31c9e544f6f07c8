package com.jallanex.footepurchase.ui.goods_details.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Spec data of a goods (goods/goods_attr): the spec groups with their values, and the price, stock
 * and image shown before a spec is chosen. Gson fills the fields by name.
 */
public class AddGoodsBean {

    private String goods_commonid;
    private String goods_image;
    private String goods_price;
    private int goods_storage;
    /**
     * Empty or null for goods without specs.
     */
    private List<SpecBean> spec;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static AddGoodsBean objectFromData(String str) {

        return new Gson().fromJson(str, AddGoodsBean.class);
    }

    public String getGoods_commonid() {
        return goods_commonid;
    }

    public void setGoods_commonid(String goods_commonid) {
        this.goods_commonid = goods_commonid;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    /**
     * One spec group, e.g. 颜色, with its values.
     */
    public static class SpecBean {
        private String spec_name;
        private List<SpecValueBean> spec_value;

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public List<SpecValueBean> getSpec_value() {
            return spec_value;
        }

        public void setSpec_value(List<SpecValueBean> spec_value) {
            this.spec_value = spec_value;
        }

        /**
         * One value of a group. select is the chip's picked state in the spec dialog, set locally.
         */
        public static class SpecValueBean {
            private String id;
            private String name;
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
