/*
 * Pairs the message-details view, which receives a parsed MessageDetailsBean, with an abstract
 * presenter base bound to that view type.
 */
package com.jallanex.footepurchase.ui.shopping.message;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.shopping.bean.MessageDetailsBean;

public interface MessageDetailsContract {

    interface  View extends IBaseView {
        void getMessageDetails(MessageDetailsBean bean);

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
