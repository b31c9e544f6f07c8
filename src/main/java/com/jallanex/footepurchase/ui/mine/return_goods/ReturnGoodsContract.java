/*
 * Declares the view and presenter types for the return-goods tab host; the view adds nothing
 * beyond the base view.
 */
package com.jallanex.footepurchase.ui.mine.return_goods;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface ReturnGoodsContract {
    interface View extends IBaseView {
    }

    abstract class Presenter extends BasePresenter<ReturnGoodsContract.View> {

    }
}
