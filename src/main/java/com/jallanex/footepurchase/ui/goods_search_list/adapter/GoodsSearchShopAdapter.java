/*
 * Shows store search results, one row per store with its name and logo, a badge shown only for
 * platform stores, and a horizontal strip of that store's goods. Each bind builds a new nested
 * adapter over the store's goods list. Tapping a goods item opens its details page, passing the
 * goods id.
 */
package com.jallanex.footepurchase.ui.goods_search_list.adapter;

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
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchShopBean;
import com.jallanex.footepurchase.utile.GlideUtil;

/**
 * 商品搜索列表 店铺列表适配器
 */
public class GoodsSearchShopAdapter extends BaseQuickAdapter<GoodsSearchShopBean.StoreListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Uses a single row layout and starts with no data.
     */
    public GoodsSearchShopAdapter() {
        super(R.layout.shop_goods_search_shop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSearchShopBean.StoreListBean item) {
        helper.setText(R.id.tv_name, item.getStore_name());
        GlideUtil.display(getContext(), item.getStore_logo(), (ImageView) helper.getView(R.id.im_logo));
        // The badge is removed from the layout unless the store's flag equals exactly 1.
        helper.setGone(R.id.im_operate, item.getIs_platform_store() != 1);
        //店铺列表 商品
        RecyclerView view = helper.getView(R.id.re_shop_rec);
        // A fresh layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous store's goods.
        view.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        GoodsSearchShopGoodsAdapter goodsSearchShopGoodsAdapter = new GoodsSearchShopGoodsAdapter(item.getGoods_list());
        view.setAdapter(goodsSearchShopGoodsAdapter);
        // The listener uses this bind's own nested adapter, so the position is resolved against
        // this store's goods and not another row's.
        goodsSearchShopGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                // The details page reads the id from the "goods_id" extra.
                intent.putExtra("goods_id", goodsSearchShopGoodsAdapter.getItem(position).getGoods_id());
                getContext().startActivity(intent);
            }
        });
    }
}
