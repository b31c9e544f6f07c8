/*
 * Shows one row per store: its name, its logo, a badge that appears only for platform stores, and
 * a horizontal nested list of that store's goods built by ShopRecyclerTypeAdapter. Tapping a goods
 * tile opens GoodsDetailsActivity with that goods' id. The adapter starts with no data, and rows
 * come from whatever list the caller sets later.
 */
package com.jallanex.footepurchase.ui.shopping.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.shopping.bean.ShopRecyclerBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class ShopRecyclerAdapter extends BaseQuickAdapter<ShopRecyclerBean.StoreListBean, BaseViewHolder> implements LoadMoreModule {
    public ShopRecyclerAdapter() {
        super(R.layout.shop_home_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRecyclerBean.StoreListBean item) {
        helper.setText(R.id.tv_name, item.getStore_name());
        // im_operate is gone unless is_platform_store equals 1, so any other value, such as 0,
        // hides the badge.
        helper.setGone(R.id.im_operate, item.getIs_platform_store() == 1 ? false : true);
        GlideUtil.display(getContext(), item.getStore_logo(), (ImageView) helper.getView(R.id.im_logo));
        final RecyclerView re_shop = helper.getView(R.id.re_shop_rec);
        re_shop.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A new inner adapter and layout manager are made on every bind, so a recycled row always
        // shows the goods of the store it is now bound to.
        final ShopRecyclerTypeAdapter shopRecyclerTypeAdapter = new ShopRecyclerTypeAdapter(item.getGoods_list());
        re_shop.setAdapter(shopRecyclerTypeAdapter);
        shopRecyclerTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The listener reads from the inner adapter captured for this row, so position i
                // indexes this store's goods list.
                getContext().startActivity(new Intent(getContext(), GoodsDetailsActivity.class).putExtra("goods_id", shopRecyclerTypeAdapter.getItem(i).getGoods_id()));
            }
        });
    }
}
