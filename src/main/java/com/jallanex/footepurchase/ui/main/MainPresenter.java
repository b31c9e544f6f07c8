/*
 * Presenter for the home screen whose network callbacks do nothing. Its only use is getUser, which
 * delegates to httpHelp and which MainActivity calls before opening the shopping cart tab.
 */
package com.jallanex.footepurchase.ui.main;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;

public class MainPresenter extends MainContract.Presenter implements RequestManagerImpl {


    @Override
    public void onSuccess(String result, String url, int requestCode) {

    }

    @Override
    public void onFail(NetBaseStatus netResult, int requestCode) {

    }

    public UserInfoBean getUser() {
        return httpHelp.getUser();
    }
}
