/*
 * Pairs the income details screen with its presenter. The view receives the parsed details bean,
 * and failures arrive through the onFail that the presenter also calls.
 */
package com.jallanex.footepurchase.ui.mine.statistics;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.IncomeDetailsBean;

public interface IncomeDetailsContract {
    interface View extends IBaseView {
        void getIncomeDetails(IncomeDetailsBean bean);
    }

    abstract class Presenter extends BasePresenter<IncomeDetailsContract.View> {

    }
}
