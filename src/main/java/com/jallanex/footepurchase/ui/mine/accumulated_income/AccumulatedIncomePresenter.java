/*
 * Requests the accumulated-income total for a type and a start-to-end time range under request
 * code 101, parses the JSON reply into a bean and hands it to the attached view. Any failed
 * request goes straight to the view's onFail.
 */
package com.jallanex.footepurchase.ui.mine.accumulated_income;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.bean.AccumulatedIncomeBean;

/**
 * 累计收益
 */
public class AccumulatedIncomePresenter extends AccumulatedIncomeContract.Presenter implements RequestManagerImpl {
    
    @Override
    public void onSuccess(String json, String msg, int requestCode) {
        // Only code 101 is issued here, so replies with any other code are ignored.
        if (requestCode == 101) {
            AccumulatedIncomeBean accumulatedIncomeBean = AccumulatedIncomeBean.objectFromData(json);
            mReference.get().getAccumulatedIncome(accumulatedIncomeBean);
        }
    }
    
    @Override
    public void onFail(NetBaseStatus status, int requestCode) {
        mReference.get().onFail(status);
    }
    
    public void getAchievement(int type, String startTime, String endTime) {
        httpHelp.getAchievementTotal(101, type, startTime, endTime, this);
    }
    
    /**
     * Returns the user held by the HTTP helper, with no network request.
     */
    public UserInfoBean getUserInfo() {
        return httpHelp.getUser();
    }
}
