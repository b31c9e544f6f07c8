/*
 * Binds each accumulated-income entry into an item_accumulated_income row showing the name, a
 * labelled time and the profit. The adapter starts with no list passed in and supports the
 * library's load-more module.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.AccumulatedIncomeBean;

public class AccumulatedIncomeAdapter extends BaseQuickAdapter<AccumulatedIncomeBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public AccumulatedIncomeAdapter() {
        super(R.layout.item_accumulated_income, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccumulatedIncomeBean.ListBean item) {
        // Appending an empty string turns the profit into text, so setText's CharSequence overload
        // is used whatever type getProfit returns.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, "注册时间：" + item.getTime())
                .setText(R.id.tv_number, item.getProfit() + "");
    }
}
