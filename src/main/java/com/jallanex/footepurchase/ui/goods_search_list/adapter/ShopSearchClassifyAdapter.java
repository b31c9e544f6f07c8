/*
 * Shows store category names as text chips. When the list is laid out by a flexbox manager, each
 * chip grows to fill its row and aligns to the start of the row.
 */
package com.jallanex.footepurchase.ui.goods_search_list.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallanex.footepurchase.R;

/**
 * 店铺分类列表
 */
public class ShopSearchClassifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule{
    public ShopSearchClassifyAdapter() {
        super(R.layout.item_shop_search_classify, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name,item);
        View view = helper.getView(R.id.tv_name);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The flex settings take effect only under a FlexboxLayoutManager; under any other layout
        // manager the chip keeps its own size.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams){
            FlexboxLayoutManager.LayoutParams layoutParams1 = (FlexboxLayoutManager.LayoutParams) layoutParams;
            // A grow factor of 1 lets the chips stretch to share the spare width of their row.
            layoutParams1.setFlexGrow(1);
            layoutParams1.setAlignSelf(AlignItems.FLEX_START);
        }
    }
}
