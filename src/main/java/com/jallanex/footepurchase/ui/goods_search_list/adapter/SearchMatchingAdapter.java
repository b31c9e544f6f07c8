/*
 * Shows search suggestion words as text chips. When the list is laid out by a flexbox manager,
 * each chip grows to fill its row and aligns to the start of the row.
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
 * 搜索匹配词
 */
public class SearchMatchingAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    public SearchMatchingAdapter() {
        super(R.layout.item_search_matching, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        View view = helper.getView(R.id.tv_name);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The flex settings apply only under a FlexboxLayoutManager; under any other layout
        // manager the chip keeps its own size.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams){
            FlexboxLayoutManager.LayoutParams layoutParams1 = (FlexboxLayoutManager.LayoutParams) layoutParams;
            // A grow factor of 1 shares the leftover row width among the chips, so a row with free
            // space has no ragged gap at the end.
            layoutParams1.setFlexGrow(1);
            layoutParams1.setAlignSelf(AlignItems.FLEX_START);
        }
    }
}
