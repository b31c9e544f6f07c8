/*
 * Defines how the article search screen and its presenter talk: the view supplies the keyword and
 * category, and receives history and result pages.
 */
package com.jallanex.footepurchase.ui.information;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.information.bean.InformationSearchBean;

import java.util.List;

/**
 * 资讯搜索列表
 */
public interface InformationSearchContract {
    interface View extends IBaseView {

        String getAcId();

        /**
         * Keyword sent with each search request.
         */
        String getName();

        void getHistoryData(List<String> record);

        void getInformationSearch(List<InformationSearchBean> inforList);
    }

    abstract class Presenter extends BasePresenter<InformationSearchContract.View> {

    }
}
