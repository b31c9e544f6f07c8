/*
 * Renders each brand filter option as a chip. The chip's text is the brand name, and its selected
 * state mirrors the bean's isSelect flag. When the list uses a FlexboxLayoutManager, each chip
 * grows into leftover row space and aligns to the start of its line. Changes to the flags are made
 * outside this adapter.
 */
package com.jallanex.footepurchase.ui.shop_details.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shop_details.bean.GoodsScreenTitleBean;

public class BrandAdapter extends BaseQuickAdapter<GoodsScreenTitleBean.BrandListBean.ValueBean, BaseViewHolder> implements LoadMoreModule {

    public BrandAdapter() {
        super(R.layout.item_screen_goods_specs);
    }

        @Override
        protected void convert(BaseViewHolder holder, GoodsScreenTitleBean.BrandListBean.ValueBean info) {
            // Selected state is reapplied on every bind because a recycled view keeps the previous
            // item's state.
            holder.getView(R.id.tv_name).setSelected(info.isSelect());
            holder.setText(R.id.tv_name,info.getBrand_name());
            ViewGroup.LayoutParams params = holder.getView(R.id.tv_name).getLayoutParams();
            // The params are flexbox params only when the RecyclerView uses FlexboxLayoutManager;
            // under any other manager this tuning is skipped.
            if (params instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams flp = (FlexboxLayoutManager.LayoutParams) params;
                // A grow factor of 1 on every chip makes the chips on a wrapped line share that
                // line's spare width equally.
                flp.setFlexGrow(1.0f);
                flp.setAlignSelf(AlignItems.FLEX_START);
            }
        }
}
