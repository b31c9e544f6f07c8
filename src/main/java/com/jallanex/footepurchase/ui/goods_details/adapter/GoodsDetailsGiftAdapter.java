/*
 * Shows each gift as its name followed by a quantity, using a row layout chosen by the caller.
 */
package com.jallanex.footepurchase.ui.goods_details.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsDetailsBean;

public class GoodsDetailsGiftAdapter extends BaseQuickAdapter<GoodsDetailsBean.AdBean, BaseViewHolder> implements LoadMoreModule {

    public GoodsDetailsGiftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsDetailsBean.AdBean item) {
        // Two spaces separate the name from the count, so name "Cup" with amount 2 reads "Cup
        // x2".
        holder.setText(R.id.tvDes,item.gift_goodsname + "  x" + item.gift_amount);
    }

}
