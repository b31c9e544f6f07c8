/*
 * Pairs the accumulated-income screen's view, which receives the parsed income result, with an
 * abstract presenter bound to that view type.
 */
package com.jallanex.footepurchase.ui.mine.accumulated_income;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.AccumulatedIncomeBean;

public interface AccumulatedIncomeContract {
    
    interface View extends IBaseView {
        
        void getAccumulatedIncome(AccumulatedIncomeBean accumulatedIncomeBean);
        
    }
    
    abstract class Presenter extends BasePresenter<View> {
        
    }
    
}
