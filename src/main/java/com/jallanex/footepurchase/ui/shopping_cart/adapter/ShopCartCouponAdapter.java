/*
 * Lists store vouchers with their title, price, description and store name. A voucher whose
 * isAllow is true is drawn in the normal text colours; otherwise its title, price and time lines
 * are greyed.
 */
package com.jallanex.footepurchase.ui.shopping_cart.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping_cart.baen.ConfirmationOrderBean;

/**
 * @Description: 购物车使用优惠券
 */
public class ShopCartCouponAdapter extends BaseQuickAdapter<ConfirmationOrderBean.StoreListBean.StoreVoucherListBean, BaseViewHolder> implements LoadMoreModule {

    public ShopCartCouponAdapter() {
        super(R.layout.item_shop_cart_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmationOrderBean.StoreListBean.StoreVoucherListBean item) {
        // tv_mode shows the store name and keeps its layout colour in both branches below.
        helper.setText(R.id.tv_title, item.getVoucher_title())
                .setText(R.id.tv_price, "¥ " + item.getVoucher_price())
                .setText(R.id.tv_time, item.getDesc())
                .setText(R.id.tv_mode, item.getStore_name());
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_time = helper.getView(R.id.tv_time);

        // Both branches set all three colours, because a recycled row may have been drawn for a
        // voucher in the other state; the disabled state uses one fixed colour for title, price
        // and time.
        if (item.isAllow()) {
            tv_title.setTextColor(getContext().getResources().getColor(R.color.text_color_3));
            tv_price.setTextColor(Color.parseColor("#ffea4848"));
            tv_time.setTextColor(getContext().getResources().getColor(R.color.text_color_9));
        } else {
            tv_title.setTextColor(Color.parseColor("#ffE5E5E5"));
            tv_price.setTextColor(Color.parseColor("#ffE5E5E5"));
            tv_time.setTextColor(Color.parseColor("#ffE5E5E5"));
        }
    }
}
