/*
 * Pairs the goods favorites page's view and presenter; the view adds one callback that delivers
 * the loaded list.
 */
package com.jallanex.footepurchase.ui.mine.collection;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.GoodsCollectionBean;

import java.util.List;

public interface GoodsCollectionContract {


    interface View extends IBaseView {
        /**
         * Receives the parsed favorites list, grouped by shop, after a successful list request.
         */
        void getGoodsList(List<GoodsCollectionBean> list);
    }

    abstract class Presenter extends BasePresenter<GoodsCollectionContract.View> {

    }

}
