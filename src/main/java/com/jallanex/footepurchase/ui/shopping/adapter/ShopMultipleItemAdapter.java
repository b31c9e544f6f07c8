/*
 * Binds a mixed goods list in which each HomeBean carries a ShopNewActBean.ResultBean in obj and
 * has one of four view types, each with its own layout. Every type shows the title, an optional
 * end-time countdown, the sales count, the price and the image, and opens GoodsDetailsActivity
 * with goods_id on tap. Prices are hidden and tvTips shown while MyApp.isSignIn is false. The
 * types differ only in their extra tag or earlier-price fields.
 */
package com.jallanex.footepurchase.ui.shopping.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nanchen.compresshelper.StringUtil;
import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.shopping.bean.HomeBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopNewActBean;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.StringUtils;

import java.util.List;

public class ShopMultipleItemAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * View type keys, each paired with its own layout in the constructor. The switch in convert
     * binds only these four values.
     */
    public static final int BK = 0;
    public static final int MZ = 1;
    public static final int JZ = 2;
    public static final int OTHER = 3;

    /**
     * Takes a raw List whose elements are used as HomeBean rows. Every element must carry a
     * ResultBean in obj, because convert casts it unconditionally.
     */
    public ShopMultipleItemAdapter(List data) {
        super(data);
        addItemType(BK, R.layout.item_shop_classify_type_1);
        addItemType(MZ, R.layout.item_shop_classify_type_2);
        addItemType(JZ, R.layout.item_shop_classify_type_3);
        addItemType(OTHER, R.layout.item_shop_classify_type_4);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean homeBean) {
        // The cast happens before the switch, so any row whose obj is not a ResultBean fails with
        // ClassCastException whatever its type.
        ShopNewActBean.ResultBean item = (ShopNewActBean.ResultBean) homeBean.obj;
        // The branch follows the view type the row was created with, so each case can rely on the
        // ids of its own layout. A type outside the four constants matches no case and leaves the
        // row unbound.
        switch (helper.getItemViewType()) {
            case BK:
                helper.setText(R.id.tv_title, item.getGoods_name());
                // Every case sets the countdown block visible or hidden, because a recycled row
                // may still show the previous item's state.
                if(!StringUtil.isEmpty(item.end_time)){
                    helper.setText(R.id.tvTime,item.end_time);
                    helper.setVisible(R.id.timeLayout,true);
                }else {
                    helper.setVisible(R.id.timeLayout,false);
                }
                // The sales count goes through StringUtils.judgeStringByValue and the price
                // through StringUtils.judgeString before display, rather than being shown raw.
                helper.setText(R.id.tvSell,"已售："+ StringUtils.judgeStringByValue(item.goods_salenum));
                helper.setText(R.id.tvPrice,StringUtils.judgeString(item.goods_price));
                TextView tvPrice = helper.getView(R.id.tvBeforePrice);
                // The earlier price is drawn crossed out and, like the current price, shown only
                // to signed-in users.
                tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // log_price gets a ¥ prefix when present; otherwise the text is cleared, since
                // rows are recycled.
                if (!StringUtil.isEmpty(item.log_price)){
                    tvPrice.setText("¥"+ item.log_price);
                }else {
                    tvPrice.setText("");
                }
                helper.setVisible(R.id.tvBeforePrice,MyApp.isSignIn);
                GlideUtil.displayR(getContext(), StringUtils.judgeString(item.goods_image), (ImageView) helper.getView(R.id.im_pic),12);
                helper.setVisible(R.id.tvPrice,MyApp.isSignIn);
                // Each case sets a fresh listener so a tap opens the item now bound. Prefixing
                // goods_id with "" makes the extra a String whatever type getGoods_id returns.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(new Intent(getContext(), GoodsDetailsActivity.class)
                                .putExtra("goods_id",""+item.getGoods_id()));
                    }
                });
                // tvTips is removed for signed-in users and shown otherwise, the inverse of the
                // price visibility; every case repeats this.
                helper.setGone(R.id.tvTips,!MyApp.isSignIn);
                break;
            case MZ:
                helper.setText(R.id.tv_title, item.getGoods_name());
                if(!StringUtil.isEmpty(item.end_time)){
                    helper.setText(R.id.tvTime,item.end_time);
                    helper.setVisible(R.id.timeLayout,true);
                }else {
                    helper.setVisible(R.id.timeLayout,false);
                }
                helper.setText(R.id.tvSell,"已售："+ StringUtils.judgeStringByValue(item.goods_salenum));
                helper.setText(R.id.tvPrice,StringUtils.judgeString(item.goods_price));
                // The tag is shown when maizenglist has at least one entry, but its text comes
                // from give_amount. A null or empty list hides it.
                if(item.maizenglist!=null&&item.maizenglist.size()>0){
                    helper.setVisible(R.id.tvTag,true);
                    helper.setText(R.id.tvTag,StringUtils.judgeString(item.give_amount));
                }else {
                    helper.setVisible(R.id.tvTag,false);
                }
                GlideUtil.displayR(getContext(), item.goods_image, (ImageView) helper.getView(R.id.im_pic),12);
                helper.setVisible(R.id.tvPrice,MyApp.isSignIn);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(new Intent(getContext(), GoodsDetailsActivity.class)
                                .putExtra("goods_id",""+item.getGoods_id()));
                    }
                });
                helper.setGone(R.id.tvTips,!MyApp.isSignIn);
                break;
            case JZ:
                helper.setText(R.id.tv_title, item.getGoods_name());
                if(!StringUtil.isEmpty(item.end_time)){
                    helper.setText(R.id.tvTime,item.end_time);
                    helper.setVisible(R.id.timeLayout,true);
                }else {
                    helper.setVisible(R.id.timeLayout,false);
                }
                helper.setText(R.id.tvSell,"已售："+ StringUtils.judgeStringByValue(item.goods_salenum));

                // Here the tag shows jzjj when it is non-empty, and the price below gets a ¥
                // prefix that the other cases leave off.
                if(!StringUtil.isEmpty(item.jzjj)){
                    helper.setVisible(R.id.tvTag,true);
                    helper.setText(R.id.tvTag,item.jzjj);

                }else {
                    helper.setVisible(R.id.tvTag,false);
                }
                helper.setText(R.id.tvPrice,"¥"+StringUtils.judgeString(item.goods_price));
                // estimate_price is shown as it is, with no prefix added, and only to signed-in
                // users.
                helper.setText(R.id.tvBeforePrice,item.estimate_price);
                helper.setVisible(R.id.tvBeforePrice,MyApp.isSignIn);

                GlideUtil.displayR(getContext(), item.goods_image, (ImageView) helper.getView(R.id.im_pic),12);
                helper.setVisible(R.id.tvPrice,MyApp.isSignIn);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(new Intent(getContext(), GoodsDetailsActivity.class)
                                .putExtra("goods_id",""+item.getGoods_id()));
                    }
                });
                helper.setGone(R.id.tvTips,!MyApp.isSignIn);
                break;
            case OTHER:
                // This case binds only the shared fields, with no tag and no earlier price.
                helper.setText(R.id.tv_title, item.getGoods_name());
                if(!StringUtil.isEmpty(item.end_time)){
                    helper.setText(R.id.tvTime,item.end_time);
                    helper.setVisible(R.id.timeLayout,true);
                }else {
                    helper.setVisible(R.id.timeLayout,false);
                }
                helper.setText(R.id.tvSell,"已售："+ StringUtils.judgeStringByValue(item.goods_salenum));
                helper.setText(R.id.tvPrice,StringUtils.judgeString(item.goods_price));
                GlideUtil.displayR(getContext(), item.goods_image, (ImageView) helper.getView(R.id.im_pic),12);
                helper.setVisible(R.id.tvPrice,MyApp.isSignIn);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(new Intent(getContext(), GoodsDetailsActivity.class)
                                .putExtra("goods_id",""+item.getGoods_id()));
                    }
                });
                helper.setGone(R.id.tvTips,!MyApp.isSignIn);
                break;
        }
    }
}
