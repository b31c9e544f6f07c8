/*
 * Fetches a store's details through httpHelp under request code 101 and delivers the parsed
 * ShopDetailsBean to the attached view through mReference. A result with another code, or one that
 * parses to null, produces no callback, and onFail is empty, so the view hears nothing about
 * failures. getUser returns whatever user httpHelp currently holds.
 */
package com.jallanex.footepurchase.ui.shop_details;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopDetailsBean;

public class ShopDetailsPresenter extends ShopDetailsContract.Presenter implements RequestManagerImpl {

    public void getStoreInfo(String store_id) {
        httpHelp.getStoreInfo(101, store_id, this);
    }

    @Override
    public void onSuccess(String result, String message, int requestCode) {
        if (requestCode == 101) {
            ShopDetailsBean detailsBean = ShopDetailsBean.objectFromData(result);
            if (detailsBean != null) {
                mReference.get().getShopDetails(detailsBean);
            }
        }
    }

    /**
     * The result is passed straight through from httpHelp.
     */
    public UserInfoBean getUser() {
        return httpHelp.getUser();
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {

    }
}
