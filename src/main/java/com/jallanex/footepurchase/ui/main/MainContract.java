/*
 * Empty MVP contract that pairs MainActivity's view role with its presenter base type.
 */
package com.jallanex.footepurchase.ui.main;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface MainContract {
    interface View extends IBaseView {

    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
