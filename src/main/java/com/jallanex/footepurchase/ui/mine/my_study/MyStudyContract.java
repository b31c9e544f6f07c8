/*
 * Declares the view and presenter types for the tab host screen; neither adds any members to its
 * base.
 */
package com.jallanex.footepurchase.ui.mine.my_study;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface MyStudyContract {
    public interface View extends IBaseView {

    }


    public abstract class Presenter extends BasePresenter<View> {

    }
}
