/*
 * Binds vouchers from StudyPlacingOrderBean into item_shop_cart_coupon rows: title, price with a
 * yen sign, description and store name. It then colors the text by whether the voucher can be
 * used.
 */
package com.jallanex.footepurchase.ui.online_learning.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyPlacingOrderBean;

public class StudyCouponAdapter extends BaseQuickAdapter<StudyPlacingOrderBean.VoucherListBean, BaseViewHolder> implements LoadMoreModule {

    public StudyCouponAdapter() {
        super(R.layout.item_shop_cart_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyPlacingOrderBean.VoucherListBean item) {
        helper.setText(R.id.tv_title, item.getVoucher_title())
                .setText(R.id.tv_price, "¥ " + item.getVoucher_price())
                .setText(R.id.tv_time, item.getDesc())
                .setText(R.id.tv_mode, item.getStore_name());

        TextView title = (TextView) helper.getView(R.id.tv_title);
        TextView price = (TextView) helper.getView(R.id.tv_price);
        TextView time = (TextView) helper.getView(R.id.tv_time);
        // Both branches set all three colors because rows are recycled; without this, a disabled
        // voucher's faded colors would carry over to the next row.
        if (item.isAllow()) {
            title.setTextColor(getContext().getResources().getColor(R.color.text_color_3));
            price.setTextColor(Color.parseColor("#ffea4848"));
            time.setTextColor(getContext().getResources().getColor(R.color.text_color_9));
        } else {
            title.setTextColor(Color.parseColor("#ffE5E5E5"));
            price.setTextColor(Color.parseColor("#ffE5E5E5"));
            time.setTextColor(Color.parseColor("#ffE5E5E5"));
        }
    }
}
