/*
 * Lists the callbacks ShopTodayPresenterV2 sends its parsed responses to, and binds its presenter
 * base to that view.
 */
package com.jallanex.footepurchase.ui.shopping;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.shopping.bean.ShopMoreBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopNewActBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopTodaySpikeBanner;

import java.util.List;

public interface ShopTodayContractV2 {
    interface View extends IBaseView {
        /**
         * Request code 101: the banner list.
         */
        void getBanner(List<ShopTodaySpikeBanner> banner);

        /**
         * Request code 104: a single banner, possibly null.
         */
        void getBannerV2(ShopTodaySpikeBanner banner);

        /**
         * Request code 103: one page of activity goods.
         */
        void getGoodsActivity(List<ShopNewActBean.ResultBean> homeBeans);

        /**
         * Request code 102: the goods search result.
         */
        void getGoodsSearch(ShopMoreBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
