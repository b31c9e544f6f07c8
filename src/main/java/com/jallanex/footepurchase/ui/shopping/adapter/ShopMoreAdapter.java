/*
 * Binds goods to rows of a layout chosen by the caller, and the type field picks which price and
 * tag fields are filled. Every type shows the title, the group-buy end time, the sales count and
 * the image, and a tap opens GoodsDetailsActivity with goods_id. Prices appear only while
 * MyApp.isSignIn is true; when it is false, tvTips is shown instead.
 */
package com.jallanex.footepurchase.ui.shopping.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nanchen.compresshelper.StringUtil;
import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.shopping.bean.ShopMoreBean;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.StringUtils;

public class ShopMoreAdapter extends BaseQuickAdapter<ShopMoreBean.GoodsListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Fixed at construction, so every row of one adapter takes the same branch. Types 2, 4 and 5
     * each have their own block, and any other value binds only the shared fields. The layout
     * passed in must contain the ids that the chosen block uses.
     */
    private int type;
    public ShopMoreAdapter(int layoutResId,int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopMoreBean.GoodsListBean item) {
        holder.setText(R.id.tv_title,item.getGoods_name());
        // The countdown block is hidden when groupbuy_endtime is empty. Its visibility is set in
        // both branches because rows are recycled.
        if(!StringUtil.isEmpty(item.groupbuy_endtime)){
            holder.setText(R.id.tvTime,item.groupbuy_endtime);
            holder.setVisible(R.id.timeLayout,true);
        }else {
            holder.setVisible(R.id.timeLayout,false);
        }
        holder.setText(R.id.tvSell,"已售："+item.goods_salenum);
        if(type==2){
            holder.setText(R.id.tvPrice,item.getGoods_price());
            TextView tvPrice = holder.getView(R.id.tvBeforePrice);
            // Type 2 draws the earlier price crossed out. With log_price "59" passing both checks
            // it reads ¥59; otherwise the text is cleared.
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            if (!StringUtil.isEmpty(item.log_price)){
                tvPrice.setText(StringUtils.isNotNull(item.log_price)?"¥"+item.log_price:"");
            }else {
                tvPrice.setText("");
            }
            holder.setVisible(R.id.tvBeforePrice,MyApp.isSignIn);
        }
        if(type==5){
            if(!StringUtil.isEmpty(item.jzjj)){
                holder.setVisible(R.id.tvTag,true);
                holder.setText(R.id.tvTag,item.jzjj);

            }else {
                holder.setVisible(R.id.tvTag,false);
            }
            holder.setText(R.id.tvPrice,StringUtils.isNotBlank(item.getGoods_price())?"¥"+item.getGoods_price():"");
            holder.setText(R.id.tvBeforePrice,item.estimate_price);
            holder.setVisible(R.id.tvBeforePrice,MyApp.isSignIn);
        }
        if(type==4){
            holder.setText(R.id.tvPrice,item.getGoods_price());
            // Type 4 shows give_amount in the tag only when StringUtils.isNotNull accepts it,
            // passing it through StringUtils.judgeString first.
            if(StringUtils.isNotNull(item.give_amount)){
                holder.setVisible(R.id.tvTag,true);
                holder.setText(R.id.tvTag,StringUtils.judgeString(item.give_amount));
            }else {
                holder.setVisible(R.id.tvTag,false);
            }


        }
        GlideUtil.displayR(getContext(),item.getGoods_image(), (ImageView) holder.getView(R.id.im_pic),12);
        holder.setVisible(R.id.tvPrice,MyApp.isSignIn);
        holder.setGone(R.id.tvTips,!MyApp.isSignIn);


        // A new listener is set on every bind so that it captures the item now bound to this
        // recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), GoodsDetailsActivity.class)
                        .putExtra("goods_id",item.getGoods_id()));
            }
        });
    }
}
