/*
 * Binds one spec value as a chip whose selected state mirrors the bean's select flag, as set by
 * the parent adapter's click handler. Inside a flexbox layout the chip grows to share a row's
 * spare width and aligns to the row's start.
 */
package com.jallanex.footepurchase.ui.goods_details.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignSelf;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_details.bean.AddGoodsBean;

public class AddGoodsAdapter extends BaseQuickAdapter<AddGoodsBean.SpecBean.SpecValueBean, BaseViewHolder> implements LoadMoreModule {

    public AddGoodsAdapter() {
        super(R.layout.item_add_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddGoodsBean.SpecBean.SpecValueBean item) {
        holder.getView(R.id.tv_name).setSelected(item.isSelect());
        holder.setText(R.id.tv_name, item.getName());
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.tv_name).getLayoutParams();
        // Only flexbox layout params carry grow and self-alignment; under any other layout manager
        // the view keeps its own size.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams ) {
            FlexboxLayoutManager.LayoutParams lp = (FlexboxLayoutManager.LayoutParams) layoutParams;
            lp.setFlexGrow(1.0f);
            lp.setAlignSelf(AlignSelf.FLEX_START);
        }
    }

}
