/*
 * Sends the message-list request (tag 101) and the clear-unread request (tag 102), then routes
 * each callback to the attached view by that tag. Only a failed list request reaches the view's
 * onFail.
 */
package com.jallanex.footepurchase.ui.shopping.message;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.shopping.bean.MyMessageBean;

public class MyMessagePresenter extends MyMessageContract.Presenter implements RequestManagerImpl {

    public void getMessage(int page){
        httpHelp.getMessage(101,page,this);
    }

    public void setRemoveUnread(){
        httpHelp.setRemoveUnread(102,this);
    }

    @Override
    public void onFail(NetBaseStatus status, int flag) {
        if (flag == 101) {
            mReference.get().onFail(status);
        }
    }

    @Override
    public void onSuccess(String data, String msg, int flag) {
        if (flag==101) {
            // The raw response string is parsed into MyMessageBean before the view receives it.
            MyMessageBean objectFromData = MyMessageBean.objectFromData(data);
            mReference.get().getMyMessage(objectFromData);
        }else if (flag==102) {
            mReference.get().setEliminate();
        }
    }


}
