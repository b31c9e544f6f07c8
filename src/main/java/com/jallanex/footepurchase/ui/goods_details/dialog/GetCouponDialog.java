/*
 * A bottom sheet listing coupons that can be claimed. The constructor shows the given list in a
 * GetCouponAdapter, with a "no coupons" row as its empty view. Tapping an item child whose state
 * is 1 reports its template id to the CouponListener and marks the item as state 2. setNewData
 * replaces the list and addData appends to it.
 */
package com.jallanex.footepurchase.ui.goods_details.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.adapter.GetCouponAdapter;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;

import java.util.List;

public class GetCouponDialog extends Dialog {

    private GetCouponAdapter couponAdapter;
    private Activity mActivity;
    private CouponListener mListener;
    private int page = 1;

    public GetCouponDialog(Activity activity, List<GetCouponBean.ListBean> list) {
        super(activity, R.style.ActionSheetDialogStyle);
        mActivity = activity;
        setContentView(R.layout.dialog_get_coupon);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.PopUpBottomAnimation;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet is 60% of the screen height, truncated; e.g. a 2000 px screen gives 1200 px.
        lp.height = (int) ((mActivity.getResources().getDisplayMetrics().heightPixels) * 0.6);
        window.setAttributes(lp);

        ImageView im_close = findViewById(R.id.im_close);
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        RecyclerView recyCoupon = findViewById(R.id.recyCoupon);
        couponAdapter = new GetCouponAdapter();
        recyCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        recyCoupon.setAdapter(couponAdapter);
        couponAdapter.setNewData(list);

        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the adapter's current list (setNewData replaces it after a
                // claim). Only state 1 fires the listener, and the item then becomes state 2 so a
                // second tap does nothing. A listener must be set first, because it is called
                // without a null check.
                GetCouponBean.ListBean item = couponAdapter.getItem(position);
                if (item.vouchertemplate_state == 1) {
                    mListener.onCouponDataChange(item.vouchertemplate_id);
                    // The state changes only in the item object and no redraw is requested here,
                    // so what the row shows depends on the adapter binding it again.
                    item.vouchertemplate_state = 2;
                }
            }
        });
        //列表为空时显示的提示
        View item = getLayoutInflater().inflate(R.layout.item_shopping_list, null);
        TextView tv_name = item.findViewById(R.id.tv_name);
        tv_name.setText("暂无优惠券");
        couponAdapter.setEmptyView(item);
    }
    public void setNewData(List<GetCouponBean.ListBean> list){
        // Replaces the whole list; an empty list brings up the "no coupons" row.
        couponAdapter.setNewData(list);
    }
    
    public void addData(List<GetCouponBean.ListBean> list) {
        // Appends after the current items, so earlier positions keep their items.
        couponAdapter.addData(list);
    }
    public void setOnTypeListener(CouponListener listener) {
        mListener = listener;
    }
    public void setOnClickListener(View.OnClickListener listener) {
    }

    public interface CouponListener {
        void onCouponDataChange(String vouchertemplateId);
        void getMyVouchers(int page);
    }
}
