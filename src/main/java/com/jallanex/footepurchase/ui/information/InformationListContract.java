/*
 * Pairs the article-list screen with its presenter. The view gets one parsed page of articles
 * through getActivityList, and the abstract Presenter adds nothing to its base class.
 */
package com.jallanex.footepurchase.ui.information;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.information.bean.InformationListBean;

import java.util.List;

public interface InformationListContract {


    public interface View extends IBaseView {
        void getActivityList(List<InformationListBean> list);
    }

    public abstract static class Presenter extends BasePresenter<View> {

    }
}
