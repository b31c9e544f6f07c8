/*
 * Binds one goods tile in a store's horizontal list: image, name and price, with the price block
 * shown only when MyApp.isSignIn is true. Its data list is the store's goods list handed in by
 * ShopRecyclerAdapter.
 */
package com.jallanex.footepurchase.ui.shopping.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping.bean.ShopRecyclerBean;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.util.List;

public class ShopRecyclerTypeAdapter extends BaseQuickAdapter<ShopRecyclerBean.StoreListBean.GoodsListBean, BaseViewHolder> implements LoadMoreModule {
    public ShopRecyclerTypeAdapter(List<ShopRecyclerBean.StoreListBean.GoodsListBean> data) {
        super(R.layout.shop_home_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRecyclerBean.StoreListBean.GoodsListBean item) {
        GlideUtil.displayR(getContext(), item.getGoods_image(), (ImageView) helper.getView(R.id.im_pic), 12);
        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_price, item.getGoods_price());
        // This is checked on every bind, so a sign-in change shows up once the rows are rebound.
        helper.setVisible(R.id.l_price, MyApp.isSignIn);
    }
}
