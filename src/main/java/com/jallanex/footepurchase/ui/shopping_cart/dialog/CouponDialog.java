/*
 * Shows one store's vouchers in a full-screen dialog and reports a tapped usable voucher through
 * OnCouponListener. The layout, the back button and the list are all built in the constructor, so
 * the dialog is ready before show(). The voucher list goes to the adapter once, at construction.
 * Picking a voucher leaves the dialog open; inside the dialog, only the back image dismisses it.
 */
package com.jallanex.footepurchase.ui.shopping_cart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping_cart.adapter.ShopCartCouponAdapter;
import com.jallanex.footepurchase.ui.shopping_cart.baen.ConfirmationOrderBean;

import java.util.List;

/**
 * 选择店铺优惠券: full-screen list of one store's vouchers. Tapping a usable voucher hands it to
 * the listener; the caller dismisses the dialog.
 */
public class CouponDialog extends Dialog {
    /**
     * Kept only so the list's layout manager can be built with the activity as context.
     */
    private Activity mActivity;
    private OnCouponListener couponListener;
    private ShopCartCouponAdapter couponAdapter;

    public CouponDialog(Activity mActivity, List<ConfirmationOrderBean.StoreListBean.StoreVoucherListBean> voucherList) {
        super(mActivity, R.style.ActionSheetDialogStyle);
        this.mActivity = mActivity;
        setContentView(R.layout.dialog_coupon);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        View imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView re_coupon = findViewById(R.id.re_coupon);
        couponAdapter = new ShopCartCouponAdapter();
        re_coupon.setLayoutManager(new LinearLayoutManager(this.mActivity));
        re_coupon.setAdapter(couponAdapter);
        // The adapter takes the caller's list as its data, and each tap is resolved by position
        // against it through getItem.
        couponAdapter.setNewData(voucherList);
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Vouchers that cannot be used on this order (allow false) ignore taps.
                if (couponAdapter.getItem(position).isAllow() && null != couponListener) {
                    // The listener receives the voucher bean itself, read from the same position
                    // that passed the allow check.
                    couponListener.OnCouponSelect(couponAdapter.getItem(position));
                }
            }
        });
    }

    /**
     * 设置优惠券选择监听; read on each tap, so it may be set after show().
     */
    public void setOnCouponListener(OnCouponListener mOnCouponListener) {
        // A new listener takes effect on the next tap; null turns every tap into a no-op.
        couponListener = mOnCouponListener;
    }

    /**
     * 优惠券选择回调
     */
    public interface OnCouponListener {
        void OnCouponSelect(ConfirmationOrderBean.StoreListBean.StoreVoucherListBean storeVoucherListBean);
    }
}
