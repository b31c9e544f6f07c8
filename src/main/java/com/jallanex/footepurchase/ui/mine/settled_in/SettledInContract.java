/*
 * Pairs the settled-in screen with its presenter. The view's only extra duty is supplying the
 * remark text.
 */
package com.jallanex.footepurchase.ui.mine.settled_in;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface SettledInContract {
    interface View extends IBaseView {
        String getRemark();
    }

    abstract class Presenter extends BasePresenter<SettledInContract.View> {

    }
}
