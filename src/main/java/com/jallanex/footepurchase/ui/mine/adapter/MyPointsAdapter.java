package com.jallanex.footepurchase.ui.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.MyPointsBean;

/**
 * Shows point-log rows in which the amount takes its sign and colour from the negative flag, and
 * the description appears under tv_name.
 */
public class MyPointsAdapter extends BaseQuickAdapter<MyPointsBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public MyPointsAdapter() {
        super(R.layout.item_my_points, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPointsBean.ListBean item) {
        helper.setText(R.id.tv_gradation, item.getPl_desc())
                .setText(R.id.tv_time, item.getPl_addtime())
                .setText(R.id.tv_name, item.getPl_desc());
        TextView view = helper.getView(R.id.tv_gradation);
        // For 20 points, a negative entry reads -20 and any other entry reads +20. The sign is
        // added here, so the points value is printed as given.
        view.setText((item.isIs_negative() ? "-" : "+") + item.getPl_points());
        // The colours are opaque ARGB ints. Both cases set a colour, so a recycled row never keeps
        // the previous one.
        view.setTextColor(item.isIs_negative() ? 0xFFE54242 : 0xFF0DAFC6);
    }
}
