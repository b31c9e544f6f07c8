/*
 * Declares the presenter base and the view callbacks for the classify screen: getName supplies the
 * search text, and the two get methods receive the parsed category list and search list.
 */
package com.jallanex.footepurchase.ui.online_learning;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyClassifyBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudySearchBean;

import java.util.List;

public interface StudyClassifyContract {

    abstract class Presenter extends BasePresenter<View> {


    }

    interface View extends IBaseView {
        String getName();
        void getStudyClassify(List<StudyClassifyBean> list);
        void getStudySearchList(List<StudySearchBean> list);

    }
}
