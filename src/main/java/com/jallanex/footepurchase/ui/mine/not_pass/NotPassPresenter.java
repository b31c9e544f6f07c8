/*
 * Requests one page of users who failed review and hands the result to the attached view. Every
 * success is parsed as a NotPassBean whatever its action code, since only action 101 is issued
 * here. Failures go to the view's onFail.
 */
package com.jallanex.footepurchase.ui.mine.not_pass;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.mine.bean.NotPassBean;

public class NotPassPresenter extends NotPassContract.Presenter implements RequestManagerImpl {

    /**
     * 获取审核不通过的用户
     * @param page
     */
    public void getUnpassUser(int page){
        httpHelp.getUnpassUser(101,page,this);
    }

    @Override
    public void onSuccess(String data, String msg, int action) {
        NotPassBean notPassBean=NotPassBean.objectFromData(data);
        mReference.get().getData(notPassBean);
    }

    @Override
    public void onFail(NetBaseStatus status, int action) {
        mReference.get().onFail(status);
    }
}
