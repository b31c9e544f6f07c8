/*
 * Requests point pages under request code 101 and passes parsed results or failures to the
 * attached view.
 */
package com.jallanex.footepurchase.ui.mine.my_points;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.bean.MyPointsBean;

public class MyPointsPresenter extends MyPointsContract.Presenter implements RequestManagerImpl {

    public void getMyPoints(String date, int page) {
        // Code 101 tags this request so onSuccess can tell its response apart.
        httpHelp.getMyPoints(101, date, page, this);
    }

    public UserInfoBean getUserInfo() {
        return httpHelp.getUser();
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // Failures are forwarded to the view without checking the request code.
        mReference.get().onFail(netBaseStatus);
    }

    @Override
    public void onSuccess(String data, String message, int requestCode) {
        switch (requestCode) {
            case 101:
                // Parses the raw response string into the bean before handing it to the view.
                MyPointsBean myPointsBean = MyPointsBean.objectFromData(data);
                mReference.get().getMyPoints(myPointsBean);
                break;
        }
    }
}
