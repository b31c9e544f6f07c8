/*
 * Declares the comment screen's view callbacks and its presenter base, through which comment
 * counts and pages reach the activity.
 */
package com.jallanex.footepurchase.ui.public_class.study_comments;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyDetailsBean;

import java.util.List;

public interface StudyCommentsContract {

    interface View extends IBaseView {


        /**
         * Receives the fully formatted heading text, not a bare number.
         */
        void setNum(String s);

        /**
         * Receives one page of comments; null or an empty list is allowed and ends paging.
         */
        void getList(List<StudyDetailsBean.LComBean> mes);
    }

    abstract class Presenter extends BasePresenter<StudyCommentsContract.View> {


    }
}
