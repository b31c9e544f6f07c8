/*
 * Shows one tracking event per row, with the time on the left and the description beside it. The
 * connector lines above and below are hidden at the ends of the list.
 */
package com.jallanex.footepurchase.ui.mine.logistics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.ExpressBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public LogisticsAdapter() {
        super(R.layout.item_logistics, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.ExpressBean.DataBean item) {
        // Both lines are shown again first because recycled rows may still have them hidden from
        // an earlier position.
        helper.setVisible(R.id.v_foot, true);
        helper.setVisible(R.id.v_top, true);
        // With only one event, position 0 is also the last, but only the top line is hidden
        // because of the else-if.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.v_top, false);
        } else if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setVisible(R.id.v_foot, false);
        }
        // Each space in the time becomes a line break, so "a b" shows as two lines.
        helper.setText(R.id.tv_time, item.getFtime().replaceAll(" ", "\n"))
                .setText(R.id.tv_title, item.getContext());
    }
}
