/*
 * Renders each search suggestion as a single text row showing its goods name, passed through
 * StringUtils.judgeString. The adapter starts with no data and implements LoadMoreModule, so the
 * quick adapter can page it.
 */
package com.jallanex.footepurchase.ui.shopping.pop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping.bean.SearchBean;
import com.jallanex.footepurchase.utile.StringUtils;

public class SearchPopAdapter extends BaseQuickAdapter<SearchBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    public SearchPopAdapter( ) {
        // The null data list is replaced later, when SearchPopWindow calls setNewData.
        super(R.layout.item_search_pop, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.ResultBean item) {
        holder.setText(R.id.tvSearch,StringUtils.judgeString(item.goods_name));
    }

}
