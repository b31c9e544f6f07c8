package com.jallanex.footepurchase.ui.mine.coupon;

import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.utile.GsonUtil;
import com.jallanex.footepurchase.utile.StringUtils;

/**
 * Loads pages of claimable voucher templates and claims one by template id. It also exposes the
 * current user so the view can check login before claiming. Responses are routed by request tag,
 * and failures go to the view's onFail with a toast.
 */
public class GetCouponPresenter extends GetCouponContract.Presenter implements RequestManagerImpl {


    public void getGetVouchers(int index) {
        // Tag 101 identifies a page load in onSuccess.
        httpHelp.getGetVouchers(101, index, this);
    }

    public void getVoucherById(String vouchertemplate_id) {
        // Tag 103 identifies a claim. Its response carries nothing the view needs beyond success.
        httpHelp.getVoucherById(103, vouchertemplate_id, this);
    }
    public UserInfoBean getUser(){
      // The activity reads this to refuse a claim when there is no user or no user id.
      return  httpHelp.getUser();
    }

    @Override
    public void onSuccess(String data, String message, int type) {
        if (type == 101) {
            GetCouponBean couponBean = GsonUtil.getBean(data, GetCouponBean.class);
            mReference.get().getCoupon(couponBean);
        }else if (type == 103) {
            mReference.get().getVoucherById();
        }
    }

    @Override
    public void onFail(NetBaseStatus baseStatus, int type) {
        // A null status is dropped without notifying the view, so paging is not rolled back and
        // progress stays shown. A message toast is shown only when the status carries a non-null
        // message.
        if(baseStatus!=null){
            mReference.get().onFail(baseStatus);
            if(StringUtils.isNotNull(baseStatus.getMsg())) {
                Toast.makeText(mContext, baseStatus.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
