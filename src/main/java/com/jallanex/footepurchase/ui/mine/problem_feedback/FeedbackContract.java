/*
 * Pairs the feedback view, which only needs to expose the typed proposal text, with the abstract
 * base its presenter extends.
 */
package com.jallanex.footepurchase.ui.mine.problem_feedback;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface FeedbackContract {
    interface View extends IBaseView {
        String getProposal();
    }

    abstract class Presenter extends BasePresenter<FeedbackContract.View> {

    }
}
