/*
 * Fills one row per store on the order confirmation screen. Each row shows the name, a
 * self-operated badge and points line, shipping text, coupon line, item count and total, a remark
 * box, and a nested list of that store's goods drawn by ConfirmationOrderGoodsAdapter. Text typed
 * in the remark box is written back into the store bean, so the beans hold the buyer's notes.
 * setEdit switches the rows into a read-only display mode. Taps on the coupon and points rows are
 * reported through the base adapter's child-click callback.
 */
package com.jallanex.footepurchase.ui.shopping_cart.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping_cart.baen.ConfirmationOrderBean;
import com.jallanex.footepurchase.ui.shopping_cart.baen.GoodsListBean;

/**
 * @Description: 确认订单适配器
 */
public class ConfirmationOrderAdapter extends BaseQuickAdapter<ConfirmationOrderBean.StoreListBean, BaseViewHolder> implements LoadMoreModule {

    //是否可以编辑，不可编辑表示用来详情显示的
    private boolean isEdit = true;

    public ConfirmationOrderAdapter() {
        super(R.layout.item_confirmation_order);
        // Registers r_coupon and r_integral for child clicks, which the host receives through the
        // adapter's item-child-click listener.
        addChildClickViewIds(R.id.r_coupon, R.id.r_integral);
    }

    public void setEdit(boolean edit) {
        // Redraws every row, because the flag is read only inside convert.
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmationOrderBean.StoreListBean item) {
        helper.setText(R.id.tv_shop_name, item.getStore_name());
        //本店非自营店铺与自营店铺
        if (1 == item.getIs_platform_store()) {//自营店铺
            helper.setGone(R.id.im_autarky, false);
            helper.setGone(R.id.r_integral, false);

            if (item.getPoint_info().isState()) {
                if (item.getPoint_info().use > 0) {
                    // Integer division: a use of 250 gives "抵现¥2,使用250分", so the fractional part
                    // of the cash figure is dropped.
                    int use = item.getPoint_info().use;
                    helper.setText(R.id.tv_integral, "抵现¥" + use / 100 + ",使用" + item.getPoint_info().use + "分");
                } else {
                    helper.setText(R.id.tv_integral, TextUtils.isEmpty(item.getPoints_title()) ? "可使用积分抵现" : item.getPoints_title());
                }
            } else {
                helper.setText(R.id.tv_integral, item.getPoint_info().getMsg());
            }
        } else {//非自营店铺
            helper.setGone(R.id.im_autarky, true);
            helper.setGone(R.id.r_integral, true);
        }
        //运费信息
        boolean delivery_pay = false;
        // A single good with delivery_pay equal to 1 marks the whole store as freight paid on
        // arrival, and that text wins over the freight value even when freight is 0.
        for (GoodsListBean goodsListBean : item.getGoods_list()) {
            if (goodsListBean.delivery_pay == 1) {
                delivery_pay = true;
            }
        }
        if (delivery_pay) {
            helper.setText(R.id.tv_express, "快递 运费到付");
        } else if (item.freight == 0) {
            helper.setText(R.id.tv_express, "快递 免邮");
        } else {
            helper.setText(R.id.tv_express, "快递 ¥" + item.freight);
        }
        //优惠券
        if (item.getStore_voucher_info().isIshas()) {
            helper.setText(R.id.tv_coupon, "-¥" + item.getStore_voucher_info().getVoucher_price());
        } else {
            helper.setText(R.id.tv_coupon, "暂无优惠券可用");
        }
        helper.setText(R.id.tv_summary, "共 " + item.getStore_goods_num() + " 件");
        helper.setText(R.id.tv_price, "¥ " + item.getStore_total());
        EditText ed_comment = helper.getView(R.id.ed_comment);
        // Read-only mode blocks focus and typing, and a tap on the box shows a toast instead.
        if (!isEdit) {
            ed_comment.setFocusableInTouchMode(false);
            ed_comment.setKeyListener(null);
            ed_comment.setFocusable(false);
            ed_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getContext(), "该订单已生成不可更改", Toast.LENGTH_SHORT).show();
                }
            });
        }
        //相应留言
        // A reloaded preview brings new store beans while the box keeps the typed remark, so the
        // bean takes what the box shows.
        item.setRemarks(ed_comment.getText().toString());
        // Rows are recycled, so the watcher added for the previous item is kept in the view's tag
        // and removed here; otherwise typing would also write into earlier store beans.
        Object oldWatcher = ed_comment.getTag(R.id.ed_comment);
        if (oldWatcher instanceof TextWatcher) {
            ed_comment.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Captures this row's item, so each keystroke updates only the store whose box is
                // being edited.
                item.setRemarks(s.toString());
            }
        };
        ed_comment.addTextChangedListener(watcher);
        ed_comment.setTag(R.id.ed_comment, watcher);

        RecyclerView recyclerView = helper.getView(R.id.re_goods);
        ConfirmationOrderGoodsAdapter adapter = new ConfirmationOrderGoodsAdapter();
        // The nested list never scrolls on its own, which leaves scrolling to the outer list; a
        // fresh goods adapter is created on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getGoods_list());
    }
}
