/*
 * Requests one page of a store's goods through httpHelp, tagged with request code 101. A
 * successful response is parsed into a ShopGoodsBean and handed to the attached view through
 * mReference. Responses with any other code, or that parse to null, are dropped, and onFail does
 * nothing.
 */
package com.jallanex.footepurchase.ui.shop_details;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopGoodsBean;

public class ShopDetailsClassifyPresenter extends ShopDetailsClassifyContract.Presenter implements RequestManagerImpl {

    public void getStoreGoods(String store_id, String stc_id,int page) {
        // The page number is sent as a string, and stc_id is passed next to it.
        httpHelp.getStoreGoods(101,store_id,"","","","",page+"",stc_id,this);
    }

    @Override
    public void onSuccess(String result, String message, int requestCode) {
        if (requestCode == 101) {
            ShopGoodsBean goodsBean = ShopGoodsBean.objectFromData(result);
            if (goodsBean != null) {
                mReference.get().getShopGoods(goodsBean);
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {

    }
}
