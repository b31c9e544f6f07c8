/*
 * Gson fills the filter sections from one object: a single brand section and any number of
 * attribute sections, each a title plus chips. The select flags are set on the client after
 * parsing and live on these objects. Unless the JSON carries a select key, every new parse
 * therefore starts with all chips unselected.
 */
package com.jallanex.footepurchase.ui.shop_details.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Filter options from goods/goods_screen: one brand group and the attribute groups. GoodsScreenDialog
 * reads brand_list and attr_list without null checks, so both must be present.
 */
public class GoodsScreenTitleBean {

    /**
     * A single object, not a list, unlike attr_list.
     */
    private BrandListBean brand_list;
    private List<AttrListBean> attr_list;

    /**
     * Returns null for null or empty input, as Gson.fromJson does.
     */
    public static GoodsScreenTitleBean objectFromData(String str) {

        return new Gson().fromJson(str, GoodsScreenTitleBean.class);
    }

    public BrandListBean getBrand_list() {
        return brand_list;
    }

    public List<AttrListBean> getAttr_list() {
        return attr_list;
    }

    public static class BrandListBean {
        /**
         * Section title, e.g. "品牌".
         */
        private String name;
        private List<ValueBean> value;

        public String getName() {
            return name;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {
            private String brand_id;
            private String brand_name;
            /**
             * Client-side only: the chip chosen in the dialog.
             */
            private boolean select;

            public String getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    public static class AttrListBean {
        private String name;
        /**
         * The flags sit on each value, so every group keeps its choice separately.
         */
        private List<ValueBeanX> value;

        public String getName() {
            return name;
        }

        public List<ValueBeanX> getValue() {
            return value;
        }

        /**
         * Carries attr_id and attrvalue_name, while the brand chips carry brand_id and brand_name,
         * so the two lists cannot share one chip type.
         */
        public static class ValueBeanX {
            private String attr_id;
            private String attrvalue_name;
            /**
             * Client-side only: the chip chosen in this group.
             */
            private boolean select;

            public String getAttr_id() {
                return attr_id;
            }

            public String getAttrvalue_name() {
                return attrvalue_name;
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
