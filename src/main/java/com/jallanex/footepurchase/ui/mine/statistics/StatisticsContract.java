/*
 * Pairs the statistics view, which receives a parsed StatisticsBean, with an abstract presenter
 * bound to that view type.
 */
package com.jallanex.footepurchase.ui.mine.statistics;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.StatisticsBean;

public interface StatisticsContract {
    interface View extends IBaseView{
        void getStatistics(StatisticsBean statistics);
    }

    abstract class Presenter extends BasePresenter<StatisticsContract.View>{
    }
}
