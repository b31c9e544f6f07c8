/*
 * Defines the message screen's contract: the view receives the parsed message page and a notice
 * that unread marks were cleared, and the presenter base is typed to that view.
 */
package com.jallanex.footepurchase.ui.shopping.message;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.shopping.bean.MyMessageBean;

public interface MyMessageContract  {

    interface View extends IBaseView {
        void getMyMessage(MyMessageBean mList);
        void setEliminate();
    }

    abstract class Presenter extends BasePresenter<MyMessageContract.View> {

    }
}
