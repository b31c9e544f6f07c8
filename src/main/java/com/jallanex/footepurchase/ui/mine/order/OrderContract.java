/*
 * Holds OrderActivity's View and Presenter types, neither of which adds members to its base type.
 */
package com.jallanex.footepurchase.ui.mine.order;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface OrderContract {
    interface View extends IBaseView {


    }

     abstract class Presenter extends BasePresenter<View> {

    }
}
