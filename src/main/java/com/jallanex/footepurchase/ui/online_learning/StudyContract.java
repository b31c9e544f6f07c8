/*
 * Declares the contract for a study home screen: a presenter base and a view that receives index
 * ads, the category list, banner items and a study info bean. It shares StudyClassifyBean with the
 * classify contract, so both screens take categories in the same shape.
 */
package com.jallanex.footepurchase.ui.online_learning;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyBannerBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyClassifyBean;
import com.jallanex.footepurchase.ui.shopping.bean.IndexAdListsBean;

import java.util.List;

public interface StudyContract {

    abstract class Presenter extends BasePresenter<View> {


    }

    interface View extends IBaseView {
        void getIndexAdLists(IndexAdListsBean bean);
        void getStudyClassify(List<StudyClassifyBean> list);
        void getBanner(List<StudyBannerBean>list);
        void getStudyInfo(StudyBean list);

    }
}
