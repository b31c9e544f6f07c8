/*
 * Binds a goods card with title, price after a yuan sign, and image. The price is shown only while
 * the app-wide sign-in flag is set.
 */
package com.jallanex.footepurchase.ui.goods_details.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsCommentBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentBean, BaseViewHolder> implements LoadMoreModule {

    public GoodsCommentAdapter() {
        super(R.layout.item_goods_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsCommentBean item) {
        holder.setText(R.id.tv_title, item.getGoods_name()).setText(R.id.tv_price, "¥" + item.getGoods_price());
        // The image loads through GlideUtil.displayR, with 12 as its extra argument.
        GlideUtil.displayR(getContext(), item.getGoods_image_url(), (ImageView)holder.getView(R.id.im_pic), 12);
        // BaseViewHolder.setVisible toggles between VISIBLE and INVISIBLE, so the price keeps its
        // space in the layout when hidden.
        holder.setVisible(R.id.tv_price, MyApp.isSignIn);
    }

}
