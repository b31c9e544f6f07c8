package com.jallanex.footepurchase.ui.shopping_cart.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * The cart grouped by store, from cart/cart_list and cart/cart_list_confirm. ShopCartFragment
 * walks store_list directly, so an empty cart must still carry an empty list.
 */
public class ShopCartBean {

    private String sum;
    private int cart_count;
    public List<StoreListBean> store_list;

    public static ShopCartBean objectFromData(String str) {

        return new Gson().fromJson(str, ShopCartBean.class);
    }

    public String getSum() {
        return sum;
    }

    public int getCart_count() {
        return cart_count;
    }

    public List<StoreListBean> getStore_list() {
        return store_list;
    }

    public static class StoreListBean {
        private String store_id;
        private String store_name;
        /**
         * 1 shows the 自营 tag.
         */
        private int is_platform_store;
        private List<GoodsBean> goods;
        /**
         * Client-side only: every line of the store is selected.
         */
        private boolean select_shop;

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getIs_platform_store() {
            return is_platform_store;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public boolean isSelect_shop() {
            return select_shop;
        }

        public void setSelect_shop(boolean select_shop) {
            this.select_shop = select_shop;
        }

        public static class GoodsBean {
            /**
             * Compared with == when the confirm reply is merged, so it stays a primitive.
             */
            private int cart_id;
            private String goods_id;
            private String goods_name;
            private double goods_price;
            public int goods_num;
            private String goods_image;
            private GoodsSpecBean goods_spec;
            /**
             * true while the goods is on sale; false means 已下架.
             */
            private boolean state;
            /**
             * Client-side only: set for the lines that come back from cart_list_confirm.
             */
            public boolean isSelect;
            /**
             * 促销标签; a non-empty value shows the sale row.
             */
            public String jzjj;
            /**
             * 促销标题
             */
            public String adjzjj;
            public String goods_prices;
            public String goods_prices_note;
            /**
             * 赠品
             */
            public List<AdBean> ad;

            public int getCart_id() {
                return cart_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public double getGoods_price() {
                return goods_price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public GoodsSpecBean getGoods_spec() {
                return goods_spec;
            }

            public boolean isState() {
                return state;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * 规格; name is empty for goods without a spec.
             */
            public static class GoodsSpecBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
