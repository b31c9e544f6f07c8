/*
 * Pairs the course favorites page's view and presenter; the view adds one callback that delivers
 * the loaded list.
 */
package com.jallanex.footepurchase.ui.mine.collection;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.StudyCollectionBean;

import java.util.List;

public interface StudyCollectionContract {

    interface View extends IBaseView {
        /**
         * Receives the course favorites list, which the fragment passes straight to its adapter.
         */
        void getData(List<StudyCollectionBean> list);

    }

    abstract class Presenter extends BasePresenter <StudyCollectionContract.View>{

    }

}
