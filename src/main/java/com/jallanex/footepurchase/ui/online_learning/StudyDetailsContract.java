/*
 * Pairs the course detail screen with its presenter: the view supplies the course id and receives
 * loaded details and confirmed like or collection toggles.
 */
package com.jallanex.footepurchase.ui.online_learning;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyDetailsBean;

/**
 * 课程详情
 */
public interface StudyDetailsContract {
    interface View extends IBaseView {

        String getStudyId();
        void getStudyDetails(StudyDetailsBean mStudyDetails);

        void putType(int type);

    }

    abstract class Presenter extends BasePresenter<View> {


    }
}
