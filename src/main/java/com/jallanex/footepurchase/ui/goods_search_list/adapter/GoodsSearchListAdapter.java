/*
 * Binds goods search results to one of two row layouts. The binding sets the image, the title with
 * an optional store icon, the group-buy end time, the sales count and the price shown only to
 * signed-in users. It also sets one promotion tag chosen by priority. Because rows are recycled,
 * every optional view is set visible or hidden on every bind.
 */
package com.jallanex.footepurchase.ui.goods_search_list.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nanchen.compresshelper.StringUtil;
import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_details.adapter.MyImageSpan;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchBean;
import com.jallanex.footepurchase.utile.GlideUtil;

/**
 * 商品列表适配器
 */
public class GoodsSearchListAdapter extends BaseMultiItemQuickAdapter<GoodsSearchBean.GoodsListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Starts with no data, as results are supplied later. Each item's type picks one of two
     * layouts.
     */
    public GoodsSearchListAdapter() {
        super(null);
        addItemType(1, R.layout.item_goods_search_one);
        addItemType(2, R.layout.item_goods_search_tow);
    }

    /**
     * Both layouts are filled by this same method, so each layout needs every view id used here.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsSearchBean.GoodsListBean item) {
        GlideUtil.displayR(getContext(), item.getGoods_image_url(), (ImageView) helper.getView(R.id.im_pic), 12);
        // Only items flagged 1 get the icon; for any other value the plain name is shown.
        if (item.getIs_platform_store() == 1) {
            MyImageSpan myImageSpan = new MyImageSpan(getContext(), R.mipmap.icon_shop_proprietary);
            // The name is padded with three spaces on each side, and the span covers only the
            // first character, so the icon takes the place of that leading space rather than any
            // of the name.
            SpannableString spannableString = new SpannableString("   "+item.getGoods_name()+"   ");
            spannableString.setSpan(myImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_title, spannableString);
        }else {
            helper.setText(R.id.tv_title, item.getGoods_name());
        }
        // Hides the countdown row when there is no end time, so a recycled row does not keep the
        // previous item's time.
        if (!StringUtil.isEmpty(item.groupbuy_endtime)) {
            helper.setText(R.id.tvTime, item.groupbuy_endtime);
            helper.setVisible(R.id.timeLayout, true);
        } else {
            helper.setVisible(R.id.timeLayout, false);
        }

        helper.setText(R.id.tvSell, "已售：" + item.goods_salenum);
        helper.setText(R.id.tv_price, "¥ " + item.getGoods_price());
        helper.setText(R.id.tv_shop_name, item.getStore_name()+" 进店");

        // Removes the price from the layout, not just hiding it, when nobody is signed in.
        helper.setGone(R.id.tv_price, !MyApp.isSignIn);
        // The tag is reset to visible first because a recycled row may have been hidden by the
        // last branch.
        helper.setVisible(R.id.tvTag, true);
        // Only the first matching flag is used: an item with baokuan 1 and maizeng 1 shows "爆款直降",
        // and give_amount is ignored.
        if (item.baokuan == 1) {
            helper.setText(R.id.tvTag, "爆款直降");
        } else if (item.maizeng == 1) {
            helper.setText(R.id.tvTag, item.give_amount);
        } else if (item.jizhe == 1) {
            helper.setText(R.id.tvTag, item.jzjj);
        } else {
            helper.setVisible(R.id.tvTag, false);
        }
    }
}
