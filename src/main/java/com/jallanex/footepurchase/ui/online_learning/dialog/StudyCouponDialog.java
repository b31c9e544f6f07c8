/*
 * Shows a full-screen dialog that lists vouchers and reports the one the user picks. The
 * constructor fills a vertical list from the given voucher list through the adapter and wires a
 * back view that only dismisses. A tapped voucher is passed to the listener set through
 * setOnCouponListener and closes the dialog, but only when the voucher allows selection and a
 * listener is set.
 */
package com.jallanex.footepurchase.ui.online_learning.dialog;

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
import com.jallanex.footepurchase.ui.online_learning.adapter.StudyCouponAdapter;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyPlacingOrderBean;

import java.util.List;

public class StudyCouponDialog extends Dialog {
    private Activity mActivity;
    private OnCouponListener couponListener;
    /**
     * Held as a field so the item click handler can read the tapped voucher by its position.
     */
    private StudyCouponAdapter couponAdapter;

    /**
     * 设置优惠券选择监听
     */
    public void setOnCouponListener(OnCouponListener mOnCouponListener) {
        couponListener = mOnCouponListener;
    }


    public StudyCouponDialog(Activity mActivity, List<StudyPlacingOrderBean.VoucherListBean> voucherList) {
        super(mActivity, R.style.ActionSheetDialogStyle);
        this.mActivity = mActivity;
        setContentView(R.layout.dialog_coupon);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(lp);
        View imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView re_coupon = findViewById(R.id.re_coupon);
        couponAdapter = new StudyCouponAdapter();
        re_coupon.setLayoutManager(new LinearLayoutManager(this.mActivity));
        re_coupon.setAdapter(couponAdapter);
        // The list is shown as given, with no filtering or sorting here.
        couponAdapter.setNewData(voucherList);
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Vouchers whose isAllow is false ignore taps. With no listener set, an allowed
                // tap also does nothing and the dialog stays open, since dismiss sits inside the
                // listener check.
                if (couponAdapter.getItem(position).isAllow()){
                    if (null != couponListener) {
                        couponListener.OnCouponSelect(couponAdapter.getItem(position));
                        dismiss();
                    }
                }

            }
        });

    }

    /**
     * 优惠券选择回调
     */
    public interface OnCouponListener {
        void OnCouponSelect(StudyPlacingOrderBean.VoucherListBean voucherListBean);
    }
}
