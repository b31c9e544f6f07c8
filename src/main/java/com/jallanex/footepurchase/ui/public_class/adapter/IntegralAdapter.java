/*
 * Lists the points-for-cash options and shows only each IntegralItemBean's label. Its points and
 * yuan values are not shown and stay on the item for the caller to read.
 */
package com.jallanex.footepurchase.ui.public_class.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.public_class.bean.IntegralItemBean;

/**
 * 积分抵现选项
 */
public class IntegralAdapter extends BaseQuickAdapter<IntegralItemBean, BaseViewHolder> {

    public IntegralAdapter() {
        super(R.layout.item_integral, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralItemBean item) {
        helper.setText(R.id.tv_content, item.getContent());
    }
}
