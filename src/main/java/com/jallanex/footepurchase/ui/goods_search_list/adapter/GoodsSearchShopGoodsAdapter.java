/*
 * Fills the horizontal goods strip inside a store search row with the image, name and price of
 * each item. The price block is shown only when the user is signed in.
 */
package com.jallanex.footepurchase.ui.goods_search_list.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchShopBean;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.util.List;

/**
 * 商品搜索列表 店铺列表   商品
 */
public class GoodsSearchShopGoodsAdapter extends BaseQuickAdapter<GoodsSearchShopBean.StoreListBean.GoodsListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The list is taken from the store item as given, so the strip shows exactly that store's
     * goods.
     */
    public GoodsSearchShopGoodsAdapter(List<GoodsSearchShopBean.StoreListBean.GoodsListBean> goods_list) {
        super(R.layout.item_goods_search_shop_goods,goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSearchShopBean.StoreListBean.GoodsListBean item) {
        GlideUtil.displayR(getContext(),item.getGoods_image(), (ImageView) helper.getView(R.id.im_pic),15);
        helper.setText(R.id.tv_name,item.getGoods_name()).setText(R.id.tv_price,item.getGoods_price());
        // Unlike the main results list, the price block here is made invisible but keeps its space
        // when nobody is signed in.
        helper.setVisible(R.id.l_price, MyApp.isSignIn);
    }
}
