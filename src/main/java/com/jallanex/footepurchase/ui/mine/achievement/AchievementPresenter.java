/*
 * Sends two requests: the achievement summary under code 101 and a rebate submission under code
 * 102. Each reply is dispatched by code, either passing a parsed bean to the view or telling the
 * view the submission finished with a confirmation toast. A failure of either request goes to the
 * view when a reference is present, and its message is always toasted.
 */
package com.jallanex.footepurchase.ui.mine.achievement;

import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.mine.bean.AchievementBean;

public class AchievementPresenter extends AchievementContract.Presenter implements RequestManagerImpl {
    
    public void getAchievement() {
        httpHelp.getAchievement(101,this);
    }
    public void putUserRebate() {
        httpHelp.putUserRebate(102,this);
    }
    @Override
    public void onSuccess(String json, String msg, int requestCode) {
        // Replies with codes other than 101 and 102 are ignored.
        if (requestCode==101) {
            AchievementBean bean=AchievementBean.objectFromData(json);
            mReference.get().getAchievement(bean);
        } else if (requestCode==102) {
            // loadOk lets the view close its progress indicator before the confirmation toast
            // appears.
            mReference.get().loadOk();
            Toast.makeText(mContext,"已提交申请", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onFail(NetBaseStatus httpResult, int requestCode) {
        // The view is notified only when a reference exists, but the toast below is shown in every
        // case.
        if (mReference!=null) {
            mReference.get().onFail(httpResult);
        }
        Toast.makeText(mContext,httpResult.getMsg(),Toast.LENGTH_SHORT).show();
    }
}
