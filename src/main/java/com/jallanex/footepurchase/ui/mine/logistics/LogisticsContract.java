/*
 * Declares the callback that gives this screen its parsed logistics data, and the presenter base
 * it uses.
 */
package com.jallanex.footepurchase.ui.mine.logistics;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface LogisticsContract { interface View extends IBaseView {
    void getLogistics(LogisticsBean bean);

} abstract class Presenter extends BasePresenter<View> {


}
}
