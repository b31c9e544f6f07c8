/*
 * Links the claimable-voucher view to its presenter base. The presenter hands over a parsed page
 * through getCoupon and signals a successful claim through getVoucherById.
 */
package com.jallanex.footepurchase.ui.mine.coupon;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;

public interface GetCouponContract {
    interface View extends IBaseView
    {
        void getCoupon(GetCouponBean couponBean);
        void getVoucherById( );
    }

    abstract class Presenter extends BasePresenter<View>
    {
    }
}
