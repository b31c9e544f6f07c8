/*
 * Runs the shop recommendation requests and sends each parsed result to the fragment through the
 * view reference. Each call carries a request code from 101 to 104, and onSuccess routes on that
 * code: banner slides, goods sections, the shop's coupons, and a coupon claim. A successful banner
 * response starts the goods request, so goods load only after the banner request succeeds. Every
 * failure goes to the view's onFail and shows the server message when there is one.
 */
package com.jallanex.footepurchase.ui.shop_details.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopRecommendBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopTodaySpikeBanner;
import com.jallanex.footepurchase.utile.GsonUtil;
import com.jallanex.footepurchase.utile.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopRecommendPresenter extends ShopRecommendContract.Presenter implements RequestManagerImpl {

    /**
     * Code 101 starts the refresh chain; the shop id comes from the view.
     */
    public void getStoreSlide() {
        httpHelp.getStoreSlide(101, mReference.get().getShopId(), this);
    }

    public void getStoreGoodsPlus(){
        httpHelp.getStoreGoodsPlus(102,mReference.get().getShopId(),this);
    }
    /**
     * Unlike the other requests, the shop id is passed in, because the fragment may queue it
     * before it is attached.
     */
    public void getGetVouchers(String shop_id) {
        httpHelp.getGetShopVouchers(103, shop_id, this);
    }
    public void getVoucherById(String id){
        httpHelp.getVoucherById(104,id,this);
    }
    public UserInfoBean getUser() {
        return httpHelp.getUser();
    }


    @Override
    public void onSuccess(String msg, String results, int requestCode) {
        if (requestCode == 101) {
            // The response is parsed as a JSON array of banner entries; getBanner accepts a null
            // result.
            List<ShopTodaySpikeBanner> list = new Gson().fromJson(msg, new TypeToken<ArrayList<ShopTodaySpikeBanner>>() {}.getType());
            mReference.get().getBanner(list);
            // Chains the goods request (code 102) only after the banner request succeeds. If the
            // banner request fails, no goods request is sent.
            getStoreGoodsPlus();
        } else if (requestCode == 102) {
            //热销商品
            ShopRecommendBean bean = ShopRecommendBean.objectFromData(msg);
            mReference.get().getShopRecommend(bean);
        }else if(requestCode==103){
            // Coupon data is parsed as a GetCouponBean, and getCoupon reads its list field.
            GetCouponBean bean= GsonUtil.getBean(msg, GetCouponBean.class);
            mReference.get().getCoupon(bean);
        }else if(requestCode==104){
            // A claim result carries no data the view uses; the view only confirms the claim and
            // redraws.
            mReference.get().getVoucherById();
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestCode) {
        // The view is reset first, and then the server's message is shown only when it is
        // non-empty.
        mReference.get().onFail(status);
        if (status != null && StringUtils.isNotNull(status.getMsg())) {
            Toast.makeText(mContext, status.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
