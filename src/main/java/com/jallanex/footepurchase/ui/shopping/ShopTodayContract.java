/*
 * An empty MVP contract whose view adds no callbacks and whose presenter is bound to that view.
 */
package com.jallanex.footepurchase.ui.shopping;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface ShopTodayContract {
    interface View extends IBaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
