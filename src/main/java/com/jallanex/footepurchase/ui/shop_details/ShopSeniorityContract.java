/*
 * Pairs the seniority screen's view, which receives a license image string through
 * getStoreLicense, with an abstract presenter base typed to that view.
 */
package com.jallanex.footepurchase.ui.shop_details;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface ShopSeniorityContract {
    interface View extends IBaseView {
        void getStoreLicense(String info);
    }

    abstract class Presenter extends BasePresenter<ShopSeniorityContract.View> {
    }
}
