/*
 * Pairs the goods-list view, which receives a parsed ShopGoodsBean through getShopGoods, with an
 * abstract presenter base that adds nothing to BasePresenter.
 */
package com.jallanex.footepurchase.ui.shop_details;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopGoodsBean;

public interface ShopDetailsClassifyContract {

    interface View extends IBaseView {
        void getShopGoods(ShopGoodsBean shopGoodsBean);
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
