/*
 * Binds well-selling goods (ListHotsBean) to rows showing the title, the price prefixed with "¥ ",
 * and an image loaded through GlideUtil.display. The price is visible only while MyApp.isSignIn is
 * true at bind time.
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
public class SellWellAdapter extends BaseQuickAdapter<ShopRecommendBean.ListHotsBean, BaseViewHolder> implements LoadMoreModule {

    public SellWellAdapter() {
        super(R.layout.item_sell_well);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRecommendBean.ListHotsBean item) {
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_price, "¥ " + item.getGoods_price());
        GlideUtil.display(getContext(), item.getGoods_image(), (ImageView) helper.getView(R.id.im_pic));

        // The sign-in flag is read only here, so a change in sign-in state shows up only after the
        // adapter rebinds its rows.
        helper.setVisible(R.id.tv_price, MyApp.isSignIn);
    }
}
