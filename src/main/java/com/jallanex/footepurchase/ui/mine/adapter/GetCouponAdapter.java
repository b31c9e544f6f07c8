/*
 * Renders claimable coupon templates with title, price, a validity range, store text and a spend
 * threshold, and styles the claim button from vouchertemplate_state. State 1 hides the ivIsGet
 * badge and gives the button white text and the selected drawable. Any other state shows the badge
 * and greys the button. Button taps are reported as child clicks in both states.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.m7.imkfsdk.utils.DateUtil;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.utile.StringUtils;

public class GetCouponAdapter extends BaseQuickAdapter<GetCouponBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public GetCouponAdapter() {
        super(R.layout.item_get_coupon, null);
        addChildClickViewIds(R.id.tvGetBtn);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCouponBean.ListBean item) {
        helper.setText(R.id.tv_title, item.vouchertemplate_title)
                .setText(R.id.tv_price, item.vouchertemplate_price)
                .setText(R.id.tv_time, "有效期:" + DateUtil.getDateStringX1000(item.vouchertemplate_startdate, 1)
                        + "～" + DateUtil.getDateStringX1000(item.vouchertemplate_enddate, 1))
                .setText(R.id.tvUse, StringUtils.judgeString(item.vouchertemplate_storename))
                .setText(R.id.tv_condition, "满" + item.vouchertemplate_limit + "元可用");
        helper.setVisible(R.id.ivIsGet, item.vouchertemplate_state != 1);
        TextView tvGetBtn = helper.getView(R.id.tvGetBtn);
        // Both branches set colour, background and text, so a recycled button never keeps the look
        // of the row it showed before.
        if (item.vouchertemplate_state == 1) {
            tvGetBtn.setTextColor(Color.parseColor("#FFFFFF"));
            tvGetBtn.setBackgroundResource(R.drawable.coupon_btn_sel);
            tvGetBtn.setText("立即领取");
        } else {
            tvGetBtn.setTextColor(Color.parseColor("#CCCCCC"));
            tvGetBtn.setBackgroundResource(R.drawable.coupon_btn_unsel);
            tvGetBtn.setText("立即领取");
        }


    }
}
