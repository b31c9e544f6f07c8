/*
 * Empty view and presenter contracts for the cart host screen; no data passes between it and its
 * presenter.
 */
package com.jallanex.footepurchase.ui.shopping;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface MmpContract {
    interface  View extends IBaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
