/*
 * Pairs the search screen's presenter base with the callbacks the activity implements for search
 * history, hot terms and goods suggestions.
 */
package com.jallanex.footepurchase.ui.goods_search_list;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.goods_search_list.bean.ShopSearchBean;
import com.jallanex.footepurchase.ui.shopping.bean.SearchBean;

import java.util.List;

public interface ShopSearchContract {

    abstract class Presenter extends BasePresenter<ShopSearchContract.View> {

    }

    interface View extends IBaseView {

        /**
         * 获取历史搜索
         */
        void getHistoryData(List<String> data);

        /**
         * 获取搜索热词
         */
        void getSearch(List<ShopSearchBean> data);
        /**
         * Delivers goods suggestions for the typed text; the activity treats a null or empty list
         * as nothing to show.
         */
        void getGoodsSearch(List<SearchBean.ResultBean> data);
    }
}
