/*
 * Renders one attribute value as a chip. Its text comes from getAttrvalue_name, and its selected
 * state comes from the bean's isSelect flag, which GoodsScreenGAdapter's click listener maintains.
 * Under a FlexboxLayoutManager each chip grows into spare line width and aligns to the start of
 * its line. That overrides, for this item, the STRETCH alignment set on the manager.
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

public class ScreenGoodsSpecsGAdapter extends BaseQuickAdapter<GoodsScreenTitleBean.AttrListBean.ValueBeanX, BaseViewHolder> implements LoadMoreModule {

    public ScreenGoodsSpecsGAdapter() {
        super(R.layout.item_screen_goods_specs);
    }

        @Override
        protected void convert(BaseViewHolder holder, GoodsScreenTitleBean.AttrListBean.ValueBeanX info) {
            // Selected state is reapplied on each bind because a recycled view keeps the previous
            // item's selection.
            holder.getView(R.id.tv_name).setSelected(info.isSelect());
            holder.setText(R.id.tv_name,info.getAttrvalue_name());
            ViewGroup.LayoutParams params = holder.getView(R.id.tv_name).getLayoutParams();
            if (params instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams flp = (FlexboxLayoutManager.LayoutParams) params;
                flp.setFlexGrow(1.0f);
                flp.setAlignSelf(AlignItems.FLEX_START);
            }
        }
}
