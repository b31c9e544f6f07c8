/*
 * Empty view and presenter types that bind the web page screen into the shared base activity and
 * presenter framework.
 */
package com.jallanex.footepurchase.ui.public_class.h5;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface WebViewContract {



    interface View extends IBaseView {

    }

    abstract class Presenter extends BasePresenter<WebViewContract.View> {

    }
}
