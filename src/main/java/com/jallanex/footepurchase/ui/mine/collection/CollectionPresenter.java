/*
 * Presenter for the collection host screen; it receives request callbacks through
 * RequestManagerImpl, but both handlers are empty, so any result is ignored.
 */
package com.jallanex.footepurchase.ui.mine.collection;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

public class CollectionPresenter extends CollectionContract.Presenter implements RequestManagerImpl {

    @Override
    public void onSuccess(String result, String msg, int flag) {

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int flag) {

    }
}
