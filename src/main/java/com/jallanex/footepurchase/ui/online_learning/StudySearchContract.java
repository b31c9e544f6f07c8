/*
 * Declares the two sides of course search: the view supplies the search term and shows history and
 * result pages, and the presenter base is bound to that view.
 */
package com.jallanex.footepurchase.ui.online_learning;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.online_learning.bean.StudySearchBean;

import java.util.List;

public interface StudySearchContract {
    interface View extends IBaseView {
        /**
         * 获取要搜索的课程名称
         */
        String getName();

        /**
         * 显示搜索历史
         */
        void getHistoryData(List<String> data);

        void getStudySearchList(List<StudySearchBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
