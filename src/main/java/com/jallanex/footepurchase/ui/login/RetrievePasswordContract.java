/*
 * Pairs the password recovery presenter with the view methods it calls: reading the phone and
 * code, starting the countdown, showing progress and receiving the verified user id.
 */
package com.jallanex.footepurchase.ui.login;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface RetrievePasswordContract {
    abstract class Presenter extends BasePresenter<View> {//Presenter继承BasePresenter
    }

    interface View extends IBaseView {
        void startDown();

        String getPhone();

        String getCode();

        void getUid(String uid);

        void showPupo();
    }
}
