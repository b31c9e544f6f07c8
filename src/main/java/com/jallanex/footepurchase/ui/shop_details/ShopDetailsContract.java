/*
 * Pairs the shop-details view, which receives a parsed ShopDetailsBean through getShopDetails,
 * with an abstract presenter base that adds nothing to BasePresenter.
 */
package com.jallanex.footepurchase.ui.shop_details;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopDetailsBean;

public interface ShopDetailsContract {

    interface View extends IBaseView {
        void getShopDetails(ShopDetailsBean shopDetailsBean);
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
