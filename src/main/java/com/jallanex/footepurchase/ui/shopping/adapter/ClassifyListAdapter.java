/*
 * Binds goods search results to rows of item_classify_list, showing image, title, price and store
 * name. A badge appears only for platform stores.
 */
package com.jallanex.footepurchase.ui.shopping.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class ClassifyListAdapter extends BaseQuickAdapter<GoodsSearchBean.GoodsListBean, BaseViewHolder> implements LoadMoreModule {
    public ClassifyListAdapter() {
        super(R.layout.item_classify_list);
        // Registers the store name as a child click target, so taps on it are reported to an
        // item-child click listener set by whoever owns this adapter.
        addChildClickViewIds(R.id.tv_shop_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsSearchBean.GoodsListBean item) {
        GlideUtil.displayR(getContext(), item.getGoods_image_url(), (ImageView) holder.getView(R.id.im_pic), 12);
        // The badge is visible only when is_platform_store equals 1. Any other value sets it GONE,
        // taking it out of the layout.
        holder.getView(R.id.tv_autarky).setVisibility(item.getIs_platform_store() == 1 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_title, item.getGoods_name());
        // The price is shown with a "¥ " prefix, including the space, ahead of the raw goods_price
        // text.
        holder.setText(R.id.tv_price, "¥ " + item.getGoods_price());
        holder.setText(R.id.tv_shop_name, item.getStore_name() + " 进店");

    }

}
