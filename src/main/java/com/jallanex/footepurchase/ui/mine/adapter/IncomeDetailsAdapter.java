/*
 * Maps each income-detail entry to a row showing its time, order amount and profit. It has no
 * click handling, starts without a list and supports load-more.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.IncomeDetailsBean;

public class IncomeDetailsAdapter extends BaseQuickAdapter<IncomeDetailsBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public IncomeDetailsAdapter() {
        super(R.layout.item_income_details, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailsBean.ListBean item) {
        // The values are shown as returned, with no label or currency prefix, unlike the other
        // lists here.
        helper.setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_price, item.getOrder_amount())
                .setText(R.id.tv_rebate, item.getProfit());
    }
}
