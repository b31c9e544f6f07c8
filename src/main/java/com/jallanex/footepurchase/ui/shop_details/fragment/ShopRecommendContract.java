/*
 * Declares the contract for a shop's recommendation page. The presenter asks the view for the shop
 * id, runs the requests, and delivers results through the view's banner, goods, coupon list and
 * coupon-claim callbacks.
 */
package com.jallanex.footepurchase.ui.shop_details.fragment;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopRecommendBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopTodaySpikeBanner;

import java.util.List;

public interface ShopRecommendContract {
    interface View extends IBaseView {
        void getBanner(List<ShopTodaySpikeBanner> list);

        void getShopRecommend(ShopRecommendBean bean);

        void getCoupon(GetCouponBean bean);

        /**
         * Read by the presenter for the banner and goods requests, so it must return the shop id
         * before either request is made.
         */
        String getShopId();

        void getVoucherById();
    }

    abstract class Presenter extends BasePresenter<ShopRecommendContract.View> {

    }
}
