/*
 * Presenter for the return-goods tab host. Both network callbacks are empty because the host sends
 * no requests; each tab's fragment has its own presenter.
 */
package com.jallanex.footepurchase.ui.mine.return_goods;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

public class ReturnGoodsPresenter extends ReturnGoodsContract.Presenter implements RequestManagerImpl{

    @Override
    public void onSuccess(String result, String message, int requestCode) {

    }

    @Override
    public void onFail(NetBaseStatus state, int requestCode) {

    }

}
