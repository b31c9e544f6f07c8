/*
 * Shows a coupon's amount and spending threshold in a layout chosen by the caller, which must
 * contain tvPrice, tvDes and itemLayout. The background uses the "sel" image when
 * vouchertemplate_state is 1 and the "unsel" image for any other value.
 */
package com.jallanex.footepurchase.ui.shop_details.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;

public class ShopCouponAdapter extends BaseQuickAdapter<GetCouponBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public ShopCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCouponBean.ListBean item) {
            // For example, a limit of 100 produces the text "满100元可用".
            helper.setText(R.id.tvPrice, item.vouchertemplate_price)
                    .setText(R.id.tvDes, "满" + item.vouchertemplate_limit + "元可用");
        helper.setBackgroundResource(R.id.itemLayout, item.vouchertemplate_state == 1 ? R.mipmap.ic_shop_coupon_sel : R.mipmap.ic_shop_coupon_unsel);
    }
}
