/*
 * Renders a sub-category cell with its name and image. ShopTowLevelAdapter creates one of these
 * per parent category, lays it out in a three-column grid, and posts a ShopClassifyEvent when a
 * cell is tapped.
 */
package com.jallanex.footepurchase.ui.shop_details.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopTowLevelBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class ShopClassifyGoodsAdapter extends BaseQuickAdapter<ShopTowLevelBean.SonListBean, BaseViewHolder> implements LoadMoreModule {

    public ShopClassifyGoodsAdapter() {
        super(R.layout.item_shop_tow_level);
    }

        @Override
        protected void convert(BaseViewHolder holder, ShopTowLevelBean.SonListBean info) {
            holder.setText(R.id.tv_title,info.getStoregc_name());

            GlideUtil.display(getContext(), info.getStoregc_img(), (ImageView) holder.getView(R.id.im_pic));
        }
}
