/*
 * Pairs an empty view interface with an abstract presenter typed to that view for the introduction
 * tab.
 */
package com.jallanex.footepurchase.ui.online_learning.fragment;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface IntroduceContract {

    interface View extends IBaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

    }

}
