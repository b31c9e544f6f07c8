/*
 * Defines both sides of the goods search screen's presenter link. The View supplies the current
 * filters, keyword, sort and paging inputs through getters and receives parsed results through
 * callbacks. Presenter fixes the base presenter's view type to this View.
 */
package com.jallanex.footepurchase.ui.goods_search_list;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchBean;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchShopBean;
import com.jallanex.footepurchase.ui.shop_details.bean.GoodsScreenTitleBean;

import java.util.List;

public interface GoodsSearchListContract {
    interface View extends IBaseView {
        String getGcId();

        String getAId();

        String getBId();

        String getKeyword();

        String getPriceFrom();

        String getPriceTo();

        String getSort();

        String getOrder();

        String getAvailable();

        String getType();

        /**
         * Despite the get prefix, these void methods receive results the presenter has already
         * parsed.
         */
        void getClassify(GoodsScreenTitleBean bean);

        void getGoodsSearch(GoodsSearchBean bean);

        void getStoreList(GoodsSearchShopBean bean);

        void getHistoryData(List<String> list);

        int getStyle();
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
