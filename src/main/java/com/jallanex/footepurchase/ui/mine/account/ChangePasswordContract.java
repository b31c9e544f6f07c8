/*
 * Declares the three strings the password presenter reads from its view: current password, new
 * password and repeated new password.
 */
package com.jallanex.footepurchase.ui.mine.account;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface ChangePasswordContract  {

    interface View extends IBaseView {

        String getPass();

        String getNewPass();

        String getAgainNewPass();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
