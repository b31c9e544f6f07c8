/*
 * Draws one good inside a store row of the order confirmation screen. Each row shows the image,
 * name, quantity, an optional spec and a note. When the good carries gifts, it also shows a nested
 * list of them drawn by GoodsGiftAdapter.
 */
package com.jallanex.footepurchase.ui.shopping_cart.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping_cart.baen.GoodsListBean;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.StringUtils;

/**
 * @Description: 确认订单-店铺中商品的适配器
 */
public class ConfirmationOrderGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> implements LoadMoreModule {

    public ConfirmationOrderGoodsAdapter() {
        super(R.layout.item_confirmation_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        GlideUtil.displayR(getContext(), item.getGoods_image(), helper.getView(R.id.im_pic), 12);
        helper.setText(R.id.tv_content, item.getGoods_name()).setText(R.id.tv_number, "x " + item.getGoods_num());

        // The spec line is hidden when the spec is null or empty.
        helper.setGone(R.id.tv_norms, TextUtils.isEmpty(item.getGoods_spec()));
        helper.setText(R.id.tv_norms, item.getGoods_spec());
        helper.setText(R.id.tvNote, StringUtils.judgeString(item.mes_note));
        RecyclerView recyclerGift = helper.getView(R.id.recyGift);
        // The gift block is hidden for goods without gifts, including a null list, so a recycled
        // row does not keep showing an earlier good's gifts; the good's quantity is handed to the
        // gift adapter.
        if (null != item.ad && item.ad.size() > 0) {
            helper.getView(R.id.giftLayout).setVisibility(View.VISIBLE);
            recyclerGift.setLayoutManager(new LinearLayoutManager(getContext()));
            GoodsGiftAdapter adapter = new GoodsGiftAdapter(R.layout.item_confirmation_child_gift, item.goods_num);
            adapter.setNewData(item.ad);
            recyclerGift.setAdapter(adapter);
        } else {
            helper.getView(R.id.giftLayout).setVisibility(View.GONE);
        }
    }
}
