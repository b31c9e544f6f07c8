/*
 * Binds hot-selling goods (ListHotBean) to cards showing the name, the price prefixed with " ¥ ",
 * and an image loaded through GlideUtil.displayR with 12 as its last argument. The price is hidden
 * unless MyApp.isSignIn is true when the row is bound.
 */
package com.jallanex.footepurchase.ui.shop_details.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopRecommendBean;
import com.jallanex.footepurchase.utile.GlideUtil;

/**
 * 热销
 */
public class ExplosiveMoneyAdapter extends BaseQuickAdapter<ShopRecommendBean.ListHotBean, BaseViewHolder> implements LoadMoreModule {

    public ExplosiveMoneyAdapter() {
        super(R.layout.item_explosive_money);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRecommendBean.ListHotBean item) {
        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_price, " ¥ " + item.getGoods_price());

        GlideUtil.displayR(getContext(), item.getGoods_image(), (ImageView) helper.getView(R.id.im_pic), 12);

        // The flag is read at bind time, so rows already on screen keep their old price visibility
        // after sign-in changes until they are rebound.
        helper.setVisible(R.id.tv_price, MyApp.isSignIn);
    }
}
