/*
 * Answers network callbacks with no action; nothing in the cart host screen issues a request
 * through it, so both methods stay empty.
 */
package com.jallanex.footepurchase.ui.shopping;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

public class MmpPresenter extends MmpContract.Presenter implements RequestManagerImpl {

    @Override
    public void onSuccess(String result, String msg, int tag) {

    }

    @Override
    public void onFail(NetBaseStatus error, int tag) {

    }
}
