/*
 * Presenter for the web page screen; it takes the request callbacks but does nothing with either
 * result, since the screen makes no requests.
 */
package com.jallanex.footepurchase.ui.public_class.h5;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

public class WebViewPresenter extends WebViewContract.Presenter implements RequestManagerImpl {
    @Override
    public void onSuccess(String tag, String json, int type) {

    }

    @Override
    public void onFail(NetBaseStatus status, int type) {

    }
}
