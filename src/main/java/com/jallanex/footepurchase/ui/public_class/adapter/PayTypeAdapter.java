/*
 * Lists payment methods by display name only. payment_code, which tells WeChat from Alipay, is not
 * bound here and stays on the PayTypeBean for the caller.
 */
package com.jallanex.footepurchase.ui.public_class.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;

/**
 * 支付方式列表
 */
public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

    public PayTypeAdapter() {
        super(R.layout.item_pay_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean item) {
        helper.setText(R.id.tv_pay_name, item.getPayment_name());
    }
}
