/*
 * Presenter bound to the account view. Through RequestManagerImpl it receives request results as a
 * result string, a timestamp and a request code.
 */
package com.jallanex.footepurchase.ui.mine.account;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

public class AccountPresenter extends AccountContract.Presenter implements RequestManagerImpl {
    @Override
    public void onSuccess(String result, String timestamp, int updataType) {

    }

    @Override
    public void onFail(NetBaseStatus status, int updataType) {

    }
}
