/*
 * Defines the contract for the daily-spike goods tab: the view receives the banner list and one
 * page of goods search results, and the presenter base is typed to that view.
 */
package com.jallanex.footepurchase.ui.shopping.shopfragment;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopTodaySpikeBanner;

import java.util.List;

public interface ShopTodaySpikeContract {

    interface View extends IBaseView {
        void getBanner(List<ShopTodaySpikeBanner> list);
        void getGoodsSearch(GoodsSearchBean bean);
    }

    abstract class Presenter extends BasePresenter<ShopTodaySpikeContract.View> {

    }

}
