/*
 * Binds shop goods to cards showing the name, the price prefixed with "¥ ", and an image loaded
 * through GlideUtil.displayR with 12 as its last argument. The price is hidden unless
 * MyApp.isSignIn is true when the row is bound.
 */
package com.jallanex.footepurchase.ui.shop_details.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopGoodsBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class ShopGoodsAdapter extends BaseQuickAdapter<ShopGoodsBean.GoodsListBean, BaseViewHolder> implements LoadMoreModule {

    public ShopGoodsAdapter() {
        super(R.layout.item_shop_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsBean.GoodsListBean item) {
        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_price, "¥ " + item.getGoods_price());

        GlideUtil.displayR(getContext(), item.getGoods_image(), (ImageView) helper.getView(R.id.im_pic), 12);

        // The flag is read at bind time, so a later sign-in needs a rebind before prices appear.
        helper.setVisible(R.id.tv_price, MyApp.isSignIn);
    }
}
