package com.jallanex.footepurchase.ui.mine.set;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface SetUpContract {
    /**
     * Presenter for this screen, bound to the View below.
     */
    abstract class Presenter extends BasePresenter<View> {//Presenter继承BasePresenter
    }

    /**
     * showAgreement shows the text of "关于我们" or "服务条款" under the given title.
     */
    interface View extends IBaseView {
        void showAgreement(String title, String content);
    }
}
