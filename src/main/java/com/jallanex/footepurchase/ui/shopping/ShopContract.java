/*
 * Declares the calls between the shop front page and its presenter. The presenter pushes banners,
 * menu categories, a coupon, ad lists and home goods sections, and reads a reminder view back from
 * the view.
 */
package com.jallanex.footepurchase.ui.shopping;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.ui.shopping.bean.IndexAdListsBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopBannerBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopClassifyBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopMoreBean;

import java.util.List;

public interface ShopContract {
    interface View extends IBaseView {
        void getBannerList(List<ShopBannerBean> list);

        void getMenuList(List<ShopClassifyBean> list);

        void getCoupon(GetCouponBean getCouponBean);

        void getIndexAdLists(IndexAdListsBean indexAdListsBean);

        void getGoodsHome(ShopMoreBean shopMoreBean, int index);
        /**
         * Returns the platform View, written fully qualified because the nested interface named
         * View hides android.view.View inside this contract.
         */
        android.view.View getVRemind();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
