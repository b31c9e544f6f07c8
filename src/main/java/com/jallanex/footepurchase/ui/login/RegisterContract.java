package com.jallanex.footepurchase.ui.login;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface RegisterContract {
    /**
     * Presenter for this screen, bound to the View below.
     */
    abstract class Presenter extends BasePresenter<View> {//Presenter继承BasePresenter
    }

    /**
     * The getters read the registration form; getLicense and getFacade are the paths of the two
     * chosen pictures ("" until chosen).
     */
    interface View extends IBaseView {
        String getNumber();

        String getInvitation();

        String getName();

        String getCode();

        String getPass();

        String getPassAgain();

        String getShopName();

        String getShopRegion();

        String getShopAddress();

        String getShopkeeperName();

        String getLicense();

        String getFacade();

        boolean getIsAgreement();

        void showPopup();

        void closePopup();

        void startDown();
    }
}
