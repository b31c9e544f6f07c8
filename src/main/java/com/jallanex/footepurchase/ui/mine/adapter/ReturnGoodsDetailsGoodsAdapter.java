/*
 * Binds each GoodsListBean of a returned order into an item_order_goods row: picture, name,
 * optional spec, quantity, a colour-styled summary of count and price, and a nested gift list.
 * Each bind builds a new GoodsGiftAdapter for the row's inner RecyclerView and fills it from the
 * item's ad list.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping_cart.adapter.GoodsGiftAdapter;
import com.jallanex.footepurchase.ui.shopping_cart.baen.GoodsListBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class ReturnGoodsDetailsGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> implements LoadMoreModule {

    public ReturnGoodsDetailsGoodsAdapter() {
        // Passing null data starts the adapter empty, and rows are supplied later through the
        // library's data-setting methods.
        super(R.layout.item_order_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        GlideUtil.displayR(getContext(), item.getGoods_image(), (ImageView) helper.getView(R.id.im_pic), 12);
        // TextUtils.isEmpty is true for a null or empty string, so a missing or empty spec hides
        // the spec line.
        helper.setVisible(R.id.tv_norms, !TextUtils.isEmpty(item.getGoods_spec()));
        helper.setText(R.id.tv_content, item.getGoods_name())
                .setText(R.id.tv_norms, item.getGoods_spec())
                .setText(R.id.tv_number, "x" + item.getGoods_num());
        // The summary is grey count text, a dark label and the price in red. The price is shown as
        // goods_price itself, not multiplied by the quantity: num 2 and price 30 render as "共 2
        // 件小计：¥ 30".
        helper.setText(R.id.tv_summary, Html.fromHtml("<font color='#999999'>共 " + item.getGoods_num() + " 件</font><font color='#333333'>小计：</font><font color='#E32522'>¥ " + item.getGoods_price() + "</font>"));

        RecyclerView recyGift = helper.getView(R.id.recyGift);
        // The layout manager and gift adapter are replaced on every bind, so a recycled holder
        // never keeps another item's gifts. The gift adapter is also given the parent item's
        // goods_num.
        recyGift.setLayoutManager(new LinearLayoutManager(getContext()));
        GoodsGiftAdapter goodsGiftAdapter = new GoodsGiftAdapter(R.layout.item_car_child_gift, item.goods_num);
        recyGift.setAdapter(goodsGiftAdapter);
        goodsGiftAdapter.setNewData(item.ad);
    }
}
