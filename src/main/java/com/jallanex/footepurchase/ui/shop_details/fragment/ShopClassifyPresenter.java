/*
 * Sends the two category requests and routes their answers by tag: 101 for first-level categories
 * and 102 for second-level ones. A first-level answer is parsed, its first category is marked
 * selected, the bean is handed to the view, and that category's id starts the second-level
 * request. A second-level answer is parsed as a JSON array and passed on. Failures of either
 * request go to the view's onFail.
 */
package com.jallanex.footepurchase.ui.shop_details.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopClassifyLevelBean;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopTowLevelBean;

import java.util.ArrayList;
import java.util.List;

public class ShopClassifyPresenter extends ShopClassifyContract.Presenter implements RequestManagerImpl {
    /**
     * Tag 101 lets onSuccess tell this response apart from the child-category response.
     */
    public void getStoreGoodsClass(String shopId) {
        httpHelp.getStoreGoodsClass(101, shopId, this);

    }

    public void getStoreGoodsClassSon(String shopId, String spcId) {
        httpHelp.getStoreGoodsClassSon(102, shopId, spcId, this);
    }


    @Override
    public void onSuccess(String result, String msg, int tag) {
        if (tag == 101) {
            ShopClassifyLevelBean mShopClassifyLevelBean = ShopClassifyLevelBean.objectFromData(result);
            if (mShopClassifyLevelBean != null) {
                // The check is computed once so the selection and the follow-up request agree. A
                // null or empty list still reaches the view.
                boolean hasCategories = mShopClassifyLevelBean.getCate_list() != null && mShopClassifyLevelBean.getCate_list().size() > 0;
                if (hasCategories) {
                    mShopClassifyLevelBean.getCate_list().get(0).setSelect(true);
                }
                mReference.get().getStoreGoodsClass(mShopClassifyLevelBean);
                // Only load second-level categories when a first-level category exists
                if (hasCategories) {
                    // The store id comes from the response body, not from the fragment's shop id
                    // argument.
                    getStoreGoodsClassSon(mShopClassifyLevelBean.getStore().getStore_id() + "", mShopClassifyLevelBean.getCate_list().get(0).getStoregc_id() + "");
                }
            }
        } else if (tag == 102) {
            Gson gson = new Gson();

            // The TypeToken keeps the generic element type, so Gson builds ShopTowLevelBean items
            // rather than untyped maps.
            List<ShopTowLevelBean> mShopTowLevelBeans = gson.fromJson(result, new TypeToken<ArrayList<ShopTowLevelBean>>() {
            }.getType());

            mReference.get().getShopTowLevelBean(mShopTowLevelBeans);
        }
    }

    @Override
    public void onFail(NetBaseStatus error, int tag) {
        mReference.get().onFail(error);
    }

}
