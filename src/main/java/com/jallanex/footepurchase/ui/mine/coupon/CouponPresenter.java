package com.jallanex.footepurchase.ui.mine.coupon;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.mine.bean.CouponBean;

/**
 * Loads pages of the user's vouchers and deletes selected ones, tagging each request so onSuccess
 * can route its response back to the view.
 */
public class CouponPresenter extends CouponContract.Presenter implements RequestManagerImpl {


    public void getMyVouchers(int index) {
        // Tag 101 marks a page load and 102 a deletion. onSuccess relies on these values.
        httpHelp.getMyVouchers(101, index, this);
    }
    public void putDelVouchers(String vouchersIds){
        httpHelp.putDelVouchers(102,vouchersIds,this);
    }

    @Override
    public void onSuccess(String data, String message, int type) {
        if (type == 101) {
            CouponBean couponBean =CouponBean.objectFromData(data);
            mReference.get().getCoupon(couponBean);
        }else if(type==102){
            // A deletion response carries no data to parse; the view is only told to reload.
            mReference.get().delVouchers();
        }
    }

    @Override
    public void onFail(NetBaseStatus baseStatus, int type) {
        // Failures of both request kinds reach the same view callback, which rolls back paging
        // only if a load-more was pending.
        mReference.get().onFail(baseStatus);
    }
}
