/*
 * Draws one goods line inside an order card. The line has a rounded image, name, spec, quantity
 * and red unit price. When the goods carry gifts, it also shows a nested list of them.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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

public class OrderGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> implements LoadMoreModule {
    public OrderGoodsAdapter() {
        super(R.layout.item_order_goods,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsListBean goodsListBean) {
        GlideUtil.displayR(getContext(), goodsListBean.getGoods_image(), (ImageView) holder.getView(R.id.im_pic),12);
        holder.setText(R.id.tv_content,goodsListBean.getGoods_name())
                .setText(R.id.tv_norms,goodsListBean.getGoods_spec())
                .setText(R.id.tv_number,"x"+goodsListBean.getGoods_num());
        // Html.fromHtml makes the price red; a null price is concatenated as the text null.
        holder.setText(R.id.tv_summary, Html.fromHtml("<font color='#E32522'>¥" + goodsListBean.getGoods_price() + "</font>"));
        // TextUtils.isEmpty treats both null and empty as no spec, hiding that line.
        holder.setGone(R.id.tv_norms, TextUtils.isEmpty(goodsListBean.getGoods_spec()));
        RecyclerView recy = holder.getView(R.id.recyGift);
        // The gift block shows only when ad is non-null and has entries. Otherwise the whole
        // giftLayout is hidden and the nested list is not given a new adapter, so any earlier
        // content stays out of sight.
        if (goodsListBean.ad!=null&&goodsListBean.ad.size()>0){
            holder.getView(R.id.giftLayout).setVisibility(View.VISIBLE);
            recy.setLayoutManager(new LinearLayoutManager(getContext()));
            // This uses the confirmation-style gift item layout, unlike the details screen, and
            // passes this line's goods_num.
            GoodsGiftAdapter goodsGiftAdapter = new GoodsGiftAdapter(R.layout.item_confirmation_child_gift,goodsListBean.goods_num);
            goodsGiftAdapter.setNewData(goodsListBean.ad);
            recy.setAdapter(goodsGiftAdapter);
        }else {
            holder.getView(R.id.giftLayout).setVisibility(View.GONE);
        }
    }
}
