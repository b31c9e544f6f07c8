/*
 * Pairs the user-list screen's view, which receives a parsed MyUserBean, with a presenter base
 * typed to that view.
 */
package com.jallanex.footepurchase.ui.mine.my_user;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.MyUserBean;

public interface MyUserContract {
    interface View extends IBaseView {
        void getData(MyUserBean myUserBean);
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
