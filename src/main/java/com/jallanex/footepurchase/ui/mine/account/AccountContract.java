/*
 * Pairs the account view and presenter types; neither adds members to IBaseView or BasePresenter.
 */
package com.jallanex.footepurchase.ui.mine.account;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface AccountContract {

    interface View extends IBaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }

}
