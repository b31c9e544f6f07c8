/*
 * Draws the gifts attached to one good, each with its image, its name and the count from kucun.
 * Tapping a gift's row opens the goods detail screen for that gift. The caller chooses the row
 * layout.
 */
package com.jallanex.footepurchase.ui.shopping_cart.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.shopping_cart.baen.AdBean;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.StringUtils;

public class GoodsGiftAdapter extends BaseQuickAdapter<AdBean, BaseViewHolder> implements LoadMoreModule {

        /**
         * Quantity of the parent good, set once in the constructor.
         */
        int goods_num;

    public GoodsGiftAdapter(int layoutResId,int goods_num) {
        super(layoutResId);
        this.goods_num=goods_num;
    }

    @Override
    protected void convert(BaseViewHolder holder, AdBean item) {
        GlideUtil.displayR(getContext(), StringUtils.judgeString(item.gift_goodsimage), holder.getView(R.id.im_pic), 12);
        holder.setText(R.id.tvTitle, item.gift_goodsname)
                .setText(R.id.tvNum,  "x " + item.kucun);
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item; it sends gift_goodsid under the "goods_id" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("goods_id", item.gift_goodsid);
                getContext().startActivity(intent);
            }
        });
    }
}
