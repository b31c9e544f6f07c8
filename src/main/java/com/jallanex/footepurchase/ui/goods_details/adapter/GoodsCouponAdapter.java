/*
 * Lists coupons as a single "满X减Y" line each, meaning spend at least X to take Y off. The row
 * layout is chosen by the caller through the constructor.
 */
package com.jallanex.footepurchase.ui.goods_details.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;

public class GoodsCouponAdapter extends BaseQuickAdapter<GetCouponBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public GoodsCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetCouponBean.ListBean item) {
        // The limit is the spend threshold and the price the discount; limit 100 with price 10
        // gives "满100减10".
        holder.setText(R.id.tvTitle, "满"+item.vouchertemplate_limit+"减"+item.vouchertemplate_price);
    }

}
