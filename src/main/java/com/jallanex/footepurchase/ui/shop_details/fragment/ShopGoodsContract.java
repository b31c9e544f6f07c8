/*
 * Contract for the shop goods screen. The view supplies type, order, availability, keyword and
 * category id as strings for the query, and receives the resulting goods bean.
 */
package com.jallanex.footepurchase.ui.shop_details.fragment;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopGoodsBean;

public interface ShopGoodsContract {
    interface View extends IBaseView {

        String getType();

        String getOrder();

        String getAvailable();

        String getKeyword();

        String getStcId();

        void getShopGoods(ShopGoodsBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
