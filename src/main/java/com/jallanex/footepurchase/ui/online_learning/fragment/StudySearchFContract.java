/*
 * Pairs the two roles of the course search list: the view hands out the category id used in each
 * request and receives the parsed list of courses, while the presenter is a plain base presenter
 * bound to that view.
 */
package com.jallanex.footepurchase.ui.online_learning.fragment;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.online_learning.bean.StudySearchBean;

import java.util.List;

public interface StudySearchFContract {

    interface View extends IBaseView {

        String getLcId();

        void getStudySearch(List<StudySearchBean>  bean);
    }

    abstract class Presenter extends BasePresenter<StudySearchFContract.View> {

    }
}
