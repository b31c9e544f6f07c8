/*
 * Pairs an empty view interface with an abstract presenter base, so this screen adds no callbacks
 * beyond IBaseView.
 */
package com.jallanex.footepurchase.ui.shop_details;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface ShopInformationContract {

    interface View extends IBaseView {
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
