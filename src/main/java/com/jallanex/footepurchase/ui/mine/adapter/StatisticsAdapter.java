/*
 * Shows one StatisticsBean.ListBean per item_statistics row, copying name, sales and profit values
 * into three text views with no formatting.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.StatisticsBean;

public class StatisticsAdapter extends BaseQuickAdapter<StatisticsBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public StatisticsAdapter() {
        super(R.layout.item_statistics, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsBean.ListBean item) {
        // The rebate column is filled from the profit field, and sales is shown exactly as the
        // bean holds it.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_sale, item.getSale())
                .setText(R.id.tv_rebate, item.getProfit());

    }
}
