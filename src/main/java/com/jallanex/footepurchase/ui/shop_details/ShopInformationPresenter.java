/*
 * Exposes httpHelp's current user to the information screen. It sends no requests, so its
 * onSuccess and onFail callbacks do nothing.
 */
package com.jallanex.footepurchase.ui.shop_details;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;

public class ShopInformationPresenter extends ShopInformationContract.Presenter implements RequestManagerImpl {
    @Override
    public void onSuccess(String result, String message, int requestCode) {
    }

    public UserInfoBean getUser() {
        return httpHelp.getUser();
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {

    }
}
