/*
 * Renders first-level category rows showing the category name and a selected state taken from the
 * bean's isSelect flag. The caller sets those flags and refreshes the adapter.
 */
package com.jallanex.footepurchase.ui.shop_details.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopClassifyLevelBean;

public class ShopClassifyOneAdapter extends BaseQuickAdapter<ShopClassifyLevelBean.CateListBean, BaseViewHolder> implements LoadMoreModule {

    public ShopClassifyOneAdapter() {
        super(R.layout.item_shop_classify_one);
    }

        @Override
        protected void convert(BaseViewHolder holder, ShopClassifyLevelBean.CateListBean info) {
            // Selected state is reapplied each bind because a recycled row keeps the state of the
            // item it showed before.
            holder.getView(R.id.tv_title).setSelected(info.isSelect());
            holder.setText(R.id.tv_title,info.getStoregc_name());

        }
}
