/*
 * Links the voucher-list view to its presenter base. The presenter delivers a parsed page through
 * getCoupon and reports a completed deletion through delVouchers.
 */
package com.jallanex.footepurchase.ui.mine.coupon;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.CouponBean;

public interface CouponContract {
    interface View extends IBaseView
    {
        void getCoupon(CouponBean couponBean);
        void delVouchers();
    }

    abstract class Presenter extends BasePresenter<View>
    {
    }
}
