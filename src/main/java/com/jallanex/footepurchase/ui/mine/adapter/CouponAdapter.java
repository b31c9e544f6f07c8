/*
 * Shows coupon rows with one delete mode shared by every row. A single flag decides whether each
 * row's delete icon shows, and each item's own select flag drives that icon's selected state.
 * Calling setDel rebinds all rows, and taps on the icon reach the child-click listener.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.CouponBean;
import com.jallanex.footepurchase.utile.StringUtils;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Belongs to the adapter, not to any item. While it is false, every row's delete icon is
     * hidden.
     */
    private boolean isDel = false;

    public CouponAdapter() {
        super(R.layout.item_coupon, null);
        addChildClickViewIds(R.id.im_del);
    }

    public void setDel(boolean del) {
        isDel = del;
        // Makes every visible row run convert again, so icon visibility follows the new flag at
        // once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.ListBean item) {
        helper.setVisible(R.id.im_del, isDel);
        helper.setText(R.id.tv_title, item.getVoucher_title())
                .setText(R.id.tv_price, "¥ " + item.getVoucher_price())
                .setText(R.id.tv_time, "有效期：" + StringUtils.judgeString(item.getVoucher_end_date_text()))
                .setText(R.id.tv_mode,item.getStore_name())
                .setText(R.id.tv_condition,item.getVoucher_desc());
        // The overdue label shows only when is_dead_line equals 1. Any other value, such as 0,
        // hides it and removes the space it takes.
        helper.setGone(R.id.tv_overdue,item.getIs_dead_line()!=1);
        helper.getView(R.id.im_del).setSelected(item.isSelect());
    }
}
