/*
 * Presenter for the tab host screen; both request callbacks are empty, and the activity sends no
 * requests through it.
 */
package com.jallanex.footepurchase.ui.mine.my_study;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

public class MyStudyPresenter extends MyStudyContract.Presenter implements RequestManagerImpl {

    @Override
    public void onSuccess(String s, String msg, int requestCode) {

    }

    @Override
    public void onFail(NetBaseStatus baseStatus, int requestCode) {

    }
}
