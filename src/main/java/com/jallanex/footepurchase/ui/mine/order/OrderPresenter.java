/*
 * Presenter for OrderContract whose network callbacks do nothing, so any response routed to it is
 * dropped.
 */
package com.jallanex.footepurchase.ui.mine.order;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

public class OrderPresenter extends OrderContract.Presenter implements RequestManagerImpl {

    @Override
    public void onSuccess(String data, String msg, int id) {
    }

    @Override
    public void onFail(NetBaseStatus status, int id) {
    }
}
