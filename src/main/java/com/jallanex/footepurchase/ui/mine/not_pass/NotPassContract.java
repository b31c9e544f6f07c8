/*
 * Pairs the failed-review screen's view, which receives a parsed NotPassBean, with a presenter
 * base typed to that view.
 */
package com.jallanex.footepurchase.ui.mine.not_pass;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.NotPassBean;

public interface NotPassContract {

    interface View extends IBaseView {
        void getData(NotPassBean notPassBean);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
