package com.jallanex.footepurchase.ui.shop_details.fragment;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopGoodsBean;

public class ShopGoodsPresenter extends ShopGoodsContract.Presenter implements RequestManagerImpl {
    /** Page of the last request; a later page (102) answered after a reload to page 1 is dropped. */
    private int lastPage;

    public void getStoreGoods(String shopId,int page) {
        // Every query value is read from the view at call time, so the fields must be set before
        // this call. The page is sent as a string.
        lastPage = page;
        httpHelp.getStoreGoods(page > 1 ? 102 : 101,shopId, mReference.get().getKeyword(), mReference.get().getType(),
                mReference.get().getOrder(),mReference.get().getAvailable(),page+"",mReference.get().getStcId(), this);
    }

    @Override
    public void onSuccess(String data, String message, int requestCode) {
        if (requestCode == 102 && lastPage == 1) {
            return;
        }
        switch (requestCode) {
            // 101 and 102 match the request codes passed in getStoreGoods. Any other code is ignored.
            case 101:
            case 102:
             ShopGoodsBean shopGoodsBean = ShopGoodsBean.objectFromData(data);
             mReference.get().getShopGoods(shopGoodsBean);
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestCode) {

    }
}
