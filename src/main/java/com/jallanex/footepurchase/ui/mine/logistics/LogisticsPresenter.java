/*
 * Asks the HTTP helper for an order's express data and receives both of its callbacks. It parses
 * successful results into a LogisticsBean and passes the bean or the failure to the attached view.
 */
package com.jallanex.footepurchase.ui.mine.logistics;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

public class LogisticsPresenter extends LogisticsContract.Presenter implements RequestManagerImpl{



    public void getOrderExpress(String order_id ) {
        // Request code 101 is passed along, but neither callback checks requestCode.
        httpHelp.getOrderExpress(101, order_id, this);
    }


    @Override
    public void onSuccess(String results, String dec, int requestCode) {
        // The raw result string is parsed with objectFromData before it reaches the view.
        LogisticsBean bean=LogisticsBean.objectFromData(results);
        mReference.get().getLogistics(bean);
    }

    @Override
    public void onFail(NetBaseStatus status, int requestCode) {
        mReference.get().onFail(status);
    }
}
