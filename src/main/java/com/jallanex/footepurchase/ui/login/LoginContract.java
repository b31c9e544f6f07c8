package com.jallanex.footepurchase.ui.login;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface LoginContract {
    /**
     * Presenter for this screen, bound to the View below.
     */
    abstract class Presenter extends BasePresenter<View> {//Presenter继承BasePresenter
    }

    /**
     * getName and getPass read the two input fields: account and password, or phone number and
     * SMS code when isCodeLogin is true.
     */
    interface View extends IBaseView {
        String getName();

        String getPass();

        boolean isCodeLogin();

        void startDown();

        void showPupo();
    }
}
