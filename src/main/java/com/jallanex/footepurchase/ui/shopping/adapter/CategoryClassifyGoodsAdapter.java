/*
 * Binds each third-level category entry (SanListBean) to a cell of item_shop_tow_level. It shows
 * the entry's gc_name as the title and loads its pic URL into the image through GlideUtil.
 * CategoryClassifyRightAdapter creates and fills this adapter and also sets its click handling.
 */
package com.jallanex.footepurchase.ui.shopping.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping.bean.CategoryTowLevelBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class CategoryClassifyGoodsAdapter extends BaseQuickAdapter<CategoryTowLevelBean.SanListBean, BaseViewHolder> implements LoadMoreModule {
    public CategoryClassifyGoodsAdapter() {
        super(R.layout.item_shop_tow_level);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryTowLevelBean.SanListBean item) {
        holder.setText(R.id.tv_title,item.getGc_name() );
        GlideUtil.display(getContext(),item.getPic(),(ImageView) holder.getView(R.id.im_pic));
    }
}
