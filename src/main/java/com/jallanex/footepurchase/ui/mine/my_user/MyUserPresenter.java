/*
 * Fetches a fans list and the stored user info for the user-list screen and forwards results to
 * the attached view. getMyFans sends a request tagged with action 101 and passes this presenter as
 * the callback. onSuccess parses the data for that tag into a MyUserBean and calls getData, while
 * any failure goes to the view's onFail.
 */
package com.jallanex.footepurchase.ui.mine.my_user;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.bean.MyUserBean;

public class MyUserPresenter extends MyUserContract.Presenter implements RequestManagerImpl {
    public UserInfoBean getUserInfo(){
      return httpHelp.getUser();
    }
    /**
     * 获取我的粉丝列表
     */
    public void getMyFans(int status,String startTime,String endTime,String area,String keyword,int number) {
        httpHelp.getMyFans(101,status,startTime,endTime,area,keyword,number,this);
    }


    @Override
    public void onSuccess(String data, String msg, int action) {
        // Responses carrying any other action code are ignored.
        switch (action) {
            case 101:
                MyUserBean myUserBean=MyUserBean.objectFromData(data);
                mReference.get().getData(myUserBean);
                break;
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int action) {
        mReference.get().onFail(status);
    }
}
