/*
 * Defines how the shop category screen and its presenter talk. The view receives first-level
 * categories as one bean and second-level entries as a list, and the presenter is typed to that
 * view.
 */
package com.jallanex.footepurchase.ui.shop_details.fragment;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopClassifyLevelBean;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopTowLevelBean;

import java.util.List;

public interface ShopClassifyContract {
    interface View extends IBaseView {

        void getStoreGoodsClass(ShopClassifyLevelBean classifyLevelBean);

        void getShopTowLevelBean(List<ShopTowLevelBean> shopTowLevelBeanList);

    }

    abstract class Presenter extends BasePresenter<ShopClassifyContract.View> {

    }
}
