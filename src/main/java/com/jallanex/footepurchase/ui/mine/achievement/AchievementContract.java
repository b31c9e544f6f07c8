/*
 * Declares the achievement screen's view, which shows a summary bean and confirms a finished
 * submission, and an abstract presenter bound to it.
 */
package com.jallanex.footepurchase.ui.mine.achievement;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.AchievementBean;

public interface AchievementContract {
    
    interface  View extends IBaseView {
        
        void getAchievement(AchievementBean bean);
        void loadOk();
    }
    
    abstract class Presenter extends BasePresenter<View> {
        
    }
    
}
