/*
 * A presenter for ShopTodayContract that issues no requests and ignores both success and failure
 * callbacks.
 */
package com.jallanex.footepurchase.ui.shopping;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

public class ShopTodayPresenter extends ShopTodayContract.Presenter implements RequestManagerImpl {

 

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {

    }

    @Override
    public void onSuccess(String result, String errorMsg, int requestCode) {

    }
}
