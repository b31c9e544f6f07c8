/*
 * Binds top-level categories to rows of item_shop_classify_one, showing each gc_name as the row
 * title.
 */
package com.jallanex.footepurchase.ui.shopping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping.bean.CategoryClassifyLevelBean;

public class CategoryClassifyLeftAdapter extends BaseQuickAdapter<CategoryClassifyLevelBean, BaseViewHolder> implements LoadMoreModule {
    public CategoryClassifyLeftAdapter() {
        super(R.layout.item_shop_classify_one);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryClassifyLevelBean item) {
        // The title's selected state mirrors the item's isSelect flag, so code that changes the
        // flag must refresh the row for the highlight to follow. It is set on every bind because
        // rows are recycled.
        holder.getView(R.id.tv_title).setSelected(item.isSelect());
        holder.setText(R.id.tv_title,item.getGc_name() );
    }
}
